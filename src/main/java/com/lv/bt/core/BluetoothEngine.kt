/*
 * Wraps the GaiaClientService repositories in one process-wide object that turns their observers
 * and scheduled timeouts into plain callbacks for scanning, connecting, version and serial
 * queries, OTA upgrades, EQ reading and selection, battery polling and device settings. Many
 * request methods share one shape: schedule a timeout runnable on the task manager, attach an
 * observer, send the request, and whichever fires first reports the result and cancels or removes
 * the other. EQ reading keeps its working state in the object's fields selectedEQType,
 * userBandList and eqSets. getEQInformation resets these, its observers and a delayed task fill
 * them, and handleEqList and processSelectedUserEq read them. initOnApplicationCreate must run
 * before anything else, because every repository field is lateinit.
 */
package com.lv.bt.core

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lv.bt.callback.DownloadCallback
import com.lv.bt.callback.DownloadResultFilter
import com.lv.bt.callback.OTACallback
import com.lv.bt.callback.ScanCallback
import com.lv.bt.callback.SettingCallback
import com.lv.bt.callback.UpgradeXmlCallback
import com.lv.bt.callback.eq.EQDatas
import com.lv.bt.callback.eq.EQInfoType
import com.lv.bt.callback.eq.EQOptionData
import com.lv.bt.callback.eq.MBandInfo
import com.lv.bt.enums.SettingKey
import com.lv.bt.enums.value.AncValue
import com.lv.bt.enums.value.AutoOffValue
import com.lv.bt.enums.value.DeviceName
import com.lv.bt.enums.value.FindDeviceToneEnableValue
import com.lv.bt.enums.value.InEarDetectionValue
import com.lv.bt.enums.value.SettingValue
import com.lv.bt.net.DownloadEngine
import com.lv.bt.util.AppConfigUtil
import com.lv.bt.util.FileUtil
import com.lv.bt.util.Logger
import com.lv.bt.util.ValueConverter
import com.lv.bt.util.customeq.EqDataManager
import com.qualcomm.qti.gaiaclient.core.GaiaClientService
import com.qualcomm.qti.gaiaclient.core.bluetooth.data.ConnectionState
import com.qualcomm.qti.gaiaclient.core.data.AutoOffInfo
import com.qualcomm.qti.gaiaclient.core.data.DeviceInfo
import com.qualcomm.qti.gaiaclient.core.data.Reason
import com.qualcomm.qti.gaiaclient.core.data.WorldVolumeInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.BandInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EQState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Filter
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSet
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.PreSetType
import com.qualcomm.qti.gaiaclient.core.publications.qtil.subscribers.ConnectionSubscriber
import com.qualcomm.qti.gaiaclient.core.repository.Resource
import com.qualcomm.qti.gaiaclient.core.repository.ResourceType
import com.qualcomm.qti.gaiaclient.core.repository.Result
import com.qualcomm.qti.gaiaclient.core.repository.ResultStatus
import com.qualcomm.qti.gaiaclient.core.repository.connection.ConnectionRepository
import com.qualcomm.qti.gaiaclient.core.repository.connection.ConnectionRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.connection.Device
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformation
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformationRepository
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformationRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.Versions
import com.qualcomm.qti.gaiaclient.core.repository.discovery.DiscoveryRepository
import com.qualcomm.qti.gaiaclient.core.repository.discovery.DiscoveryRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.discovery.FoundDevice
import com.qualcomm.qti.gaiaclient.core.repository.features.FeaturesRepository
import com.qualcomm.qti.gaiaclient.core.repository.features.FeaturesRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.logs.DeviceLogsRepository
import com.qualcomm.qti.gaiaclient.core.repository.logs.DeviceLogsRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.musicprocessing.MusicProcessingRepository
import com.qualcomm.qti.gaiaclient.core.repository.musicprocessing.MusicProcessingRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.system.SystemRepository
import com.qualcomm.qti.gaiaclient.core.repository.system.SystemRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.upgrade.UpgradeRepository
import com.qualcomm.qti.gaiaclient.core.repository.upgrade.UpgradeRepositoryImpl
import com.qualcomm.qti.gaiaclient.core.repository.voiceui.GemoNewProtocolRepository
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpdateOptions
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeFail
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeInfoType
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeProgress
import com.qualcomm.qti.gaiaclient.core.upgrade.data.UpgradeState
import com.qualcomm.qti.libraries.upgrade.data.ConfirmationOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import kotlin.jvm.internal.Ref

/**
 * Being a Kotlin object, every field below is shared by all callers in the process, so two
 * overlapping EQ or battery requests work on the same state.
 */
object BluetoothEngine : BluetoothEngineInterface, SettingEngineInterface {

    /**
     * Assigned once in initOnApplicationCreate; touching any lateinit repository before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var connectionRepository: ConnectionRepository
    /**
     * Kept so releaseOnApplicationTerminate can unsubscribe exactly the instance that was
     * subscribed; it stays null until init has run.
     */
    private var connectionSubscriber: ConnectionSubscriber? = null
    private lateinit var discoveryRepository: DiscoveryRepository
    private lateinit var featuresRepository: FeaturesRepository
    /**
     * Internal rather than private, so other code in this module can reach the device-information
     * repository directly.
     */
    internal lateinit var deviceInfoRepository : DeviceInformationRepository
    private lateinit var upgradeRepository: UpgradeRepository
    private lateinit var systemRepository : SystemRepository
    private lateinit var deviceLogsRepository: DeviceLogsRepository
    private lateinit var musicProcessingRepository : MusicProcessingRepository
    private lateinit var gemoNewProtocolRepository : GemoNewProtocolRepository

    override fun initOnApplicationCreate(context: Context) {
        discoveryRepository = DiscoveryRepositoryImpl.getInstance()
        featuresRepository = FeaturesRepositoryImpl.getInstance()
        connectionRepository = ConnectionRepositoryImpl.getInstance()
        deviceInfoRepository = DeviceInformationRepositoryImpl.getInstance()
        upgradeRepository = UpgradeRepositoryImpl.getInstance(deviceInfoRepository)
        systemRepository = SystemRepositoryImpl.getInstance()
        deviceLogsRepository = DeviceLogsRepositoryImpl.getInstance()
        musicProcessingRepository = MusicProcessingRepositoryImpl.getInstance()
        gemoNewProtocolRepository = GemoNewProtocolRepository.getInstance()

        //for library
        GaiaClientService.prepare(context)

        // The repositories are initialised only after GaiaClientService.prepare has run;
        // systemRepository is the only one here that takes the context.
        featuresRepository.init()
        deviceInfoRepository.init()
        upgradeRepository.init()
        systemRepository.init(context)
        deviceLogsRepository.init()
        musicProcessingRepository.init()
        gemoNewProtocolRepository.init()

        // The connection subscriber is created and subscribed last, once every repository it may
        // touch is initialised.
        connectionSubscriber = ConnectionResetSubscriber(context)
        GaiaClientService.getPublicationManager().subscribe(connectionSubscriber)
    }

    /**
     * Unsubscribes before the service is released, using the same stored subscriber instance that
     * init registered.
     */
    override fun releaseOnApplicationTerminate(context: Context) {
        GaiaClientService.getPublicationManager().unsubscribe(connectionSubscriber)
        GaiaClientService.release(context)
    }

    /**
     * A soft reset clears device info, features, logs and music processing. Only hardReset also
     * clears upgrade state. Discovery, connection, system and the new-protocol repository are not
     * reset here.
     */
    override fun resetRepositories(context: Context, hardReset: Boolean) {
        deviceInfoRepository.reset()
        featuresRepository.reset()
        deviceLogsRepository.reset(context)
        musicProcessingRepository.reset()
        if (hardReset) upgradeRepository.reset()
    }

    /**
     * Scans for a fixed time: onScanStarted fires at once, devices reach listener through
     * ScanDeviceListener, and after timeout ms discovery stops and onScanFinished(true) is posted.
     */
    override fun scanDevice(
        applicationContext: Context,
        timeout: Long,
        listener: ScanCallback,
    ) {
        // Called synchronously on the caller's thread, before discovery begins.
        listener.onScanStarted()

        // The cast of discoveryRepository below requires the DiscoveryRepositoryImpl assigned at init.
        val discoveredDevice = Ref.ObjectRef<MutableList<FoundDevice>>()
        // The Ref lets ScanDeviceListener and the timeout runnable share one mutable slot; the
        // timeout sets it to null so the collected list is dropped.
        discoveredDevice.element = ArrayList()
        (discoveryRepository as DiscoveryRepositoryImpl).setDiscoveryListener(ScanDeviceListener(discoveredDevice, listener))
        // Starts discovery; results only arrive after the listener above has been set.
        discoveryRepository.refreshDevices(applicationContext)

        // This task is never cancelled, so onScanFinished(true) still arrives at timeout even if
        // stopScanDevice was called earlier.
        GaiaClientService.getTaskManager().schedule(Runnable {
            stopScanDevice(applicationContext)
            discoveredDevice.element = null
            GlobalScope.launch(Dispatchers.Main) {
                listener.onScanFinished(true)
            }
        }, timeout)
    }

    /**
     * Uses the DiscoveryRepositoryImpl singleton directly instead of the field; the scheduled
     * finish in scanDevice still runs afterwards.
     */
    override fun stopScanDevice(applicationContext: Context) {
        DiscoveryRepositoryImpl.getInstance().stopDiscovery(applicationContext)
    }

    /**
     * callback can fire several times: "Connecting..." with success false, then success, failure
     * or timeout. Callers must read info, not only success. Every call here passes null for
     * productIdBytes.
     */
    override fun connectDevice(
        applicationContext: Context,
        deviceName: String,
        deviceAddress: String,
        requestModel: RequestModel,
        owner: LifecycleOwner,
        callback: (success: Boolean, info: String, productIdBytes: ByteArray?) -> Unit,
    ) {

        // Gates DISCONNECTED. A DISCONNECTED seen before any CONNECTING, such as the initial
        // state, is ignored rather than reported as a failure.
        var hasReceiveConnecting = false

        var runnable: Runnable? = null
        // Declared first so the observer can cancel it. If no outcome arrives in time, it clears
        // the version and product-id listeners and reports "Connect timeout." on the main thread.
        runnable = Runnable {
            gemoNewProtocolRepository.setOnGotGaiaVersionListener(null)
            gemoNewProtocolRepository.setProductIdListener(null)
            GaiaClientService.getTaskManager().runOnMain {
                callback.invoke(false, "Connect timeout.", null)
            }
        }
        // The timeout is 10000 ms (10 s) from the moment of the call, not from the first
        // CONNECTING.
        GaiaClientService.getTaskManager().schedule(runnable, 10000)
        // The transport manager is reset before connecting, so the connect starts on a fresh
        // transport.
        GaiaClientService.resetTransportManager()
        // The observer stays registered for the owner's lifetime, so later state changes also
        // reach callback.
        connectionRepository.connect(applicationContext, Device(deviceName, deviceAddress)).observe(owner) { resource ->
            when (resource.data?.state) {
                // Clears the flag, so a later DISCONNECTED with no new CONNECTING before it is
                // ignored. Example: CONNECTING, CONNECTED, DISCONNECTED gives "Connecting..." then
                // "Connect success." and nothing more.
                ConnectionState.CONNECTED -> {
                    hasReceiveConnecting = false
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.invoke(true, "Connect success.", null)
                    }
                    GaiaClientService.getTaskManager().cancelScheduled(runnable)
                }
                // A real failure, reached only after CONNECTING. It clears the same listeners the
                // timeout would clear and cancels the timeout.
                ConnectionState.DISCONNECTED -> {
                    if (!hasReceiveConnecting) return@observe
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.invoke(false, "Connect failed.", null)
                    }
                    gemoNewProtocolRepository.setOnGotGaiaVersionListener(null)
                    gemoNewProtocolRepository.setProductIdListener(null)
                    GaiaClientService.getTaskManager().cancelScheduled(runnable)
                }
                // Reported with success false; the timeout keeps running until CONNECTED or
                // DISCONNECTED cancels it.
                ConnectionState.CONNECTING -> {
                    hasReceiveConnecting = true
                    GlobalScope.launch(Dispatchers.Main) {
                        callback.invoke(false, "Connecting...", null)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * For LV01 a battery read is sent before the listener is set. Other models only get the
     * listener, without a read.
     */
    override fun registerBatteryLevelListener(
        context: Context,
        requestModel: RequestModel,
        listener: GemoNewProtocolRepository.BatteryLevelListener
    ) {
        when (requestModel) {
            RequestModel.LV01 -> { GemoNewProtocolRepository.getInstance().getBatteryLevel(context) }
            else -> {}
        }
        gemoNewProtocolRepository.setBatteryLevelListener(listener)
    }

    override fun unregisterBatteryLevelListener() {
        gemoNewProtocolRepository.setBatteryLevelListener(null)
    }

    /**
     * Forwards only CONNECTED and DISCONNECTED; CONNECTING, other states and a null state are
     * dropped. Removal follows the owner's lifecycle.
     */
    override fun registerConnectionListener(
        owner: LifecycleOwner,
        listener: (Boolean) -> Unit,
    ) {
        connectionRepository.observeConnectedDevice(owner) { resource ->
            when (resource.data?.state) {
                ConnectionState.CONNECTED -> { listener.invoke(true) }
                ConnectionState.DISCONNECTED -> { listener.invoke(false) }
                else -> {}
            }
        }
    }

    override fun cancelAutoReconnect() {
        GaiaClientService.releaseReconnect()
    }

    /**
     * Converts the file to a file Uri and reuses the Uri overload.
     */
    override fun startUpgrade(
        owner: LifecycleOwner,
        context: Context,
        otaFile: File,
        cb: OTACallback?
    ) {
        startUpgrade(owner, context, Uri.fromFile(otaFile), cb)
    }

    /**
     * The observer is attached before startUpgrade, so results from the very start of the upgrade
     * are caught.
     */
    override fun startUpgrade(
        owner: LifecycleOwner,
        context: Context,
        otaFile: Uri,
        cb: OTACallback?
    ) {
        upgradeRepository.observeUpgrade(
            owner
        ) { result ->
            handleUpgradeResult(cb, context, result)
        }
        // The option values are passed to the library as they stand.
        val options = UpdateOptions(otaFile, false, false, true, 837)
        upgradeRepository.startUpgrade(context, true, options)
        // The start notification is posted to the main thread after the upgrade request has been
        // issued.
        GlobalScope.launch(Dispatchers.Main) {
            UpgradeStartNotifier(cb).run()
        }
    }

    /**
     * Maps a repository result to OTACallback. The data must be UpgradeProgress and the reason
     * UpgradeFail, or the casts below throw. A null result is ignored.
     */
    private fun handleUpgradeResult(cb: OTACallback?, context: Context, result: Result<*, *>?) {
        if (result != null) {
            val resultStatus = result.status
            val data = result.data as UpgradeProgress?
            val reason = result.reason as UpgradeFail?
            when (resultStatus) {
                // Uses the failure's error text, falling back to "UNKNOWN ERROR" when the reason
                // or its error is null.
                ResultStatus.FAIL -> {
                    GlobalScope.launch(Dispatchers.Main) {
                        cb?.onUpgradeError(
                            reason?.error?.string ?: "UNKNOWN ERROR"
                        )
                    }
                }
                // SUCCESS counts as complete only with data present and a state other than
                // ABORTED, so an aborted run is never reported as completed.
                ResultStatus.SUCCESS -> {
                    if (data != null && data.state != UpgradeState.ABORTED) {
                        GlobalScope.launch(Dispatchers.Main) {
                            cb?.onUpgradeComplete()
                        }
                    }
                }
                // Progress without data is dropped; otherwise it goes to onUpgradeProgress on the
                // main thread.
                ResultStatus.IN_PROGRESS -> {
                    if (data != null)
                        GlobalScope.launch(Dispatchers.Main) {
                            onUpgradeProgress(context, data, cb)
                        }
                }
                else -> {}
            }
        }
    }

    /**
     * Downloads a remote .bin into the app's "upgrade" store folder. RemoteOtaDownloadCallback
     * gets the filter, both callbacks, owner, context and the stored file's path and name to
     * handle the result.
     */
    override fun startUpgradeFromRemoteOTAFile(
        owner: LifecycleOwner,
        context: Context,
        remoteBinUrl: String,
        binDownloadCallback: DownloadCallback?,
        downloadResultFilter: DownloadResultFilter?,
        otaCallback: OTACallback?
    ) {
        // The suffix check ignores case: "fw.BIN" passes, but "fw.bin?x=1" fails. A failure is
        // reported synchronously on the caller's thread, and nothing is downloaded.
        if(!remoteBinUrl.endsWith(".bin", true)) {
            otaCallback?.onUpgradeError("RemoteUrl is not supported [$remoteBinUrl]")
            return
        }
        val binStoreFileName = FileUtil.getFileNameFromUrlWithSuffix(remoteBinUrl, ".bin")
        val binStorePath = File(FileUtil.getStoreDir(context), "upgrade").path
        DownloadEngine.download(remoteBinUrl, binStorePath, binStoreFileName, RemoteOtaDownloadCallback(downloadResultFilter, binDownloadCallback, owner, context, binStorePath, binStoreFileName, otaCallback))
    }

    /**
     * The XML goes to the same "upgrade" folder under a fixed name, so every request writes to the
     * same target file.
     */
    override fun getUpgradeConfigXml(
        owner: LifecycleOwner,
        context: Context,
        xmlUrl: String,
        xmlListener: UpgradeXmlCallback?
    ) {
        val xmlStorePath = File(FileUtil.getStoreDir(context), "upgrade").path
        val xmlStoreFileName = "new_update.xml"
        DownloadEngine.download(xmlUrl, xmlStorePath, xmlStoreFileName, UpgradeConfigDownloadCallback(xmlStorePath, xmlStoreFileName, xmlListener))
    }

    override fun abortUpgrade(context: Context) {
        upgradeRepository.abortUpgrade(context)
    }

    /**
     * Resolves cb with the application version, or with null once
     * AppConfigUtil.GET_FIRMWARE_VERSION_TIMEOUT passes. Only one of the two paths reports,
     * because each removes or cancels the other.
     */
    override fun getDeviceFirmwareVersion(
        applicationContext: Context,
        owner: LifecycleOwner,
        cb: (String?) -> Unit
    ) {
        var runnable: Runnable? = null
        // Declared before assignment so the lambda can remove itself once a version arrives, and
        // the timeout can remove it too.
        var observer: Observer<Versions>? = null
        // The timeout path posts null to the main thread and detaches the observer.
        runnable = Runnable {
            GaiaClientService.getTaskManager().runOnMain { cb.invoke(null) }
            deviceInfoRepository.removeObserverVersions(observer)
        }
        GaiaClientService.getTaskManager().schedule(runnable, AppConfigUtil.GET_FIRMWARE_VERSION_TIMEOUT)
        // The repository is reset before the observer is attached and the fetch is sent.
        deviceInfoRepository.reset()
        observer = Observer {
            Log.v("got version", it.toString())
            // Empty or null versions are ignored, and waiting continues until a non-empty one
            // arrives or the timeout fires.
            if (!it.application.isNullOrEmpty()) {
                GaiaClientService.getTaskManager().runOnMain {
                    cb.invoke(it.application)
                }
                GaiaClientService.getTaskManager().cancelScheduled(runnable)
                deviceInfoRepository.removeObserverVersions(observer)
            }
        }
        deviceInfoRepository.observeVersions(owner, observer)
        deviceInfoRepository.fetchDeviceInfo(applicationContext, DeviceInfo.APPLICATION_VERSION)
    }

    /**
     * Same observer-plus-timeout shape as getDeviceFirmwareVersion, but it waits for a non-empty
     * serial number and uses a fixed 5000 ms timeout.
     */
    override fun getEarphoneSerialNumber(
        applicationContext: Context,
        owner: LifecycleOwner,
        cb: (String?) -> Unit
    ) {
        var runnable: Runnable? = null
        // lateinit lets the timeout runnable, built first, refer to the observer assigned
        // afterwards.
        lateinit var observer: Observer<DeviceInformation>
        runnable = Runnable {
            GaiaClientService.getTaskManager().runOnMain { cb.invoke(null) }
            deviceInfoRepository.removeObserverInformation(observer)
        }
        GaiaClientService.getTaskManager().schedule(runnable, 5000)
        deviceInfoRepository.reset()
        observer = Observer<DeviceInformation> {
            if (!it.serialNumber.isNullOrEmpty()) {
                GaiaClientService.getTaskManager().runOnMain { cb.invoke(it.serialNumber) }
                GaiaClientService.getTaskManager().cancelScheduled(runnable)
                deviceInfoRepository.removeObserverInformation(observer)
            }
        }
        deviceInfoRepository.observeInformation(owner, observer)
        deviceInfoRepository.fetchDeviceInfo(applicationContext, DeviceInfo.SERIAL_NUMBER)
    }

    /**
     * Same shape as getEarphoneSerialNumber, but keyed on a non-empty GAIA version from
     * DeviceInformation.
     */
    override fun getGaiaVersion(
        applicationContext: Context,
        owner: LifecycleOwner,
        cb: (String?) -> Unit
    ) {
        var runnable: Runnable? = null
        lateinit var observer: Observer<DeviceInformation>
        runnable = Runnable {
            GaiaClientService.getTaskManager().runOnMain { cb.invoke(null) }
            deviceInfoRepository.removeObserverInformation(observer)
        }
        GaiaClientService.getTaskManager().schedule(runnable, 5000)
        deviceInfoRepository.reset()
        observer = Observer<DeviceInformation> {
            if (!it.gaiaVersion.isNullOrEmpty()) {
                GaiaClientService.getTaskManager().runOnMain { cb.invoke(it.gaiaVersion) }
                GaiaClientService.getTaskManager().cancelScheduled(runnable)
                deviceInfoRepository.removeObserverInformation(observer)
            }
        }
        deviceInfoRepository.observeInformation(owner, observer)
        deviceInfoRepository.fetchDeviceInfo(applicationContext, DeviceInfo.GAIA_VERSION)
    }

    /**
     * -1 until a selection is seen; 1 when the selected preset has type PreSetType.USER, and 0 for
     * any other type.
     */
    private var selectedEQType = -1
    /**
     * The device's user bands, sorted by id and capped at seven. Only the delayed task in
     * getEQInformation fills it, and handleEqList and processSelectedUserEq do nothing while it is
     * empty.
     */
    private val userBandList = mutableListOf<MBandInfo>()
    /**
     * Preset options reported by the device, each preset value kept once;
     * handlePresetAndUserEqList can remove the USER entry from it.
     */
    private val eqSets = mutableListOf<EQOptionData>()
    /**
     * Calls cb several times with different EQInfoType values. Observers are attached and data
     * fetched at once. At 2000 ms the custom bands are sent and the preset list and user selection
     * are resolved, and at 3000 ms the observers are removed.
     */
    override fun getEQInformation(
        owner: LifecycleOwner,
        cb: (type: EQInfoType, data: EQDatas) -> Unit
    ) {
        // Clears the previous call's results, since all three fields are shared object state.
        selectedEQType = -1
        userBandList.clear()
        eqSets.clear()
        // Local to this call. customObserver refills it, and the 2000 ms task publishes it and
        // copies it into userBandList.
        val infoList = mutableListOf<MBandInfo>()
        musicProcessingRepository.reset()

        // EQ_ENABLE is true only when the state equals EQState.PRESENT; resources that are not
        // DATA are ignored.
        val stateObserver = Observer<Resource<EQState, Reason>> { resource ->
            if (resource == null) return@Observer
            when (resource.type) {
                ResourceType.DATA -> {
                    GaiaClientService.getTaskManager().runOnMain {
                        cb.invoke(
                            EQInfoType.EQ_ENABLE,
                            EQDatas(
                                eqEnabled = resource.data == EQState.PRESENT
                            )
                        )
                    }
                }
                else -> {}
            }
        }
        musicProcessingRepository.observeState(owner, stateObserver)

        // New preset values are added without duplicates. Before the 2000 ms task fills
        // userBandList, handleEqList returns straight away, so the preset list is first published
        // by that task.
        val presetsObserver = Observer<Resource<List<PreSet>, Reason>> { resource ->
            if (resource == null) return@Observer
            when (resource.type) {
                ResourceType.DATA -> {
                    resource.data?.forEach { p ->
                        if (!eqSets.any { it.value == p.value }) {
                            eqSets.add(EQOptionData(p.value, null))
                        }
                    }
                    handleEqList(cb)
                }
                else -> {}
            }
        }
        musicProcessingRepository.observePreSets(owner, presetsObserver)

        // DATA is assumed to carry a preset, because of the !!. A non-user preset is reported at
        // once. A user preset goes to processSelectedUserEq, which waits for userBandList and is
        // called again by the 2000 ms task.
        val selectedObserver = Observer<Resource<PreSet, Reason>> { resource ->
            if (resource == null) return@Observer
            when (resource.type) {
                ResourceType.DATA -> {
                    selectedEQType = when (resource.data!!.type) {
                        PreSetType.USER -> 1
                        else -> 0
                    }

                    if (selectedEQType == 0) {
                        val pre = resource.data?.let { EQOptionData(it.value, null) }
                        GaiaClientService.getTaskManager().runOnMain {
                            cb.invoke(
                                EQInfoType.EQ_SELECTED_SET,
                                EQDatas(
                                    selectedPreset = pre
                                )
                            )
                        }
                    } else {
                        processSelectedUserEq(cb)
                    }
                }
                else -> {}
            }
        }
        musicProcessingRepository.observeSelectedSet(owner, selectedObserver)

        // Builds MBandInfo rows sorted by id, each flagged for whether its filter allows gain
        // changes, and keeps at most seven. Example: bands with ids 8, 0..7 become ids 0..6.
        val customObserver = Observer<Resource<Set<BandInfo>, Reason>> { resource ->
            if (resource == null) return@Observer
            when (resource.type) {
                ResourceType.DATA -> {
                    val sortedBandInfo = (resource.data ?: emptySet())
                        .toList()
                        .sortedBy {
                            it.id
                        }
                    val tmpUserBand = mutableListOf<MBandInfo>()
                    sortedBandInfo.forEach { band ->
                        tmpUserBand.add(
                            MBandInfo(
                                band.id,
                                band.frequency,
                                band.q,
                                band.filter,
                                band.gain,
                                filterAllowsGainModification(band.filter)
                            )
                        )
                    }
                    // Cleared first, so each update replaces the list rather than adding to it.
                    infoList.clear()
                    if (tmpUserBand.size > 7) infoList.addAll(tmpUserBand.subList(0, 7))
                    else infoList.addAll(tmpUserBand)
                }
                else -> {}
            }
        }
        musicProcessingRepository.observeUserSetConfiguration(owner, customObserver)
        musicProcessingRepository.fetchData()

        // By 2000 ms the band data is expected to have arrived. The bands are sent as
        // EQ_CUSTOM_CONFIG, copied into userBandList, and then the preset list and user selection
        // are worked out with both inputs present.
        GaiaClientService.getTaskManager().schedule(Runnable {
            GlobalScope.launch(Dispatchers.Main) {
                GaiaClientService.getTaskManager().runOnMain {
                    cb.invoke(
                        EQInfoType.EQ_CUSTOM_CONFIG,
                        EQDatas(
                            userBands = infoList
                        )
                    )
                }
                userBandList.clear()
                userBandList.addAll(infoList)
                handleEqList(cb)
                processSelectedUserEq(cb)
            }
        }, 2000)

        // stop listening once the EQ information has been collected
        val removeTask = Runnable {
            GlobalScope.launch(Dispatchers.Main) {
                musicProcessingRepository.removeObserveState(owner, stateObserver)
                musicProcessingRepository.removeObservePreSets(owner, presetsObserver)
                musicProcessingRepository.removeObserveSelectedSet(owner, selectedObserver)
                musicProcessingRepository.removeObserveUserSetConfiguration(owner, customObserver)
            }
        }
        // Removal comes one second after the 2000 ms report, so updates in that window still reach
        // the observers.
        GaiaClientService.getTaskManager().schedule(removeTask, 3000)
    }

    /**
     * Publishes EQ_AVAILABLE_PRESET only once both the device presets and the user bands are
     * known. The list is the device presets followed by one USER option per locally saved EQ, each
     * carrying its bands.
     */
    private fun handleEqList(cb: (type: EQInfoType, datas: EQDatas) -> Unit) {
        if (eqSets.isEmpty() || userBandList.isEmpty()) return
        val resultList = mutableListOf<EQOptionData>()
        val localList = mutableListOf<EQOptionData>()
        EqDataManager.getEqDataList().forEach {
            val option = EQOptionData(PreSetType.USER.value, it.name)
            option.bandList = it.bandInfoList
            localList.add(option)
        }

        // Mutates both lists: the device's USER entry is removed, and if no saved EQ matches the
        // current user bands, they are saved and added to localList.
        handlePresetAndUserEqList(eqSets, localList)

        resultList.addAll(eqSets)
        resultList.addAll(localList)
        GaiaClientService.getTaskManager().runOnMain {
            cb.invoke(
                EQInfoType.EQ_AVAILABLE_PRESET,
                EQDatas(
                    presets = resultList
                )
            )
        }
    }

    /**
     * Example: with presets [P1, USER] and a saved "EQ 1" whose bands equal userBandList, USER is
     * dropped and the result shows P1 and "EQ 1". With no match, the bands are saved under a
     * generated name and that name replaces USER.
     */
    private fun handlePresetAndUserEqList(
        presetList: MutableList<EQOptionData>,
        localList: MutableList<EQOptionData>
    ) {
        // If the device lists no USER preset, both lists stay as they are.
        val userOpt = presetList.find { it.value == PreSetType.USER.value } ?: return
        // With no saved EQs there can be no match, so the device bands become the first saved
        // entry.
        if (localList.isEmpty()) {
            saveUserToLocalAndRemove(presetList, localList)
            return
        }
        var sameUserOpt: EQOptionData? = null
        var findUserConfig = false
        presetList.forEach { f ->
            if (f.value == PreSetType.USER.value) {
                localList.forEach { l ->
                    if (EqDataManager.groupEquals(l.bandList, userBandList)) {
                        sameUserOpt = f
                        findUserConfig = true
                        // This label ends only the current inner lambda call; the remaining local
                        // entries are still compared, and the result is the same.
                        return@forEach
                    }
                }
                // Inside the outer lambda this skips the rest of the current preset only, not the
                // rest of the loop.
                if (findUserConfig) return@forEach
            }
        }
        // Both branches remove the device USER entry; they differ only in whether a new local
        // entry is saved first.
        sameUserOpt?.let {
            presetList.remove(it)
        } ?: saveUserToLocalAndRemove(presetList, localList)
        return
    }

    /**
     * Saves userBandList under a name from EqDataManager.genName, adds it to localList and removes
     * the USER entry. Because eqSets holds each value once, at most one entry matches, so one save
     * happens per call.
     */
    private fun saveUserToLocalAndRemove(
        presetList: MutableList<EQOptionData>,
        localList: MutableList<EQOptionData>
    ) {
        var select: EQOptionData? = null
        presetList.forEach { f ->
            if (f.value == PreSetType.USER.value) {
                val name = EqDataManager.genName()
                EqDataManager.addEqData(name, userBandList)
                val newOpt = EQOptionData(PreSetType.USER.value, name)
                // A copy, since the next load clears userBandList while this row may still show.
                newOpt.bandList = userBandList.toList()
                localList.add(newOpt)
                select = f
            }
        }
        select?.let {
            presetList.remove(it)
        }
    }

    /**
     * Runs only when a USER preset is selected and the bands are known. It reports the first saved
     * EQ whose bands equal userBandList, or a USER option with a null name when none match.
     */
    private fun processSelectedUserEq(cb: (type: EQInfoType, datas: EQDatas) -> Unit) {
        if (selectedEQType == 1 && userBandList.isNotEmpty()) {
            val itemList = EqDataManager.getEqDataList()
            var matchName: String? = null
            for (item in itemList) {
                if (EqDataManager.groupEquals(
                        item.bandInfoList,
                        userBandList
                    )
                ) {
                    matchName = item.name
                    break
                }
            }
            val selectedMatchOpt = EQOptionData(PreSetType.USER.value, matchName)
            GaiaClientService.getTaskManager().runOnMain {
                cb.invoke(
                    EQInfoType.EQ_SELECTED_SET,
                    EQDatas(
                        selectedPreset = selectedMatchOpt
                    )
                )
            }
        }
    }

    /**
     * Bypass and pass filters get false, and shelf, tilt and parametric filters get true. Because
     * this when is an expression over the enum, adding a Filter value stops compilation until it
     * is placed here.
     */
    private fun filterAllowsGainModification(filter: Filter): Boolean {
        return when (filter) {
            Filter.BYPASS, Filter.LOW_PASS_1, Filter.HIGH_PASS_1, Filter.ALL_PASS_1, Filter.LOW_PASS_2, Filter.HIGH_PASS_2, Filter.ALL_PASS_2 -> {
                false
            }
            Filter.LOW_SHELF_1, Filter.HIGH_SHELF_1, Filter.TILT_1, Filter.LOW_SHELF_2, Filter.HIGH_SHELF_2, Filter.TILT_2, Filter.PARAMETRIC_EQUALIZER -> {
                true
            }
        }
    }

    /**
     * A USER option with bands is applied band by band through setUserBandInfo. Any other option,
     * including USER without bands, is selected as a preset and confirmed by the selected-set
     * echo, with false after 5000 ms.
     */
    override fun selectEQMode(
        owner: LifecycleOwner,
        modeData: EQOptionData,
        cb: (result: Boolean) -> Unit
    ) {
        musicProcessingRepository.reset()
        if (modeData.type == EQOptionData.Type.USER && !modeData.bandList.isNullOrEmpty()) {
            setUserBandInfo(owner, modeData, cb)
            return
        }
        lateinit var observer: Observer<Resource<PreSet, Reason>>
        val runnable = Runnable {
            GlobalScope.launch(Dispatchers.Main) {
                cb.invoke(false)
                musicProcessingRepository.removeObserveSelectedSet(owner, observer)
            }
        }
        GaiaClientService.getTaskManager().schedule(runnable, 5000)

        observer = Observer {
            if (it == null) return@Observer
            when(it.type) {
                ResourceType.DATA -> {
                    // Success means the echoed preset value equals the requested one; a null
                    // preset counts as failure.
                    if (it.data == null) {
                        cb.invoke(false)
                    } else {
                        cb.invoke(it.data.value == modeData.value)
                    }
                    musicProcessingRepository.removeObserveSelectedSet(owner, observer)
                    GaiaClientService.getTaskManager().cancelScheduled(runnable)
                }
                else -> {

                }
            }
        }
        musicProcessingRepository.observeSelectedSet(owner, observer)
        musicProcessingRepository.selectSet(modeData.toPreSet())
        return
    }

    /**
     * Looks up the saved EQ by localName and reports false at once if none is found. Otherwise, on
     * an IO coroutine, it sends each band's gain and counts acknowledgements. Example: with three
     * bands, updates containing 0, 1 and 2 move index to 3, which equals data.size, so cb(true)
     * follows.
     */
    private fun setUserBandInfo(
        owner: LifecycleOwner,
        modeData: EQOptionData,
        cb: (result: Boolean) -> Unit
    ) {
        var success = true
        var index = 0
        val data = EqDataManager.getEqDataByName(modeData.localName ?: "") ?: run {
            cb.invoke(false)
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            lateinit var observeOnce: Observer<Set<Int>>
            // Runs on the task manager and calls cb directly, without posting to the main thread.
            val runnable = Runnable {
                cb.invoke(false)
                musicProcessingRepository.removeObserveUpdatingBands(owner, observeOnce)
            }
            GaiaClientService.getTaskManager().schedule(runnable, 5000)
            // Before counting an acknowledgement, it waits up to 2000 ms for isSettingConfig to
            // turn false. If that time runs out, success becomes false and no further gains are
            // sent.
            observeOnce = Observer {
                if (it == null) return@Observer
                if (success) {
                    val beginTime = System.currentTimeMillis()
                    var loop = true
                    var needBreak = false
                    while (loop && !needBreak) {
                        val now = System.currentTimeMillis()
                        if (now - beginTime >= 2000) {
                            success = false
                            loop = false
                            needBreak =  true
                            break
                        }
                        if (WaitCheckUtils.waitCheck {
                                success = !musicProcessingRepository.isSettingConfig()
                                success
                            }
                        ) {
                            loop = false
                            needBreak = true
                            break
                        }
                    }
                }
                // The first band update cancels the timeout, whatever the outcome of the wait
                // above.
                GaiaClientService.getTaskManager().cancelScheduled(runnable)
                // index counts acknowledgements in order, so an update counts only if its set
                // contains the current count.
                if (it.contains(index)) {
                    index ++
                    if(success) {
                        if (index == data.size) {
                            cb.invoke(success)
                            musicProcessingRepository.removeObserveUpdatingBands(owner, observeOnce)
                            return@Observer
                        }
                    }
                }
            }
            // LiveData observers must be added on the main thread.
            withContext(Dispatchers.Main) {
                musicProcessingRepository.observeUpdatingBands(owner, observeOnce)
            }

            // Gains are sent in list order once the observer is attached, stopping as soon as
            // success has turned false.
            data.forEach {
                if (!success) return@launch
                musicProcessingRepository.setUserSetBandGain(
                    it.id,
                    it.gain
                )
            }
        }
    }

    /**
     * Sets one band's gain. The first non-null updating-bands set decides the result: true if it
     * contains bandIndex. After that the observer is removed, and the 5000 ms timeout reports
     * false.
     */
    override fun setCustomEq(
        owner: LifecycleOwner,
        bandIndex: Int,
        gain: Double,
        cb: (result: Boolean) -> Unit
    ) {
        musicProcessingRepository.reset()
        lateinit var observer: Observer<Set<Int>>
        val runnable = Runnable {
            GlobalScope.launch(Dispatchers.Main) {
                cb.invoke(false)
                musicProcessingRepository.removeObserveUpdatingBands(owner, observer)
            }
        }
        GaiaClientService.getTaskManager().schedule(runnable, 5000)

        observer = Observer {
            if (it == null) return@Observer
            GlobalScope.launch(Dispatchers.Main) {
                cb.invoke(it.contains(bandIndex))
            }
            musicProcessingRepository.removeObserveUpdatingBands(owner, observer)
            GaiaClientService.getTaskManager().cancelScheduled(runnable)
        }
        musicProcessingRepository.observeUpdatingBands(owner, observer)
        musicProcessingRepository.setUserSetBandGain(bandIndex, gain)
    }

    /**
     * Holds the timer for continuous battery polling; each continuous request replaces it.
     */
    private var batteryTimer: Timer? = null
    /**
     * Continuous mode runs BatteryLevelTask now and then every interval ms. java.util.Timer
     * rejects a zero or negative period with IllegalArgumentException. Otherwise a single read is
     * made.
     */
    override fun getBatteryLevel(
        owner: LifecycleOwner,
        applicationContext: Context,
        isContinuous: Boolean,
        interval: Long,
        cb: (which: Int, level: Int) -> Unit,
    ) {
        if (isContinuous) {
            // A cancelled Timer cannot be rescheduled, so the old one is stopped and a new one is
            // created; only one polling timer runs at a time.
            batteryTimer?.cancel()
            batteryTimer = Timer("Getting Battery")
            val task = BatteryLevelTask(owner, applicationContext, cb)
            batteryTimer?.schedule(task, Date(), interval)
        } else {
            getBatteryLevelOnce(owner, applicationContext, cb)
        }
    }

    /**
     * Internal so other code in the module can make a single read; the read is launched on the
     * main dispatcher.
     */
    internal fun getBatteryLevelOnce(
        owner: LifecycleOwner,
        applicationContext: Context,
        cb: (which: Int, level: Int) -> Unit,
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            readBatteryLevel(owner, applicationContext, cb)
        }
    }

    /**
     * Stops polling but keeps the reference; the next continuous request cancels it again and
     * makes a new timer.
     */
    override fun stopGetBatteryLevel() {
        batteryTimer?.cancel()
    }

    /**
     * The read is done by readButtonEnableState on the main dispatcher; its result reaches cb as
     * an array or null.
     */
    override fun getButtonEnableState(
        owner: LifecycleOwner,
        applicationContext: Context,
        cb: (Array<Boolean>?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            readButtonEnableState(owner, applicationContext, cb)
        }
    }

    /**
     * The write is done by setButtonEnableTask on the main dispatcher.
     */
    override fun setButtonEnable(
        owner: LifecycleOwner,
        applicationContext: Context,
        enables: Array<Boolean>,
        cb: (result: Boolean) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            setButtonEnableTask(owner, enables, applicationContext, cb)
        }
    }

    /**
     * An existing entry with the same name makes the call fail without saving anything. Otherwise
     * EqDataManager's result is passed to cb on the main thread.
     */
    override fun addNewEqData(
        eqName: String,
        bandList: List<MBandInfo>,
        cb: ((Boolean) -> Unit)?
    ) {
        if (EqDataManager.getEqDataByName(eqName) != null) {
            Logger.w("名称重复，添加失败")
            GlobalScope.launch(Dispatchers.Main) {
                notifyEqDataFailure(cb)
            }
            return
        }
        val res = EqDataManager.addEqData(eqName, bandList)
        GlobalScope.launch(Dispatchers.Main) {
            notifyEqDataResult(cb, res)
        }
    }

    /**
     * After this, the next getEQInformation with a USER preset finds no saved EQs and saves the
     * device bands again under a new name.
     */
    override fun clearAllLocalEq() {
        EqDataManager.clear()
    }

    /**
     * Only asks for the user set configuration again; results go to whoever observes it, such as
     * customObserver while getEQInformation is active.
     */
    override fun fetchUserSetConfiguration() {
        musicProcessingRepository.fetchUserSetConfiguration()
    }

    /**
     * STATE and UPLOAD_PROGRESS updates report aborts and upload progress, while ABORTING and
     * other states are ignored. Completion is reported by handleUpgradeResult on SUCCESS, not at
     * END.
     */
    private fun onUpgradeProgress(
        context: Context,
        info: UpgradeProgress,
        cb: OTACallback?
    ) {
        when (info.type) {
            UpgradeInfoType.STATE, UpgradeInfoType.UPLOAD_PROGRESS -> {
                when (info.state) {
                    UpgradeState.ABORTING -> {

                    }
                    UpgradeState.ABORTED -> {
                        GlobalScope.launch(Dispatchers.Main) { upgradeCancelled(cb) }
                    }
                    UpgradeState.UPLOAD -> {
                        GlobalScope.launch(Dispatchers.Main) { upgradeTransferProgress(cb, info) }
                    }
                    else -> {}
                }
            }
            // Confirmations are answered automatically without asking the caller.
            // INTERACTIVE_COMMIT is chosen when the device offers it, and CONFIRM otherwise.
            UpgradeInfoType.CONFIRMATION -> {
                val options = if (info.options.contains(ConfirmationOptions.INTERACTIVE_COMMIT)) {
                    ConfirmationOptions.INTERACTIVE_COMMIT
                } else {
                    ConfirmationOptions.CONFIRM
                }
                upgradeRepository.confirmUpgrade(context, info.confirmation, options)
            }
            UpgradeInfoType.END -> {

            }
            else -> {}
        }
    }

    /**
     * Only LV01 is served. A null key fetches every setting through fetchData, and a given key
     * sends one read. Answers reach callback through a new SettingListenerImpl installed on each
     * call.
     */
    override fun getCurrentValue(
        context: Context,
        requestModel: RequestModel,
        getKey: SettingKey?,
        callback: SettingCallback.GotCurrentValueCallback?
    ) {
        val listener = SettingListenerImpl(callback)
        when (getKey) {
            null -> {
                when (requestModel) {
                    RequestModel.LV01 -> {
                        gemoNewProtocolRepository.setSettingListener(listener)
                        gemoNewProtocolRepository.fetchData(context)
                    }
                    else -> {}
                }
                return
            }
            else -> {}
        }
        when (requestModel) {
            RequestModel.LV01 -> {
                gemoNewProtocolRepository.setSettingListener(listener)
                when (getKey) {
                    SettingKey.ANC -> {
                        // ANC is read through the world-volume request; its answer comes back
                        // through onGotWorldVolumeState as SettingKey.ANC.
                        gemoNewProtocolRepository.getWorldVolume(context)
                    }
                    SettingKey.AUTO_OFF_TIMER -> {
                        gemoNewProtocolRepository.getAutoOff(context)
                    }
                    SettingKey.IN_EAR_DETECTION -> {
                        gemoNewProtocolRepository.getInEarDetection(context)
                    }
                    SettingKey.FIND_DEVICE_TONE -> {
                        gemoNewProtocolRepository.getFindDeviceToneState(context)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * setValue must be the value type that matches setKey (AncValue for ANC, AutoOffValue for
     * AUTO_OFF_TIMER, and so on), or the cast fails; null also fails these casts. Only LV01 is
     * handled.
     */
    override fun setValueByKey(
        context: Context,
        requestModel: RequestModel,
        setKey: SettingKey,
        setValue: SettingValue?,
        callback: SettingCallback.ChangeSettingValueCallback?
    ) {
        // Only the set callback is given, so read and notify events arriving through this listener
        // are dropped.
        val listener = SettingListenerImpl(null, callback)
        when (requestModel) {
            RequestModel.LV01 -> {
                gemoNewProtocolRepository.setSettingListener(listener)
                when (setKey) {
                    SettingKey.ANC -> {
                        // ValueConverter turns the AncValue into the mode and level pair that
                        // setWorldVolume takes.
                        val (mode, level) = ValueConverter.ancValueToAncInfo(setValue as AncValue)
                        gemoNewProtocolRepository.setWorldVolume(context, mode, level)
                    }
                    SettingKey.AUTO_OFF_TIMER -> {
                        val autoOffInfo =
                            ValueConverter.autoOffValueToAutoOffInfo(setValue as AutoOffValue)
                        gemoNewProtocolRepository.setAutoOffTimer(context, autoOffInfo)
                    }
                    SettingKey.IN_EAR_DETECTION -> {
                        gemoNewProtocolRepository.setInEarDetection(context, (setValue as InEarDetectionValue).value)
                    }
                    SettingKey.FIND_DEVICE_TONE -> {
                        gemoNewProtocolRepository.setFindDeviceToneEnable(context, (setValue as FindDeviceToneEnableValue).value)
                    }
                    SettingKey.DEVICE_NAME -> {
                        gemoNewProtocolRepository.setDeviceName(context, (setValue as DeviceName).name)
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Reads go to getCallback and writes to setCallback. Errors and product id are dropped.
     */
    private class SettingListenerImpl(
        val getCallback: SettingCallback.GotCurrentValueCallback?,
        var setCallback: SettingCallback.ChangeSettingValueCallback? = null
    ) : GemoNewProtocolRepository.SettingListener {
        /**
         * Product id and error events are not forwarded to either callback.
         */
        override fun onGotProductId(productId: ByteArray) {
        }

        override fun OnProductIdError(reason: Reason) {
        }

        override fun onGotWorldVolumeState(info: WorldVolumeInfo, value: Int) {
            getCallback?.onGotCurrentValue(SettingKey.ANC,
                ValueConverter.ancInfoToSettingValue(info, value))
        }

        /**
         * Unsolicited world-volume notifications are handled like read replies, so they also reach
         * getCallback as ANC values.
         */
        override fun onGotWorldVolumeStateNotify(info: WorldVolumeInfo, value: Int) {
            onGotWorldVolumeState(info, value)
        }

        /**
         * The reported info and value are converted back into a SettingValue, so the caller sees
         * what the device applied along with success.
         */
        override fun onSetWorldVolumeCallback(info: WorldVolumeInfo, value: Int, success: Boolean) {
            setCallback?.onSetCallback(SettingKey.ANC,
                ValueConverter.ancInfoToSettingValue(info, value), success)
        }

        override fun onWorldVolumeError(info: WorldVolumeInfo, error: String) {
        }

        override fun onAutoOffError(info: AutoOffInfo, reason: Reason) {
        }

        /**
         * Reports the applied auto-off info converted to a SettingValue, together with success.
         */
        override fun onAutoOffInfoSetDone(info: AutoOffInfo, success: Boolean) {
            setCallback?.onSetCallback(SettingKey.AUTO_OFF_TIMER,
                ValueConverter.autoOffInfoToSettingValue(info), success)
        }

        override fun onAutoOffInfo(info: AutoOffInfo) {
            getCallback?.onGotCurrentValue(SettingKey.AUTO_OFF_TIMER,
                ValueConverter.autoOffInfoToSettingValue(info))
        }

        override fun onInEarDetectionError(reason: Reason) {
        }

        /**
         * The boolean from the device is mapped onto InEarDetectionValue for the caller.
         */
        override fun onSetInEarDetectionDone(enable: Boolean, success: Boolean) {
            setCallback?.onSetCallback(SettingKey.IN_EAR_DETECTION,
                if (enable) {
                    InEarDetectionValue.ENABLE
                } else {
                    InEarDetectionValue.DISABLE
                }, success)
        }

        override fun onGotInEarDetection(enable: Boolean) {
            getCallback?.onGotCurrentValue(SettingKey.IN_EAR_DETECTION,
                if (enable) {
                    InEarDetectionValue.ENABLE
                } else {
                    InEarDetectionValue.DISABLE
                })
        }

        /**
         * The device's tone flag is mapped onto FindDeviceToneEnableValue, together with success.
         */
        override fun onFindDeviceSetToneDone(toneEnable: Boolean, success: Boolean) {
            setCallback?.onSetCallback(SettingKey.FIND_DEVICE_TONE,
                if (toneEnable) FindDeviceToneEnableValue.ENABLE else FindDeviceToneEnableValue.DISABLE, success)
        }

        override fun onSetFindDeviceToneError(reason: Reason) {
        }

        override fun onGotFindDeviceToneState(toneEnable: Boolean) {
            getCallback?.onGotCurrentValue(SettingKey.FIND_DEVICE_TONE,
                if (toneEnable) FindDeviceToneEnableValue.ENABLE else FindDeviceToneEnableValue.DISABLE)
        }

        /**
         * A null device name is passed on wrapped in DeviceName with an empty string, so the
         * callback always receives a DeviceName.
         */
        override fun onSetDeviceNameDone(deviceName: String?, success: Boolean) {
            setCallback?.onSetCallback(SettingKey.DEVICE_NAME, DeviceName(deviceName ?: ""), success)
        }

    }
}
