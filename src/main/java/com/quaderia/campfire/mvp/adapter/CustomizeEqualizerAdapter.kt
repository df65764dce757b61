/*
 * Shows one seek bar per equalizer band, turning each band's gain into a progress value and its
 * frequency into a short label. While a bar moves, progress from 0 to 50 goes to the listener and
 * the track drawable is swapped when progress enters or leaves zero, judged against progressCache
 * as the last known progress per row. When dragging stops, the final progress and row are
 * reported. resetProgressCache must fill the cache before any bar moves, since the change callback
 * indexes it by position.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.widget.SeekBar

import androidx.core.content.res.ResourcesCompat

import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemCustomizeEqualizerBinding
import com.lv.bt.callback.eq.MBandInfo

class CustomizeEqualizerAdapter(val context: Context, var customizeParameters: List<MBandInfo>) :
    BaseDataAdapter<MBandInfo>(customizeParameters, context) {

    var onProgressChangedListener: OnProgressChangedListener? = null
    // A new instance on each read, since a drawable's level and bounds belong to one seek bar.
    val trackDrawable get() =
        ResourcesCompat.getDrawable(mContext.resources, R.drawable.seekbar_background, null)!!
    val zeroTrackDrawable get() =
        ResourcesCompat.getDrawable(mContext.resources, R.drawable.seekbar_background_zero, null)!!

    /**
     * Last progress per row, indexed by adapter position; it starts empty.
     */
    var progressCache: Array<Int> = arrayOf()//判断进度条 滑块的位置

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Int)
        fun onProgressStopChange(progress: Int, position: Int)
    }

    override fun convert(holder: DataBindVH, item: MBandInfo, position: Int) {
        val binding: ItemCustomizeEqualizerBinding = holder.binding as ItemCustomizeEqualizerBinding
        // Progress is gain plus 12, truncated, so a gain of -12 gives 0, 0 gives 12 and 3 gives
        // 15.
        binding.sbNormal.progress = ((item.gain - -12.0) / 15.0 * 15).toInt()
        binding.tvProgress.text = frequency2String(item.frequency)
        // Both branches set every flag and colour, since rows are recycled.
        if (!item.editable) {
            binding.sbNormal.isClickable = false
            binding.sbNormal.isEnabled = false
            binding.sbNormal.isFocusable = false
            binding.tvProgress.setTextColor(context.resources.getColor(R.color.text_gray))
        } else {
            binding.sbNormal.isClickable = true
            binding.sbNormal.isEnabled = true
            binding.sbNormal.isFocusable = true
            binding.tvProgress.setTextColor(context.resources.getColor(R.color.white))
        }
        // Asks the parent not to intercept the gesture so the scrolling list doesn't take over a
        // drag on the bar; returning false still lets the seek bar handle the touch.
        binding.sbNormal.setOnTouchListener { view, motionEvent ->
            view.getParent().requestDisallowInterceptTouchEvent(true);
            false
        }
        binding.sbNormal.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                if (progress in 0..50) {
                    onProgressChangedListener?.onProgressChanged(progress)
                }
                // The drawable changes only on a crossing of zero: going from 5 to 0 sets the zero
                // track, 0 to 4 restores the normal one, and 5 to 8 keeps the current one.
                if (progress == 0 && progressCache[position] != 0) { //修改滑块背景
                    seekBar?.progressDrawable = zeroTrackDrawable
                } else if (progress != 0 && progressCache[position] == 0) { //修改滑块背景
                    seekBar?.progressDrawable = trackDrawable
                }
                progressCache[position] = progress //保存此次的进度

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Reports the final progress with the row position captured when the row was bound.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    onProgressChangedListener?.onProgressStopChange(
                        seekBar.progress,
                        position
                    )
                }
            }

        })
    }
    /**
     * Integer division drops the remainder, so 1500 gives "1k", 16000 gives "16k" and 999 stays
     * "999".
     */
    fun frequency2String(frequency:Int): String {
        if (frequency >= 1000){
            return ((frequency / 1000).toString() + "k")
        }
        return frequency.toString()
    }
    fun resetProgressCache() {
        // Rebuilt with the same gain-to-progress mapping used in convert.
        val tempArray = Array(mData.size) { 0 }
        for (i in mData.indices) {
            tempArray[i] = ((mData[i].gain - -12.0) / 15.0 * 15).toInt()
        }
        progressCache = tempArray
    }

    override fun getViewLayoutResId(viewType: Int): Int = R.layout.item_customize_equalizer
}
