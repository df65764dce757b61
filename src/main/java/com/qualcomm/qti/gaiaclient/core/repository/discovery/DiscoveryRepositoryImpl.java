package com.qualcomm.qti.gaiaclient.core.repository.discovery;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DiscoveredDevice;
import com.qualcomm.qti.gaiaclient.core.repository.connection.DevicesReason;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DiscoverClassicDevicesRequest;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.DiscoverMDBleDevicesRequest;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetConnectedDevicesRequest;
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetPairedDevicesRequest;
import com.qualcomm.qti.gaiaclient.core.utils.BluetoothUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton whose instance is created on the first getInstance call. Results reach clients only
 * through the single DiscoveryListener, and nothing is stored between callbacks.
 */
public final class DiscoveryRepositoryImpl extends DiscoveryRepositoryData {

	private static DiscoveryRepositoryImpl instance = null;

	public static DiscoveryRepositoryImpl getInstance() {
		if (DiscoveryRepositoryImpl.instance == null) {
			DiscoveryRepositoryImpl.instance = new DiscoveryRepositoryImpl();
		}
		return DiscoveryRepositoryImpl.instance;
	}

	private DiscoveryListener discoveryListener;

	/**
	 * Create the repository.
	 */
	protected DiscoveryRepositoryImpl() {
		super();
	}



	/**
	 * Get the list of connected devices over A2DP and HEADSET profiles.
	 */
	protected void loadConnectedDevices(final Context context) {
		// Both requests share one listener, so onFoundConnected is called once per profile with
		// that profile's list, not with a merged list.
		GaiaClientService.getRequestManager().execute(context, new GetConnectedDevicesRequest(BluetoothProfile.A2DP, mConnectedListener));
		GaiaClientService.getRequestManager().execute(context, new GetConnectedDevicesRequest(BluetoothProfile.HEADSET, mConnectedListener));
	}

	/**
	 * Get the list of paired devices for the current selected device.
	 */
	protected void loadPairedDevices(final Context context) {
		GaiaClientService.getRequestManager().execute(context, new GetPairedDevicesRequest(mPairedListener));
	}

	/**
	 * Discover new devices for the current selected device.
	 */
	protected void discoverDevices(final Context context) {
		GaiaClientService.getRequestManager().execute(context, new DiscoverClassicDevicesRequest(mDiscoveredListener));
	}

	/**
	 * Discover new MDBLE devices.
	 */
	protected void discoverBLEDevices(final Context context) {
		GaiaClientService.getRequestManager().execute(context, new DiscoverMDBleDevicesRequest(mBLEDiscoveredListener));
	}


	/**
	 * Interface to observe device search results.
	 */
	public interface DiscoveryListener {
		/**
		 * The paired, connected and discovery callbacks receive null when their request fails.
		 * onFoundMDDevice receives one device per call, which may be null.
		 */
		void onFoundPaired(final List<FoundDevice> devices);
		void onFoundConnected(final List<FoundDevice> devices);
		void onFoundDiscovery(final List<FoundDevice> devices);
		void onFoundMDDevice(final FoundDevice device);
	}

	/**
	 * Build the list with the devices to return as API result.
	 * @param discoveredDevices are the devices obtained by the request.
	 * @return the list to return to the client.
	 */
	private List<FoundDevice> buildFoundList(final List<DiscoveredDevice> discoveredDevices) {
		// Null or empty input gives a new empty list, so a successful paired or connected request
		// never reports null; only onError passes null.
		if (discoveredDevices == null || discoveredDevices.isEmpty()) {
			return new ArrayList<>();
		} else {
			final List<FoundDevice> obtained = new ArrayList<>();

			discoveredDevices.forEach(device -> obtained.add(new FoundDevice(device.getName(), device.getBluetoothAddress(), DeviceType.PAIRED)));

			return obtained;
		}
	}

	/**
	 * Build a FoundDevice element from a BluetoothDevice obtained by the request.
	 * @param device is the BluetoothDevice provided by the request results.
	 * @return a FoundDevice or null if the given device is null.
	 */
	private FoundDevice buildFoundDevice(final BluetoothDevice device) {
		// A null device passes through as null, so onFoundMDDevice must accept null.
		if (device == null) {
			return null;
		} else {
			return new FoundDevice(device.getName(), device.getAddress(), DeviceType.DISCOVERED);
		}
	}

	/**
	 * Attach a DiscoveryListener to this list of found devices.
	 * @param listener is called when new devices are found for this list.
	 */
	public void setDiscoveryListener(final DiscoveryListener listener) {
		// Only one listener is held: a new one replaces the previous one, and null stops all
		// delivery.
		this.discoveryListener = listener;
	}

	/**
	 * Listener used to get the list of paired devices.
	 */
	private final RequestListener<List<DiscoveredDevice>, Void, BluetoothStatus> mPairedListener = new RequestListener<>() {

		@Override
		public void onProgress(final Void value) { }

		@Override
		public void onComplete(final List<DiscoveredDevice> result) {
			final List<FoundDevice> devices = buildFoundList(result);

			// Without a listener the result is dropped and not kept for later.
			if (discoveryListener != null) {
				discoveryListener.onFoundPaired(devices);
			}
		}

		@Override
		public void onError(final BluetoothStatus statusCode) {
            if (discoveryListener != null) {
                // Failure is signalled by null rather than an empty list, and the status code is
                // not passed on.
                discoveryListener.onFoundPaired(null);
            }
        }
	};

	/**
	 * Listener used to get the list of discovered devices.
	 */
	private final RequestListener<Void, DiscoveredDevice, BluetoothStatus> mDiscoveredListener = new RequestListener<>() {

		@Override
		public void onProgress(final DiscoveredDevice result) {
			Log.d("Discovery", result.toString());

			if (discoveryListener != null) {
				// Each device is sent on its own as a one-element list as soon as it is reported,
				// and completion sends nothing more.
				discoveryListener.onFoundDiscovery(Collections.singletonList(new FoundDevice(result)));
			}
		}

		@Override
		public void onComplete(final Void result) { }

		@Override
		public void onError(final BluetoothStatus statusCode) {
            if (discoveryListener != null) {
                discoveryListener.onFoundDiscovery(null);
            }
        }
	};

	/**
	 * Listener used to get the list of discovered MDBLE devices.
	 */
	private final RequestListener<Void, BluetoothDevice, BluetoothStatus> mBLEDiscoveredListener = new RequestListener<>() {

		@Override
		public void onProgress(final BluetoothDevice result) {
			if (discoveryListener != null) {
				discoveryListener.onFoundMDDevice(buildFoundDevice(result));
			}
		}

		@Override
		public void onComplete(final Void result) { }

		// Errors of the BLE discovery are not reported to the listener.
		@Override
		public void onError(final BluetoothStatus statusCode) { }
	};

	/**
	 * Listener used to get the list of connected devices.
	 */
	private final RequestListener<List<DiscoveredDevice>, Void, BluetoothStatus> mConnectedListener = new RequestListener<>() {

		@Override
		public void onProgress(final Void value) { }

		@Override
		public void onComplete(final List<DiscoveredDevice> result) {
			final List<FoundDevice> devices = buildFoundList(result);

			if (discoveryListener != null) {
				discoveryListener.onFoundConnected(devices);
			}
		}

		@Override
		public void onError(final BluetoothStatus statusCode) {
			if (discoveryListener != null) {
				discoveryListener.onFoundConnected(null);
			}
		}
	};

	/**
	 * Stop the current running device discovery and erase the discovery listener.
	 * @param context is the application context used to stop search.
	 */
	public void stopDiscovery(final Context context) {
		// The listener is cleared before cancelling, so any result still arriving afterwards meets
		// the null check and is dropped.
		this.discoveryListener = null;

		final BluetoothAdapter adapter = BluetoothUtils.getBluetoothAdapter(context);
		adapter.cancelDiscovery();
	}

	/**
	 * @param status is the status that explains why the device search was failing
	 * @return the reason that matches the status
	 */
	private DevicesReason matchStatusToReason(final BluetoothStatus status){
		// Any status without a matching reason maps to UNKNOWN.
		switch (status){
			case NO_BLUETOOTH:
				return DevicesReason.NO_BLUETOOTH;
			case NO_LOCATION:
				return DevicesReason.NO_LOCATION;
			case NO_PERMISSIONS:
				return DevicesReason.NO_PERMISSIONS;
			case DISCOVERY_FAILED:
				return DevicesReason.DISCOVERY_FAILED;
			default:
				return DevicesReason.UNKNOWN;
		}
	}
}
