// Stand-in for Material's TextInputLayout: a column around a text field that shows the error on
// that field.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * This uses each EditText's own error popup; Material draws the error text beneath the field.
     */
    public void setError(CharSequence error) {
        for (int index = 0; index < getChildCount(); index++) {
            if (getChildAt(index) instanceof EditText) {
                ((EditText) getChildAt(index)).setError(error);
            }
        }
    }
}
