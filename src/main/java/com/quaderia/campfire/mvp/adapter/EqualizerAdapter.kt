/*
 * Lists equalizer options with one selected row, whose index is chosen at construction from the
 * preset value and optional name and later moved by selectIndex. Each row gets a label based on
 * its type, a default marker when its value is 0, and a more button only for user entries. Taps on
 * a row that is not selected, and any tap on the more button, go to onItemClickListener.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemEqualizerBinding
import com.lv.bt.callback.eq.EQOptionData

class EqualizerAdapter(
    private var equalizers: List<EQOptionData>,
    val context: Context,
    val preset: Int = 0,
    val selectedName: String?
) : BaseDataAdapter<EQOptionData>(equalizers, context) {

    /**
     * Must be assigned before any row is tapped.
     */
    lateinit var onItemClickListener: OnItemClickListener
    var selectedIndex = 0
        private set

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
        fun onMoreInformation(position: Int, item: EQOptionData, selected: Boolean)
    }

    init {
        // select the first entry matching the preset (and the name, when one is given)
        run findSelected@{
            equalizers.forEachIndexed { index, eqOptionData ->
                if (eqOptionData.value == preset) {
                    selectedName?.apply {
                        if (this.contentEquals(eqOptionData.localName ?: "")) {
                            selectedIndex = index
                            return@findSelected
                        }
                    } ?: run {
                        selectedIndex = index
                        return@findSelected
                    }
                }
            }
        }
    }


    override fun convert(holder: DataBindVH, item: EQOptionData, position: Int) {
        val binding: ItemEqualizerBinding = holder.binding as ItemEqualizerBinding

        when (item.type) {
            EQOptionData.Type.USER -> {
                binding.clMore.visibility = View.VISIBLE
                // An empty or null localName falls back to the resource id, and a failed lookup
                // leaves the label empty.
                if (TextUtils.isEmpty(item.localName)) {
                    try {
                        binding.tvEq.setTextId(item.nameResId)
                    } catch (e: Exception) {
                        binding.tvEq.text = ""
                    }
                } else {
                    binding.tvEq.text = item.localName
                }

            }
            else -> {
                binding.clMore.visibility = View.GONE
                // A nameResId of 0 reads "OFF"; otherwise the id's number is shown as text.
                if (item.nameResId == 0) {
                    binding.tvEq.text = "OFF"

                } else {
                    binding.tvEq.text = item.nameResId.toString()
                }
                // Preset entries take their label from value instead, e.g. value 3 gives "Hip
                // Hop", and values outside 1 to 8 keep the number.
                if(item.type== EQOptionData.Type.PRE_SET){
                    binding.tvEq.text =when(item.value){
                         1->"Clarity"
                        2->"Folk"
                        3->"Hip Hop"
                        4->"Loudness"
                        5->"MoonStar"
                        6->"Podcast"
                        7->"Quite"
                        8->"Rock"
                        else->{item.nameResId.toString()}
                    }
                }
            }
        }

        if (item.value == 0) {
            binding.tvDefault.visibility = View.VISIBLE
            binding.tvDefault.setTextId( R.string.default_text)
        } else {
            binding.tvDefault.visibility = View.GONE
        }
        binding.btnEqualizer.isSelected = selectedIndex == position
        binding.btnEqualizer.setOnClickListener {
            // Tapping the already selected row does nothing.
            if (selectedIndex == position) return@setOnClickListener
            onItemClickListener.onItemClick(position, it)
        }
        binding.btnMore.setOnClickListener {
            onItemClickListener.onMoreInformation(position, item, selectedIndex == position)
        }
    }

    /**
     * Both the old and new rows are refreshed so the highlight moves; the caller must pass an
     * index within the data.
     */
    fun selectIndex(index: Int) {
        val oldIndex = selectedIndex
        selectedIndex = index
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun getViewLayoutResId(viewType: Int): Int = R.layout.item_equalizer
}
