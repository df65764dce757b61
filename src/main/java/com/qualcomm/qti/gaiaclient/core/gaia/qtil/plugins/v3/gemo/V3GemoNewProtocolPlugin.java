/*
 * Connects the V3 QTIL GEMO_PROTOCOL feature to an MW08Plugin that sends its packets through this
 * plugin. Every incoming notification or response has its vendor and command header stripped, and
 * the rest goes to that handler. Errors from the V3 layer are turned into a Reason and forwarded
 * as well. Start and stop callbacks are passed on so that the handler's publisher is registered
 * while the feature runs.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo;

import android.util.Log;

import androidx.core.util.Pair;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3ErrorStatus;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.V3QTILPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors.QTILVendorIDs;
import com.qualcomm.qti.gaiaclient.core.utils.BytesUtils;
import com.qualcomm.qti.gaiaclient.core.utils.Logger;

public class V3GemoNewProtocolPlugin extends V3QTILPlugin {
    private static final String TAG = "V3GemoNewProtocolPlugin";
    private static final boolean LOG_METHODS = true;

    private MW08Plugin mw08Plugin;
    /**
     * Public, static and mutable, so it is shared by every instance and chooses which handler gets
     * payloads; it defaults to MW08.
     */
    public static DeviceType Device_Type = DeviceType.MW08;
    /**
     * Header layout used by onReceiveData: two vendor bytes at offset 0, the command id at byte 3,
     * and the payload from byte 4; byte 2 is not read.
     */
    static final int VENDOR_OFFSET = 0;
    static final int COMMAND_TYPE_OFFSET = 3;
    static final int PAYLOAD_OFFSET = 4;

    public V3GemoNewProtocolPlugin(GaiaSender sender) {
        super(QTILFeature.GEMO_PROTOCOL, sender);
        mw08Plugin = new MW08Plugin(this);
    }


    public MW08Plugin getMw08Plugin() {
        return mw08Plugin;
    }

    @Override
    public void onStarted() {
        mw08Plugin.onStart();
    }

    @Override
    protected void onStopped() {
        mw08Plugin.onStop();
    }

    public void onReceiveData(byte[] in) {
        // For example [v0, v1, x, 0x11, 0x02] gives command 0x11 and payload [0x02], which reaches
        // MW08Plugin as the WV state ANC high. Data carrying another vendor id is dropped after
        // parsing.
        int vendor = BytesUtils.getUINT16(in, VENDOR_OFFSET);
        int commandType = BytesUtils.getUINT8(in, COMMAND_TYPE_OFFSET);
        byte[] payloads = BytesUtils.getSubArray(in, PAYLOAD_OFFSET);
        if (vendor != getVendor())
            return;

        handlePayloads(commandType, payloads);
    }

    private void handlePayloads(int commandId, byte[] payloads) {
        // Empty payloads stop here, which is what lets the MW08 parsers read payloads[0] without
        // checking the length.
        if (payloads.length == 0)
            return;

        switch (Device_Type) {
            case MW08:
                mw08Plugin.handlePayloads(commandId, payloads);
                break;
            case MG20:
                break;

        }

    }


    @Override
    protected void onNotification(NotificationPacket packet) {
        Logger.log(LOG_METHODS, TAG, "onNotification", new Pair<String, Object>("packet", packet));
        // Notifications and responses take the same parse path; the sent command is not used to
        // match replies.
        onReceiveData(packet.getBytes());
    }

    @Override
    protected void onResponse(ResponsePacket response, CommandPacket sent) {
        Logger.log(LOG_METHODS, TAG, "onResponse", new Pair<String, Object>("response", response),
                new Pair<String, Object>("sent", sent));
        onReceiveData(response.getBytes());
    }

    @Override
    protected void onError(ErrorPacket packet, CommandPacket sent) {
        Logger.log(LOG_METHODS, TAG, "onError", new Pair<String, Object>("packet", packet),
                new Pair<String, Object>("sent", sent));
        V3ErrorStatus status = packet.getV3ErrorStatus();
        // The V3 status is converted to a Reason so that MW08Plugin reports device errors and send
        // failures the same way.
        Reason reason = Reason.valueOf(status);
        mw08Plugin.onError(reason);
    }

    @Override
    protected void onFailed(GaiaPacket packet, Reason reason) {
        Logger.log(LOG_METHODS, TAG, "onFailed", new Pair<String, Object>("reason", reason),
                new Pair<String, Object>("packet", packet));
        // Only failures of V3 packets reach MW08Plugin; other packets are logged and ignored.
        if (!(packet instanceof V3Packet)) {
            Log.w(TAG, "[onFailed] Packet is not a V3Packet.");
            return;
        }
        mw08Plugin.onError(reason);
    }

    @Override
    public boolean needVerifySendAndReceiveFeatureId() {
        return false;
    }

    @Override
    public int getVendor() {
        return QTILVendorIDs.QTIL_V3_SETTING_VENDOR_ID;
    }

    public enum DeviceType {
        MW08,
        MG20
    }


}
