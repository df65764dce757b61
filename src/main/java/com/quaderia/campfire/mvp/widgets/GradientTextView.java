/*
 * Text view that paints its glyphs with a linear gradient shader set on its own text Paint. The
 * gradient runs horizontally or vertically and uses two colours, or three when a non-zero centre
 * colour is present. Orientation and colours come from XML attributes. The public setters resolve
 * colour resource ids, then set refreshLayout before requesting layout, so the next onLayout
 * rebuilds the shader even if the bounds are unchanged. The gradient spans the full width or
 * height measured at layout time.
 */
package com.quaderia.campfire.mvp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.quaderia.campfire.R;

public class GradientTextView extends LanguageChangedTextView {
    private boolean isHorizontal;
    private int startColor = 0;
    private int centerColor = 0;
    private int endColor = 0;

    private boolean refreshLayout = false;
    private Paint paint;

    private float width = 0;
    private float height = 0;

    private int[] gradientColors = new int[]{Color.BLACK, Color.BLACK, Color.BLACK};

    public GradientTextView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // The orientation is read as a string, and only "2" selects vertical. A missing or any
        // other value gives horizontal.
        isHorizontal = !"2".equals(a.getString(R.styleable.GradientTextView_gradientOrientation));
        // Missing colour attributes default to 0, which is fully transparent.
        startColor = a.getColor(R.styleable.GradientTextView_gradientStartColor, 0);
        centerColor = a.getColor(R.styleable.GradientTextView_gradientCenterColor, 0);
        endColor = a.getColor(R.styleable.GradientTextView_gradientEndColor, 0);
        // gradientColors mirrors the three colour fields for the three-stop shader constructor.
        gradientColors[0] = startColor;
        gradientColors[1] = centerColor;
        gradientColors[2] = endColor;
        a.recycle();
        // This is the paint TextView uses for its text, so a shader set on it colours the glyphs.
        paint = getPaint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed is true when the bounds moved or resized. refreshLayout covers colour changes
        // that leave the bounds alone.
        if (changed || refreshLayout) {
            width = getWidth();
            height = getHeight();
            drawTextView();
        }
    }

    private void drawTextView() {
        Shader shader = null;
        if (isHorizontal) {
            // A centre colour of 0 counts as unset and selects the two-colour gradient, including
            // when a resource resolves to transparent.
            if (centerColor == 0) {
                shader = new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.REPEAT);
            } else {
                // Passing null positions spreads the three colours evenly: start at 0, centre at
                // the midpoint, end at the full length.
                shader = new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.REPEAT);
            }
        } else {
            if (centerColor == 0) {
                shader = new LinearGradient(0, 0, 0, height, startColor, endColor, Shader.TileMode.REPEAT);
            } else {
                shader = new LinearGradient(0, 0, 0, height, gradientColors, null, Shader.TileMode.REPEAT);
            }
        }
        paint.setShader(shader);
        // Cleared so later layouts without bound changes skip rebuilding the shader.
        refreshLayout = false;
    }


    private void setStartColor(int startColor) {
        this.startColor = getContext().getResources().getColor(startColor);
        gradientColors[0] = this.startColor;
    }


    private void setCenterColor(int centerColor) {
        this.centerColor = getContext().getResources().getColor(centerColor);
        gradientColors[1] = this.centerColor;
    }


    private void setEndColor(int endColor) {
        this.endColor = getContext().getResources().getColor(endColor);
        gradientColors[2] = this.endColor;
    }

    /**
     * Leaves the centre colour as it was, so if it is non-zero the three-stop gradient is still
     * used.
     */
    public void setGradientColor(int startColorRes, int endColorRes) {
        setStartColor(startColorRes);
        setEndColor(endColorRes);
        refreshLayout = true;
        requestLayout();
    }

    public void setGradientColors(int startColorRes, int centerColorRes, int endColorRes) {
        setStartColor(startColorRes);
        setCenterColor(centerColorRes);
        setEndColor(endColorRes);
        refreshLayout = true;
        requestLayout();
    }

}
