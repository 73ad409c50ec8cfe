/*
 * Collects an InputDialog's texts, input type, empty-input rule and callbacks; the EditText is
 * made at once from context so the dialog can set its hint and prefill.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** The settings of an InputDialog and the EditText it shows. */
public final class DialogBuilder {
    public final Context context;
    public final EditText input;
    public CharSequence title;
    public CharSequence hint;
    public CharSequence prefill;
    public int inputType;
    public boolean allowEmptyInput;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public InputDialog.InputCallback inputCallback;
    public DialogInterface.OnClickListener negativeCallback;

    public DialogBuilder(Context context) {
        this.context = context;
        input = new EditText(context);
    }

    /**
     * Setting inputType alone changes nothing until this copies it onto the field.
     */
    public final void applyInputType() {
        input.setInputType(inputType);
    }
}
