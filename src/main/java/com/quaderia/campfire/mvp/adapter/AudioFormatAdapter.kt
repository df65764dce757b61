/*
 * Binds each SettingItem row of the audio format list: key and value labels are picked from string
 * arrays by index, a tap goes to the shared listener with the row's position, and only the third
 * row shows the extra section.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.view.View

import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemAudioFormatBinding

class AudioFormatAdapter(var mDatas: List<SettingItem>, val mContext: Context) :
    BaseDataAdapter<SettingItem>(mDatas, mContext) {

    override fun convert(holder: DataBindVH, item: SettingItem, position: Int) {
        val binding: ItemAudioFormatBinding = holder.binding as ItemAudioFormatBinding
        binding.tvAudioFormat.setTextArrayAndIndex(item.keyArrayId, item.keyIndex)
        // valueArrayId and valueIndex must be set, or the non-null assertions throw.
        binding.tvType.setTextArrayAndIndex(item.valueArrayId!!,item.valueIndex!!)
        binding.root.setOnClickListener {
            mListener?.onClick(position, item)
        }
        // Visibility is set in both branches so a recycled row never keeps the section shown for
        // position 2.
        when(position){
            2->binding.lAudioFormat.visibility = View.VISIBLE
            else -> binding.lAudioFormat.visibility = View.GONE
        }
    }

    override fun getViewLayoutResId(viewType: Int): Int = R.layout.item_audio_format
}
