/*
 * BaseException subclass that only adds two constructors passing code, message and cause to its
 * superclass.
 */
package com;

public final class WrappedException extends BaseException {

    public WrappedException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }
    public WrappedException(Throwable cause, int code) {
        super(cause,code);
    }
}
