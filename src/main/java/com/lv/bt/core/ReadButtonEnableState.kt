/*
 * Reads the device's button-enable flags once and reports them as booleans, or reports null after
 * a 5-second timeout. It resets the repository, schedules the timeout, registers an observer and
 * then requests BUTTON_ENABLE. Whichever path finishes first removes the observer, and the
 * observer path also cancels the timeout.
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

internal fun readButtonEnableState(
        owner: LifecycleOwner,
        applicationContext: Context,
        cb: (states: Array<Boolean>?) -> Unit) {
    BluetoothEngine.deviceInfoRepository.reset()
    // This is declared before the timeout runnable so that the runnable can remove the observer
    // that is assigned below.
    lateinit var deviceInformationObserver: Observer<DeviceInformation>
    // Reports null if the device does not answer within 5 seconds.
    val task = Runnable {
        GlobalScope.launch(Dispatchers.Main) {
            cb(null)
            BluetoothEngine.deviceInfoRepository.removeObserverInformation(deviceInformationObserver)
        }
    }
    GaiaClientService.getTaskManager().schedule(task, 5000)
    deviceInformationObserver = Observer { information ->
        if (information.buttonEnables != null) {
            val boolBuff = Array(information.buttonEnables.size) {false}
            var index = 0;
            information.buttonEnables.forEach { enable ->
                boolBuff[index] = enable.toInt() == 1;
                index++;
            }
            GlobalScope.launch(Dispatchers.Main) {
                cb(boolBuff);
            }
            GaiaClientService.getTaskManager().cancelScheduled(task)
            BluetoothEngine.deviceInfoRepository.removeObserverInformation(deviceInformationObserver)
        }
    }
    // The observer is registered before the fetch starts, so a quick reply is not missed.
    BluetoothEngine.deviceInfoRepository.observeInformation(owner, deviceInformationObserver)
    BluetoothEngine.deviceInfoRepository.fetchDeviceInfo(applicationContext, DeviceInfo.BUTTON_ENABLE)
}
