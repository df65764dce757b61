/*
 * Adds a switch to the ViewPager that turns swipe paging off: while isScroll is false the pager
 * neither intercepts its children's touches nor pages on its own touches, and isUseEvent decides
 * whether those touches are swallowed or passed up.
 */
package com.quaderia.base.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * description : 无法滑动的viewpage
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * False by default, so a new pager does not swipe until setScroll(true) is called.
     */
    private boolean isScroll;
    /**
     * Read only while isScroll is false; true makes onTouchEvent report each event as handled, so
     * parents never receive it.
     */
    private boolean isUseEvent=true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOffscreenPageLimit(int limit) {

        super.setOffscreenPageLimit(limit);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        performClick();
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else { // do not scroll
            return isUseEvent;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public void setUseEvent(boolean useEvent) {
        isUseEvent = useEvent;
    }
}
