/*
 * Runs the first firmware-update screen. On data init it asks its presenter for versions, and the
 * presenter's callbacks decide which screen replaces this one inside the fl_firmware_update
 * container. A reported latest version hides the cover and shows the number. Tapping update swaps
 * in UpdatingFragment, a no-updates report swaps in UpdateSuccessfulFragment with its no-updates
 * flag set, and a failure swaps in UpdateFailedFragment. The progress and success callbacks do
 * nothing here.
 */
package com.quaderia.campfire.mvp.ui

import android.view.View

import androidx.fragment.app.FragmentManager

import com.quaderia.base.lib.utils.Logger
import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.contract.FirmwareUpdateContract
import com.quaderia.campfire.mvp.presenter.FirmwareUpdatePresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import kotlinx.android.synthetic.main.fragment_update.*

class UpdateFragment: PrinterBaseFragment<FirmwareUpdatePresenter>(), FirmwareUpdateContract.FirmwareUpdateView{

    private val frameLayoutId: Int = R.id.fl_firmware_update
    // Re-read from the current activity before every screen switch, so a fragment whose activity
    // is null simply skips the replacement.
    private var fm: FragmentManager?

    init {
        fm = activity?.supportFragmentManager
    }

    override fun initListener() {
        btn_update_now.setOnClickListener {
            Logger.v("========点击更新")
            fm = activity?.supportFragmentManager
            fm?.let { FragmentChangeUtil.replaceFragment(it, frameLayoutId, UpdatingFragment()) }
        }
        iv_back.setOnClickListener {
            // Back finishes the whole activity instead of popping a fragment.
            activity?.finish()
        }
    }

    override fun initData() {
        mPresenter.initVersions()
    }

    override fun initPresenter(): FirmwareUpdatePresenter = FirmwareUpdatePresenter()

    override fun onGotLatestVersion(latestVersion: String) {
        // The cover stays over the layout until the first version result arrives.
        cover.visibility = View.GONE
        tv_update_version_number.text = latestVersion
    }

    override fun onUpdateStart() {
    }

    override fun onUpdateProgress(progress: Double) {
    }

    override fun onDownloadProgress(progress: Double) {
    }

    override fun onUpdateSuccess(latestVersion: String) {
    }

    override fun onUpdateFailed(errorMsg: String) {
        fm = activity?.supportFragmentManager
        fm?.let { FragmentChangeUtil.replaceFragment(it, frameLayoutId, UpdateFailedFragment()) }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_update

    override fun onDownloadSuccess() {
    }

    override fun onUpdateCancel() {
    }

    override fun onNoUpdates(version: String) {
        fm = activity?.supportFragmentManager
        fm?.let {
            FragmentChangeUtil.replaceFragment(
                it,
                frameLayoutId,
                UpdateSuccessfulFragment.newInstance(true, version)
            )
        }
    }




}
