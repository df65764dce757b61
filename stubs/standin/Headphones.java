// Stand-in headphones (a device, not rebuilt): holds the headset's state, answers the vendor commands (0x099A) and the plain calls that come over the link, and pushes notifications.
package standin;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Filter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A host makes one, sets what a test needs in its fields, and calls register() so that a link to its address
 * reaches it. The device speaks V3 packets of vendor 0x099A: vendor id (bytes 0-1), command description (bytes 2-3:
 * feature 7 bits | type 2 bits, 0 command, 1 notification, 2 response, 3 error | command id 7 bits), payload.
 */
public class Headphones {
    private static final Map<String, Headphones> REGISTRY = new HashMap<>();
    private static final int VENDOR = 0x099A;
    private static final int NOTIFICATION = 1;
    private static final int RESPONSE = 2;
    private static final int ERROR = 3;
    /** Error status: the command is not known. */
    private static final byte COMMAND_NOT_SUPPORTED = 0x01;
    private static final int GET = 0xFF;
    private static final byte SET_FAILED = (byte) 0xF0;
    private static final byte SET_SUCCESS = (byte) 0xF1;
    private static final int WORLD_VOLUME = 0x11;
    private static final int AUTO_OFF = 0x12;
    private static final int IN_EAR_DETECTION = 0x13;
    private static final int REGISTER_BATTERY = 0x06;
    private static final int BATTERY_LEVEL = 0x14;
    /** Pushed as a notification, so 0x82 in byte 3. */
    private static final int BATTERY_CHANGED = 0x02;
    private static final int DEVICE_NAME = 0x15;
    private static final int FIND_DEVICE = 0x17;
    private static final int PRODUCT_ID = 0x10;

    /** One band of the user equalizer set. */
    public static class Band {
        public int id;
        public int frequency;
        public double q;
        public Filter filter;
        public double gain;

        public Band(int id, int frequency, double q, Filter filter, double gain) {
            this.id = id;
            this.frequency = frequency;
            this.q = q;
            this.filter = filter;
            this.gain = gain;
        }
    }

    public final String address;
    public String name;
    private int batteryLeft = 80;
    private int batteryRight = 75;
    /** 0 SBC, 1 AAC, 2 APTX, 3 APTX adaptive. */
    public int codecIndex = 1;
    public String firmwareVersion = "1.0.0";
    public int gaiaVersion = 3;
    public String serialNumber = "C078A0001";
    public int productId = 0x0001;
    /** The master switch, then nine buttons. */
    public final boolean[] buttonEnables = {true, true, true, true, true, true, true, true, true, true};
    public boolean eqEnabled = true;
    /** 0 is off, 1 to 8 the built-in presets, 9 the user set. */
    public int[] presets = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public int selectedPreset = 0;
    public final List<Band> bands = new ArrayList<>();
    /** 1 off, 2 ANC high, 3 ANC low, 4 ambient voice, 5 ambient, 6 ANC adaptive. */
    public int worldVolume = 1;
    /** 1 never, 2 after 30 minutes, 3 after an hour, 4 after three hours. */
    public int autoOff = 1;
    public boolean inEarDetection = true;
    public boolean findDeviceTone = false;
    /** A silent device gets nothing and answers nothing. */
    public boolean silent;

    private boolean mOff;
    private Link mLink;
    private int mFeature;
    private boolean mBatteryRegistered;
    private final ByteArrayOutputStream mUpgradeBytes = new ByteArrayOutputStream();
    private int mUpgradeSize;

    public Headphones(String name, String address) {
        this.name = name;
        this.address = address;
        int[] frequencies = {60, 150, 400, 1000, 2400, 6000, 15000};
        for (int i = 0; i < frequencies.length; i++) {
            bands.add(new Band(i, frequencies[i], 0.7, Filter.PARAMETRIC_EQUALIZER, 0));
        }
    }

    /** From now on a link to this address reaches this device. */
    public void register() {
        REGISTRY.put(address, this);
    }

    public static Headphones find(String address) {
        return REGISTRY.get(address);
    }

    /** Drops the link, and takes no new one until switched on. */
    public void switchOff() {
        mOff = true;
        Link link = mLink;
        mLink = null;
        mBatteryRegistered = false;
        if (link != null) {
            link.lost();
        }
    }

    /** The host reconnects if it lost this device and still wants it. */
    public void switchOn() {
        mOff = false;
        Link.deviceOn(address);
    }

    public int getBatteryLeft() {
        return batteryLeft;
    }

    public int getBatteryRight() {
        return batteryRight;
    }

    /** After the host has registered for battery levels, the new level is pushed to it. */
    public void setBattery(int left, int right) {
        batteryLeft = left;
        batteryRight = right;
        if (mBatteryRegistered) {
            notifyHost(BATTERY_CHANGED, new byte[]{(byte) batteryLevel()});
        }
    }

    /** The wearer switches the world volume on the device: the host is told (0x91). */
    public void pressWorldVolume(int state) {
        worldVolume = state;
        notifyHost(WORLD_VOLUME, new byte[]{(byte) state});
    }

    /** What the upgrade has sent so far. */
    public byte[] getUpgradeBytes() {
        return mUpgradeBytes.toByteArray();
    }

    // The link's side.

    public boolean connect(Link link) {
        if (mOff) {
            return false;
        }
        mLink = link;
        return true;
    }

    public void disconnect(Link link) {
        if (mLink == link) {
            mLink = null;
            mBatteryRegistered = false;
        }
    }

    /** A packet from the host. Only commands of vendor 0x099A are answered. */
    public void receive(byte[] data) {
        if (data.length < 4 || ((data[0] & 0xFF) << 8 | (data[1] & 0xFF)) != VENDOR) {
            return;
        }
        int description = (data[2] & 0xFF) << 8 | (data[3] & 0xFF);
        if ((description >> 7 & 0x03) != 0) {
            return;
        }
        mFeature = description >> 9;
        int command = description & 0x7F;
        byte[] answer = answer(command, Arrays.copyOfRange(data, 4, data.length));
        if (answer == null) {
            send(ERROR, command, new byte[]{COMMAND_NOT_SUPPORTED});
        } else {
            send(RESPONSE, command, answer);
        }
    }

    private byte[] answer(int command, byte[] payload) {
        int value = payload.length > 0 ? payload[0] & 0xFF : -1;
        switch (command) {
            case WORLD_VOLUME:
                return value == GET ? bytes(worldVolume) : set(value >= 1 && value <= 6, () -> worldVolume = value);
            case AUTO_OFF:
                return value == GET ? bytes(autoOff) : set(value >= 1 && value <= 4, () -> autoOff = value);
            case IN_EAR_DETECTION:
                return value == GET ? bytes(inEarDetection ? 2 : 1)
                        : set(value == 1 || value == 2, () -> inEarDetection = value == 2);
            case FIND_DEVICE:
                return value == GET ? bytes(findDeviceTone ? 2 : 1)
                        : set(value == 1 || value == 2, () -> findDeviceTone = value == 2);
            case BATTERY_LEVEL:
                return bytes(batteryLevel());
            case REGISTER_BATTERY:
                return set(value == 1, () -> mBatteryRegistered = true);
            case PRODUCT_ID:
                return new byte[]{(byte) (productId >> 8), (byte) productId};
            case DEVICE_NAME:
                // A length byte, then the name in UTF-8.
                return set(value > 0 && value == payload.length - 1,
                        () -> name = new String(payload, 1, value, StandardCharsets.UTF_8));
            default:
                return null;
        }
    }

    /** The headset reports the lower of its two levels. */
    private int batteryLevel() {
        return Math.min(batteryLeft, batteryRight);
    }

    private static byte[] bytes(int value) {
        return new byte[]{(byte) value};
    }

    private static byte[] set(boolean valid, Runnable change) {
        if (valid) {
            change.run();
        }
        return bytes(valid ? SET_SUCCESS : SET_FAILED);
    }

    private void notifyHost(int command, byte[] payload) {
        if (mLink != null) {
            send(NOTIFICATION, command, payload);
        }
    }

    private void send(int type, int command, byte[] payload) {
        int description = mFeature << 9 | type << 7 | command;
        byte[] data = new byte[4 + payload.length];
        data[0] = (byte) (VENDOR >> 8);
        data[1] = (byte) VENDOR;
        data[2] = (byte) (description >> 8);
        data[3] = (byte) description;
        System.arraycopy(payload, 0, data, 4, payload.length);
        mLink.deliver(data);
    }

    // Plain calls of the host library.

    public byte[] getButtonEnables() {
        byte[] states = new byte[buttonEnables.length];
        for (int i = 0; i < states.length; i++) {
            states[i] = (byte) (buttonEnables[i] ? 1 : 0);
        }
        return states;
    }

    /** One byte a button, 1 enabled; refused unless there is one for each button. */
    public boolean setButtonEnables(byte[] states) {
        if (states.length != buttonEnables.length) {
            return false;
        }
        for (int i = 0; i < states.length; i++) {
            buttonEnables[i] = states[i] == 1;
        }
        return true;
    }

    /** @return the preset selected afterwards; a value the device does not have is refused. */
    public int selectPreset(int value) {
        for (int preset : presets) {
            if (preset == value) {
                selectedPreset = value;
            }
        }
        return selectedPreset;
    }

    /** @return the ids of the bands changed: those from start to end that exist. */
    public Set<Integer> setUserGains(int start, int end, double[] gains) {
        Set<Integer> changed = new LinkedHashSet<>();
        for (Band band : bands) {
            if (band.id >= start && band.id <= end && band.id - start < gains.length) {
                band.gain = gains[band.id - start];
                changed.add(band.id);
            }
        }
        return changed;
    }

    /** @return whether the device is ready for a file of this size. */
    public boolean upgradeStart(int size) {
        mUpgradeBytes.reset();
        mUpgradeSize = size;
        return size > 0;
    }

    /** @return the number of bytes held so far. */
    public int upgradeData(byte[] chunk) {
        mUpgradeBytes.write(chunk, 0, chunk.length);
        return mUpgradeBytes.size();
    }

    /** @return whether the whole file came and is now the firmware. */
    public boolean upgradeCommit() {
        return mUpgradeSize > 0 && mUpgradeBytes.size() == mUpgradeSize;
    }

    public boolean upgradeAbort() {
        mUpgradeBytes.reset();
        mUpgradeSize = 0;
        return true;
    }
}
