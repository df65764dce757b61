/*
 * Translates settings requests for the MW08 device (world-volume mode, auto-off timer, in-ear
 * detection, find-device tone, device name, battery and product id) into one-byte V3 packets sent
 * through the owning V3Plugin, and turns the device's one-byte replies back into events on a
 * GemoProtocolPublisher. Each setter records the requested value in a present* field before
 * sending, because a set reply carries only a success or failure byte, and publishSetResult
 * reports that byte together with the recorded value. Incoming data arrives through
 * handlePayloads, which routes by command id to a parser for each feature. onStart and onStop
 * attach and detach the publisher with the service's publication manager.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo;

import android.util.Log;

import androidx.core.util.Pair;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.publishers.GemoProtocolPublisher;
import com.qualcomm.qti.gaiaclient.core.utils.BytesUtils;
import com.qualcomm.qti.gaiaclient.core.utils.Logger;

public class MW08Plugin implements GemoProtocolPluginMW08 {

    private static final String TAG = "MW08Plugin";

    /**
     * One publisher carries every state, result and error event; getWorldVolumePublisher returns
     * it and onStart registers it.
     */
    private final GemoProtocolPublisher mGemoMW08ProtocolPublisher;
    private V3Plugin v3Plugin;
    private static final boolean LOG_METHODS = true;
    /**
     * Set by getBatterLevel and cleared by the first battery payload after it, so one battery
     * request triggers one REGISTER_BATTERY packet.
     */
    private boolean getBatteryLevelYet = false;
    /**
     * Last requested mode and sub-value; publishSetResult reports them with a WV success or
     * failure, and onError reports the mode. If several sets are in flight, a result is reported
     * against the latest request.
     */
    private WorldVolumeInfo presentWorldVolumeInfo;
    private int presentValue;
    /**
     * Last values requested by the other setters, kept for the same reason: the device's set reply
     * carries only a result byte, not the value.
     */
    private AutoOffInfo presentAutoOffInfo;
    private boolean presentInEarDetection;
    private boolean presentFindDeviceTone;
    private String presentDeviceName;
    private Runnable ancRunnable;

    public MW08Plugin(V3Plugin v3Plugin) {
        mGemoMW08ProtocolPublisher = new GemoProtocolPublisher();
        this.v3Plugin = v3Plugin;
    }

    @Override
    public void fetchAll() {
        Logger.log(LOG_METHODS, TAG, "fetchAll");
        // Each request uses the 0xFF get payload; the replies come back later through
        // handlePayloads and are published as states, not as set results.
        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.GET_WV_STATE);
        v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.GET_AUTO_OFF);
        v3Plugin.sendPacket(MW08_COMMANDS.IN_EAR_DECTION, MW08_PAYLOADS.GET_IN_EAR_DECETION);
        v3Plugin.sendPacket(MW08_COMMANDS.FIND_DEVICE, MW08_PAYLOADS.FIND_DEVICE_TONE_GET);
    }

    @Override
    public GemoProtocolPublisher getWorldVolumePublisher() {
        return mGemoMW08ProtocolPublisher;
    }

    @Override
    public void setWorldVolumeInfo(WorldVolumeInfo info, int subValue) {
        // Stored before the switch, so a sub-value with no matching case, such as ANC with 3,
        // still replaces the recorded request although no packet is sent.
        presentWorldVolumeInfo = info;
        presentValue = subValue;
        Logger.log(LOG_METHODS, TAG, "setWorldVolumeInfo", new Pair<String, Object>("info", info),
                new Pair<String, Object>("value", subValue));
        switch (info) {
            case ANC:
                // ANC sub-values are 0 high, 1 low and 2 adaptive, the same sub-values
                // handleWorldVolumePayloadsMW08 publishes for reply codes 0x02, 0x03 and 0x06.
                switch (subValue) {
                    case 0:
                        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_ANC_HIGH);
                        break;
                    case 1:
                        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_ANC_LOW);
                        break;
                    case 2:
                        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_ANC_ADAPTIVE);
                        break;
                }
                break;
            case AMBIENT:
                // Ambient sub-values are 0 voice (0x04) and 1 ambient (0x05).
                switch (subValue) {
                    case 0:
                        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_AMBIENT_VOICE_ING);
                        break;
                    case 1:
                        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_AMBIENT_AMBIENT_ING);
                        break;
                }
                break;
            case OFF:
                // OFF ignores subValue and sends 0x01.
                v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.SET_WV_OFF);
                break;
        }
    }

    @Override
    public void getBatterLevel() {
        // Arms the one-time battery registration done in handleBatteryLevelPayloadsMW08.
        getBatteryLevelYet = true;
        v3Plugin.sendPacket(MW08_COMMANDS.GET_BATTERY_LEVEL, MW08_PAYLOADS.GET_BATTERY_LEVEL);
    }

    @Override
    public void getProductId() {
        v3Plugin.sendPacket(MW08_COMMANDS.PRODUCT_ID, MW08_PAYLOADS.GET_PRODUCT_ID);
    }

    @Override
    public void setAutoOffTimer(AutoOffInfo info) {
        presentAutoOffInfo = info;
        // The four AutoOffInfo values map to set codes 0x01 to 0x04, the same codes the device
        // returns when the timer is queried.
        switch (info) {
            case NEVER:
                v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.SET_AUTO_OFF_NEVNER);
                break;
            case OFF_30_MINS:
                v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.SET_AUTO_OFF_30_MINS);
                break;
            case OFF_1_HOUR:
                v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.SET_AUTO_OFF_1_HOUR);
                break;
            case OFF_3_HOURS:
                v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.SET_AUTO_OFF_3_HOURS);
                break;
        }
    }

    @Override
    public void setInEarDetection(boolean enable) {
        presentInEarDetection = enable;
        // Enable is sent as 0x02 and disable as 0x01, matching the codes parsed back in
        // handleInEarDetectionPayloadsMW08.
        v3Plugin.sendPacket(MW08_COMMANDS.IN_EAR_DECTION, enable ? MW08_PAYLOADS.SET_IN_EAR_DECETION_ENABLE : MW08_PAYLOADS.SET_IN_EAR_DECETION_DISABLE);
    }

    @Override
    public void getFindDeviceToneState() {
        v3Plugin.sendPacket(MW08_COMMANDS.FIND_DEVICE, MW08_PAYLOADS.FIND_DEVICE_TONE_GET);
    }

    @Override
    public void findDeviceTone(boolean enable) {
        presentFindDeviceTone = enable;
        // Uses the same 0x02 enable / 0x01 disable coding that handleFindDevicePayloads reads
        // back.
        v3Plugin.sendPacket(MW08_COMMANDS.FIND_DEVICE, enable ? MW08_PAYLOADS.FIND_DEVICE_TONE_ENABLE : MW08_PAYLOADS.FIND_DEVICE_TONE_DISABLE);
    }

    @Override
    public void setDeviceName(String deviceName) {
        presentDeviceName = deviceName;
        // The payload is a one-byte length followed by the name bytes in the platform default
        // charset; for example "MW08" becomes [0x04, 'M', 'W', '0', '8'].
        byte[] str = deviceName.getBytes();
        byte[] sendStr = new byte[str.length + 1];
        sendStr[0] = (byte) str.length;
        System.arraycopy(str, 0, sendStr, 1, str.length);
        v3Plugin.sendPacket(MW08_COMMANDS.DEVICE_NAME, sendStr);
    }


    @Override
    public void getWorldVolume() {
        v3Plugin.sendPacket(MW08_COMMANDS.WV, MW08_PAYLOADS.GET_WV_STATE);
    }

    @Override
    public void setLedEnable(boolean ledEnable) {
    }

    @Override
    public void getAutoOff() {
        v3Plugin.sendPacket(MW08_COMMANDS.AUTO_OFF, MW08_PAYLOADS.GET_AUTO_OFF);
    }

    @Override
    public void getInEarDetection() {
        v3Plugin.sendPacket(MW08_COMMANDS.IN_EAR_DECTION, MW08_PAYLOADS.GET_IN_EAR_DECETION);
    }

    @Override
    public void handlePayloads(int commandId, byte[] value) {
        // Each parser reads payloads[0] without a length check;
        // V3GemoNewProtocolPlugin.handlePayloads returns early on an empty payload before calling
        // here.
        switch (commandId) {
            // Both battery notification ids and the GET_BATTERY_LEVEL reply share one parser.
            case MW08_COMMANDS.BATTERY_NOTIFICATION:
            case MW08_COMMANDS.BATTERY_NOTIFICATION_82:
                handleBatteryLevelPayloadsMW08(commandId, value);
                break;

            // Button-press notifications and WV replies share one parser; the commandId tells it
            // whether to publish a notify event or a plain state.
            case MW08_COMMANDS.VOLUNE_BUTTON_PRESS_CODE:
                handleWorldVolumePayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.WV:
                handleWorldVolumePayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.REGISTER_BATTERY:
                handleRegisterBatteryPayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.AUTO_OFF:
                handleAutoOffPayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.PRODUCT_ID:
                handleProductIdPayloadsMW08(value);
                break;
            case MW08_COMMANDS.IN_EAR_DECTION:
                handleInEarDetectionPayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.GET_BATTERY_LEVEL:
                handleBatteryLevelPayloadsMW08(commandId, value);
                break;
            case MW08_COMMANDS.FIND_DEVICE:
                handleFindDevicePayloads(commandId, value);
                break;
            case MW08_COMMANDS.DEVICE_NAME:
                handleSetDeviceNamePayloadsMW08(commandId, value);
                break;
            default:
                Log.w(TAG, "handlePayloads unkown command " + BytesUtils.getHexadecimalStringFromInt(commandId));
                break;
        }
    }

    private void handleFindDevicePayloads(int commandId, byte[] payloads) {
        // One byte carries either a state (0x01 or 0x02 from a get) or a set result (0xF1 or
        // 0xF0); any other byte counts as a failed set.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.FIND_DEVICE_TONE_DISABLE:
                publishFindDeviceToneEnable(false);
                break;
            case MW08_RESPONSES.FIND_DEVICE_TONE_ENABLE:
                publishFindDeviceToneEnable(true);
                break;
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            default:
                publishSetResult(commandId, false);
                Log.w(TAG, "unknown find_device payloads " + BytesUtils.getHexadecimalStringFromBytes(payloads));
                break;
        }
    }

    private void handleBtnWorldVolumePayloads(int commandId, byte[] value) {
        // Maps button codes 0x01, 0x02 and 0x04 to OFF, ANC sub-value 0 and AMBIENT sub-value 1;
        // an empty array or any other code publishes nothing.
        if (value.length == 0) {
            return;
        }
        switch ((int) value[0]) {
            case MW08_RESPONSES.BTN_WORLD_VOLUME_OFF:
                publishWorldVolumeInfo(WorldVolumeInfo.OFF, 0);
                break;
            case MW08_RESPONSES.BTN_WORLD_VOLUME_ANC_MAX:
                publishWorldVolumeInfo(WorldVolumeInfo.ANC, 0);
                break;
            case MW08_RESPONSES.BTN_WORLD_VOLUME_AMBIENT_AWARENESS:
                publishWorldVolumeInfo(WorldVolumeInfo.AMBIENT, 1);
                break;
        }
    }

    private void handleSetDeviceNamePayloadsMW08(int commandId, byte[] payloads) {
        // Only set results are expected here; any other byte is published as a failed set and
        // logged.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            default:
                publishSetResult(commandId, false);
                Log.w(TAG, "unknown set_device_name payloads " + BytesUtils.getHexadecimalStringFromBytes(payloads));
                break;
        }
    }

    // value = [0xF0 (failed) 0xF1 (success)]
    private void handleRegisterBatteryPayloadsMW08(int commandId, byte[] payloads) {
        // Unlike the other parsers, an unknown byte here is only logged and no failed result is
        // published.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            default:
                Log.w(TAG, "unknown register battery level payloads " + BytesUtils.getHexadecimalStringFromBytes(payloads));
                break;
        }
    }

    // value = [(1 byte) battery level]
    private void handleBatteryLevelPayloadsMW08(int commandId, byte[] payloads) {
        // The first battery payload after getBatterLevel sends REGISTER_BATTERY once and clears
        // the flag; later battery notifications skip this step and only publish.
        if (getBatteryLevelYet) {
            getBatteryLevelYet = false;
            v3Plugin.sendPacket(MW08_COMMANDS.REGISTER_BATTERY, MW08_PAYLOADS.REGISTER_BATTERY);
        }
        int battery = payloads[0];
        publishBattery(battery);
    }

    // value = [(2 byte) product id]
    private void handleProductIdPayloadsMW08(byte[] payloads) {
        // Exactly two bytes are required; any other length is logged and dropped without an event.
        if (payloads.length != 2) {
            Log.w(TAG, "product id payloads error " + BytesUtils.getHexadecimalStringFromBytes(payloads));
            return;
        }
        publishProductId(payloads);
    }

    // in-ear-decetion info = [
    //    (1 byte) in-ear-decetion=
    //  ]
    private void handleInEarDetectionPayloadsMW08(int commandId, byte[] payloads) {
        // Set results (0xF1, 0xF0) and get states (0x02 enabled, 0x01 disabled) share this byte;
        // anything else is published as a failed set.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            case MW08_RESPONSES.IN_EAR_DECETION_ENABLE:
                publishInEarDetection(true);
                break;
            case MW08_RESPONSES.IN_EAR_DECETION_DISABLE:
                publishInEarDetection(false);
                break;
            default:
                publishSetResult(commandId, false);
                Log.w(TAG, "unknown in-ear-detection value " + BytesUtils.getHexadecimalStringFromBytes(payloads));
                break;
        }
    }

    // auto off info = [
    //    (1 byte) auto off=
    //  ]
    private void handleAutoOffPayloadsMW08(int commandId, byte[] payloads) {
        // The set-result codes are checked first, then the state codes 0x01 to 0x04, which map
        // back to the same AutoOffInfo values that setAutoOffTimer sends.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            // off
            case MW08_RESPONSES.AUTO_OFF_NEVER:
                publishAutoOffTimer(AutoOffInfo.NEVER);
                break;
            case MW08_RESPONSES.AUTO_OFF_30_MINS:
                publishAutoOffTimer(AutoOffInfo.OFF_30_MINS);
                break;
            case MW08_RESPONSES.AUTO_OFF_1_HOUR:
                publishAutoOffTimer(AutoOffInfo.OFF_1_HOUR);
                break;
            case MW08_RESPONSES.AUTO_OFF_3_HOURS:
                publishAutoOffTimer(AutoOffInfo.OFF_3_HOURS);
                break;
            default:
                publishSetResult(commandId, false);
                Log.w(TAG, "unknown auto-off value " + BytesUtils.getHexadecimalStringFromBytes(payloads));
                break;
        }
    }

    // state info = [
    //    (1 byte) state= [0x01 off][0x02 ANC high][0x03 ANC low][0x04 Ambient voice][0x05 Ambient Ambient][0x06 ANC adaptive]
    //  ]
    private void handleWorldVolumePayloadsMW08(int commandId, byte[] payloads) {
        // Comparing (int) payloads[0] with byte constants works for 0xF0 and 0xF1 because both
        // sides sign-extend the same way, to -16 and -15.
        switch ((int) payloads[0]) {
            case MW08_RESPONSES.SET_SUCCESS:
                publishSetResult(commandId, true);
                break;
            // set failed
            case MW08_RESPONSES.SET_FAILED:
                publishSetResult(commandId, false);
                break;
            // off
            case MW08_RESPONSES.ALL_OFF:
                // A WV reply answers a query and is published as a state; the same code under
                // VOLUNE_BUTTON_PRESS_CODE goes through the notify variant. For example [0x03]
                // under 0x11 gives publishWorldVolumeInfo(ANC, 1), and under 0x91 it gives
                // publishWorldVolumeInfoNotify(ANC, 1).
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.OFF, 0);
                    break;
                }
                publishWorldVolumeInfoNotify(WorldVolumeInfo.OFF, 0);
                break;
            // ANC
            case MW08_RESPONSES.ANC_HIGH:
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.ANC, 0);
                    break;
                }
                publishWorldVolumeInfoNotify(WorldVolumeInfo.ANC, 0);
                break;
            case MW08_RESPONSES.ANC_LOW:
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.ANC, 1);
                    break;
                }
                publishWorldVolumeInfoNotify(WorldVolumeInfo.ANC, 1);
                break;
            case MW08_RESPONSES.ANC_ADAPTIVE:
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.ANC, 2);
                    break;
                }
                publishWorldVolumeInfoNotify(WorldVolumeInfo.ANC, 2);
                break;
            // Ambient
            case MW08_RESPONSES.AMBIENT_VOICE:
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.AMBIENT, 0);
                    break;
                }

                publishWorldVolumeInfoNotify(WorldVolumeInfo.AMBIENT, 0);
                break;
            case MW08_RESPONSES.AMBIENT_AMBIENT:
                if (commandId == MW08_COMMANDS.WV) {
                    publishWorldVolumeInfo(WorldVolumeInfo.AMBIENT, 1);
                    break;
                }
                publishWorldVolumeInfoNotify(WorldVolumeInfo.AMBIENT, 1);
                break;
            default:
                // An unknown byte under either command id is reported as a failed set.
                publishSetResult(commandId, false);
                break;
        }
    }

    private void publishSetResult(int commandID, boolean isSuccess) {
        // Pairs the outcome with the value stored by the matching setter; command ids with no
        // stored value, such as REGISTER_BATTERY, only log a warning.
        switch (commandID) {
            case MW08_COMMANDS.AUTO_OFF:
                mGemoMW08ProtocolPublisher.publishAutoOffInfoSetDone(presentAutoOffInfo, isSuccess);
                break;
            case MW08_COMMANDS.DEVICE_NAME:
                mGemoMW08ProtocolPublisher.publishSetDeviceNameDone(presentDeviceName, isSuccess);
                break;
            case MW08_COMMANDS.WV:
                mGemoMW08ProtocolPublisher.publishWorldVolumeSetResult(presentWorldVolumeInfo, presentValue, isSuccess);
                break;
            case MW08_COMMANDS.FIND_DEVICE:
                mGemoMW08ProtocolPublisher.publishFindDeviceSetToneDone(presentFindDeviceTone, isSuccess);
                break;
            case MW08_COMMANDS.IN_EAR_DECTION:
                mGemoMW08ProtocolPublisher.publishSetInEarDetectionDone(presentInEarDetection, isSuccess);
                break;
            default:
                Log.w(TAG, "unknown commandType : " + BytesUtils.getHexadecimalStringFromInt(commandID));
                break;
        }
    }

    private void publishWorldVolumeInfo(WorldVolumeInfo info, int subValue) {
        mGemoMW08ProtocolPublisher.publishWorldVolumeState(info, subValue);
    }

    private void publishFindDeviceToneEnable(boolean isEnable) {
        mGemoMW08ProtocolPublisher.publishFindDeviceToneState(isEnable);
    }

    private void publishWorldVolumeInfoNotify(WorldVolumeInfo info, int subValue) {
        mGemoMW08ProtocolPublisher.publishWorldVolumeStateNotify(info, subValue);
    }

    private void publishProductId(byte[] productIds) {
        mGemoMW08ProtocolPublisher.publishGotProductId(productIds);
    }

    private void publishAutoOffTimer(AutoOffInfo info) {
        mGemoMW08ProtocolPublisher.publishAutoOffInfo(info);
    }

    private void publishInEarDetection(boolean enable) {
        mGemoMW08ProtocolPublisher.publishGotInEarDetection(enable);
    }

    private void publishBattery(int battery) {
        mGemoMW08ProtocolPublisher.publishGotBatteryLevel(battery);
    }

    @Override
    public void onStart() {
        // Registers the shared publisher with the service-wide publication manager; onStop removes
        // the same instance.
        GaiaClientService.getPublicationManager().register(mGemoMW08ProtocolPublisher);
    }

    @Override
    public void onStop() {
        GaiaClientService.getPublicationManager().unregister(mGemoMW08ProtocolPublisher);
    }

    @Override
    public void onError(Reason reason) {
        // Every error is reported with the last requested world-volume mode, whichever command
        // failed.
        mGemoMW08ProtocolPublisher.publishError(presentWorldVolumeInfo, reason);
    }

    /**
     * Command ids, used as the command byte when sending and as the routing key in handlePayloads.
     */
    private static final class MW08_COMMANDS {
        static final int WV = 0x11;
        static final int AUTO_OFF = 0x12;
        static final int IN_EAR_DECTION = 0x13;
        static final int REGISTER_BATTERY = 0x6;
        static final int GET_BATTERY_LEVEL = 0x14;
        static final int BATTERY_NOTIFICATION_82 = 0x82;
        static final int BATTERY_NOTIFICATION = 0xF1;
        static final int DEVICE_NAME = 0x15;
        static final int VOLUNE_BUTTON_PRESS_CODE = 0x91;
        static final int FIND_DEVICE = 0x17;
        static final int PRODUCT_ID = 0x10;
    }

    /**
     * One-byte payloads passed to sendPacket; 0xFF is the get value for every readable setting.
     */
    private static final class MW08_PAYLOADS {
        static final int GET_WV_STATE = 0xFF;
        static final int SET_WV_OFF = 0x01;
        static final int SET_ANC_HIGH = 0x02;
        static final int SET_ANC_LOW = 0x03;
        static final int SET_ANC_ADAPTIVE = 0x06;
        static final int SET_AMBIENT_VOICE_ING = 0x04;
        static final int SET_AMBIENT_AMBIENT_ING = 0x05;
        static final int SET_AUTO_OFF_NEVNER = 0x01;
        static final int SET_AUTO_OFF_30_MINS = 0x02;
        static final int SET_AUTO_OFF_1_HOUR = 0x03;
        static final int SET_AUTO_OFF_3_HOURS = 0x04;
        static final int GET_AUTO_OFF = 0xFF;
        static final int REGISTER_BATTERY = 0x01;
        static final int GET_BATTERY_LEVEL = 0xFF;
        static final int SET_IN_EAR_DECETION_ENABLE = 0x02;
        static final int SET_IN_EAR_DECETION_DISABLE = 0x01;
        static final int GET_IN_EAR_DECETION = 0xFF;
        static final int FIND_DEVICE_TONE_GET = 0xFF;
        static final int FIND_DEVICE_TONE_ENABLE = 0x02;
        static final int FIND_DEVICE_TONE_DISABLE = 0x01;
        static final int GET_PRODUCT_ID = 0xFF;
    }

    /**
     * Values of the first reply byte; the set-result codes are shared by all commands, and the
     * state codes repeat the set payload values.
     */
    private static final class MW08_RESPONSES {

        // set result
        static final byte SET_FAILED = (byte) 0xF0;
        static final byte SET_SUCCESS = (byte) 0xF1;

        // wv state
        static final byte ALL_OFF = 0x01;
        static final byte ANC_HIGH = 0x02;
        static final byte ANC_LOW = 0x03;
        static final byte AMBIENT_VOICE = 0x04;
        static final byte AMBIENT_AMBIENT = 0x05;
        static final byte ANC_ADAPTIVE = 0x06;

        // auto off info
        static final byte AUTO_OFF_NEVER = 0x01;
        static final byte AUTO_OFF_30_MINS = 0x02;
        static final byte AUTO_OFF_1_HOUR = 0x03;
        static final byte AUTO_OFF_3_HOURS = 0x04;

        // in-ear-decetion info
        static final byte IN_EAR_DECETION_ENABLE = 0x02;
        static final byte IN_EAR_DECETION_DISABLE = 0x01;

        // Find device tone
        static final byte FIND_DEVICE_TONE_ENABLE = 0x02;
        static final byte FIND_DEVICE_TONE_DISABLE = 0x01;

        // Volume button press code
        static final byte BTN_WORLD_VOLUME_OFF = 0x01;
        static final byte BTN_WORLD_VOLUME_ANC_MAX = 0x02;
        static final byte BTN_WORLD_VOLUME_AMBIENT_AWARENESS = 0x04;
    }
}
