/*
 * Lets the user switch headset button functions on the device: one master switch and nine
 * per-action switches in a list. initData builds the list and asks the presenter for the current
 * states. onGotButtonStateDone applies those states and only then builds the RecyclerView. The
 * presenter numbers the master switch 0 and list row i as i + 1, and every handler here keeps that
 * offset. A failed write flips the control back, and any master result triggers a fresh state
 * read. The list is visible only while the master switch is on.
 */
package com.quaderia.campfire.mvp.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderia.base.lib.utils.BarUtils
import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.adapter.HeadPhoneControlAdapter
import com.quaderia.campfire.mvp.adapter.data.SwitchData
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.contract.HeadPhoneControlContract
import com.quaderia.campfire.mvp.presenter.HeadPhoneControlPresenter
import kotlinx.android.synthetic.main.activity_headphone_control.*

class HeadPhoneControlActivity
    : PrinterBaseActivity<HeadPhoneControlPresenter>(), HeadPhoneControlAdapter.OnItemCheckedListener,
                                                        HeadPhoneControlContract.HeadPhoneControlView {

    var adapter: HeadPhoneControlAdapter ?= null
    var controlItemList = mutableListOf<SwitchData>()

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, R.color.bg_start)
        BarUtils.setLightStatusBar(this, false, true)
    }

    override fun initData() {
        initControlItemList()
        initControlItemStates()
        // The master switch shows off until the device's states arrive.
        sw_headphone_control.isChecked = false
    }

    private fun initControlItemStates() {
        mPresenter.getButtonState()
    }

    override fun initListeners() {
        iv_back.setOnClickListener {
            finish()
        }
        addCheckedListener()
    }

    private fun addCheckedListener() {
        // The master switch is always reported to the presenter as position 0.
        sw_headphone_control.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setButtonEnable(0, isChecked)
        }
    }

    private fun initControlItemList() {
        // Order matters: row i pairs with device position i + 1 and with states[i + 1] when states
        // are read back.
        controlItemList.addAll(mutableListOf(
            SwitchData(R.string.play_and_pause, false),
            SwitchData(R.string.previous, false),
            SwitchData(R.string.next, false),
            SwitchData(R.string.turn_up, false),
            SwitchData(R.string.turn_down, false),
            SwitchData(R.string.answering_the_phone, false),
            SwitchData(R.string.reject_a_call, false),
            SwitchData(R.string.hang_up, false),
            SwitchData(R.string.voice_assistant, false)
        ))
    }

    private fun initRecyclerView() {
        rv_headphone_control.layoutManager = LinearLayoutManager(this)
        // A new adapter is built on every state read, so the list always reflects the latest copy
        // of controlItemList.
        adapter = HeadPhoneControlAdapter(controlItemList, this)
        rv_headphone_control.adapter = adapter
        adapter?.onItemCheckedListener = this
    }

    override fun onItemChecked(position: Int, view: View, isChecked: Boolean) {
        controlItemList[position].checked = isChecked
        // Shifts by one past the master switch, so "next" at row 2 is sent as position 3.
        mPresenter.setButtonEnable(position+1, isChecked)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_headphone_control
    }

    override fun initPresenter(): HeadPhoneControlPresenter {
        return HeadPhoneControlPresenter()
    }

    override fun onSetButtonEnableStart() {
        showLoading("设置耳机操控开关")
    }

    override fun onSetButtonEnableDone(isSuccess: Boolean, position: Int) {
        // The dialog is dismissed only if one is showing.
        if (loadingDialog != null && loadingDialog.isShowing) {
            hideLoading()
        }
        if(!isSuccess){
            if (position == 0) {
                // The listener is detached while reverting so that flipping the switch back does
                // not send another write.
                sw_headphone_control.setOnCheckedChangeListener(null)
                sw_headphone_control.isChecked = !sw_headphone_control.isChecked
                addCheckedListener()
            } else {
                // Row position - 1 is flipped back to undo the user's toggle after a failed write.
                controlItemList[position-1].checked = !controlItemList[position-1].checked
                adapter?.notifyItemChanged(position-1)
            }
        }
        // After any master-switch result, success or not, the states are read again and arrive in
        // onGotButtonStateDone.
        if (position == 0) {
            Logger.v("操控总开关状态改变，重新获取按钮状态")
            showLoading("重新获取按钮状态")
            mPresenter.getButtonState()
        }
        // The list follows the master switch, which may just have been reverted above.
        rv_headphone_control.visibility = if(sw_headphone_control.isChecked) View.VISIBLE else View.INVISIBLE
        showMsg(resources.getString(if (isSuccess) R.string.success else R.string.failed))
    }

    override fun onGotButtonStateDone(states: Array<Boolean>) {
        if (loadingDialog != null && loadingDialog.isShowing) {
            hideLoading()
        }
        Logger.v("获取操控按钮状态成功")
        var position = 0
        for (state in states) {
            Logger.v(position++.toString() +":" + state + "  ")
        }

        // The listener is detached so that applying the device state does not echo back as a
        // write.
        sw_headphone_control.setOnCheckedChangeListener(null)
        sw_headphone_control.isChecked = states[0]
        addCheckedListener()
        // Index 0 is the master switch; each later index i fills row i - 1, so ten states fill all
        // nine rows.
        states.forEachIndexed { index, state ->
            if (index > 0) {
                controlItemList[index-1].checked = state
            }
        }
        rv_headphone_control.visibility = if(sw_headphone_control.isChecked) View.VISIBLE else View.INVISIBLE
        initRecyclerView()
    }

    override fun onGotButtonStateStart() {
        showLoading("开始获取操控按钮状态")
    }

}
