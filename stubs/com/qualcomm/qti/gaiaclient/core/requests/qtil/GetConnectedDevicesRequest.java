// Stand-in for the GAIA client library (not served here): lists the devices connected over one Bluetooth profile, through its profile proxy.
package com.qualcomm.qti.gaiaclient.core.requests.qtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DiscoveredDevice;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.List;

public class GetConnectedDevicesRequest extends Request<List<DiscoveredDevice>, Void, BluetoothStatus> {
    private final int mProfile;

    public GetConnectedDevicesRequest(int profile, RequestListener<List<DiscoveredDevice>, Void, BluetoothStatus> listener) {
        super(listener);
        mProfile = profile;
    }

    @Override
    public void run(Context context) {
        BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter(context);
        if (adapter == null) {
            onError(BluetoothStatus.NO_BLUETOOTH);
            return;
        }
        BluetoothProfile.ServiceListener listener = new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                List<DiscoveredDevice> devices = new ArrayList<>();
                for (BluetoothDevice device : proxy.getConnectedDevices()) {
                    devices.add(new DiscoveredDevice(device.getName(), device.getAddress(), DeviceType.CONNECTED));
                }
                adapter.closeProfileProxy(profile, proxy);
                onComplete(devices);
            }

            @Override
            public void onServiceDisconnected(int profile) {
            }
        };
        try {
            // No proxy for this profile: nothing is connected over it.
            if (!adapter.getProfileProxy(context, listener, mProfile)) {
                onComplete(new ArrayList<>());
            }
        } catch (SecurityException e) {
            onError(BluetoothStatus.NO_PERMISSIONS);
        }
    }

    @Override
    protected void onEnd() {
    }
}
