// Stand-in for the GAIA client library (not served here): a plugin for one V3 feature: it frames the commands it sends and gets the packets that come back.
package com.qualcomm.qti.gaiaclient.core.gaia.core.v3;

import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.gaia.core.GaiaPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.CommandPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ErrorPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.NotificationPacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.ResponsePacket;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;

import java.util.HashMap;
import java.util.Map;

public abstract class V3Plugin {
    private final int mFeature;
    private final GaiaSender mSender;
    /** The last command sent under each command id that has not been answered yet. */
    private final Map<Integer, CommandPacket> mSent = new HashMap<>();

    protected V3Plugin(int feature, GaiaSender sender) {
        mFeature = feature;
        mSender = sender;
    }

    public abstract int getVendor();

    /** When true, packets of another feature are dropped. */
    public boolean needVerifySendAndReceiveFeatureId() {
        return true;
    }

    protected GaiaSender getSender() {
        return mSender;
    }

    public final void start() {
        onStarted();
    }

    public final void stop() {
        onStopped();
    }

    public void sendPacket(int command, int payload) {
        sendPacket(command, new byte[]{(byte) payload});
    }

    public void sendPacket(int command, byte[] payload) {
        CommandPacket packet = new CommandPacket(getVendor(), mFeature, command, payload);
        mSent.put(command, packet);
        if (!mSender.sendData(packet.getBytes())) {
            mSent.remove(command);
            onFailed(packet, Reason.NOT_CONNECTED);
        }
    }

    public void onReceiveGaiaPacket(V3Packet packet) {
        if (needVerifySendAndReceiveFeatureId() && packet.getFeature() != mFeature) {
            return;
        }
        if (packet instanceof NotificationPacket) {
            onNotification((NotificationPacket) packet);
        } else if (packet instanceof ResponsePacket) {
            onResponse((ResponsePacket) packet, mSent.remove(packet.getCommand()));
        } else if (packet instanceof ErrorPacket) {
            onError((ErrorPacket) packet, mSent.remove(packet.getCommand()));
        }
    }

    protected void onStarted() {
    }

    protected void onStopped() {
    }

    protected void onNotification(NotificationPacket packet) {
    }

    protected void onResponse(ResponsePacket response, CommandPacket sent) {
    }

    protected void onError(ErrorPacket packet, CommandPacket sent) {
    }

    protected void onFailed(GaiaPacket packet, Reason reason) {
    }
}
