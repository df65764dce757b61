/*
 * Hosts the firmware update screen: it colors the status bar and places a single UpdateFragment
 * into the fl_firmware_update frame when the views are built. The firmware-update view callbacks
 * (version, download and update progress, success, failure, cancel) have empty bodies here, so
 * nothing on this activity reacts to them.
 */
package com.quaderia.campfire.mvp.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.quaderia.base.lib.utils.BarUtils
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.contract.FirmwareUpdateContract
import com.quaderia.campfire.mvp.presenter.FirmwareUpdatePresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil

class FirmwareUpdateActivity :
    PrinterBaseActivity<FirmwareUpdatePresenter>(),
    FirmwareUpdateContract.FirmwareUpdateView {


    /**
     * Taken from supportFragmentManager when the activity object is constructed and reused for the
     * replace call.
     */
    private val fm: FragmentManager = supportFragmentManager
    private val frameLayoutId: Int = R.id.fl_firmware_update
    /**
     * One UpdateFragment is created per activity instance and is the one placed into the frame.
     */
    private var fragmentUpdate = UpdateFragment()


    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this, R.color.bg_start)
        BarUtils.setLightStatusBar(this, false, true)
        // Replaces whatever sits in the frame with the update fragment on each initViews call.
        FragmentChangeUtil.replaceFragment(fm, frameLayoutId, fragmentUpdate)
    }

    override fun initListeners() {
        super.initListeners()
    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_firmware_update
    }

    override fun onGotLatestVersion(latestVersion: String) {
    }

    override fun onNoUpdates(version: String) {
    }

    override fun onUpdateSuccess(latestVersion: String) {
    }

    override fun onUpdateFailed(errorMsg: String) {
    }

    override fun onUpdateStart() {
    }

    override fun onUpdateProgress(progress: Double) {
    }

    override fun onUpdateCancel() {
    }

    override fun onDownloadSuccess() {
    }

    override fun onDownloadProgress(progress: Double) {
    }
}
