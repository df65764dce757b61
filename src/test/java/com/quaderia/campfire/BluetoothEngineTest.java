/*
 * Drives BluetoothEngine against the Headphones object that Host provides, under Robolectric.
 * Settings written through the engine must change the device's fields and read back as the same
 * values. Device-info, battery and upgrade calls must reach their callbacks, and the engine's
 * reset and EQ calls must clear state. The class is its own LifecycleOwner and stays RESUMED
 * during each test, so engine observers tied to it are active. Each engine call is followed by
 * host.run for some milliseconds, which lets replies and callbacks come in before the asserts.
 * Setting callbacks append lines to got, which expect compares and then clears.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lv.bt.callback.OTACallback;
import com.lv.bt.callback.SettingCallback;
import com.lv.bt.core.BluetoothEngine;
import com.lv.bt.enums.SettingKey;
import com.lv.bt.enums.value.AncValue;
import com.lv.bt.enums.value.AutoOffValue;
import com.lv.bt.enums.value.DeviceName;
import com.lv.bt.enums.value.FindDeviceToneEnableValue;
import com.lv.bt.enums.value.InEarDetectionValue;
import com.lv.bt.enums.value.SettingValue;
import com.lv.bt.util.ValueConverter;
import com.lv.bt.util.customeq.EqDataManager;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.plugins.v3.gemo.V3GemoNewProtocolPlugin;
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformation;
import com.qualcomm.qti.gaiaclient.core.repository.deviceinfo.DeviceInformationRepositoryImpl;
import com.qualcomm.qti.gaiaclient.core.repository.voiceui.GemoNewProtocolRepository;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import standin.Headphones;

/** Jobs 14 and 15: the engine's setting, device-info, battery and upgrade calls against the stand-in headphones. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothEngineTest implements LifecycleOwner {
    /**
     * The engine is a singleton, so every test here shares the same instance and whatever state it
     * keeps.
     */
    private static final BluetoothEngine E = BluetoothEngine.INSTANCE;
    /**
     * Observers the engine attaches to this owner act only while the registry is at least started,
     * so its state is set in setUp and tearDown.
     */
    private final LifecycleRegistry life = new LifecycleRegistry(this);
    /**
     * Each setting callback adds one line: "KEY=value" for a read and "KEY=value:ok" for a write.
     * expect then checks the whole list in order.
     */
    private final List<String> got = new ArrayList<>();
    private final SettingCallback.GotCurrentValueCallback onGot = (k, v) -> got.add(k + "=" + text(v));
    private final SettingCallback.ChangeSettingValueCallback onSet = (k, v, ok) -> got.add(k + "=" + text(v) + ":" + ok);
    private Host host;
    private Headphones hp;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return life;
    }

    @Before
    public void setUp() throws Exception {
        // Moved to RESUMED before any engine call, so observers registered with this owner receive
        // values at once.
        life.setCurrentState(Lifecycle.State.RESUMED);
        host = new Host();
        hp = host.headphones;
    }

    @After
    public void tearDown() {
        // DESTROYED removes the engine's observers tied to this owner before Host stops, so
        // callbacks from one test cannot reach the next.
        life.setCurrentState(Lifecycle.State.DESTROYED);
        host.stop();
    }

    /**
     * Connects as model LV01 to the Host address and runs 300 ms. The test fails unless one of the
     * reported info strings is "Connect success.", and every test that talks to the device calls
     * this first.
     */
    private void connect() throws Exception {
        List<String> infos = new ArrayList<>();
        E.connectDevice(host.app, hp.name, Host.ADDRESS, RequestModel.LV01, this, (ok, info, id) -> {
            infos.add(info);
            return Unit.INSTANCE;
        });
        host.run(300);
        assertTrue(infos.toString(), infos.contains("Connect success."));
    }

    /**
     * A DeviceName is printed through getName so that log lines show the bare name, as in
     * "DEVICE_NAME=Orbit". Every other value goes through String.valueOf.
     */
    private static String text(SettingValue v) {
        return v instanceof DeviceName ? ((DeviceName) v).getName() : String.valueOf(v);
    }

    /**
     * Writes one setting and runs 100 ms, so that onSet has logged its line before the caller
     * asserts on the device's fields.
     */
    private void set(SettingKey key, SettingValue value) throws Exception {
        E.setValueByKey(host.app, RequestModel.LV01, key, value, onSet);
        host.run(100);
    }

    /**
     * Reads one setting, or all of them when key is null, and runs 100 ms so that onGot has logged
     * each line.
     */
    private void get(SettingKey key) throws Exception {
        E.getCurrentValue(host.app, RequestModel.LV01, key, onGot);
        host.run(100);
    }

    /**
     * Comparing the full list also catches extra or missing callbacks. Clearing it lets the next
     * expect see only new lines.
     */
    private void expect(String... lines) {
        assertEquals(Arrays.asList(lines), got);
        got.clear();
    }

    @Test
    public void settingsWrittenAndReadThroughTheEngine() throws Exception {
        connect();
        set(SettingKey.ANC, AncValue.AMBIENT_VOICE_LISTENING);
        // AMBIENT_VOICE_LISTENING reaches the device as world volume 4. This is the same code that
        // mw08CodesBothWays expects at that value's ordinal.
        assertEquals(4, hp.worldVolume);
        get(SettingKey.ANC);
        expect("ANC=AMBIENT_VOICE_LISTENING:true", "ANC=AMBIENT_VOICE_LISTENING");
        // These fields are changed on the device directly, not through the engine. The get(null)
        // that follows must then report the device's values, in the order ANC, AUTO_OFF_TIMER,
        // IN_EAR_DETECTION, FIND_DEVICE_TONE, with autoOff 3 read as ONE_HOUR.
        hp.autoOff = 3;
        hp.inEarDetection = false;
        hp.findDeviceTone = true;
        get(null);
        expect("ANC=AMBIENT_VOICE_LISTENING", "AUTO_OFF_TIMER=ONE_HOUR", "IN_EAR_DETECTION=DISABLE",
                "FIND_DEVICE_TONE=ENABLE");
    }

    /** Each set code reaches the device, its ack comes back, and each state code reads back; then 0x91 and an unknown byte. */
    @Test
    public void mw08CodesBothWays() throws Exception {
        connect();
        // This is the world-volume code each AncValue must write, indexed by ordinal. For example,
        // ordinal 1 must leave hp.worldVolume at 3.
        int[] anc = {1, 3, 2, 4, 5};
        for (AncValue v : AncValue.values()) {
            // Resetting to 6, a code that no AncValue writes, before each set proves the asserted
            // value came from this write. After the loop, state 6 reads back as ANC_LOW.
            hp.worldVolume = 6;
            set(SettingKey.ANC, v);
            assertEquals(v.name(), anc[v.ordinal()], hp.worldVolume);
            get(SettingKey.ANC);
            expect("ANC=" + v + ":true", "ANC=" + v);
        }
        hp.worldVolume = 6;
        get(SettingKey.ANC);
        expect("ANC=ANC_LOW");
        // ANC low (3) and adaptive (6) read back as the setter's sub-values 1 and 2.
        List<Integer> levels = new ArrayList<>();
        // A dynamic proxy implements the listener so that only onGotWorldVolumeState is recorded,
        // keeping its second argument as the level. Every other method returns null.
        GemoNewProtocolRepository.getInstance().setSettingListener((GemoNewProtocolRepository.SettingListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{GemoNewProtocolRepository.SettingListener.class}, (proxy, m, args) -> {
                    if (m.getName().equals("onGotWorldVolumeState")) levels.add((Integer) args[1]);
                    return null;
                }));
        // Each state is put on the device and then requested straight from the repository,
        // bypassing the engine, with 100 ms for the reply.
        for (int state : new int[]{3, 6}) {
            hp.worldVolume = state;
            GemoNewProtocolRepository.getInstance().getWorldVolume(host.app);
            host.run(100);
        }
        assertEquals(Arrays.asList(1, 2), levels);
        // This is the auto-off code each AutoOffValue must write, by ordinal. Ordinals 0 and 4
        // both write 1, so TEN_MIN reads back as NEVER, which is why the expected read text swaps
        // it.
        int[] autoOff = {1, 2, 3, 4, 1};
        // Starting at 4 differs from the first value's code 1, so the first assert shows a real
        // write.
        hp.autoOff = 4;
        for (AutoOffValue v : AutoOffValue.values()) {
            set(SettingKey.AUTO_OFF_TIMER, v);
            assertEquals(v.name(), autoOff[v.ordinal()], hp.autoOff);
            get(SettingKey.AUTO_OFF_TIMER);
            String read = v == AutoOffValue.TEN_MIN ? "NEVER" : v.name();
            expect("AUTO_OFF_TIMER=" + read + ":true", "AUTO_OFF_TIMER=" + read);
        }
        // Both in-ear states are written and read back, and the device's boolean must equal the
        // value's getValue().
        for (InEarDetectionValue v : new InEarDetectionValue[]{InEarDetectionValue.DISABLE, InEarDetectionValue.ENABLE}) {
            set(SettingKey.IN_EAR_DETECTION, v);
            assertEquals(v.getValue(), hp.inEarDetection);
            get(SettingKey.IN_EAR_DETECTION);
            expect("IN_EAR_DETECTION=" + v + ":true", "IN_EAR_DETECTION=" + v);
        }
        for (FindDeviceToneEnableValue v : FindDeviceToneEnableValue.values()) {
            set(SettingKey.FIND_DEVICE_TONE, v);
            assertEquals(v.getValue(), hp.findDeviceTone);
            get(SettingKey.FIND_DEVICE_TONE);
            expect("FIND_DEVICE_TONE=" + v + ":true", "FIND_DEVICE_TONE=" + v);
        }
        set(SettingKey.DEVICE_NAME, new DeviceName("Orbit"));
        set(SettingKey.DEVICE_NAME, new DeviceName(""));
        // An empty name is reported as a failed set, and the device keeps the previous name
        // "Orbit".
        expect("DEVICE_NAME=Orbit:true", "DEVICE_NAME=:false");
        assertEquals("Orbit", hp.name);
        // The wearer switches the world volume: notification 0x91.
        get(SettingKey.ANC);
        got.clear();
        // The get just before registers onGot for ANC and its line is cleared. The press then
        // reaches onGot as ANC_HIGH with no new request, with the plain read format and no ":ok".
        hp.pressWorldVolume(2);
        host.run(100);
        expect("ANC=ANC_HIGH");
        // A state byte the plugin does not know counts as a failed set of the last requested value.
        set(SettingKey.AUTO_OFF_TIMER, AutoOffValue.ONE_HOUR);
        got.clear();
        // Code 9 is not among the codes the loop wrote. The read is requested through the
        // repository, and its result comes back through onSet as a failed ONE_HOUR, the value set
        // just before.
        hp.autoOff = 9;
        GemoNewProtocolRepository.getInstance().getAutoOff(host.app);
        host.run(100);
        expect("AUTO_OFF_TIMER=ONE_HOUR:false");
    }

    @Test
    public void gemoPluginDropsOtherVendorsAndEmptyPayloads() {
        // Uses a plugin built with a null argument, with no connection, to feed raw packets and
        // watch what reaches the repository's battery listener.
        List<Integer> levels = new ArrayList<>();
        GemoNewProtocolRepository.getInstance().setBatteryLevelListener(levels::add);
        V3GemoNewProtocolPlugin plugin = new V3GemoNewProtocolPlugin(null);
        plugin.start();
        // This packet's leading bytes differ from those of the accepted packet, and the following
        // packet has the accepted header with nothing after it. Neither may produce a level.
        plugin.onReceiveData(new byte[]{0x0A, 0x1D, 0x00, (byte) 0xF1, 42});
        plugin.onReceiveData(new byte[]{0x09, (byte) 0x9A, 0x00, (byte) 0xF1});
        assertTrue(levels.isEmpty());
        // With one payload byte added to the accepted header, that byte (42) is delivered as the
        // battery level.
        plugin.onReceiveData(new byte[]{0x09, (byte) 0x9A, 0x00, (byte) 0xF1, 42});
        assertEquals(Collections.singletonList(42), levels);
        plugin.stop();
        // The repository is a singleton, so the listener is removed to keep it from other tests.
        GemoNewProtocolRepository.getInstance().setBatteryLevelListener(null);
    }

    @Test
    public void valueConverterRoundTrips() {
        ValueConverter c = ValueConverter.INSTANCE;
        // Each ANC value, split into mode and level and converted back, must give the same value.
        for (AncValue v : AncValue.values()) {
            ValueConverter.AncObj o = c.ancValueToAncInfo(v);
            assertEquals(v, c.ancInfoToSettingValue(o.getMode(), o.getLevel()));
        }
        // Auto-off values round-trip except TEN_MIN, which comes back as NEVER.
        for (AutoOffValue v : AutoOffValue.values()) {
            assertEquals(v == AutoOffValue.TEN_MIN ? AutoOffValue.NEVER : v,
                    c.autoOffInfoToSettingValue(c.autoOffValueToAutoOffInfo(v)));
        }
        // Missing info falls back to OFF for ANC (null mode, level 0) and to NEVER for auto-off.
        assertEquals(AncValue.OFF, c.ancInfoToSettingValue(null, 0));
        assertEquals(AutoOffValue.NEVER, c.autoOffInfoToSettingValue(null));
    }

    @Test
    public void deviceInfoAndPushedBattery() throws Exception {
        connect();
        // One slot per query, filled by its callback, so each result can be checked after its own
        // 100 ms run.
        String[] r = new String[3];
        E.getEarphoneSerialNumber(host.app, this, s -> { r[0] = s; return Unit.INSTANCE; });
        host.run(100);
        E.getGaiaVersion(host.app, this, s -> { r[1] = s; return Unit.INSTANCE; });
        host.run(100);
        E.getDeviceFirmwareVersion(host.app, this, s -> { r[2] = s; return Unit.INSTANCE; });
        host.run(100);
        // These are the Headphones' serial number, GAIA version and firmware version as the engine
        // returns them.
        assertArrayEquals(new String[]{"C078A0001", "3", "1.0.0"}, r);
        List<Integer> levels = new ArrayList<>();
        E.registerBatteryLevelListener(host.app, RequestModel.LV01, levels::add);
        host.run(100);
        hp.setBattery(50, 60);
        host.run(100);
        E.unregisterBatteryLevelListener();
        hp.setBattery(30, 30);
        host.run(100);
        // The listener gets 75 after registering and 50 after setBattery(50, 60). The change to
        // (30, 30) after unregistering adds nothing.
        assertEquals(Arrays.asList(75, 50), levels);
    }

    @Test
    public void silentDeviceGivesNullAfterFiveSeconds() throws Exception {
        connect();
        hp.silent = true;
        // The slots start at 1, not null, so a callback that delivers null can be told from one
        // that never ran.
        Object[] r = {1, 1, 1, 1};
        E.getEarphoneSerialNumber(host.app, this, s -> { r[0] = s; return Unit.INSTANCE; });
        E.getGaiaVersion(host.app, this, s -> { r[1] = s; return Unit.INSTANCE; });
        E.getDeviceFirmwareVersion(host.app, this, s -> { r[2] = s; return Unit.INSTANCE; });
        E.getButtonEnableState(this, host.app, s -> { r[3] = s; return Unit.INSTANCE; });
        // At 4800 ms with no replies, none of the four callbacks has run.
        host.run(4800);
        assertArrayEquals(new Object[]{1, 1, 1, 1}, r);
        // By 5200 ms each of the four has been called with null.
        host.run(400);
        assertArrayEquals(new Object[]{null, null, null, null}, r);
    }

    @Test
    public void upgradeConfigXmlDownloadedAndParsed() throws Exception {
        // A complete file with scheme, path, versionName and flag, served by Host's file server.
        host.serve("ok.xml", "<?xml version=\"1.0\"?><update><scheme>s1</scheme><path>p1</path>"
                + "<versionName>v1</versionName><flag>true</flag></update>");
        // This file lacks versionName and flag. A third name, never served, is requested as well.
        host.serve("part.xml", "<update><scheme>s1</scheme><path>p1</path></update>");
        List<String> res = new ArrayList<>();
        String[] names = {"ok.xml", "part.xml", "missing.xml"};
        for (int n = 0; n < names.length; n++) {
            E.getUpgradeConfigXml(this, host.app, host.server.getBaseUrl() + names[n], (v, crc, url) -> res.add(v + "|" + crc + "|" + url));
            // Each download is waited on for up to 100 runs of 100 ms, until its result is in, so
            // the results keep the request order.
            for (int i = 0; i < 100 && res.size() <= n; i++) host.run(100);
        }
        // The full file gives its scheme, path and versionName to the callback's three arguments
        // in that order. Both the partial and the missing file give null and two empty strings.
        assertEquals(Arrays.asList("s1|p1|v1", "null||", "null||"), res);
    }

    @Test
    public void upgradeFromFileAndAbortFromUri() throws Exception {
        connect();
        byte[] fw = new byte[20000];
        // A fixed seed makes the 20000 bytes the same on every run, so the device's received bytes
        // can be compared exactly.
        new Random(1).nextBytes(fw);
        File file = new File(host.app.getCacheDir(), "fw.bin");
        Files.write(file.toPath(), fw);
        List<String> ev = new ArrayList<>();
        boolean[] abort = {false};
        OTACallback cb = new OTACallback() {
            public void onUpgradeStart() { ev.add("start"); }
            public void onUpgradeTransferProgress(double progress) {
                // Progress is logged only once, however many progress callbacks arrive, so the
                // expected event list does not depend on chunk count.
                if (!ev.contains("progress")) ev.add("progress");
                // When abort is set, the first progress callback aborts, so the second upgrade
                // ends during transfer.
                if (abort[0]) E.abortUpgrade(host.app);
            }
            public void onUpgradeComplete() { ev.add("complete"); }
            public void onUpgradeError(@NonNull String msg) { ev.add("error " + msg); }
            public void onUpgradeCancelled() { ev.add("cancelled"); }
        };
        E.startUpgrade(this, host.app, file, cb);
        host.run(1000);
        // The first upgrade, from a File, must start, progress and complete, with no error or
        // cancel in between.
        assertEquals(Arrays.asList("start", "progress", "complete"), ev);
        assertArrayEquals(fw, hp.getUpgradeBytes());
        ev.clear();
        abort[0] = true;
        // The second upgrade uses a Uri of the same file. It must be cancelled rather than
        // completed, and the device must hold no upgrade bytes.
        E.startUpgrade(this, host.app, Uri.fromFile(file), cb);
        host.run(1000);
        assertTrue(ev.toString(), ev.contains("cancelled"));
        assertFalse(ev.contains("complete"));
        assertEquals(0, hp.getUpgradeBytes().length);
    }

    @Test
    public void resetRepositoriesClearLocalEqsCancelAutoReconnect() throws Exception {
        connect();
        // One serial-number query fills the device-information repository, which the observer
        // below then sees.
        E.getEarphoneSerialNumber(host.app, this, s -> Unit.INSTANCE);
        host.run(100);
        DeviceInformation[] info = new DeviceInformation[1];
        DeviceInformationRepositoryImpl.getInstance().observeInformation(this, i -> info[0] = i);
        assertEquals("C078A0001", info[0].getSerialNumber());
        // Resetting with true clears the observed information, so the serial number becomes null.
        E.resetRepositories(host.app, true);
        assertNull(info[0].getSerialNumber());

        // Adding a local EQ with no bands and no callback still stores one entry. clearAllLocalEq
        // then empties the store.
        E.addNewEqData("mine", Collections.emptyList(), null);
        assertEquals(1, EqDataManager.INSTANCE.getEqDataList().size());
        E.clearAllLocalEq();
        assertTrue(EqDataManager.INSTANCE.getEqDataList().isEmpty());

        List<Boolean> states = new ArrayList<>();
        // The listener first reports the current state, true. After auto-reconnect is cancelled,
        // switching the device off reports false and switching it on within 300 ms brings no
        // second true.
        E.registerConnectionListener(this, c -> { states.add(c); return Unit.INSTANCE; });
        E.cancelAutoReconnect();
        hp.switchOff();
        host.run(100);
        hp.switchOn();
        host.run(300);
        assertEquals(Arrays.asList(true, false), states);
    }
}
