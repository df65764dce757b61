/*
 * RecyclerView that takes a gesture away from its children right after the press. Children still
 * see ACTION_DOWN, but the first later event is intercepted, so any child holding the press gets
 * ACTION_CANCEL and the list handles the rest.
 */
package com.quaderia.campfire.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context) : this(context, null) {}

    private var lastX = 0f
    private var lastY = 0f

    // Intercept every touch event except the initial press
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return e.action != MotionEvent.ACTION_DOWN
    }
}
