/*
 * Binds SettingItem rows to the item_settings layout, filling the label and an optional value and
 * forwarding row clicks to an externally assigned listener.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.view.View
import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemSettingsBinding

class SettingsAdapter(var settings: List<SettingItem>, val context: Context) :
    BaseDataAdapter<SettingItem>(settings, context) {
    override fun getViewLayoutResId(viewType: Int): Int {
        return R.layout.item_settings
    }

    override fun convert(holder: DataBindVH, item: SettingItem, position: Int) {
        (holder.binding as ItemSettingsBinding).let { binding ->
            binding.tvSettings.setTextArrayAndIndex(item.keyArrayId, item.keyIndex)
            binding.clSettings.setOnClickListener {
                // onItemClickListener is lateinit, so it must be assigned before any row is tapped
                // or the click throws; the position passed is the one captured at bind time.
                onItemClickListener.onItemClick(position, it)
            }
            when {
                // An array-based value takes priority over valueText, and valueIndex must also be
                // set whenever valueArrayId is, or the !! throws.
                item.valueArrayId != null -> {
                    binding.tvValue.visibility = View.VISIBLE
                    binding.tvValue.setTextArrayAndIndex(
                        //正确性保证
                        item.valueArrayId!!,
                        item.valueIndex!!
                    )
                }
                item.valueText != null -> {
                    binding.tvValue.visibility = View.VISIBLE
                    binding.tvValue.text = item.valueText
                }
                else -> {
                    // Hiding in the else branch matters because recycled holders may still show a
                    // value from an earlier row.
                    binding.tvValue.visibility = View.GONE
                }
            }
        }
    }

    lateinit var onItemClickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }
}
