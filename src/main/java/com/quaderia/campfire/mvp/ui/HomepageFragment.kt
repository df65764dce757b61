/*
 * Home screen for a connected audio device. It shows the connection state, left and right battery
 * gauges with percent labels, the active codec name and a list of audio mode buttons. After
 * initData calls listenConnection, the presenter drives the screen through the CampfireView
 * callbacks. onGotBattery sends each report to a gauge or to the codec label. Gauge changes come
 * back through the listeners set in initListener, which rewrite the percent text.
 */
package com.quaderia.campfire.mvp.ui

import android.widget.TextView

import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.FragmentHomepageBinding
import com.quaderia.campfire.mvp.adapter.AudioFormatAdapter
import com.quaderia.campfire.mvp.adapter.SettingItem
import com.quaderia.campfire.mvp.adapter.data.AudioFormat
import com.quaderia.campfire.mvp.base.PrinterBaseFragment
import com.quaderia.campfire.mvp.contract.CampfireContract
import com.quaderia.campfire.mvp.presenter.CampfirePresenter
import com.quaderia.campfire.mvp.widgets.Battery
import com.quaderia.campfire.mvp.widgets.LanguageChangedTextView

class HomepageFragment : PrinterBaseFragment<CampfirePresenter>(), CampfireContract.CampfireView {
    private lateinit var binding: FragmentHomepageBinding
    override fun getLayoutResId(): Int {
        return R.layout.fragment_homepage
    }

    private val audioFormatList: MutableList<AudioFormat> = mutableListOf()
    private lateinit var audioFormatAdapter: AudioFormatAdapter


    override fun initListener() {
        super.initListener()
        // Battery reports its level as a fraction. The label rounds it to the nearest percent, as
        // truncating shows some device levels one less (53 / 100f * 100 is just under 53).
        requireView().findViewById<Battery>(R.id.left_battery).setBatteryLevelListener { power ->
            requireView().findViewById<TextView>(R.id.tv_left_battery).text = "${Math.round(power * 100)}%"
        }
        requireView().findViewById<Battery>(R.id.right_battery).setBatteryLevelListener { level ->
            requireView().findViewById<TextView>(R.id.tv_right_battery).text = "${Math.round(level * 100)}%"
        }
    }

    override fun initData() {
        // binding must be assigned before initAudioFormatAdapter, which reads
        // binding.rvAudioFormat; calling them in the other order would touch an uninitialized
        // lateinit property.
        binding = dataBinding as FragmentHomepageBinding
        initAudioFormatAdapter()
        mPresenter.listenConnection()
    }

    private fun initAudioFormatAdapter() {
        // Builds one SettingItem per entry of audio_button_array, and the item for index i refers
        // to entry i of both audio_button_array and audio_mode_array, so a three-entry button
        // array yields items for indices 0, 1 and 2.
        audioFormatAdapter = AudioFormatAdapter(resources.getStringArray(R.array.audio_button_array).mapIndexed { index, _ ->
            SettingItem(R.array.audio_button_array, index, R.array.audio_mode_array, index)
        }, mContext)
        binding.rvAudioFormat.adapter = audioFormatAdapter
    }

    override fun onDisconnected() {
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_connected).setTextId(R.string.disconnected)
        requireView().findViewById<Battery>(R.id.left_battery).setPower(0f)
        requireView().findViewById<Battery>(R.id.right_battery).setPower(0f)
    }

    override fun onConnected() {
        requireView().findViewById<LanguageChangedTextView>(R.id.tv_connected).setTextId(R.string.connected)
        // Connecting also empties both gauges, so levels from an earlier connection are not shown
        // before new battery reports come in.
        requireView().findViewById<Battery>(R.id.left_battery).setPower(0f)
        requireView().findViewById<Battery>(R.id.right_battery).setPower(0f)
    }

    override fun initPresenter() = CampfirePresenter()
    override fun onGotBattery(which: Int, level: Int) {
        // which selects the target: -1 empties both gauges and returns, 0 is the left gauge, 1 the
        // right, and 2 means level holds a codec code; any other value changes nothing.
        if (which == -1) {
            requireView().findViewById<Battery>(R.id.left_battery).setPower(0f)
            requireView().findViewById<Battery>(R.id.right_battery).setPower(0f)
            return
        }
        if (which == 0) {
            // level is a whole percent and the gauge takes a fraction, so 53 becomes 0.53f.
            requireView().findViewById<Battery>(R.id.left_battery).setPower(level.toFloat() / 100)
        }

        if (which == 1) {
            requireView().findViewById<Battery>(R.id.right_battery).setPower(level.toFloat() / 100)
        }

        // listen codec
        if (which == 2) {
            // Codec codes 0 to 3 map to their names; any other code shows UNKNOWN.
            requireView().findViewById<TextView>(R.id.tv_code).text = when (level) {
                0 -> "SBC"
                1 -> "AAC"
                2 -> "APTX"
                3 -> "APTX_ADAPTIVE"
                else -> "UNKNOWN"
            }
        }
    }

    fun listenBattery() {
        mPresenter?.listenBattery()
    }

    fun stopListenBattery() {
        mPresenter?.stopBatteryListening()
    }
}
