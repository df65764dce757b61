/*
 * Adds an underline or a strike-through to a TextView by OR-ing a flag into its paint, so flags
 * already set stay; both calls also turn on anti-aliasing.
 */
package com.quaderia.campfire.mvp.utils

import android.graphics.Paint
import android.text.TextPaint
import android.widget.TextView

object ViewUtils {

    // tv 划下划线
    fun addUnderLine(tv: TextView) {
        val paint: TextPaint = tv.getPaint()
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        //抗锯齿
        paint.isAntiAlias = true
    }

    // 加清除线
    fun addDeleteLine(tv: TextView) {
        val paint: TextPaint = tv.paint
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        //抗锯齿
        paint.isAntiAlias = true;
    }

}
