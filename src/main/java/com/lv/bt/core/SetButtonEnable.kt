/*
 * Sends one enable flag per button to the device and delivers exactly one result to cb: either the
 * device's answer, or false if no valid answer arrives within 5000 ms. The timeout task and the
 * observer each remove the observer, and the observer also cancels the task. The observer is
 * registered before the control states are written.
 */
package com.lv.bt.core

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 设置按键功能的启用开关
 */
internal fun setButtonEnableTask(
    owner: LifecycleOwner,
    enables: Array<Boolean>,
    applicationContext: Context,
    cb: (Boolean) -> Unit
) {
    // Declared before the timeout task so the task can refer to it; it is assigned long before the
    // 5000 ms delay can run.
    var observer: Observer<DeviceInformation>? = null
    BluetoothEngine.deviceInfoRepository.reset()
    val task = Runnable {
        GlobalScope.launch (Dispatchers.Main){
            // 接收结果超时
            cb(false)
            BluetoothEngine.deviceInfoRepository.removeObserverInformation(observer!!)
        }
    }
    GaiaClientService.getTaskManager().schedule(task, 5000L)

    observer = Observer<DeviceInformation> { deviceInfo: DeviceInformation ->
        if (!deviceInfo.isValid()) {
            // Invalid information is skipped and the timeout stays armed, so a later valid update
            // or the timeout decides the result.
            return@Observer
        }
        GlobalScope.launch (Dispatchers.Main){
            // 返回结果cb
            cb(deviceInfo.isSetEnableResult())
        }
        // 取消  "接收超时"任务
        GaiaClientService.getTaskManager().cancelScheduled(task)
        BluetoothEngine.deviceInfoRepository.removeObserverInformation(observer!!)
    }
    BluetoothEngine.deviceInfoRepository.observeInformation(owner, observer)
    // One byte per button in array order, for example [true, false, true] gives 1, 0, 1.
    val controlStates = ByteArray(enables.size) { i ->
        if (enables[i]) {
            1
        } else {
            0
        }.toByte()
    }
    BluetoothEngine.deviceInfoRepository.setControlStates(applicationContext, controlStates)
}
