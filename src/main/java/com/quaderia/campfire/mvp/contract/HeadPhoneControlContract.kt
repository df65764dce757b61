/*
 * Contract for headphone button settings: the presenter reads button states or enables one button,
 * and the view gets start and done callbacks for each call.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView

interface HeadPhoneControlContract {
    interface HeadPhoneControlView: PrinterBaseView {
        /**
         * Button states arrive as a Boolean array, while single buttons are addressed by an Int
         * position.
         */
        fun onGotButtonStateDone(states:Array<Boolean>)
        fun onGotButtonStateStart()

        fun onSetButtonEnableDone(isSuccess:Boolean,position:Int)
        fun onSetButtonEnableStart()

    }

    interface IHeadPhoneControlPresenter{
        fun getButtonState()

        fun setButtonEnable(position:Int, enable:Boolean)

    }
}
