/*
 * Builds an AlertDialog around the builder's EditText and replaces the positive button's handler
 * after show, so a blank entry keeps the dialog open instead of closing it.
 */
package com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/** An AlertDialog asking for one line of text; its positive button passes the text on, refusing it empty unless allowed. */
public final class InputDialog extends AlertDialog implements View.OnClickListener {
    public final DialogBuilder builder;

    public InputDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        builder.input.setHint(builder.hint);
        builder.input.setText(builder.prefill);
        setView(builder.input);
        // The listener is null here; the real one is attached in show, once the button exists.
        setButton(BUTTON_POSITIVE, builder.positiveText, (DialogInterface.OnClickListener) null);
        setButton(BUTTON_NEGATIVE, builder.negativeText, builder.negativeCallback);
    }

    @Override
    public final void show() {
        super.show();
        // getButton only returns the button after show; this View listener then runs instead of
        // AlertDialog's own auto-dismissing one.
        getButton(BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (builder.allowEmptyInput || builder.input.length() > 0) {
            // The dialog is dismissed first, then the callback gets the live Editable text.
            dismiss();
            builder.inputCallback.onInput(this, builder.input.getText());
        }
    }

    public interface InputCallback {
        void onInput(InputDialog dialog, CharSequence input);
    }
}
