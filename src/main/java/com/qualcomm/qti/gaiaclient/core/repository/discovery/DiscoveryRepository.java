package com.qualcomm.qti.gaiaclient.core.repository.discovery;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.repository.Result;
import com.qualcomm.qti.gaiaclient.core.repository.connection.DevicesReason;

import java.util.List;

/**
 * Entry point for device lists: clients observe one list per device type and trigger a reload, and
 * results arrive through the observed data rather than as return values.
 */
public interface DiscoveryRepository {

	/**
	 * Observe device discovery results.
	 * @param type provides the type of devices observed.
	 * @param lifecycleOwner specifies the lifecycle that will be observed.
	 * @param observer observes device discovery results.
	 */
	void observeDevices(DeviceType type, LifecycleOwner lifecycleOwner, Observer<Result<List<FoundDevice>, DevicesReason>> observer);

	/**
	 * Refresh connected, paired and discovered devices.
	 * @param context the application context.
	 */
	void refreshDevices(final Context context);
}
