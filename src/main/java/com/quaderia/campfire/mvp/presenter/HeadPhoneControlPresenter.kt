/*
 * Keeps a local copy of the headset's button enable flags. getButtonState loads that copy from the
 * device. setButtonEnable changes one entry at once, sends the whole array, and reverses the entry
 * if the device rejects it.
 */
package com.quaderia.campfire.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.quaderia.campfire.mvp.application.CampfireApplication
import com.quaderia.campfire.mvp.base.PrinterBasePresenter
import com.quaderia.campfire.mvp.contract.HeadPhoneControlContract
import com.lv.bt.core.BluetoothEngine

class HeadPhoneControlPresenter : PrinterBasePresenter<HeadPhoneControlContract.HeadPhoneControlView>(),
    HeadPhoneControlContract.IHeadPhoneControlPresenter {

    /**
     * Filled only by getButtonState; positions index this array directly.
     */
    var states = arrayOf<Boolean>()

    override fun setButtonEnable(position: Int, enable: Boolean) {
        mView.onSetButtonEnableStart()
        // The change is made before the device answers, so the array sent already holds it.
        states[position] = enable
        // The whole array is sent, not only the changed position.
        BluetoothEngine.setButtonEnable(mView as LifecycleOwner,CampfireApplication.context,states){
            if (!it){
                states[position] = !states[position]   //*******失败回退
            }
            mView.onSetButtonEnableDone(it,position)
        }
    }

    override fun getButtonState() {
        mView.onGotButtonStateStart()
        BluetoothEngine.getButtonEnableState(mView as LifecycleOwner,CampfireApplication.context){
            // A null result leaves states unchanged and only ends the loading state.
            if (it!=null){
                states = it
                mView.onGotButtonStateDone(states)
            } else {
                mView.hideLoading()
            }
        }
    }


}
