package com.qualcomm.qti.gaiaclient.core.repository.discovery;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DeviceType;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.DiscoveredDevice;

import java.util.Objects;

/**
 * Stores the name and the Bluetooth address of a discovered device.
 */
public class FoundDevice implements ListAdapterItemData {

    /** Save the name of the device. */
    private final String name;
    /** Save the Bluetooth address of the device. */
    private final String bluetoothAddress;
    /** Informs if is a paired device or a discovered device. */
    private final DeviceType type;

    /**
     * Create a Device with provided information.
     * @param deviceName the name of the device.
     * @param address the Bluetooth address of the device.
     * @param type the type of this device.
     */
    public FoundDevice(final String deviceName, final String address, final DeviceType type) {
        // A null name or address becomes an empty string, so the equals calls in the comparisons
        // below cannot throw on these fields.
        this.name = deviceName == null ? "" : deviceName;
        this.bluetoothAddress = address == null ? "" : address;
        this.type = type;
    }

    /**
     * Create a Device with provided information.
     * @param device Bluetooth information of the device.
     */
    public FoundDevice(final DiscoveredDevice device) {
        // Values are copied as given, without the empty-string defaults of the other constructor.
        this.name = device.getName();
        this.bluetoothAddress = device.getBluetoothAddress();
        this.type = device.getType();
    }

    @Override
    public boolean isSameContent(final ListAdapterItemData otherItem) {
        if (this == otherItem) {
            return true;
        }
        if (otherItem == null || getClass() != otherItem.getClass()) {
            return false;
        }
        final FoundDevice other = (FoundDevice) otherItem;
        // All three fields must match, so a rename with the same address counts as changed
        // content.
        return this.name.equals(other.name) && this.bluetoothAddress.equals(other.bluetoothAddress) && this.type.equals(other.type);
    }

    @Override
    public boolean isSameItem(final ListAdapterItemData otherItem) {
        if (this == otherItem) {
            return true;
        }
        if (otherItem == null || getClass() != otherItem.getClass()) {
            return false;
        }
        final FoundDevice other = (FoundDevice) otherItem;
        // Identity is the address alone, so the same device under a new name or type stays the
        // same list item.
        return this.bluetoothAddress.equals(other.bluetoothAddress);
    }

    /** Getters */

    /**
     * @return the name of this device.
     */
    public String getName(){
        return name;
    }

    /**
     * @return the Bluetooth address of this device
     */
    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    /**
     * @return the type of this device.
     */
    public DeviceType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Device{" +
                "name='" + name + '\'' +
                ", bluetoothAddress='" + bluetoothAddress + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final FoundDevice device = (FoundDevice) o;
        // Equality uses the address and type but not the name, and hashCode uses the same two
        // fields; one address under two types gives two distinct entries.
        return bluetoothAddress.equals(device.bluetoothAddress) && type == device.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bluetoothAddress, type);
    }
}
