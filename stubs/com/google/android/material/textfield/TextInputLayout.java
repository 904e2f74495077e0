// Stand-in for Material's TextInputLayout: a layout holding its edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public View d;

    public TextInputLayout(Context context) {
        super(context);
    }
}
