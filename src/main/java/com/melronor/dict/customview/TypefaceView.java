package com.melronor.dict.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that Calligraphy gives the app's font through setTypeface.
 */
public class TypefaceView extends TextView {
    public TypefaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
