/*
 * Shows a labelled switch for each SwitchData row and reports each user toggle with the row's
 * position and the new checked state.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.view.View

import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemHeadphoneControlBinding
import com.quaderia.campfire.mvp.adapter.data.SwitchData

class HeadPhoneControlAdapter(private var controlItem: List<SwitchData>?, val context: Context) :
    BaseDataAdapter<SwitchData>(controlItem, context) {

    var onItemCheckedListener: OnItemCheckedListener? = null

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int, view: View, isChecked: Boolean)
    }

    override fun convert(holder: DataBindVH, item: SwitchData, position: Int) {
        val binding: ItemHeadphoneControlBinding = holder.binding as ItemHeadphoneControlBinding
        binding.tvHeadphoneControlItem.setTextId(item.textId)
        // The listener is removed before isChecked is set, so restoring a recycled row's state
        // doesn't report a toggle the user never made.
        binding.swHeadphoneControl.setOnCheckedChangeListener(null)
        binding.swHeadphoneControl.isChecked = item.checked
        // The position passed is the one captured at bind time.
        binding.swHeadphoneControl.setOnCheckedChangeListener { sw, isChecked ->
            onItemCheckedListener?.onItemChecked(position, sw, isChecked)
        }
    }

    override fun getViewLayoutResId(viewType: Int): Int = R.layout.item_headphone_control
}
