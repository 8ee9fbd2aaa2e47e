// Stand-in for Material's Chip: a button.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A plain Button that cannot be checked; Material's Chip extends CheckBox.
 */
public class Chip extends Button {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
