package com.melronor.dict.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.free.dictionary_fr_vn.R;

/**
 * A text view styled by the theme's textFieldStyle, which Calligraphy reads for its font.
 */
public class TextFieldView extends TextView {
    public TextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.textFieldStyle);
    }
}
