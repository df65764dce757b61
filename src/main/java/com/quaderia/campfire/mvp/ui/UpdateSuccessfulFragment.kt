/*
 * Final screen of the firmware-update flow, shared by the success and no-updates outcomes.
 * newInstance packs a flag and a version into the arguments, and initData reads them back to pick
 * the tip text and show the version. Both buttons finish the activity rather than returning to an
 * earlier screen.
 */
package com.quaderia.campfire.mvp.ui

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.presenter.FirmwareUpdatePresenter
import kotlinx.android.synthetic.main.fragment_update_successfully.*

class UpdateSuccessfulFragment: PrinterBaseFragment<FirmwareUpdatePresenter>(){

    private var isNoUpdates = false
    private var version: String = ""
    private var fm: FragmentManager?
    private val frameLayoutId: Int = R.id.fl_firmware_update

    init {
        fm = activity?.supportFragmentManager
    }

    override fun initListener() {
        btn_done.setOnClickListener {
            activity?.finish()
        }
        iv_back.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initData() {
        // Missing arguments fall back to false and an empty string, so a fragment built without
        // newInstance shows the success tip with a blank version.
        isNoUpdates = arguments?.getBoolean("isNoUpdates") ?: false
        version = arguments?.getString("version") ?: ""
        if (isNoUpdates) {
            tv_tip.text = getString(R.string.no_updates)
        } else {
            tv_tip.text = getString(R.string.update_successfully)
        }
        tv_version_number.text = version
    }

    override fun getLayoutResId(): Int = R.layout.fragment_update_successfully

    companion object {
        /**
         * The keys written here must match the ones read back in initData.
         */
        fun newInstance(isNoUpdates: Boolean, version: String): UpdateSuccessfulFragment {
            val fragment = UpdateSuccessfulFragment()
            val args = Bundle().apply {
                putBoolean("isNoUpdates", isNoUpdates)
                putString("version", version)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
