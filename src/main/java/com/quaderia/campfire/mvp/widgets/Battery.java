/*
 * Custom view that draws a horizontal battery icon: a solid white nub on the left, a white rounded
 * outline, and a coloured fill whose length follows the level passed to setPower. Sizes and
 * colours come from XML attributes when the view is inflated, or from the field defaults
 * otherwise. initView builds the two rectangles once, so they reflect only values set before it
 * runs. The fill is anchored to the right edge and grows leftward, and its colour depends on the
 * charging flag and a 10% threshold.
 */
package com.quaderia.campfire.mvp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quaderia.campfire.R;

public class Battery extends View {

    /**
     * Gap between the outline and the fill, applied on each side.
     */
    private int mMarginHorizontal = 5;
    private int mMarginVertical = 5;

    /**
     * Used both as the outline stroke width and as the inset of the main rectangle from the top,
     * bottom and right edges.
     */
    private int mBoder = 4;

    private RectF mHeadRect;
    private RectF mMainRect;

    private int mWidth = 70;
    private int mHeight = 40;

    private int mHeadWidth = 6;
    private int mHeadHeight = 10;

    private float mOutlineRadius = 8;
    private float mInnerCoreRadius = 4;

    /**
     * Field initializers run before any constructor body, so the one-argument constructor still
     * has colours.
     */
    private int highPowerColor = getResources().getColor(R.color.battery_green);
    private int lowPowerColor = getResources().getColor(R.color.battery_red);
    private int chargingPowerColor = getResources().getColor(R.color.battery_red);

    private float mPower;
    private boolean mIsCharging;

    public BatteryLevelListener batteryLevelListener;

    public Battery(Context context) {
        super(context);
        initView();
    }

    public Battery(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        initAttrs(a);
        initView();
    }

    public void setBatteryLevelListener(BatteryLevelListener listener) {
        batteryLevelListener = listener;
    }

    /**
     * Sizes are read with getDimension, which yields pixels, and truncated to int. The two radii
     * are read as plain floats, not dimensions.
     */
    private void initAttrs(TypedArray array) {
        if (array != null) {
            highPowerColor = array.getColor(R.styleable.Battery_highPowerColor, getResources().getColor(R.color.battery_green));
            lowPowerColor = array.getColor(R.styleable.Battery_lowPowerColor, getResources().getColor(R.color.battery_red));
            chargingPowerColor = array.getColor(R.styleable.Battery_chargingPowerColor, getResources().getColor(R.color.battery_green));
            mMarginHorizontal = (int) array.getDimension(R.styleable.Battery_Battery_margin_horizontal, 5);
            mMarginVertical = (int) array.getDimension(R.styleable.Battery_Battery_margin_vertical, 5);
            mWidth = (int) array.getDimension(R.styleable.Battery_Battery_width, 70);
            mHeight = (int) array.getDimension(R.styleable.Battery_Battery_height, 40);
            mHeadHeight = (int) array.getDimension(R.styleable.Battery_Battery_head_height, 10);
            mHeadWidth = (int) array.getDimension(R.styleable.Battery_Battery_head_width, 6);
            mBoder = (int) array.getDimension(R.styleable.Battery_Battery_boder, 4);
            mInnerCoreRadius = array.getFloat(R.styleable.Battery_innerCoreRadius, 4);
            mOutlineRadius = array.getFloat(R.styleable.Battery_outlineRadius, 8);
            array.recycle();
        }
    }

    private void initView() {
        // The nub is centred vertically using integer division. With the defaults, height 40 and
        // nub height 10 give top 15 and bottom 25, and it spans x 0 to 6.
        mHeadRect = new RectF(0, (mHeight - mHeadHeight) / 2, mHeadWidth, (mHeight + mHeadHeight) / 2);
        // The body starts where the nub ends. With the defaults it is RectF(6, 4, 66, 36).
        float mainLeft = 0 + mHeadRect.width();
        float mainTop = mBoder;
        float mainRight = mWidth - mBoder;
        float mainBottom = mHeight - mBoder;
        mMainRect = new RectF(mainLeft, mainTop, mainRight, mainBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(mHeadRect, mPaint);


        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBoder);
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(mMainRect, mOutlineRadius, mOutlineRadius, mPaint);

        Paint innerCorePaint = new Paint();
        innerCorePaint.setAntiAlias(true);

        // The charging colour wins regardless of level. Otherwise a level below 0.10 selects the
        // low colour.
        if (mIsCharging) {
            innerCorePaint.setColor(chargingPowerColor);
        } else if (mPower < .10) {
            innerCorePaint.setColor(lowPowerColor);
        } else {
            innerCorePaint.setColor(highPowerColor);
        }

        // Example with the defaults: the body is 60 wide, and margins of 5 leave 50. Power 0.5
        // gives width 25, left 36, right 61, top 9 and bottom 31. Power 0 gives a zero-width fill.
        int width = (int) (mPower * (mMainRect.width() - mMarginHorizontal * 2));
        int left = (int) (mMainRect.right - mMarginHorizontal - width);
        int right = (int) (mMainRect.right - mMarginHorizontal);
        int top = (int) (mMainRect.top + mMarginVertical);
        int bottom = (int) (mMainRect.bottom - mMarginVertical);

        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, mInnerCoreRadius, mInnerCoreRadius, innerCorePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports the fixed configured size.
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * @param power 范围 0-1
     */
    public void setPower(float power) {
        // Expects 0 to 1. A listener must be set through setBatteryLevelListener beforehand; it is
        // notified before the redraw is requested.
        mPower = power;
        batteryLevelListener.onPowerChanged(power);
        invalidate();
    }

    /**
     * Receives the raw level exactly as passed to setPower.
     */
    public interface BatteryLevelListener {
        void onPowerChanged(float level);
    }

}
