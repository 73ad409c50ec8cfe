/*
 * One action a dialog button runs through performAction, taking no arguments.
 */
package com;

/** A dialog action. */
public interface DialogActionTarget {
    void performAction();
}
