// Stand-in for the GAIA client library (not served here): lists the devices paired (bonded) with the phone.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DiscoveredDevice;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GetPairedDevicesRequest extends Request<List<DiscoveredDevice>, Void, BluetoothStatus> {
    public GetPairedDevicesRequest(RequestListener<List<DiscoveredDevice>, Void, BluetoothStatus> listener) {
        super(listener);
    }

    @Override
    public void run(Context context) {
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter(context);
        if (adapter == null) {
            onError(BluetoothStatus.NO_BLUETOOTH);
            return;
        }
        List<DiscoveredDevice> devices = new ArrayList<>();
        try {
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (bonded != null) {
                for (BluetoothDevice device : bonded) {
                    devices.add(new DiscoveredDevice(device.getName(), device.getAddress(), DeviceType.PAIRED));
                }
            }
        } catch (SecurityException e) {
            onError(BluetoothStatus.NO_PERMISSIONS);
            return;
        }
        onComplete(devices);
    }

    @Override
    protected void onEnd() {
    }
}
