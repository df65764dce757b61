/*
 * Routes every incoming GAIA V3 packet to one Gemo protocol plugin, whatever the packet's feature.
 * On start, the inherited plugin map is cleared and refilled with a basic plugin and the Gemo
 * protocol plugin. handleData then looks that plugin up in the shared map on each call, so packets
 * arriving before start go to onUnhandledPacket.
 */
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors;

import android.util.Log;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3PacketFactory;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Feature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo.V3GemoNewProtocolPlugin;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeHelper;
import com.qualcomm.qti.gaiaclient.core.utils.BytesUtils;
import com.qualcomm.qti.gaiaclient.core.utils.Logger;

public class QTILV3GemoVendor extends QTILV3Vendor {
    private static final boolean LOG_METHODS = true;
    private static final String TAG = "Gemo Vendor";

    public QTILV3GemoVendor(PublicationManager publicationManager,
                              GaiaSender sender,
                              UpgradeHelper upgradeHelper) {
        super(publicationManager, sender, upgradeHelper);
        // Same constant that getVendorId returns, so the field and the method agree.
        mVendorId = QTILVendorIDs.QTIL_V3_SETTING_VENDOR_ID;
    }

    @Override
    protected void onStarted() {
        Logger.log(LOG_METHODS, TAG, "onStarted");
        initMyPlugin();
    }

    @Override
    protected void onStarted(int linkQuality) {
        // Link quality is ignored; both start paths rebuild the plugins the same way.
        onStarted();
    }

    @Override
    public void handleData(byte[] data) {
        V3Packet packet = V3PacketFactory.buildPacket(data);
        // The feature is only logged here and plays no part in routing.
        Log.v("gemo vendor handleData", " feature "
                + BytesUtils.getHexadecimalStringFromInt(packet.getFeature()) + ", mPlugins.size " + mPlugins.size());
        V3Plugin plugin = getGemoPlugin();
        if (plugin != null) {
            plugin.onReceiveGaiaPacket(packet);
        } else
            onUnhandledPacket(packet);
    }

    public void initMyPlugin() {
        // Clearing first drops any plugins already in the map, so a repeated start rebuilds the
        // set rather than adding to it.
        mPlugins.clear();
        // The int returned by addBasicPlugin is passed on as the version for initPlugin, which
        // registers the Gemo protocol feature.
        int version = addBasicPlugin(new Feature(QTILFeature.BASIC.getValue(), 2).getVersion());
        initPlugin(version, new Feature(QTILFeature.GEMO_PROTOCOL.getValue(), 2));
    }

    /** Returns the first registered Gemo protocol plugin, or null if there is none. */
    private V3GemoNewProtocolPlugin getGemoPlugin() {
        V3GemoNewProtocolPlugin ret = null;

        // The map's key order decides which plugin counts as first.
        for (int i : mPlugins.keySet()) {
            V3Plugin plugin = mPlugins.get(i);
            if (plugin instanceof V3GemoNewProtocolPlugin) {
                ret = (V3GemoNewProtocolPlugin) plugin;
                break;
            }

        }
        return ret;
    }

    public void showPlugs() {
        Log.v("vendor showPlugs", "mPlugins:" + mPlugins.toString());

    }

    public void sendBytes(byte[] data) {
        // Passes the bytes to the sender as they are, without building a packet.
        getSender().sendData(data);

    }

    @Override
    public int getVendorId() {
        return QTILVendorIDs.QTIL_V3_SETTING_VENDOR_ID;
    }

}
