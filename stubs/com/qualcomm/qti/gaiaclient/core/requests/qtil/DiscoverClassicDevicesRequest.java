// Stand-in for the GAIA client library (not served here): runs a classic Bluetooth discovery and reports each device found.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DiscoveredDevice;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils;

/**
 * Ends when the discovery finishes, when a device is reported after the discovery was cancelled, or when a new
 * discovery starts.
 */
public class DiscoverClassicDevicesRequest extends Request<Void, DiscoveredDevice, BluetoothStatus> {
    private static DiscoverClassicDevicesRequest sRunning;
    private Context mContext;
    private BluetoothAdapter mAdapter;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction()) && mAdapter.isDiscovering()) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    onProgress(new DiscoveredDevice(device.getName(), device.getAddress(), DeviceType.DISCOVERED));
                }
            } else {
                onComplete(null);
            }
        }
    };

    public DiscoverClassicDevicesRequest(RequestListener<Void, DiscoveredDevice, BluetoothStatus> listener) {
        super(listener);
    }

    @Override
    public void run(Context context) {
        mAdapter = BluetoothUtils.getBluetoothAdapter(context);
        if (mAdapter == null) {
            onError(BluetoothStatus.NO_BLUETOOTH);
            return;
        }
        if (sRunning != null) {
            sRunning.onComplete(null);
        }
        sRunning = this;
        mContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(mReceiver, filter);
        try {
            if (!mAdapter.startDiscovery()) {
                onError(BluetoothStatus.DISCOVERY_FAILED);
            }
        } catch (SecurityException e) {
            onError(BluetoothStatus.NO_PERMISSIONS);
        }
    }

    @Override
    protected void onEnd() {
        if (mContext != null) {
            mContext.unregisterReceiver(mReceiver);
            mContext = null;
        }
        if (sRunning == this) {
            sRunning = null;
        }
    }
}
