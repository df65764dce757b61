/*
 * Reaches CampfireActivity the app's own way, by letting SearchActivity run for 12 s, and then
 * checks the tabs, the back key, the homepage gauges, device loss and the settings rows. The
 * homepage tests wait on the wall clock through await, because the device poll is expected every 5
 * real seconds; Host.run alone only advances the looper clock. Each test gets a fresh Host, and
 * tearDown stops it so no activity or discovery carries over.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderia.campfire.mvp.ui.CampfireActivity;
import com.quaderia.campfire.mvp.ui.EqualizerFragment;
import com.quaderia.campfire.mvp.ui.FirmwareUpdateActivity;
import com.quaderia.campfire.mvp.ui.HeadPhoneControlActivity;
import com.quaderia.campfire.mvp.ui.HomepageFragment;
import com.quaderia.campfire.mvp.ui.MoreFragment;
import com.quaderia.campfire.mvp.ui.SearchActivity;
import com.quaderia.campfire.mvp.ui.SettingsFragment;
import com.quaderia.campfire.mvp.utils.LocalManageUtil;
import com.quaderia.campfire.mvp.widgets.TopOrBottomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The main screen reached the program's way (search, connect): tabs, back, homepage, device drop, settings. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Host host;
    private CampfireActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.start(SearchActivity.class, new Intent(Intent.ACTION_MAIN));
        // Twelve seconds of stepped time for the search and connection; the cast fails if
        // CampfireActivity has not become current by then.
        host.run(12000);
        main = (CampfireActivity) host.current();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * main.findViewById also reaches views inside its fragments, so homepage texts are read
     * straight from the activity.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void tab(int id) throws Exception {
        main.findViewById(id).performClick();
        host.run(100);
    }

    /** Runs the app, moving its clock clockMs a step, until cond holds or realMs have passed. */
    private void await(BooleanSupplier cond, long clockMs, long realMs) throws Exception {
        // With clockMs 0, host.run does no stepping and only drains main-looper work that is due
        // now, so only real time moves, e.g. await(cond, 0, 6000) waits about 6 real seconds.
        long end = System.currentTimeMillis() + realMs;
        do {
            host.run(clockMs);
            // The do-while runs the app at least once before cond is checked, and the 20 ms sleep
            // gives background threads time to answer.
            Thread.sleep(20);
        } while (!cond.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private void back() {
        // Only the key-down event is sent, which is enough for the activity's back handling in
        // these tests.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsShowOneKeptFragmentEach() throws Exception {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // All four pages exist from the start, and switching tabs only shows or hides them.
        assertEquals(4, fragments.size());
        // The order ends on rb_homepage, so the test leaves the screen as it found it.
        int[] tabs = {R.id.rb_equalizer, R.id.rb_settings, R.id.rb_more, R.id.rb_homepage};
        Class<?>[] shown = {EqualizerFragment.class, SettingsFragment.class, MoreFragment.class, HomepageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tab(tabs[i]);
            for (Fragment f : fragments) {
                assertEquals(f.getClass().getSimpleName() + " on tab " + i, f.getClass() == shown[i], f.getView().isShown());
            }
            if (shown[i] == MoreFragment.class) {
                // The More title must be the first visible text in layout order.
                assertEquals("More", Host.visibleTexts(main).get(0));
            }
        }
        // The same fragment list after every switch shows that no page was recreated.
        assertEquals(fragments, main.getSupportFragmentManager().getFragments());
    }

    @Test
    public void secondBackWithinOneAndAHalfSecondsCloses() throws Exception {
        back();
        assertEquals("Press back again to close", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1600 ms exceeds the 1.5 s window, so the next press counts as a first press again and
        // shows a second toast.
        Thread.sleep(1600); // the window is measured on the wall clock
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // A press within the window of the one before it closes the screen.
        back();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homepageFollowsTheDeviceWhileShown() throws Exception {
        assertEquals("Connected", text(R.id.tv_connected));
        assertEquals("80%", text(R.id.tv_left_battery));
        assertEquals("75%", text(R.id.tv_right_battery));
        assertEquals("AAC", text(R.id.tv_code));
        RecyclerView rows = main.findViewById(R.id.rv_audio_format);
        String[][] expected = {{"Sound effect", "Standard"}, {"Noise control", "Off"}, {"Audio format", "Auto"}};
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_audio_format)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        }
        // The next poll (every 5 s) brings the new levels and codec.
        host.headphones.setBattery(53, 59);
        host.headphones.codecIndex = 3;
        // The clock is not stepped, so the change must arrive by a poll that is timed in real
        // seconds.
        await(() -> !text(R.id.tv_left_battery).equals("80%"), 0, 6000);
        assertEquals("53%", text(R.id.tv_left_battery));
        assertEquals("59%", text(R.id.tv_right_battery));
        assertEquals("APTX_ADAPTIVE", text(R.id.tv_code));
        // Not polled while another tab shows; polled at once when the homepage shows again.
        tab(R.id.rb_settings);
        host.headphones.setBattery(20, 30);
        // About 5.5 s pass with Settings showing, which covers a poll period, yet the homepage
        // must keep its old 53%.
        await(() -> false, 0, 5500);
        assertEquals("53%", text(R.id.tv_left_battery));
        tab(R.id.rb_homepage);
        // Returning to the homepage polls at once, well within one second.
        await(() -> text(R.id.tv_left_battery).equals("20%"), 0, 1000);
        assertEquals("30%", text(R.id.tv_right_battery));
    }

    @Test
    public void silentDeviceEmptiesTheGauges() throws Exception {
        host.headphones.silent = true;
        // Leaving the homepage and coming back starts a poll that the silent device never answers.
        tab(R.id.rb_more);
        tab(R.id.rb_homepage);
        // The clock moves 100 ms per round here, so the unanswered poll can time out and the
        // gauges drop to 0% while the link still reads Connected.
        await(() -> text(R.id.tv_left_battery).equals("0%"), 100, 10000);
        assertEquals("0%", text(R.id.tv_left_battery));
        assertEquals("0%", text(R.id.tv_right_battery));
        assertEquals("Connected", text(R.id.tv_connected));
    }

    @Test
    public void deviceDropBlocksUntilReconnectOrClose() throws Exception {
        host.headphones.switchOff();
        host.run(500);
        assertEquals("Disconnected", text(R.id.tv_connected));
        assertEquals("0%", text(R.id.tv_left_battery));
        assertEquals("0%", text(R.id.tv_right_battery));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("The device is disconnected", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Back must not dismiss the disconnection dialog, so the user can only wait for
        // reconnection or press close.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        host.headphones.switchOn();
        host.run(500);
        // Reconnecting closes the dialog and keeps the same CampfireActivity, with no second
        // instance started.
        assertFalse(dialog.isShowing());
        assertEquals("Connected", text(R.id.tv_connected));
        assertEquals(1, host.activities.stream().filter(a -> a instanceof CampfireActivity).count());

        host.headphones.switchOff();
        host.run(500);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent queued and only checks that SearchActivity was
        // asked for.
        assertEquals(SearchActivity.class.getName(), shadowOf(host.app).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void closeWithAPollUnansweredThrowsNothingLater() throws Exception {
        host.headphones.silent = true;
        tab(R.id.rb_more);
        tab(R.id.rb_homepage);
        host.headphones.switchOff();
        host.run(500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Thread mainThread = Looper.getMainLooper().getThread();
        // Exceptions from main-thread work after the close are captured instead of being thrown,
        // so the test can assert there were none.
        Thread.UncaughtExceptionHandler old = mainThread.getUncaughtExceptionHandler();
        List<Throwable> thrown = new java.util.ArrayList<>();
        mainThread.setUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Six seconds outlast the unanswered poll, so any late answer handling after
            // destruction would have run by now.
            host.run(6000);
            assertTrue(main.isDestroyed());
            assertEquals(List.of(), thrown);
        } finally {
            // Restores the handler even when an assertion fails, so later tests see the usual
            // behaviour.
            mainThread.setUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void settingsRowsAndLanguageChoiceThatHolds() throws Exception {
        tab(R.id.rb_settings);
        RecyclerView rows = main.findViewById(R.id.rv_settings);
        String[] keys = {"Headphone control", "Firmware update", "Version", "Language"};
        String[] values = {"", "", "0.2.3", "English"};
        for (int i = 0; i < 4; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(keys[i], ((TextView) row.findViewById(R.id.tv_settings)).getText().toString());
            TextView value = row.findViewById(R.id.tv_value);
            // A hidden value view counts as an empty value, which is why the first two rows expect
            // "".
            assertEquals(values[i], value.isShown() ? value.getText().toString() : "");
        }
        Class<?>[] opens = {HeadPhoneControlActivity.class, FirmwareUpdateActivity.class};
        for (int i = 0; i < 2; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cl_settings).performClick();
            // getNextStartedActivity removes the intent from the queue, so host.run will not start
            // these screens later.
            assertEquals(opens[i].getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
        }
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_settings).performClick();
        // The Version row shows "0.2.3 - 15" as a toast rather than opening a screen.
        assertEquals("0.2.3 - 15", ShadowToast.getTextOfLatestToast());

        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cl_settings).performClick();
        host.run(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TopOrBottomDialog && dialog.isShowing());
        RecyclerView options = dialog.findViewById(R.id.recycler_option);
        assertEquals("English", ((TextView) options.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        TextView chinese = options.getChildAt(1).findViewById(R.id.tv);
        assertEquals("简体中文", chinese.getText().toString());
        chinese.performClick();
        host.run(100);
        assertFalse(dialog.isShowing());
        // The saved value 2 is the Simplified Chinese choice, the same number LanguageTest uses.
        assertEquals(2, host.app.getSharedPreferences(LocalManageUtil.PREFS_NAME, 0).getInt(LocalManageUtil.KEY_SELECT_LANGUAGE, 0));
        assertEquals("设置", settingsTitle());
        View row3 = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("语言", ((TextView) row3.findViewById(R.id.tv_settings)).getText().toString());
        assertEquals("简体中文", ((TextView) row3.findViewById(R.id.tv_value)).getText().toString());
        // The texts switch at once on the screen that is already open.
        assertEquals("已连接", text(R.id.tv_connected));

        // A restart: the resources start in the system's English, the new main screen reads the saved choice.
        Resources res = host.app.getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(Locale.ENGLISH);
        res.updateConfiguration(config, res.getDisplayMetrics());
        // The new CampfireActivity must apply the saved Chinese choice again on top of English
        // resources.
        main = host.start(CampfireActivity.class, new Intent(host.app, CampfireActivity.class));
        host.run(500);
        assertEquals("已连接", text(R.id.tv_connected));
        assertEquals("设置", settingsTitle());
    }

    private String settingsTitle() {
        // Reads tv_title from fragment 2 of the manager's list, which the test expects to be the
        // page titled with the settings name.
        View page = main.getSupportFragmentManager().getFragments().get(2).getView();
        return ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
    }
}
