/*
 * Shows the equalizer presets as a selectable grid and keeps that grid in step with the presenter
 * and with rename and delete events. getEQData hides the grid and asks the presenter for data. The
 * presenter answers through onGotPresetsAndSelectedEQ, which stores the list and rebuilds the
 * adapter, and through onStateEQEnabled. The grid is shown only when EQ is enabled and the list is
 * non-empty; otherwise a message and a retry button replace it. Selection goes through the
 * presenter, and the highlight moves only when onSetEQModeFinished reports success.
 */
package com.quaderia.campfire.mvp.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.adapter.EqualizerAdapter
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.bean.Equalizer
import com.quaderia.campfire.mvp.contract.EqualizerContract
import com.quaderia.campfire.mvp.event.EqDeletedEvent
import com.quaderia.campfire.mvp.event.EqNameChangeEvent
import com.quaderia.campfire.mvp.presenter.EqualizerPresenter
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.util.customeq.EqDataManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqualizerFragment :
    PrinterBaseFragment<EqualizerPresenter>(),
    EqualizerContract.EqualizerView,
    EqualizerAdapter.OnItemClickListener
{

    private val equalizers = mutableListOf<Equalizer>()

    // Null until the presenter first delivers presets; onItemClick and the delete handler
    // dereference it with !!, so they rely on that delivery having happened.
    private var presetsEQDatas :MutableList<EQOptionData> ?= null
    private var selectedValue :Int ?= null

    private var userBands:List<MBandInfo> ?= null
    private lateinit var adapter:EqualizerAdapter
    // Together with isEmpty this gates visibility; the two are updated by separate callbacks that
    // can arrive in either order, so each callback checks both.
    private var isEnabled = false
    private var isEmpty = true

    private fun initRecycleView(
        presets: List<EQOptionData>,
        selectedValue: Int,
        selectedName: String?,
    ) {
        // Visibility is decided from both flags as they stand now, so a later onStateEQEnabled can
        // still flip it.
        if(!isEmpty && isEnabled) {
            showEqualizerRv()
        }else {
            hideEqualizerRv()
        }
        // Three columns, scrolling vertically.
        requireView().findViewById<RecyclerView>(R.id.rv_equalizer).layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        // A fresh adapter replaces any earlier one on every delivery, carrying the presenter's
        // selected value and name so the right cell is highlighted; the click listener must be
        // attached again each time.
        adapter = EqualizerAdapter(presets, mContext, selectedValue, selectedName)
        requireView().findViewById<RecyclerView>(R.id.rv_equalizer).adapter = adapter
        adapter.onItemClickListener = this
    }

    override fun initData() {
        super.initData()
        getEQData()
    }

    override fun initListener() {
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_equalizer_retry).setOnClickListener {
            getEQData()
        }
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_add).setOnClickListener {
            mPresenter.addNewEq()
        }
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_title).setOnClickListener{
            getEQData()
        }
    }

    private fun getEQData(){
        hideEqualizerRv()
        mPresenter.getEQData()
    }

    override fun onItemClick(position: Int, view: View) {
        // Position indexes the stored preset list directly, so tapping the third cell sends
        // presetsEQDatas[2] with position 2.
        mPresenter.selectEQMode(presetsEQDatas!![position], position)
    }

    override fun onMoreInformation(position: Int, item: EQOptionData, selected: Boolean) {
        // The customizer accepts exactly seven bands: an item with 5 bands shows the error with 5
        // and 7 and stops, and a null band list reports 0.
        if (item?.bandList?.size != 7) {
            showMsg(getString(R.string.bands_count_error, item?.bandList?.size ?: 0, 7))
            return
        }

        // The flag passed on is true when the item is the selected one or when its bands equal the
        // device's user bands according to EqDataManager.groupEquals.
        CustomizeEqualizerActivity.start(
            this,
            item.localName ?: "no name",
            selected || EqDataManager.groupEquals(item.bandList, mPresenter.getUserBandsInfo())
            )
    }

    override fun initPresenter(): EqualizerPresenter {
        return EqualizerPresenter()
    }

    override fun onStateEQEnabled(isEnable: Boolean) {
        isEnabled = isEnable
        if(isEnable && !isEmpty) {
            showEqualizerRv()
        }else {
            hideEqualizerRv()
        }
    }

    override fun onGotPresetsAndSelectedEQ(presets: MutableList<EQOptionData>, selectedValue: Int, selectedName: String?) {
        this.presetsEQDatas = presets
        // isEmpty is set before initRecycleView so the visibility check there sees the new list.
        isEmpty = presets.isEmpty()
        initRecycleView(this.presetsEQDatas!!, selectedValue, selectedName)
    }

    override fun onSetEQModeFinished(isSuccess: Boolean, position: Int) {
        showMsg(resources.getString(if (isSuccess) R.string.success else R.string.failed))
        if(isSuccess){
            // On failure the old highlight stays, so the grid still shows the mode the device
            // kept.
            adapter.selectIndex(position)
        }
    }

    override fun showNewEqData(name: String, bandList: List<MBandInfo>){
        // New entries are created as USER presets and appended; with 6 presets the list grows to 7
        // and index 6 is reported inserted.
        val newEqData = EQOptionData(PreSetType.USER.value, name)
        newEqData.bandList = bandList
        this.presetsEQDatas?.add(newEqData)
        adapter.notifyItemInserted(this.presetsEQDatas?.let { it.size - 1 } ?: 0)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_equalizer
    }

    override fun viewContext(): Context {
        return mContext
    }

    private fun hideEqualizerRv(){
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_add).visibility = View.INVISIBLE
        // A disabled EQ shows the unable text; an enabled one shows the no-equalizer text. In both
        // cases the retry button is offered.
        if (!isEnabled) {
            requireView().findViewById<LanguageChangedTextView>(R.id.tv_no_equalizer).setTextId(R.string.equalizer_unable)
        } else if (isEmpty) {
            requireView().findViewById<LanguageChangedTextView>(R.id.tv_no_equalizer).setTextId(R.string.no_equalizer)
        } else {
            requireView().findViewById<LanguageChangedTextView>(R.id.tv_no_equalizer).setTextId(R.string.no_equalizer)
        }
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_equalizer_retry).visibility = View.VISIBLE
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_no_equalizer).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_equalizer).visibility = View.INVISIBLE
    }

    private fun showEqualizerRv(){
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_add).visibility = View.VISIBLE
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_equalizer_retry).visibility = View.INVISIBLE
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_no_equalizer).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv_equalizer).visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEqNameChanged(event: EqNameChangeEvent) {
        // The return below is a non-local return from the inline forEachIndexed, so it leaves the
        // whole handler after renaming the first match; the "NameChanged" payload lets the adapter
        // do a partial rebind.
        presetsEQDatas?.forEachIndexed { index, data ->
            if (data.localName != null) {
                if (event.fromName.contentEquals(data.localName!!)) {
                    data.localName = event.toName
                    adapter.notifyItemChanged(index, "NameChanged")
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEqDeleted(event: EqDeletedEvent) {
        presetsEQDatas?.let {
            var posToRemove = -1
            it.forEachIndexed { index, data ->
                // only the first matching entry is removed
                if (posToRemove < 0 && data.localName != null && event.name.contentEquals(data.localName!!)) {
                    posToRemove = index
                    // This label return only skips to the next element; the posToRemove < 0 guard
                    // is what keeps later matches from overwriting the index.
                    return@forEachIndexed
                }
            }
            if (posToRemove >= 0) {
                presetsEQDatas?.removeAt(posToRemove)
                adapter.notifyItemRemoved(posToRemove)
                // The rows after it rebind, so each click passes its new position.
                adapter.notifyItemRangeChanged(posToRemove, it.size - posToRemove)
                // If the deleted entry was the selected one, selection falls back to the first
                // remaining preset; if it stood above, the highlight moves up with its EQ.
                if (adapter.selectedIndex == posToRemove) {
                    mPresenter.selectEQMode(presetsEQDatas!!.get(0), 0)
                } else if (adapter.selectedIndex > posToRemove) {
                    adapter.selectIndex(adapter.selectedIndex - 1)
                }
            }
        }
    }
}
