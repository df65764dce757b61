/*
 * Holds app-wide constants and lookups over SUPPORTED_DEVICE, which lists only LV01. Devices are
 * matched by model id, by product-id bytes or by a suffix in the device name. Lookups that find
 * nothing fall back to MW08 or its icon, or return null or false.
 */
package com.lv.bt.util

import android.util.Log

import com.lv.bt.util.support.DeviceID
import com.lv.bt.util.support.LV01
import com.lv.bt.util.support.MW08
import com.lv.bt.util.support.SupportableDevice
import com.qualcomm.qti.gaiaclient.core.R

import java.util.Arrays

/**
 * @Description: app通用配置
 */
object AppConfigUtil {

    const val ACTION_UPDATE_APP_UI = "com.quaderia.lv.let.app.do.something"

    const val ACTION_UPDATE_WIDGET_DEVICE_NAME = "com.quaderia.lv.UPDATE_DEVICE_NAME"

    const val ARGS_FROM = "widget_from";

    const val ARGS_DATA = "widget_data";

    /**
     * 支持的设备
     */
    private val SUPPORTED_DEVICE = arrayOf(
        LV01
    )

    /**
     * Returns the first supported device whose model equals deviceID, or MW08 when none matches.
     */
    fun findDeviceModelByDeviceId(deviceID: DeviceID): SupportableDevice {
        SUPPORTED_DEVICE.forEach {
            if (it.deviceModel() == deviceID) {
                return it
            }
        }
        return MW08
    }

    /**
     * Skips devices whose supportProductId() is false and compares the rest by array content, so
     * equal bytes match even when held in different arrays.
     */
    fun findDeviceModelByProductId(productId: ByteArray): DeviceID? {
        SUPPORTED_DEVICE.forEach {
            Log.v("findDeviceModelByProductId", "${it.deviceProductId().contentToString()}  ${productId.contentToString()} ")
            if (it.supportProductId()) {
                if (Arrays.equals(it.deviceProductId(), productId)) {
                    Log.v("findDeviceModelByProductId", "${it.deviceModel()}")
                    return it.deviceModel()
                }
            }
        }

        Log.v("findDeviceModelByProductId", "null" )

        return null
    }

    /**
     * return@forEach only ends the current lambda call, so the scan goes on, but result never goes
     * back to false once a suffix has matched.
     */
    fun isSupportDeviceName(deviceName: String): Boolean {
        var result = false

        SUPPORTED_DEVICE.forEach {
            if (deviceName.contains(it.deviceSuffix())) {
                result = true
                return@forEach
            }
        }

        return result
    }

    /**
     * Picks the image of the first device whose suffix occurs in the name, and falls back to
     * icon_mw08 when none does.
     */
    fun getDeviceImgResIdByName(deviceName: String): Int {
        var result: Int? = null
        for (it in SUPPORTED_DEVICE) {
            if (!deviceName.contains(it.deviceSuffix())) {
                continue
            }
            result = it.deviceImageResId()
            break
        }
        return result ?: R.drawable.icon_mw08
    }

    const val GET_FIRMWARE_VERSION_TIMEOUT = 5_000L

}
