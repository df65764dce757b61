/*
 * Failure screen shown after a firmware update. Retry puts a new UpdateFragment into
 * fl_firmware_update, the back arrow finishes the host activity, and the technical-support button
 * shows its own label as a message.
 */
package com.quaderia.campfire.mvp.ui

import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.quaderia.campfire.R
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.presenter.FirmwareUpdatePresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

class UpdateFailedFragment: PrinterBaseFragment<FirmwareUpdatePresenter>() {
    private var fm: FragmentManager? = null
    private val frameLayoutId = R.id.fl_firmware_update
    /**
     * This runs when the fragment is constructed, before it is attached, so activity is null here.
     * The click handler reads the manager again when it is needed.
     */
    init {
        fm = activity?.supportFragmentManager
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragement_update_failed
    }

    override fun initListener() {
        // Each retry creates a new UpdateFragment, and the replace is skipped when the fragment
        // has no activity.
        requireView().findViewById<LanguageChangedTextView>(R.id.btn_update_retry).setOnClickListener {
            fm = activity?.supportFragmentManager
            if (fm != null) {
                FragmentChangeUtil.replaceFragment(
                    fm!!,
                    frameLayoutId,
                    UpdateFragment()
                )
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<LanguageChangedTextView>(R.id.btn_update_technical_support).setOnClickListener {
            // The message is whatever text the support button currently displays.
            showMsg( requireView().findViewById<LanguageChangedTextView>(R.id.btn_update_technical_support).text.toString())
        }
    }
}
