/*
 * Robolectric tests of the device search flow. Each test starts SearchActivity through the shared
 * host and advances the main-looper clock to move the search to its next state. The default
 * adapter's first bonded device steers the search: renaming it makes the search miss it or find
 * it. Other tests replace the bonded set to drive discovery broadcasts, or point the search at an
 * address with no headphones registered. Permission and Bluetooth-enable requests are answered by
 * hand through the activity shadows. Every test ends in one of the two outcomes checked by
 * assertFailed and assertConnected.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaderia.campfire.mvp.ui.CampfireActivity;
import com.quaderia.campfire.mvp.ui.PairTutorialActivity;
import com.quaderia.campfire.mvp.ui.SearchActivity;
import com.quaderia.campfire.mvp.ui.SearchingFailedFragment;
import com.quaderia.campfire.mvp.ui.SearchingFragment;
import com.quaderia.campfire.mvp.ui.TestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import standin.Headphones;

/** Jobs 1-4: start, search, connect; nothing found, retry and help; Bluetooth off; permissions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Starts activities, advances time, and reports the current activity and the application, as
     * the tests below use it.
     */
    private Host host;
    private BluetoothAdapter adapter;
    private BluetoothDevice bonded;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Requires at least one bonded device on the default adapter; next() throws on an empty
        // set, before any test runs.
        bonded = adapter.getBondedDevices().iterator().next();
    }

    /** Destroys what the test started, so no screen of it hears the next test's link. */
    @After
    public void tearDown() {
        host.stop();
    }

    private String text(int id) {
        return host.app.getString(id);
    }

    private static Fragment shown(Activity activity) {
        // The cast assumes a FragmentActivity; the shown fragment sits in the fl_link_to_bluetooth
        // container, and its class tells which search state is on screen.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_link_to_bluetooth);
    }

    private SearchActivity search() {
        return host.start(SearchActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** The search ended on the failure screen with this toast. */
    private void assertFailed(SearchActivity search, String toast) {
        assertTrue(shown(search) instanceof SearchingFailedFragment);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** The search connected: the main screen is open and the search screen finished. */
    private void assertConnected(SearchActivity search) {
        assertTrue(host.current() instanceof CampfireActivity);
        assertTrue(search.isFinishing());
    }

    @Test
    public void startSearchesThreeSecondsThenConnects() throws Exception {
        SearchActivity search = search();
        TextView tips = search.findViewById(R.id.tv_searching_tips);
        assertTrue(shown(search) instanceof SearchingFragment);
        assertTrue(Host.visibleTexts(search).contains(text(R.string.searching_tips)));
        // At 2800 ms, still under three seconds, the scan must be running with the searching
        // screen up and nothing started yet.
        host.run(2800);
        assertTrue(adapter.isDiscovering());
        assertTrue(shown(search) instanceof SearchingFragment);
        assertNull(shadowOf(host.app).peekNextStartedActivity());
        // Task by task to the end of the scan, until the tips change.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Capped at 500 tasks so that a scan which never ends fails at the assertion below instead
        // of looping forever.
        for (int i = 0; i < 500 && tips.getText().toString().equals(text(R.string.searching_tips)); i++) {
            looper.runOneTask();
        }
        assertEquals(text(R.string.connecting_tips), tips.getText().toString());
        assertFalse(adapter.isDiscovering());
        // One more second of clock lets the connection finish and the main screen open.
        host.run(1000);
        assertConnected(search);
    }

    @Test
    public void nothingFoundThenHelpAndRetry() throws Exception {
        // With the only bonded device renamed, the search has nothing to match and must end on the
        // failure screen.
        shadowOf(bonded).setName("Other");
        SearchActivity search = search();
        // The search ends while the app is in the background.
        host.background(search, 3500);
        assertFailed(search, text(R.string.cant_find_device));
        Fragment failed = shown(search);

        failed.requireView().findViewById(R.id.btn_technical_support).performClick();
        Intent browser = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://vendor-support.example/product-support", browser.getDataString());

        failed.requireView().findViewById(R.id.btn_matching_tutorial).performClick();
        host.run(300);
        PairTutorialActivity tutorial = (PairTutorialActivity) host.current();
        ViewGroup.LayoutParams lp = tutorial.findViewById(R.id.iv).getLayoutParams();
        int width = tutorial.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, lp.width);
        // Allows an error of one pixel for integer rounding in the scaled height.
        assertEquals(width * 96 / 64, lp.height, 1); // icon_pair_tutorial is 64 x 96
        tutorial.findViewById(R.id.iv_back).performClick();
        assertTrue(tutorial.isFinishing());
        assertEquals(search, host.current());

        // Restoring the name makes the bonded device match again, so the retry reaches a
        // connection.
        shadowOf(bonded).setName("C078");
        failed.requireView().findViewById(R.id.btn_try).performClick();
        host.run(200);
        assertTrue(shown(search) instanceof SearchingFragment);
        host.run(4000);
        assertConnected(search);
    }

    @Test
    public void bluetoothOffAsksToEnable() throws Exception {
        shadowOf(adapter).setEnabled(false);
        SearchActivity refused = search();
        // With Bluetooth off, the screen must ask the system to enable it through a request for a
        // result rather than start scanning.
        ShadowActivity.IntentForResult request = shadowOf(refused).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        // Cancelling the enable request must end on the failure screen with scanning never
        // started.
        shadowOf(refused).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        host.run(200);
        assertFailed(refused, text(R.string.cant_find_device));
        assertFalse(adapter.isDiscovering());

        SearchActivity search = search();
        request = shadowOf(search).getNextStartedActivityForResult();
        // The adapter is switched on before RESULT_OK arrives, so the search that follows finds
        // Bluetooth enabled.
        shadowOf(adapter).setEnabled(true);
        shadowOf(search).receiveResult(request.intent, Activity.RESULT_OK, null);
        host.run(4000);
        assertConnected(search);
    }

    /** Answers the last permission request of the activity, granting all or refusing the first. */
    private void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the first slot is set; the rest keep 0, which is PERMISSION_GRANTED, so a refusal
        // refuses just the first permission.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The shadow application also grants them, so later permission checks agree with the
        // answer just given.
        if (grant) shadowOf(host.app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void permissionsAskedThenGrantedOrRefused() throws Exception {
        // Denying BLUETOOTH_SCAN makes the search ask for it first, which the next line checks.
        shadowOf(host.app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        SearchActivity refused = search();
        assertEquals(Manifest.permission.BLUETOOTH_SCAN, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        answer(refused, false);
        assertFalse(adapter.isDiscovering());
        // After a refusal the clock is run past the search time, and the screen must still show
        // the failure.
        host.run(3500);
        assertFailed(refused, text(R.string.cant_find_device));

        SearchActivity search = search();
        answer(search, true);
        host.run(4000);
        assertConnected(search);

        // TestActivity's hand-woven test() asks for WRITE_CALENDAR under 0x101, and runs once granted.
        shadowOf(host.app).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        TestActivity preview = host.start(TestActivity.class, new Intent());
        preview.test();
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertEquals(0x101, request.requestCode);
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_CALENDAR),
                java.util.Arrays.asList(request.requestedPermissions));
        answer(preview, true);
    }

    @Test
    public void classicDiscoveryFindsOrbitAndOthersAreLeft() throws Exception {
        // With no bonded devices, only the ACTION_FOUND broadcasts below can supply a device.
        shadowOf(adapter).setBondedDevices(Collections.emptySet());
        String orbitAddress = "00:11:22:33:44:66";
        // Registered at orbitAddress so that connecting there can succeed, unlike the last test,
        // where nothing is registered at the address and connecting fails.
        new Headphones("Orbit", orbitAddress).register();
        SearchActivity search = search();
        host.run(500);
        // A non-matching device arrives first, so the search must skip it and take Orbit.
        found("Speaker", "00:11:22:33:44:99");
        found("Orbit", orbitAddress);
        host.run(3500);
        assertConnected(search);
    }

    private void found(String name, String address) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // Imitates real discovery: ACTION_FOUND carrying the named device in EXTRA_DEVICE.
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    @Test
    public void connectingToAnAddressWithoutADeviceFails() throws Exception {
        BluetoothDevice nobody = adapter.getRemoteDevice("00:11:22:33:44:77");
        // The name matches, so the search picks this device, but nothing is registered at its
        // address, so opening the link fails.
        shadowOf(nobody).setName("C078");
        shadowOf(adapter).setBondedDevices(Collections.singleton(nobody));
        SearchActivity search = search();
        host.run(4000);
        assertFailed(search, "Connect failed.");
        // A failed connection must not open any screen.
        assertNull(shadowOf(host.app).peekNextStartedActivity());
    }
}
