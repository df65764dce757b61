/*
 * Forwards newly seen Bluetooth devices to a ScanCallback, taking them from lists of discovered,
 * paired and connected devices. All three handlers share one caller-owned list held in a
 * Ref.ObjectRef, and they match devices by name only. So a name already stored from any of the
 * three sources is never reported again. For example, the batch [A, B, A] with an empty shared
 * list reports A and B once each. Each report goes to BluetoothEngine on the main dispatcher, and
 * onFoundMDDevice does nothing.
 */
package com.lv.bt.core

import com.lv.bt.callback.ScanCallback
import com.lv.bt.util.Logger
import com.qualcomm.qti.gaiaclient.core.repository.discovery.DiscoveryRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ScanDeviceListener(
    private val discoveredDevice: Ref.ObjectRef<MutableList<FoundDevice>>,
    private val listener: ScanCallback
) : DiscoveryRepositoryImpl.DiscoveryListener {
    override fun onFoundDiscovery(list: List<FoundDevice>?) {
        Logger.v("Discovery Device: " + list?.toString())
        list?.let { devices ->
            for (device in devices) {
                val devicesFilter =
                    discoveredDevice.element?.filter { it.name == device.name }
                // A null result means the shared list itself is null: nothing is stored on the
                // next line, yet the device is still reported.
                if (devicesFilter == null || devicesFilter.isEmpty()) {
                    discoveredDevice.element?.add(device)
                    // The launch only queues the report, so it runs after this loop has already
                    // added the device.
                    GlobalScope.launch(Dispatchers.Main) {
                        BluetoothEngine.onFoundDiscovery(listener, device)
                    }
                }
            }
        }
    }

    override fun onFoundPaired(list: List<FoundDevice>?) {
        list?.let { devices ->
            for (device in devices) {
                val devicesFilter =
                    discoveredDevice.element?.filter { it.name == device.name }
                if (devicesFilter == null || devicesFilter.isEmpty()) {
                    discoveredDevice.element?.add(device)
                    GlobalScope.launch(Dispatchers.Main) {
                        BluetoothEngine.onFoundPaired(listener, device)
                    }
                }
            }
        }
    }

    override fun onFoundConnected(list: List<FoundDevice>?) {
        list?.let { devices ->
            for (device in devices) {
                // Every device in the batch is logged before the duplicate check, including names
                // that are then skipped.
                Logger.v("=========连接设备" + device.name)
                val devicesFilter =
                    discoveredDevice.element?.filter { it.name == device.name }
                if (devicesFilter == null || devicesFilter.isEmpty()) {
                    discoveredDevice.element?.add(device)
                    GlobalScope.launch(Dispatchers.Main) {
                        BluetoothEngine.onFoundConnected(listener, device)
                    }
                }
            }
        }
    }

    override fun onFoundMDDevice(foundDevice: FoundDevice?) {

    }

}
