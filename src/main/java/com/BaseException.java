/*
 * Checked exception that keeps an int code alongside its message and cause. The cause-only
 * constructor takes its message from cause.toString(), or null when cause is null.
 */
package com;

/** An exception carrying a numeric error code. */
public class BaseException extends Exception {
    public final int code;

    public BaseException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public BaseException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
