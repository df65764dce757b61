/*
 * Hosts the Bluetooth device search flow. On creation it colors the status bar through BarUtils
 * and puts a SearchingFragment into its fl_link_to_bluetooth container. Child fragments target the
 * same container when they swap screens. requestBtEnable asks the system to turn Bluetooth on.
 */
package com.quaderia.campfire.mvp.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.quaderia.base.lib.aop.NeedPermission
import com.quaderia.base.lib.utils.BarUtils
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ActivityLinkToBluetoothBinding
import com.quaderia.campfire.mvp.base.PrinterBaseActivity
import com.quaderia.campfire.mvp.presenter.SearchingPresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

class SearchActivity : PrinterBaseActivity<SearchingPresenter>() {
    private lateinit var binding: ActivityLinkToBluetoothBinding
    override fun getLayoutResId(): Int {
        return R.layout.activity_link_to_bluetooth
    }

    /**
     * Taken from the activity's fragment manager when the activity is constructed; initViews uses
     * it for the first replace.
     */
    private var fm: FragmentManager = supportFragmentManager
    private val frameLayoutId = R.id.fl_link_to_bluetooth
    private var searchingFailedFragment = SearchingFailedFragment()

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding = dataBinding as ActivityLinkToBluetoothBinding
        BarUtils.setStatusBarColor(this, R.color.bg_start)
        BarUtils.setLightStatusBar(this, false, true)
        FragmentChangeUtil.replaceFragment(fm, frameLayoutId, SearchingFragment())
    }

    private var targetDevice: FoundDevice? = null

    /**
     * Declares the BLUETOOTH and BLUETOOTH_CONNECT permissions for this method, with request code
     * 260.
     */
    @NeedPermission(
            value = [Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT],
            requestCode = 260
    )
    fun requestBtEnable() {
        // ACTION_REQUEST_ENABLE opens the system prompt to turn Bluetooth on. Because
        // startActivity is used, the user's answer is not sent back to this activity.
        startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only forwards the result to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
