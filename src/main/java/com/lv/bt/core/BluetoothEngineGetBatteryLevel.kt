/*
 * Reads the device's battery levels by asking the device-info repository for the battery-level
 * field and observing the result. Each level is reported to cb as (index, level) on the main
 * thread, or cb gets (-1, -1) if no reply arrives within 5000 ms.
 */
package com.lv.bt.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun BluetoothEngine.readBatteryLevel(
    owner: LifecycleOwner, applicationContext: Context, cb: (Int, Int) -> Unit
) {
    GlobalScope.launch(Dispatchers.Main) {
        deviceInfoRepository.reset()
        var observer: Observer<DeviceInformation>? = null
        //超时
        val runnable = Runnable {
            GlobalScope.launch(Dispatchers.Main) {
                //失败
                cb(-1, -1)
                deviceInfoRepository.removeObserverInformation(observer!!)
            }
        }
        // 发送 Runnable，5000ms 超时
        GaiaClientService.getTaskManager().schedule(runnable, 5000)
        // Updates whose battery array is null are ignored, so the timeout stays armed. An array
        // such as [80, 75] gives cb(0, 80) and cb(1, 75), then cancels the timeout and detaches
        // the observer.
        observer = Observer { information ->
            information.batteryLevelArray?.let { batteryLevels ->
                batteryLevels.forEachIndexed { index, level ->
                    GlobalScope.launch(Dispatchers.Main) {
                        cb(index, level)
                    }
                }
                // 取消 Runnable
                GaiaClientService.getTaskManager().cancelScheduled(runnable)
                deviceInfoRepository.removeObserverInformation(observer!!)
            }
        }
        deviceInfoRepository.observeInformation(owner, observer)
        // The observer is registered before this fetch is sent.
        deviceInfoRepository.fetchDeviceInfo(applicationContext, DeviceInfo.BATTERY_LEVEL)
    }
}
