/*
 * Lists found Bluetooth devices with each device's name and address and an icon chosen by its
 * DeviceType, and reports row taps through a listener that the caller must assign before any tap.
 */
package com.quaderia.campfire.mvp.adapter

import android.content.Context
import android.view.View

import com.quaderia.base.lib.base.BaseDataAdapter
import com.quaderia.base.lib.base.DataBindVH
import com.quaderia.campfire.R
import com.quaderia.campfire.databinding.ItemBluetoothBinding
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice

class BluetoothListAdapter(private var foundDevices: List<FoundDevice>?, val context: Context) :
    BaseDataAdapter<FoundDevice>(foundDevices, context) {
    /**
     * Reading this before it is assigned throws, so it must be set before a row can be tapped.
     */
    lateinit var onItemClickListener: OnItemClickListener;
    override fun convert(holder: DataBindVH?, item: FoundDevice?, position: Int) {
        val binding = holder?.binding as ItemBluetoothBinding?
        binding?.tvBluetoothName?.text = item?.name
        binding?.tvIp?.text = item?.bluetoothAddress
        // DISCOVERED gets one icon, CONNECTED and PAIRED share the other, and any other type
        // leaves the image as it was.
        if (item?.type == DeviceType.DISCOVERED) binding?.ivBluetooth?.setImageResource(R.drawable.discovered)
        if (item?.type == DeviceType.CONNECTED || item?.type == DeviceType.PAIRED) binding?.ivBluetooth?.setImageResource(
            R.drawable.paired
        )

        binding?.clBluetooth?.setOnClickListener {
            // The position passed is the one captured when the row was bound.
            onItemClickListener.onItemClick(position, it)
        }
    }

    override fun getViewLayoutResId(viewType: Int) = R.layout.item_bluetooth
    interface OnItemClickListener {
        fun onItemClick(position:Int,view: View)
    }
}
