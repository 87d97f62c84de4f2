package com.dalverix.touchapp.util;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewParent;
import android.widget.EditText;

/**
 * Clears the error of a field once the user types in it again, so a validation message stays only
 * until the input is changed. A field inside a TextInputLayout has its error shown by the layout,
 * so the layout's error is turned off as well.
 */
public class EditTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * The context is not needed: the field and its layout carry all there is to clear.
     */
    public EditTextWatcher(Context context, EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setError(null);
        // The field sits in a FrameLayout inside the TextInputLayout, so the layout is searched
        // for up the parents.
        for (ViewParent parent = editText.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setErrorEnabled(false);
                break;
            }
        }
    }
}
