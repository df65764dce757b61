/*
 * Seek bar shown vertically: measurement and size callbacks swap width and height, and the canvas
 * is rotated -90 degrees before the stock drawing runs. Touch is handled here rather than by the
 * base class. Dragging maps the finger's y position to progress, with the top meaning max. Start,
 * change and stop events go to a listener stored in this class.
 */
package com.quaderia.campfire.mvp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekbar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    int progress = 50;

    public VerticalSeekbar(Context context) {
        super(context);
    }

    public VerticalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onChangeListener) {
        mOnSeekBarChangeListener = onChangeListener;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running the size callback with the current size makes the base class place its track
        // and thumb again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Hands the base class height as width and width as height, so it lays out a horizontal
        // bar as long as this view is tall.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec,
                                          final int heightMeasureSpec) {
        // The view is measured as a horizontal bar with the specs swapped, then the result is
        // reported swapped. A bar measured 200 wide and 30 tall becomes 30 wide and 200 tall.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating -90 degrees and then shifting by minus the height maps the base class's
        // horizontal drawing onto the vertical view, with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    void onStartTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    void onProgressChanged() {
        if (mOnSeekBarChangeListener != null) {
            // Reports the progress as the bar clamped it, always flagged as coming from the user.
            mOnSeekBarChangeListener.onProgressChanged(this, getProgress(), true);
        }
    }

    void onStopTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onStartTrackingTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with max 100 and height 400, a finger at y 100 gives 100 - 25 = 75. A
                // finger above or below the view gives values outside 0 to max.
                progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                onProgressChanged();
                break;
            case MotionEvent.ACTION_UP:
                onStopTrackingTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                break;
        }
        // Consumes every event while enabled, so later move and up events keep arriving. A
        // disabled bar returns false.
        return true;
    }
}
