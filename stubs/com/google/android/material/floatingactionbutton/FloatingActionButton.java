// Stand-in for Material's floating action button: a framework Button, so that it shows a word.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button; this stand-in tells the listener nothing and does not animate. */
    public void show(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
