/*
 * Shows a running firmware update. As soon as data init runs it asks its presenter to update, then
 * turns the presenter's download and update progress callbacks into one progress bar and tip text.
 * Success, failure and cancel each replace this screen in the fl_firmware_update container with
 * the success, failed or starting screen. Cancel is only requested through the presenter, and the
 * screen leaves when onUpdateCancel arrives.
 */
package com.quaderia.campfire.mvp.ui

import androidx.fragment.app.FragmentManager

import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.contract.FirmwareUpdateContract
import com.quaderia.campfire.mvp.presenter.FirmwareUpdatePresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import com.lv.bt.util.Logger
import kotlinx.android.synthetic.main.fragment_updating.*

class UpdatingFragment : PrinterBaseFragment<FirmwareUpdatePresenter>(),
    FirmwareUpdateContract.FirmwareUpdateView {

    private val frameLayoutId: Int = R.id.fl_firmware_update
    private var fm: FragmentManager?

    init {
        fm = activity?.supportFragmentManager
    }

    override fun initData() {
        super.initData()
        // Showing this fragment starts the update at once, with no further tap needed.
        updateFirmware()
    }

    private fun updateFirmware() {
        mPresenter.update()
    }

    override fun initListener() {
        btn_update_cancel.setOnClickListener {
            // 点击取消更新
            mPresenter.cancelUpdateProgress()
        }

        iv_back.setOnClickListener {
            // Back cannot leave mid-update; the user is told to abort first through the cancel
            // button.
            showMsg(getString(R.string.abort_first))
        }
    }

    override fun initPresenter(): FirmwareUpdatePresenter = FirmwareUpdatePresenter()

    override fun getLayoutResId(): Int = R.layout.fragment_updating

    /*************************固件更新监听******************************/
    /**
     * 固件更新成功，切换到成功页面
     */
    override fun onUpdateSuccess(latestVersion: String) {
        fm = activity?.supportFragmentManager
        fm?.let {
            FragmentChangeUtil.replaceFragment(
                it,
                frameLayoutId,
                UpdateSuccessfulFragment.newInstance(false, latestVersion)
            )
        }
    }

    override fun onUpdateFailed(errorMsg: String) {
        fm = activity?.supportFragmentManager
        fm?.let {
            FragmentChangeUtil.replaceFragment(
                it,
                frameLayoutId,
                UpdateFailedFragment()
            )
        }
    }

    override fun onUpdateCancel() {
        Logger.v("========取消更新")
        // A fresh UpdateFragment reloads the versions in its own initData, so the start screen is
        // rebuilt rather than restored.
        fm = activity?.supportFragmentManager
        fm?.let {
            FragmentChangeUtil.replaceFragment(
                it,
                frameLayoutId,
                UpdateFragment()
            )
        }
    }

    override fun onUpdateStart() {
        tv_update_progress_tips.setTextId(R.string.updating_firmware)
    }

    override fun onUpdateProgress(progress: Double) {
        // Update progress fills the last 95 percent of the bar, after the 5 percent used for
        // download: 50 gives 47 (47.5 truncated) plus 5, which is 52, and 100 gives exactly 100.
        pb_update.progress = (progress * 0.95).toInt() + 5
        tv_update_progress_tips.text =
            resources?.getString(R.string.updating_firmware) + "\n" + "${progress.toInt()}%"
    }

    override fun onDownloadProgress(progress: Double) {
        // Download fills only the first 5 percent of the bar: 100 gives 5, and 30 gives 1 (1.5
        // truncated).
        pb_update.progress = (progress * 0.05).toInt()

        // Unlike the update text, the percentage follows the label with no line break.
        tv_update_progress_tips.text =
            resources?.getString(R.string.downloading_firmware) + progress.toInt() + "%"
    }

    override fun onDownloadSuccess() {
    }

    override fun onGotLatestVersion(latestVersion: String) {
    }

    override fun onNoUpdates(version: String){
    }

}
