package com.qualcomm.qti.gaiaclient.core.repository.discovery;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.repository.Result;
import com.qualcomm.qti.gaiaclient.core.repository.connection.DevicesReason;

import java.util.ArrayList;
import java.util.List;

/**
 * The public flow is fixed as final methods, and each kind of loading is left to subclasses; the
 * BLE discovery is declared here but a refresh never starts it.
 */
public abstract class DiscoveryRepositoryData implements DiscoveryRepository
{
	public DiscoveryRepositoryData() {
	}


	/**
	 * Observe the devices types with the connected, paired and discovered devices.
	 * The live data provides an object Result with either the device list or the reason why the list is not filled.
	 * @param type provides the type of devices observed.
	 * @param lifecycleOwner is used by the observed live data.
	 * @param observer observes the device list.
	 */
	public final void observeDevices(final DeviceType type, final LifecycleOwner lifecycleOwner,
									 final Observer<Result<List<FoundDevice>, DevicesReason>> observer) {
		
		// The observation follows the lifecycle of the given owner, as with any LiveData observer.
		this.getDevicesLiveData(type).observe(lifecycleOwner, observer);
	}


	/**
	 * Load again connected, paired and discovered devices.
	 * The new values will be provided inside the live data used by this repository.
	 * @param context the application context.
	 */
	public final void refreshDevices(final Context context) {
			// Connected, then paired, then classic discovery requests are started in this order;
			// discoverBLEDevices is not called from here.
			this.loadConnectedDevices(context);
			this.loadPairedDevices(context);
			this.discoverDevices(context);
	}

	/**
	 * Get the list of devices matching the given type and reason contained within the live data.
	 * @param type provides the type of devices.
	 * @return the list that should contain the devices.
	 */
	protected List<FoundDevice> getDevices(final DeviceType type) {
		final MutableLiveData<Result<List<FoundDevice>, DevicesReason>> liveData = this.getDevicesLiveData(type);
		return this.getDevices(liveData);
	}


	/**
	 * Get the live data containing the list of devices matching the given type.
	 * @param type provides the type of devices.
	 * @return the live data with the devices as content.
	 */
	private MutableLiveData<Result<List<FoundDevice>, DevicesReason>> getDevicesLiveData(final DeviceType type) {
		switch (type)
		{
			case CONNECTED:
				return null;
			case PAIRED:
				return null;
			case DISCOVERED:
				return null;
			default:
				return null;
		}
	}

	/**
	 * Get the list of devices from the live data.
	 * Never returns null: an empty list is returned when the live data holds no devices.
	 * @param liveData contains the list of devices contained by this repository.
	 * @return the list that should contain the devices.
	 */
	private List<FoundDevice> getDevices(final MutableLiveData<Result<List<FoundDevice>, DevicesReason>> liveData) {
		//noinspection ConstantConditions
		List<FoundDevice> obtained = liveData.getValue() != null ? liveData.getValue().getData() : new ArrayList<>();
		// Both a missing live data value and a value whose data is null give a new empty list, so
		// callers always receive a list they can read.
		return obtained != null ? obtained : new ArrayList<>();
	}

	/**
	 * Get the list of devices already connected for the current selected device.
	 */
	protected abstract void loadConnectedDevices(final Context context);

	/**
	 * Get the list of paired devices for the current selected device.
	 */
	protected abstract void loadPairedDevices(final Context context);

	/**
	 * Launch the discovery of new devices for the current selected device.
	 */
	protected abstract void discoverDevices(final Context context);

	/**
	 * Launch the discovery of new MDBLE devices.
	 */
	protected abstract void discoverBLEDevices(final Context context);
}
