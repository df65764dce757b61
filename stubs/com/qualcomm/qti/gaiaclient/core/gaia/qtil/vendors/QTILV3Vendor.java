// Stand-in for the GAIA client library (not served here): a V3 vendor: the plugins for its features, the data it receives, its upgrade helper.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors;

import android.util.Log;

import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.packets.V3Packet;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Feature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.BasicPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo.V3GemoNewProtocolPlugin;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class QTILV3Vendor {
    protected int mVendorId;
    /** Plugins by feature id. */
    protected final Map<Integer, V3Plugin> mPlugins = new LinkedHashMap<>();
    private final GaiaSender mSender;
    private final UpgradeHelper mUpgradeHelper;

    protected QTILV3Vendor(PublicationManager publicationManager, GaiaSender sender, UpgradeHelper upgradeHelper) {
        mSender = sender;
        mUpgradeHelper = upgradeHelper;
    }

    public void start() {
        onStarted();
    }

    /** The link is gone: the plugins stop and a running upgrade fails. */
    public void stop() {
        for (V3Plugin plugin : mPlugins.values()) {
            plugin.stop();
        }
        mPlugins.clear();
        mUpgradeHelper.stop();
    }

    protected abstract void onStarted();

    protected abstract void onStarted(int linkQuality);

    public abstract void handleData(byte[] data);

    public int getVendorId() {
        return mVendorId;
    }

    public V3Plugin getPlugin(QTILFeature feature) {
        return mPlugins.get(feature.getValue());
    }

    protected GaiaSender getSender() {
        return mSender;
    }

    protected void onUnhandledPacket(V3Packet packet) {
        Log.w("QTILV3Vendor", "Unhandled packet: " + packet);
    }

    /** @return the version the basic plugin runs. */
    protected int addBasicPlugin(int version) {
        addPlugin(QTILFeature.BASIC.getValue(), new BasicPlugin(mSender));
        return version;
    }

    protected void initPlugin(int version, Feature feature) {
        if (feature.getId() == QTILFeature.GEMO_PROTOCOL.getValue()) {
            addPlugin(feature.getId(), new V3GemoNewProtocolPlugin(mSender));
        }
    }

    private void addPlugin(int feature, V3Plugin plugin) {
        mPlugins.put(feature, plugin);
        plugin.start();
    }
}
