/*
 * Contract for firmware updating: the presenter loads version information, starts or cancels an
 * update, and the view receives download and update progress, version strings and final outcomes.
 */
package com.quaderia.campfire.mvp.contract

import com.quaderia.campfire.mvp.base.PrinterBaseView

interface FirmwareUpdateContract {
    interface FirmwareUpdateView:PrinterBaseView{

        fun onUpdateProgress(progress:Double)

        /**
         * Download progress is reported apart from update progress, both as Double values.
         */
        fun onDownloadProgress(progress: Double)

        fun onUpdateSuccess(latestVersion: String)

        fun onUpdateFailed(errorMsg:String)

        fun onNoUpdates(version:String)

        fun onGotLatestVersion(latestVersion: String)

        fun onDownloadSuccess()

        fun onUpdateCancel()

        fun onUpdateStart()
    }

    interface IFirmwareUpdatePresenter{

        fun initVersions()

        fun update()

        fun cancelUpdateProgress()

    }
}
