/*
 * RadioButton that resizes its top compound drawable to a size from XML attributes, 44 by 44 by
 * default. It keeps only the top drawable, dropping any left, right or bottom ones.
 */
package com.quaderia.campfire.mvp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.quaderia.campfire.R;

public class MyRadioButton extends RadioButton {

    private float width;
    private float height;

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        if (a != null) {
            // Read as plain floats in pixels, not dimensions, then truncated to int.
            width = a.getFloat(R.styleable.MyRadioButton_drawableWidth, 44.0f);
            height = a.getFloat(R.styleable.MyRadioButton_drawableHeight, 44.0f);
            a.recycle();
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable top = drawables[1];
        if (top != null) {
            // setCompoundDrawables uses the bounds already on the drawable, unlike the
            // intrinsic-bounds variant, so this size takes effect.
            top.setBounds(0, 0, (int) width, (int) height);
            setCompoundDrawables(null, top, null, null);
        }
    }
}
