/*
 * Drives the firmware update screens through Robolectric against the local file server and
 * headphones that Host sets up. Each test boots the app from SearchActivity until CampfireActivity
 * is current, then opens FirmwareUpdateActivity and follows whichever fragment holds
 * fl_firmware_update. Downloads and device replies arrive off the main thread, so the helpers poll
 * by stepping Host.run in 100 ms slices. Tests rewrite config.json or firmware files in the server
 * directory before opening a screen or pressing retry, so each screen reads what was last served.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.campfire.mvp.http.HttpModel;
import com.quaderia.campfire.mvp.ui.CampfireActivity;
import com.quaderia.campfire.mvp.ui.FirmwareUpdateActivity;
import com.quaderia.campfire.mvp.ui.SearchActivity;
import com.quaderia.campfire.mvp.ui.UpdateFailedFragment;
import com.quaderia.campfire.mvp.ui.UpdateFragment;
import com.quaderia.campfire.mvp.ui.UpdateSuccessfulFragment;
import com.quaderia.campfire.mvp.ui.UpdatingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Job 12: the firmware update screens against the stand-in headphones and file server. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Built anew in setUp and stopped in tearDown, so no server, device state or activity carries
     * from one test into the next.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.start(SearchActivity.class, new Intent(Intent.ACTION_MAIN));
        // The app's own search moves on to CampfireActivity; waitFor allows it up to 60 s of
        // stepped looper time.
        waitFor(() -> host.current() instanceof CampfireActivity);
    }

    /** Ends what the JVM's static engine state would carry into the next test: the discovery, the activities' observers. */
    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Runs at most 600 rounds of host.run(100), about 60 s of looper clock plus a short real sleep
     * each step, and stops early once done holds.
     */
    private void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
        // Checks once more after the loop, so a timeout fails the test at this assertion rather
        // than at a later one.
        assertTrue(done.getAsBoolean());
    }

    /**
     * A page other than UpdateFragment counts as settled at once; UpdateFragment must first hide
     * its cover view, which the tests take as the end of the version check.
     */
    private FragmentActivity openUpdate() throws Exception {
        host.start(FirmwareUpdateActivity.class, new Intent(host.app, FirmwareUpdateActivity.class));
        // The cast relies on the activity just started being the newest unfinished one that
        // Host.current returns.
        FragmentActivity a = (FragmentActivity) host.current();
        waitFor(() -> page(a) != null && (!(page(a) instanceof UpdateFragment) || !page(a).requireView().findViewById(R.id.cover).isShown()));
        return a;
    }

    /**
     * Each step of the flow swaps the fragment in this container, so a later call can return a
     * different object than an earlier one.
     */
    private static Fragment page(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_firmware_update);
    }

    /**
     * Throws if the fragment has no view yet or if id is not a TextView in it.
     */
    private static String text(Fragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    /**
     * idle runs the main-thread work that is due now without moving the clock, so a page swap
     * posted by the click has happened by the time this returns.
     */
    private void click(FragmentActivity a, int id) {
        page(a).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For example, serve("missing.bin") writes {"url": "<base>missing.bin", "version": "1.2.0"},
     * where <base> is the server's base URL.
     */
    private void serve(String binName) throws Exception {
        host.serve("config.json", "{\"url\": \"" + host.server.getBaseUrl() + binName + "\", \"version\": \"1.2.0\"}");
    }

    @Test
    public void updateFromSettingsRowDownloadsAndUpgrades() throws Exception {
        Activity main = host.current();
        // Row 1 of rv_settings is the firmware update row, as MainScreenTest also asserts.
        main.findViewById(R.id.rb_settings).performClick();
        // Gives the tab switch and the RecyclerView layout time to finish, so the view holder at
        // position 1 exists.
        host.run(300);
        RecyclerView rows = main.findViewById(R.id.rv_settings);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_settings).performClick();
        host.run(100);
        FragmentActivity a = (FragmentActivity) host.current();
        assertTrue(a instanceof FirmwareUpdateActivity);
        // The cover hides once the version check has answered, and only then is the version text
        // filled.
        waitFor(() -> !page(a).requireView().findViewById(R.id.cover).isShown());
        assertEquals("1.2.0", text(page(a), R.id.tv_update_version_number));

        click(a, R.id.btn_update_now);
        Fragment updating = page(a);
        assertTrue(updating instanceof UpdatingFragment);
        ProgressBar bar = updating.requireView().findViewById(R.id.pb_update);
        // Records every text the tips view takes, so a passing value such as the 100% download
        // line can still be checked after the page has moved on.
        List<String> tips = new ArrayList<>();
        TextView tipsView = updating.requireView().findViewById(R.id.tv_update_progress_tips);
        tipsView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { tips.add(s.toString()); }
        });
        // Back is refused while updating: the screen shows the abort_first toast and stays.
        updating.requireView().findViewById(R.id.iv_back).performClick();
        assertEquals(a.getString(R.string.abort_first), ShadowToast.getTextOfLatestToast());
        waitFor(() -> page(a) instanceof UpdateSuccessfulFragment);
        // bar belongs to the UpdatingFragment that has since been replaced, so this reads its last
        // progress.
        assertEquals(100, bar.getProgress());
        assertTrue(tips.toString(), tips.contains("Downloading firmware 100%"));
        assertEquals(a.getString(R.string.update_successfully), text(page(a), R.id.tv_tip));
        assertEquals("1.2.0", text(page(a), R.id.tv_version_number));
        // The device must hold exactly the bytes of fw.bin, which proves the whole file went
        // through.
        assertArrayEquals(Files.readAllBytes(new File(host.serverDir, "fw.bin").toPath()), host.headphones.getUpgradeBytes());
    }

    /** Versions compare part by part as numbers: equal means no updates; "1.10.0" is above "1.9.0". */
    @Test
    public void versionComparison() throws Exception {
        // Device and config report the same version, so no update is offered and the success page
        // shows no_updates.
        host.headphones.firmwareVersion = "1.2.0";
        FragmentActivity a = openUpdate();
        assertTrue(page(a) instanceof UpdateSuccessfulFragment);
        assertEquals(a.getString(R.string.no_updates), text(page(a), R.id.tv_tip));
        assertEquals("1.2.0", text(page(a), R.id.tv_version_number));

        // A text comparison would put "1.9.0" above "1.10.0" because '9' > '1'; comparing part by
        // part as numbers gives 10 > 9, so the update is offered.
        host.headphones.firmwareVersion = "1.9.0";
        host.serve("config.json", "{\"url\": \"" + host.server.getBaseUrl() + "fw.bin\", \"version\": \"1.10.0\"}");
        a = openUpdate();
        assertTrue(page(a) instanceof UpdateFragment);
        assertEquals("1.10.0", text(page(a), R.id.tv_update_version_number));
    }

    /** A config without url, empty, malformed or missing gives (null, null) or no url: the failure page. */
    @Test
    public void badConfigShowsFailureAndRetryReturns() throws Exception {
        // The config has a version but no url, which leads to the failure page.
        host.serve("config.json", "{\"version\": \"1.2.0\"}");
        FragmentActivity a = openUpdate();
        assertTrue(page(a) instanceof UpdateFailedFragment);
        // Retry reads the config again, so the fixed config.json must be in place before the
        // click.
        serve("fw.bin");
        click(a, R.id.btn_update_retry);
        assertTrue(page(a) instanceof UpdateFragment);
        waitFor(() -> !page(a).requireView().findViewById(R.id.cover).isShown());
        assertEquals("1.2.0", text(page(a), R.id.tv_update_version_number));

        // These cases call HttpModel.getBinConfig directly; none.json is never written, so the
        // server has no file by that name.
        host.serve("empty.json", "");
        host.serve("bad.json", "{\"url\": ");
        for (String name : Arrays.asList("empty.json", "bad.json", "none.json")) {
            // The "unset" sentinel tells whether the callback has run at all apart from a callback
            // that passed nulls.
            String[] got = {"unset", "unset"};
            new HttpModel().getBinConfig(host.server.getBaseUrl() + name, (url, version) -> {
                got[0] = url;
                got[1] = version;
            });
            // The callback sets both slots together, so waiting on the first is enough.
            waitFor(() -> !"unset".equals(got[0]));
            assertArrayEquals(name, new String[]{null, null}, got);
        }
    }

    /** A non-.bin URL is refused before any download; a missing .bin fails the download. */
    @Test
    public void refusedOrFailedDownloadShowsFailure() throws Exception {
        // fw.zip exists on the server, so the failure that follows comes from the extension being
        // refused, not from a missing file.
        host.serve("fw.zip", "firmware 1.2.0 image");
        serve("fw.zip");
        FragmentActivity a = openUpdate();
        click(a, R.id.btn_update_now);
        waitFor(() -> page(a) instanceof UpdateFailedFragment);
        // Nothing reached the device, so the refusal came before any transfer.
        assertEquals(0, host.headphones.getUpgradeBytes().length);

        // missing.bin is never written, so this download fails.
        serve("missing.bin");
        click(a, R.id.btn_update_retry);
        // After retry the flow goes back through UpdateFragment, whose version check must finish
        // before Update now can be pressed.
        waitFor(() -> !page(a).requireView().findViewById(R.id.cover).isShown());
        click(a, R.id.btn_update_now);
        waitFor(() -> page(a) instanceof UpdateFailedFragment);
        assertEquals(0, host.headphones.getUpgradeBytes().length);
    }

    @Test
    public void cancelDuringUpgradeAbortsAndReturns() throws Exception {
        // A 50000-byte image makes the upgrade long enough that the cancel can arrive partway
        // through.
        byte[] big = new byte[50000];
        Arrays.fill(big, (byte) 7);
        Files.write(new File(host.serverDir, "fw.bin").toPath(), big);
        FragmentActivity a = openUpdate();
        click(a, R.id.btn_update_now);
        ProgressBar bar = page(a).requireView().findViewById(R.id.pb_update);
        // One main-thread task at a time, so the cancel lands while chunks are still going out.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Stops once progress passes 5%, or after 100000 rounds; a 1 ms real sleep while idle lets
        // background threads post their next step.
        for (int i = 0; i < 100000 && bar.getProgress() <= 5; i++) {
            if (looper.isIdle()) Thread.sleep(1); else looper.runOneTask();
        }
        // The cancel must land strictly mid-transfer, neither before the first chunks nor after
        // completion.
        assertTrue(bar.getProgress() > 5 && bar.getProgress() < 100);
        page(a).requireView().findViewById(R.id.btn_update_cancel).performClick();
        // Cancel first opens a dialog, which must close again once the abort has returned to
        // UpdateFragment.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> page(a) instanceof UpdateFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !page(a).requireView().findViewById(R.id.cover).isShown());
        assertEquals("1.2.0", text(page(a), R.id.tv_update_version_number));
        // An aborted upgrade leaves the device with no upgrade bytes.
        assertEquals(0, host.headphones.getUpgradeBytes().length);
    }
}
