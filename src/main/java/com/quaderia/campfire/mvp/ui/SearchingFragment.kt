/*
 * Runs a Bluetooth search-and-connect screen. On the first resume it either asks the system to
 * turn Bluetooth on or starts a device search through the presenter, choosing the
 * permission-annotated entry point by whether the SDK is at least S (API 31). The presenter
 * answers through the view callbacks: each found device changes the tip text and starts a connect,
 * and a successful connection opens CampfireActivity and finishes the host activity. An empty
 * result, a refused enable request, denied permissions or a failed connection all put the failure
 * fragment into the same container.
 */
package com.quaderia.campfire.mvp.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build

import androidx.fragment.app.FragmentManager

import com.quaderia.base.lib.aop.NeedPermission
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.FragmentSearchBluetoothBinding
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.contract.SearchContract
import com.quaderia.campfire.mvp.presenter.SearchingPresenter
import com.quaderia.campfire.mvp.utils.FragmentChangeUtil
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView
import com.lv.bt.util.Logger
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils

@SuppressLint("MissingPermission")
class SearchingFragment : PrinterBaseFragment<SearchingPresenter>(), SearchContract.SearchView {

    /**
     * Makes the enable/search flow run only once per fragment instance. Coming back from the
     * system enable-Bluetooth screen resumes the fragment again, so without this flag the flow
     * would start a second time next to onActivityResult.
     */
    private var hasResume = false //标记Fragment的resume是否被调用过
    private var binding: FragmentSearchBluetoothBinding? = null

    /**
     * One failure fragment instance is shared by the connect-failed path and the nothing-found
     * path.
     */
    private val searchingFailedFragment: SearchingFailedFragment = SearchingFailedFragment()
    private lateinit var fm: FragmentManager
    private val frameLayoutId = R.id.fl_link_to_bluetooth

    override fun getLayoutResId(): Int {
        return R.layout.fragment_search_bluetooth
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        if (hasResume)
            return
        hasResume = true
        // If Bluetooth is off, the search is deferred: enableBt starts the system request, and
        // search only happens later in onActivityResult when the result is RESULT_OK.
        if(!BluetoothUtils.getBluetoothAdapter(mContext).isEnabled)
            enableBt()
        else
            search()
    }

    /**
     * The pre-31 search and enable methods share request code 259, and the 31+ pair shares 261. So
     * onPermissionsDenied cannot tell from the code whether a search or an enable was blocked.
     */
    @NeedPermission(
        requestCode = 259,
        value = [Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN]
    )
    fun searchBelow31() {
        mPresenter.searchDevice()
    }

    @NeedPermission(
        requestCode = 261,
        value = [Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT]
    )
    fun searchFrom31(){
        mPresenter.searchDevice()
    }

    @NeedPermission(
        requestCode = 259,
        value = [Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN]
    )
    fun enableBelow31() {
        requestEnableBt()
    }

    @NeedPermission(
        requestCode = 261,
        value = [Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT]
    )
    fun enableFrom31(){
        requestEnableBt()
    }

    //请求打开蓝牙
    private fun requestEnableBt() {
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // Request code 257 is the only one onActivityResult acts on.
        startActivityForResult(enableBtIntent, 257)
    }

    override fun initPresenter(): SearchingPresenter {
        return SearchingPresenter()
    }

    override fun onGotNewDevice(device: FoundDevice) {
        // Sets the tip to the connecting text before asking the presenter to connect, so the
        // screen no longer shows the searching text during the attempt.
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_searching_tips).setTextId(R.string.connecting_tips)
        mPresenter.connectDevice(device)
    }

    override fun onConnected(device: FoundDevice) {
        Logger.v("连接成功")
        startAct(CampfireActivity::class.java)
        activity?.finish()
    }

    override fun onConnectFailed(reason: String) {
        // The !! throws if the fragment is no longer attached to an activity when the failure
        // arrives.
        fm = activity?.supportFragmentManager!!
        FragmentChangeUtil.replaceFragment(
            fm,
            frameLayoutId,
            searchingFailedFragment
        )
        showMsg(reason)
    }

    override fun onConnecting(reason: String) {
    }

    override fun onScanDevice() {
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_searching_tips).setTextId(R.string.searching_tips)
    }

    override fun onGotDevice(deviceSet: Set<FoundDevice>) {
        Logger.v("deviceSet是否为空：" + deviceSet.isEmpty())
        Logger.v("deviceSet：$deviceSet")
        if (deviceSet.isNotEmpty()) {
            // With several devices, connectDevice is called once for each device, in set iteration
            // order. It does not stop at the first one.
            for (device in deviceSet) {
                onGotNewDevice(device)
            }
        } else {
            showMsg(resources.getString(R.string.cant_find_device))
            fm = activity?.supportFragmentManager!!
            FragmentChangeUtil.replaceFragment(
                fm,
                frameLayoutId,
                searchingFailedFragment
            )
        }

    }

    //打开蓝牙请求的结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 257) {
            if (resultCode == Activity.RESULT_OK) {
                search()
            } else {
                // A refusal to enable Bluetooth reuses the empty-result path, so the user sees
                // cant_find_device and the failure fragment.
                onGotDevice(LinkedHashSet())
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, denied: MutableList<String>) {
        super.onPermissionsDenied(requestCode, denied)
        // Any denied permission set, whether code 259 or 261, ends in the same empty-result
        // handling.
        onGotDevice(LinkedHashSet())
    }

    private fun search(){
        // Build.VERSION_CODES.S is API 31, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT replace
        // BLUETOOTH and BLUETOOTH_ADMIN.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            searchFrom31()
        }else{
            searchBelow31()
        }
    }

    private fun enableBt(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            enableFrom31()
        }else{
            enableBelow31()
        }
    }
}
