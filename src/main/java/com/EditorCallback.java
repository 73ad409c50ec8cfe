/*
 * FontAdapter passes the tapped row's tag, a Typeface or plain item.
 */
package com;

/** Told which item of the editor's font or filter list was tapped. */
public interface EditorCallback {
    void onItemSelected(Object item);
}
