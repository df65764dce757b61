/*
 * Shows a dialog anchored at the bottom that lists options in a RecyclerView, each option given as
 * a string-array resource id plus an index. show inflates and binds the layout, wires the cancel
 * button and the adapter, and caps the list height when there are many options. Tapping a row
 * passes its position and option to the caller's listener, then dismisses the dialog.
 */
package com.quaderia.campfire.mvp.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.DialogOrderOptionBinding
import com.quaderia.campfire.databinding.ItemOrderOptionBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class OptionDialog<T : OptionDialog.IOption> {
    lateinit var dialog: TopOrBottomDialog
    fun show(
        context: Context, root: ViewGroup,
        options: Array<T>,
        clickListener: (Int, T) -> Unit
    ) {
        val dialog = TopOrBottomDialog(context, TopOrBottomDialog.ShowDialogLocation.BOTTOM)
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_order_option, root, false)
        val binding = DataBindingUtil.bind<DialogOrderOptionBinding>(contentView)!!
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        val adapter = OptionAdapter(
            options.toMutableList(),
            context
        )
        // The listener runs before dismissal, so the caller handles the choice while the dialog is
        // still open.
        adapter.setOnClickListener { position, option ->
            clickListener.invoke(position, option)
            dialog.dismiss()
        }
        // More than four options fixes the list at 200 pt converted to pixels, so five or more
        // scroll inside that height; four or fewer keep the layout's own height.
        if (options.size > 4) {
            val params =
                binding.recyclerOption.layoutParams as LinearLayoutCompat.LayoutParams
            params.height = AutoSizeUtils.pt2px(context, 200f)
            binding.recyclerOption.layoutParams = params
        }
        binding.recyclerOption.adapter = adapter
        dialog.setContentView(contentView)
        dialog.show()
    }

    inner class OptionAdapter(list: MutableList<T>, mContext: Context) :
        BaseDataAdapter<T>(list, mContext) {
        override fun convert(holder: DataBindVH, item: T, position: Int) {
            val binding = holder.binding as ItemOrderOptionBinding
            // Each row hands its option's array id and index to the text view, and its click
            // reports the position captured at bind time.
            binding.tv.setTextArrayAndIndex(item.arrayId(), item.index())
            binding.tv.setOnClickListener { mListener?.onClick(position, item) }
        }

        override fun getViewLayoutResId(viewType: Int): Int {
            return R.layout.item_order_option
        }

    }

    class SampleTextOption(private val arrayId: Int, private val index: Int) : IOption {
        override fun arrayId(): Int {
            return arrayId
        }

        override fun index(): Int {
            return index
        }

    }

    interface IOption {
        fun arrayId(): Int

        fun index(): Int
    }
}
