// Stand-in for the GAIA client library (not served here): the entry point: publications, tasks on the main looper, requests, the QTIL plugins of the connected device, and the transport (one link at a time).
package com.qualcomm.qti.gaiaclient.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qualcomm.qti.gaiaclient.core.bluetooth.data.BluetoothStatus;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState;
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.Link;
import com.qualcomm.qti.gaiaclient.core.gaia.core.sending.GaiaSender;
import com.qualcomm.qti.gaiaclient.core.gaia.core.v3.V3Plugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.QTILFeature;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.BasicPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.GemoProtocolPluginMW08;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.MusicProcessingPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v1v2.V1V2QTILPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo.V3GemoNewProtocolPlugin;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.vendors.QTILV3GemoVendor;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeHelper;
import com.qualcomm.qti.gaiaclient.core.utils.BytesUtils;

public final class GaiaClientService {
    private static final PublicationManager PUBLICATIONS = new PublicationManager();
    private static final TaskManager TASKS = new TaskManager();
    private static final RequestManager REQUESTS = new RequestManager();
    private static final QtilManager QTIL = new QtilManager();
    private static Context sContext;
    /** The open link, or the one being opened. */
    private static Link sLink;
    private static String sLastAddress;
    /** Whether a lost link is opened again when its device comes back. */
    private static boolean sReconnect;

    private static final Link.Listener LINK_LISTENER = new Link.Listener() {
        @Override
        public void onReceive(byte[] data) {
            QTILV3GemoVendor vendor = QTIL.mVendor;
            if (vendor != null && BytesUtils.getUINT16(data, 0) == vendor.getVendorId()) {
                vendor.handleData(data);
            }
        }

        @Override
        public void onLost(Link link) {
            if (sLink == link) {
                sLink = null;
                QTIL.stop();
                publishState(link, ConnectionState.DISCONNECTED);
            }
        }
    };

    private GaiaClientService() {
    }

    public static void prepare(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void release(Context context) {
        resetTransportManager();
    }

    /** The application context given to prepare. */
    public static Context getContext() {
        return sContext;
    }

    public static PublicationManager getPublicationManager() {
        return PUBLICATIONS;
    }

    public static TaskManager getTaskManager() {
        return TASKS;
    }

    public static RequestManager getRequestManager() {
        return REQUESTS;
    }

    public static QtilManager getQtilManager() {
        return QTIL;
    }

    /** Drops the current link, without reconnecting. */
    public static void resetTransportManager() {
        sReconnect = false;
        disconnect();
    }

    public static void releaseReconnect() {
        sReconnect = false;
    }

    /** Opens a link to the device at this address: CONNECTING now, then CONNECTED or DISCONNECTED. */
    public static void connect(String address) {
        disconnect();
        Link link = new Link(address);
        sLink = link;
        sLastAddress = address;
        sReconnect = true;
        publishState(link, ConnectionState.CONNECTING);
        TASKS.schedule(() -> {
            if (sLink != link) {
                return;
            }
            if (link.open(LINK_LISTENER)) {
                QTIL.start(link);
                publishState(link, ConnectionState.CONNECTED);
            } else {
                sLink = null;
                PUBLICATIONS.publish(ConnectionSubscriber.class,
                        subscriber -> subscriber.onConnectionError(link, BluetoothStatus.CONNECTION_FAILED));
                publishState(link, ConnectionState.DISCONNECTED);
            }
        }, 0);
    }

    /** A device was switched on: if the link to it was lost, it is opened again. */
    public static void onDeviceOn(String address) {
        if (sReconnect && sLink == null && address.equals(sLastAddress)) {
            connect(address);
        }
    }

    private static void disconnect() {
        Link link = sLink;
        if (link != null) {
            sLink = null;
            QTIL.stop();
            link.close();
            publishState(link, ConnectionState.DISCONNECTED);
        }
    }

    private static void publishState(Link link, ConnectionState state) {
        PUBLICATIONS.publish(ConnectionSubscriber.class, subscriber -> subscriber.onConnectionStateChanged(link, state));
    }

    /** Runs tasks on the main looper, so the clock of the main looper times them. */
    public static final class TaskManager {
        private Handler mHandler;

        private Handler handler() {
            if (mHandler == null || mHandler.getLooper() != Looper.getMainLooper()) {
                mHandler = new Handler(Looper.getMainLooper());
            }
            return mHandler;
        }

        public void schedule(Runnable task, long delayMs) {
            handler().postDelayed(task, delayMs);
        }

        public void cancelScheduled(Runnable task) {
            handler().removeCallbacks(task);
        }

        /** Runs the task now when called on the main thread, else posts it there. */
        public void runOnMain(Runnable task) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                task.run();
            } else {
                handler().post(task);
            }
        }
    }

    public static final class RequestManager {
        public void execute(Context context, Request<?, ?, ?> request) {
            TASKS.runOnMain(() -> request.run(context));
        }
    }

    /** The plugins of the connected device; each getter gives null while none is connected. */
    public static final class QtilManager {
        private QTILV3GemoVendor mVendor;
        private MusicProcessingPlugin mMusicProcessingPlugin;
        private UpgradeHelper mUpgradeHelper;

        private void start(Link link) {
            GaiaSender sender = new GaiaSender(link);
            mUpgradeHelper = new UpgradeHelper(sender);
            mVendor = new QTILV3GemoVendor(PUBLICATIONS, sender, mUpgradeHelper);
            mVendor.start();
            mMusicProcessingPlugin = new MusicProcessingPlugin(sender);
        }

        private void stop() {
            if (mVendor != null) {
                mVendor.stop();
            }
            mVendor = null;
            mMusicProcessingPlugin = null;
            mUpgradeHelper = null;
        }

        private V3Plugin getPlugin(QTILFeature feature) {
            return mVendor == null ? null : mVendor.getPlugin(feature);
        }

        public GemoProtocolPluginMW08 getGemoMW08Plugin() {
            V3Plugin plugin = getPlugin(QTILFeature.GEMO_PROTOCOL);
            return plugin instanceof V3GemoNewProtocolPlugin ? ((V3GemoNewProtocolPlugin) plugin).getMw08Plugin() : null;
        }

        /** The link is V3, so there is no V1/V2 plugin. */
        public V1V2QTILPlugin getV1V2Plugin() {
            return null;
        }

        public BasicPlugin getBasicPlugin() {
            V3Plugin plugin = getPlugin(QTILFeature.BASIC);
            return plugin instanceof BasicPlugin ? (BasicPlugin) plugin : null;
        }

        public MusicProcessingPlugin getMusicProcessingPlugin() {
            return mMusicProcessingPlugin;
        }

        public UpgradeHelper getUpgradeHelper() {
            return mUpgradeHelper;
        }
    }
}
