/*
 * Lets callers send earphone setting, product-id, battery-level and LED requests and receive the
 * results through plain listener interfaces. After getInstance(), init() subscribes two
 * subscribers to the publication manager, and release() unsubscribes them. Each request is handed
 * to the request manager through executeRequest. Replies come back as publications and are
 * forwarded to whichever single listener of each kind is currently set. A failed set request
 * instead reaches the setting listener through a per-request RequestListener built by
 * buildSetListener.
 */
package com.qualcomm.qti.gaiaclient.core.repository.voiceui;

import android.content.Context;

import com.qualcomm.qti.gaiaclient.core.GaiaClientService;
import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo;
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo;
import com.qualcomm.qti.gaiaclient.core.data.Reason;
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo;
import com.qualcomm.qti.gaiaclient.core.publications.PublicationManager;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.DeviceInformationSubscriber;
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.GemoProtocolSubscriber;
import com.qualcomm.qti.gaiaclient.core.requests.core.Request;
import com.qualcomm.qti.gaiaclient.core.requests.core.RequestListener;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.GetAllSettingsRequest;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.GetEarphoneSettingRequest;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.GetProductIdRequest;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RegisterBatteryLevelRequest;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.SetEarphoneSettingRequest;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.SetLEDRequest;

/**
 * Repository that sends earphone setting requests and forwards their results to listeners.
 */

public final class GemoNewProtocolRepository {

    private final static String TAG = "GemoNewProtocolRepository";
    /**
     * The single shared instance, created lazily by getInstance(); init() and release() reach
     * mSubscriber through it.
     */
    private static GemoNewProtocolRepository sInstance;
    /**
     * Only the GAIA_VERSION item is forwarded, and only to onGotGaiaVersionListener; every other
     * DeviceInfo item and every error is ignored.
     */
    private final DeviceInformationSubscriber deviceInformationSubscriber =
            new DeviceInformationSubscriber() {
                @Override
                public void onInfo(DeviceInfo info, Object object) {
                    if (info == DeviceInfo.GAIA_VERSION) {
                        if(onGotGaiaVersionListener != null){
                            // The payload arrives as Object and is unboxed to int, so for
                            // GAIA_VERSION it must be a non-null Integer or the cast throws.
                            onGotGaiaVersionListener.onGotGaiaVersion(
                                    (int)object
                            );
                        }
                    }
                }

                @Override
                public void onError(DeviceInfo deviceInfo, Reason reason) {

                }
            };
    /**
     * One listener per kind: a setter replaces any earlier listener, and while a field is null its
     * callbacks are silently dropped.
     */
    private OnGotGaiaVersionListener onGotGaiaVersionListener;
    private ProductIdListener productIdListener;
    private SettingListener settingListener;
    private BatteryLevelListener batteryLevelListener;
    private OnSetLedListener onSetLedListener;
    /**
     * Translates GemoProtocolSubscriber publications into listener calls. Each callback checks its
     * target listener for null first, so a publication that arrives before a listener is set is
     * lost rather than queued.
     */
    private final GemoProtocolSubscriber mSubscriber = new GemoProtocolSubscriber() {
        @Override
        public void onWorldVolumeInfoSetDone(WorldVolumeInfo type, int volume, boolean isExpected) {
            if(settingListener != null){
                settingListener.onSetWorldVolumeCallback(type,volume,isExpected);
            }
        }

        @Override
        public void onWorldVolumeInfo(WorldVolumeInfo type, int volume) {
            if(settingListener != null){
                settingListener.onGotWorldVolumeState(type,volume);
            }
        }

        @Override
        public void onWorldVolumeInfoNotify(WorldVolumeInfo type, int volume) {
            if(settingListener != null){
                settingListener.onGotWorldVolumeStateNotify(type, volume);
            }
        }

        @Override
        public void onWorldVolumeError(WorldVolumeInfo type, Reason reason) {
            if(settingListener != null){
                // Converts the Reason enum to its name, because SettingListener.onWorldVolumeError
                // takes a String, unlike the other error callbacks.
                settingListener.onWorldVolumeError(type,reason.name());
            }
        }

        @Override
        public void onGotProductId(byte[] id) {
            if(productIdListener != null) {
                productIdListener.onGotProductId(id);
            }
        }

        @Override
        public void OnProductIdError(Reason reason) {
            if(productIdListener != null) {
                // A product-id failure is reported to productIdListener as a null id, so
                // implementations must treat null as failure; the settingListener also gets the
                // Reason.
                productIdListener.onGotProductId(null);
            }
            if(settingListener != null){
                settingListener.OnProductIdError(reason);
            }
        }

        @Override
        public void onAutoOffInfoSetDone(AutoOffInfo type, boolean isExpected) {
            if(settingListener != null){
                settingListener.onAutoOffInfoSetDone(type, isExpected);
            }
        }

        @Override
        public void onAutoOffInfo(AutoOffInfo type) {
            if(settingListener != null){
                settingListener.onAutoOffInfo(type);
            }
        }

        @Override
        public void onAutoOffError(AutoOffInfo type, Reason reason) {
            if(settingListener != null){
                settingListener.onAutoOffError(type, reason);
            }
        }

        @Override
        public void onSetInEarDetectionDone(boolean enable, boolean isExpected) {
            if(settingListener != null){
                settingListener.onSetInEarDetectionDone(enable, isExpected);
            }
        }

        @Override
        public void onFindDeviceSetToneDone(boolean enable, boolean isExpected) {
            if(settingListener != null){
                settingListener.onFindDeviceSetToneDone(enable, isExpected);
            }
        }

        @Override
        public void onGotFindDeviceToneState(boolean enable) {
            if(settingListener != null){
                settingListener.onGotFindDeviceToneState(enable);
            }
        }

        @Override
        public void onSetFindDeviceToneError(Reason reason) {
            if(settingListener != null){
                settingListener.onSetFindDeviceToneError(reason);
            }
        }

        @Override
        public void onGotInEarDetection(boolean enable) {
            if(settingListener != null){
                settingListener.onGotInEarDetection(enable);
            }
        }

        @Override
        public void onInEarDetectionError(Reason reason) {
            if(settingListener != null){
                settingListener.onInEarDetectionError(reason);
            }
        }

        @Override
        public void onGotBatteryLevel(int level) {
            // Battery level goes only to batteryLevelListener, not to the settingListener.
            if(batteryLevelListener != null){
                batteryLevelListener.onGotBatteryLevel(level);
            }
        }

        @Override
        public void onSetDeviceNameDone(String deviceName, boolean isExpected) {
            if(settingListener != null){
                settingListener.onSetDeviceNameDone(deviceName, isExpected);
            }
        }

        @Override
        public void onSetLedEnableDone(boolean enable, boolean isExpected) {
            // LED results use their own listener, separate from the settingListener.
            if(onSetLedListener != null){
                onSetLedListener.onSetLedEnableDone(enable,isExpected);
            }
        }
    };


    /**
     * Replaces any earlier GAIA version listener; passing null stops delivery.
     */
    public void setOnGotGaiaVersionListener(OnGotGaiaVersionListener onGotGaiaVersionListener) {
        this.onGotGaiaVersionListener = onGotGaiaVersionListener;
    }

    public void setProductIdListener(ProductIdListener productIdListener) {
        this.productIdListener = productIdListener;
    }

    public void setBatteryLevelListener(BatteryLevelListener batteryLevelListener) {
        this.batteryLevelListener = batteryLevelListener;
    }

    public void setOnSetLedListener(OnSetLedListener onSetLedListener) {
        this.onSetLedListener = onSetLedListener;
    }

    public interface OnGotGaiaVersionListener {
        void onGotGaiaVersion(int version);
    }


    public interface ProductIdListener{
        void onGotProductId(byte[]id);
    }


    public interface OnSetLedListener{
        void onSetLedEnableDone(boolean state, boolean isExpected);
    }

    public interface BatteryLevelListener{
        void onGotBatteryLevel(int level);
    }

    /**
     * Receives setting results. The isExpected flag on the set callbacks comes from the
     * publication. When a set request fails, onErrorForInfo reports a device-name failure as
     * onSetDeviceNameDone(name, false) and the other settings through their error methods.
     */
    public interface SettingListener{
        void onSetWorldVolumeCallback(WorldVolumeInfo type, int volume, boolean isExpected);
        void onGotWorldVolumeState(WorldVolumeInfo type, int volume);
        void onGotWorldVolumeStateNotify(WorldVolumeInfo type, int volume);
        void onGotProductId(byte[] id);
        void onWorldVolumeError(WorldVolumeInfo type, String reason);
        void onAutoOffInfoSetDone(AutoOffInfo type, boolean isExpected);
        void onAutoOffInfo(AutoOffInfo type);
        void onAutoOffError(AutoOffInfo type, Reason reason);
        void onSetInEarDetectionDone(boolean enable, boolean isExpected);
        void onFindDeviceSetToneDone(boolean enable, boolean isExpected);
        void onGotFindDeviceToneState(boolean enable);
        void onSetFindDeviceToneError(Reason reason);
        void onGotInEarDetection(boolean enable);
        void onInEarDetectionError(Reason reason);
        void OnProductIdError(Reason reason);
        void onSetDeviceNameDone(String deviceName, boolean isExpected);
    }

    /**
     * Private so that getInstance() is the only way to obtain an instance.
     */
    private GemoNewProtocolRepository() {
    }

    /**
     * Subscribes through sInstance rather than this, so getInstance() must already have run.
     * Calling it twice subscribes the same objects again.
     */
    public void init() {
        PublicationManager publicationManager = GaiaClientService.getPublicationManager();
        publicationManager.subscribe(sInstance.mSubscriber);
        publicationManager.subscribe(deviceInformationSubscriber);
    }

    /**
     * Does nothing until getInstance() has created the instance; the listener fields are left as
     * they are.
     */
    public void release() {
        if (sInstance != null) {
            PublicationManager publicationManager = GaiaClientService.getPublicationManager();
            publicationManager.unsubscribe(sInstance.mSubscriber);
            publicationManager.unsubscribe(deviceInformationSubscriber);
        }
    }

    /**
     * Lazy creation on the first call; later calls return the same object.
     */
    public static GemoNewProtocolRepository getInstance() {
        if (sInstance == null) {
            sInstance = new GemoNewProtocolRepository();
        }
        return sInstance;
    }

    public void setSettingListener(SettingListener settingListener){
        this.settingListener = settingListener;
    }

    /**
     * Sends a battery-level registration request; levels arrive later through onGotBatteryLevel on
     * batteryLevelListener.
     */
    public void getBatteryLevel(Context context){
        RegisterBatteryLevelRequest request = new RegisterBatteryLevelRequest();
        executeRequest(context,request);
    }

    public void getProductId(Context context){
        // The product id arrives later through onGotProductId, or as null through
        // OnProductIdError.
        GetProductIdRequest request = new GetProductIdRequest(RequestModel.LV01);
        executeRequest(context,request);
    }

    public void setDeviceName(Context context, String deviceName){
        // The last argument is null here; among the shown setters only setWorldVolume fills it.
        SetEarphoneSettingRequest request = new SetEarphoneSettingRequest(RequestModel.LV01,
                buildSetListener(INFO_DEVICE_NAME,deviceName),INFO_DEVICE_NAME,deviceName,null);
        executeRequest(context,request);
    }

    /**
     * For example, setWorldVolume(ctx, info, 7) sends selector 1 with info and 7. If the request
     * fails, the listener built for (1, info) calls onWorldVolumeError(info, reason name); the
     * volume 7 is not passed to the error callback.
     */
    public void setWorldVolume(Context context, WorldVolumeInfo info,int volume){
        SetEarphoneSettingRequest request = new SetEarphoneSettingRequest(RequestModel.LV01,
                buildSetListener(INFO_WORLD_VOLUME,info),INFO_WORLD_VOLUME,info,volume);
        executeRequest(context,request);
    }

    public void setAutoOffTimer(Context context, AutoOffInfo info){
        SetEarphoneSettingRequest request = new SetEarphoneSettingRequest(RequestModel.LV01,
                buildSetListener(INFO_DEVICE_AUTO_POWER,info),INFO_DEVICE_AUTO_POWER,info,null);
        executeRequest(context,request);
    }

    public void setInEarDetection(Context context, boolean enable){
        SetEarphoneSettingRequest request = new SetEarphoneSettingRequest(RequestModel.LV01,
                buildSetListener(INFO_IN_EAR_DETECTION,enable),INFO_IN_EAR_DETECTION,enable,null);
        executeRequest(context,request);
    }

    public void setFindDeviceToneEnable(Context context, boolean enable){
        SetEarphoneSettingRequest request = new SetEarphoneSettingRequest(RequestModel.LV01,
                buildSetListener(INFO_FIND_DEVICE_TONE,enable),INFO_FIND_DEVICE_TONE,enable,null);
        executeRequest(context,request);
    }


    /**
     * Asks for every setting in one request; results come back through the individual subscriber
     * callbacks.
     */
    public void fetchData(Context context) {
        GetAllSettingsRequest request = new GetAllSettingsRequest(RequestModel.LV01);
        executeRequest(context,request);
    }

    /**
     * Get requests carry no RequestListener, so their failures reach the settingListener only if
     * they are published to mSubscriber.
     */
    public void getWorldVolume(Context context) {
        GetEarphoneSettingRequest request = new GetEarphoneSettingRequest(RequestModel.LV01,
                INFO_WORLD_VOLUME);
        executeRequest(context,request);
    }

    public void getAutoOff(Context context){
        GetEarphoneSettingRequest request = new GetEarphoneSettingRequest(RequestModel.LV01,
                INFO_DEVICE_AUTO_POWER);
        executeRequest(context,request);
    }

    public void getInEarDetection(Context context){
        GetEarphoneSettingRequest request = new GetEarphoneSettingRequest(RequestModel.LV01,
                INFO_IN_EAR_DETECTION);
        executeRequest(context,request);
    }

    public void getFindDeviceToneState(Context context){
        GetEarphoneSettingRequest request = new GetEarphoneSettingRequest(RequestModel.LV01,
                INFO_FIND_DEVICE_TONE);
        executeRequest(context,request);
    }

    /**
     * The LED request takes no RequestModel or listener; the outcome arrives through
     * onSetLedEnableDone.
     */
    public void setLEDEnable(Context context,boolean enable){
        SetLEDRequest request = new SetLEDRequest(enable);
        executeRequest(context,request);
    }

    /**
     * Every request in this class passes through here to the shared request manager, together with
     * the caller's Context.
     */
    private void executeRequest(Context context,Request request) {
        GaiaClientService.getRequestManager().execute(context, request);
    }


    /**
     * Clears only the setting listener; the product-id, battery, LED and GAIA version listeners
     * stay set.
     */
    public void reset() {
        settingListener = null;
    }

    /**
     * Each selector is passed to the request as the setting to act on and is also the key in
     * onErrorForInfo's switch, so the values must stay distinct.
     */
    private static final int INFO_DEVICE_NAME = 4;
    private static final int INFO_WORLD_VOLUME = 1;
    private static final int INFO_DEVICE_AUTO_POWER = 2;
    private static final int INFO_IN_EAR_DETECTION = 3;
    private static final int INFO_FIND_DEVICE_TONE = 5;

    /**
     * Captures the selector and the value that was sent, so that an error can be reported with the
     * same setting and value.
     */
    private RequestListener<Void, Void, Reason> buildSetListener(int whichInfo, Object value) {
        return new RequestListener<Void, Void, Reason>() {
            @Override
            public void onProgress(Void progress) {
            }

            @Override
            public void onError(Reason reason) {
                // Called on the request's error path; the settingListener is looked up at that
                // moment, not when the request was built.
                onErrorForInfo(whichInfo,value,reason);
            }

            @Override
            public void onComplete(Void complete) {
            }
        };
    }

    // Routes a failed setting request to the matching error callback of the setting listener.
    private void onErrorForInfo(int whichInfo,Object value,Reason reason){
        // With no setting listener the error is dropped.
        if(settingListener == null){
            return;
        }

        switch (whichInfo){
            case INFO_DEVICE_NAME:
                // The value must be the String given to setDeviceName; a failure is reported as a
                // set result with isExpected false.
                String deviceName = (String) value;
                settingListener.onSetDeviceNameDone(deviceName,false);
                break;

            case INFO_WORLD_VOLUME:
                // The cast matches setWorldVolume, which always builds its listener with a
                // WorldVolumeInfo value.
                WorldVolumeInfo info = (WorldVolumeInfo) value;
                settingListener.onWorldVolumeError(info, reason.name());
                break;

            case INFO_DEVICE_AUTO_POWER:
                // The cast matches setAutoOffTimer, which passes an AutoOffInfo value.
                AutoOffInfo autoOffInfo = (AutoOffInfo)value;
                settingListener.onAutoOffError(autoOffInfo, reason);
                break;

            case INFO_IN_EAR_DETECTION:
                // The boolean value is not needed; the callback takes only the Reason.
                settingListener.onInEarDetectionError(reason);
                break;
            case INFO_FIND_DEVICE_TONE:
                // The boolean value is not needed here either; a selector matching no case is
                // ignored.
                settingListener.onSetFindDeviceToneError(reason);
                break;
        }
    }
}
