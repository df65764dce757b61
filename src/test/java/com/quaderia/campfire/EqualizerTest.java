/*
 * Tests the equalizer tab of CampfireActivity and the CustomizeEqualizerActivity screen against
 * the Headphones held by Host under Robolectric. The list shows the nine presets at rows 0 to 8
 * and local EQs from row 9. A device EQ that matches no local EQ is saved under a generated
 * "Custom n" name, and one that matches is shown as that row. Tests act on views through
 * performClick and synthetic touches, then run Host so that device replies, toasts and list
 * updates land. They check the device's fields, the toast text, the highlighted row and
 * EqDataManager.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.bt.callback.eq.MBandInfo;
import com.lv.bt.core.BluetoothEngine;
import com.lv.bt.util.customeq.EqDataManager;
import com.quaderia.campfire.mvp.ui.CampfireActivity;
import com.quaderia.campfire.mvp.ui.CustomizeEqualizerActivity;
import com.quaderia.campfire.mvp.ui.SearchActivity;
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.Filter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.Headphones;

/** Jobs 8 and 9: the equalizer tab and CustomizeEqualizerActivity, with the EQ merge and EqDataManager rules. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    /**
     * These are the expected names of rows 0 to 8, in list order. Local EQ names follow them.
     */
    private static final List<String> PRESETS = Arrays.asList("OFF", "Clarity", "Folk", "Hip Hop", "Loudness",
            "MoonStar", "Podcast", "Quite", "Rock");
    private Host host;
    private Headphones dev;
    private CampfireActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        dev = host.headphones;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void presetsSelectAndAdd() throws Exception {
        // Band 1 is set to -4 before connecting, so the device's EQ matches no local EQ and is
        // stored as "Custom 1" with that gain.
        dev.bands.get(1).gain = -4;
        connect();
        List<String> expected = new ArrayList<>(PRESETS);
        expected.add("Custom 1");
        assertEquals(expected, names());
        assertEquals(0, selected());
        assertEquals(-4, EqDataManager.INSTANCE.getEqDataByName("Custom 1").get(1).getGain(), 0.01);

        // A preset row sends its index to the device, shows the success toast and moves the
        // highlight to that row.
        click(row(3, R.id.btn_equalizer));
        assertEquals(3, dev.selectedPreset);
        assertEquals(str(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, selected());

        // With the device's preset list narrowed to one without 5, choosing row 5 fails. The
        // device stays on 3, the failed toast shows and the highlight does not move.
        dev.presets = new int[]{0, 1, 2, 3, 9};
        click(row(5, R.id.btn_equalizer));
        assertEquals(3, dev.selectedPreset);
        assertEquals(str(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(3, selected());

        // Adding makes a new local EQ named by the next number, "Custom 2", at row 10 with seven
        // bands.
        click(main.findViewById(R.id.tv_add));
        assertEquals(str(R.string.add_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("Custom 2", names().get(10));
        List<MBandInfo> added = EqDataManager.INSTANCE.getEqDataByName("Custom 2");
        assertEquals(7, added.size());

        click(row(10, R.id.btn_equalizer));
        assertEquals(str(R.string.success), ShadowToast.getTextOfLatestToast());
        // Choosing a local EQ row writes each of its seven gains to the matching device band.
        for (int i = 0; i < 7; i++) assertEquals(added.get(i).getGain(), dev.bands.get(i).gain, 0.01);
        assertEquals(10, selected());
    }

    @Test
    public void deviceUserSetMatchesLocalEq() throws Exception {
        // The device's EQ gains equal "Mine" exactly, while "Other" differs in band 0. With
        // selectedPreset 9, the device reports its own EQ.
        dev.bands.get(3).gain = 2;
        dev.selectedPreset = 9;
        EqDataManager.INSTANCE.addEqData("Mine", bands(0, 0, 0, 2, 0, 0, 0));
        EqDataManager.INSTANCE.addEqData("Other", bands(1, 0, 0, 2, 0, 0, 0));
        connect();
        List<String> expected = new ArrayList<>(PRESETS);
        expected.addAll(Arrays.asList("Mine", "Other"));
        assertEquals(expected, names());
        // The matching local EQ, row 9, is highlighted, and no "Custom" entry is added, so the
        // store still holds two.
        assertEquals(9, selected());
        assertEquals(2, EqDataManager.INSTANCE.getEqDataList().size());
    }

    @Test
    public void disabledEqRetryAndWrongBandCount() throws Exception {
        // The device reports its EQ as disabled and has only five bands, since indices 5 and 6 are
        // removed.
        dev.eqEnabled = false;
        dev.bands.subList(5, 7).clear();
        connect();
        TextView message = main.findViewById(R.id.tv_no_equalizer);
        assertTrue(message.isShown());
        assertEquals(str(R.string.equalizer_unable), message.getText().toString());
        assertFalse(main.findViewById(R.id.rv_equalizer).isShown());

        dev.eqEnabled = true;
        // Retry after enabling hides the message and shows the list again.
        click(main.findViewById(R.id.btn_equalizer_retry));
        assertTrue(main.findViewById(R.id.rv_equalizer).isShown());
        assertFalse(message.isShown());
        // Still before the new snapshot: the row shown keeps its bands.
        click(row(9, R.id.btn_more));
        // The customize button checks the row's band count against seven and shows the error toast
        // with 5 and 7.
        assertEquals(host.app.getString(R.string.bands_count_error, 5, 7), ShadowToast.getTextOfLatestToast());
        // After waiting, row 9 is still "Custom 1", no EQ was added, and the main screen is still
        // current, so the customize screen never opened.
        host.run(2000);
        assertEquals("Custom 1", names().get(9));
        assertEquals(1, EqDataManager.INSTANCE.getEqDataList().size());
        assertSame(main, host.current());
    }

    @Test
    public void eqDataManagerRules() throws Exception {
        // With the store empty, the generated name is "Custom 1".
        assertEquals("Custom 1", EqDataManager.INSTANCE.genName());
        assertTrue(EqDataManager.INSTANCE.addEqData("A", bands(1, 2, 3, 0, 0, 0, 0)));
        assertTrue(EqDataManager.INSTANCE.addEqData("B", bands(0, 0, 0, 0, 0, 0, 0)));
        boolean[] result = {true};
        // Adding through the engine under an existing name reports false to the callback and
        // leaves A's first gain at 1.
        BluetoothEngine.INSTANCE.addNewEqData("A", bands(0, 0, 0, 0, 0, 0, 0), ok -> { result[0] = ok; return null; });
        host.run(100);
        assertFalse(result[0]);
        assertEquals(1, EqDataManager.INSTANCE.getEqDataByName("A").get(0).getGain(), 0.01);

        // A rename fails when the new name exists or the old one does not. After A becomes C,
        // deleting A fails and deleting B succeeds.
        assertFalse(EqDataManager.INSTANCE.changeEqName("A", "B"));
        assertFalse(EqDataManager.INSTANCE.changeEqName("X", "C"));
        assertTrue(EqDataManager.INSTANCE.changeEqName("A", "C"));
        assertFalse(EqDataManager.INSTANCE.deleteEqByName("A"));
        assertTrue(EqDataManager.INSTANCE.deleteEqByName("B"));

        // A restart: the preferences are read again from their file.
        Object prefs = host.app.getSharedPreferences("custom_eq", 0);
        // ContextImpl keeps opened preferences in this static map. Clearing it makes the next
        // getSharedPreferences read "custom_eq" from its file, and assertNotSame proves a new
        // object was made.
        Field cache = Class.forName("android.app.ContextImpl").getDeclaredField("sSharedPrefsCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        assertNotSame(prefs, host.app.getSharedPreferences("custom_eq", 0));
        // The reloaded store has only C, with the same bands as A had and the parametric filter
        // kept per band.
        assertEquals(1, EqDataManager.INSTANCE.getEqDataList().size());
        List<MBandInfo> c = EqDataManager.INSTANCE.getEqDataByName("C");
        assertEquals(bands(1, 2, 3, 0, 0, 0, 0), c);
        assertEquals(Filter.PARAMETRIC_EQUALIZER, c.get(2).getFilter());
    }

    @Test
    public void customizeCurrentEq() throws Exception {
        connect();
        // Row 9 is "Custom 1", the EQ the device has on, so edits here reach the device.
        Activity eq = customize(9);
        assertEquals("Custom 1", ((TextView) eq.findViewById(R.id.tv_eq_name)).getText().toString());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(((TextView) band(eq, i).findViewById(R.id.tv_progress)).getText().toString());
            // Progress 12 is gain 0. A gain is progress minus 12, so dragging band 2 to 15 gives
            // 15 − 12 = 3.
            assertEquals(12, slider(eq, i).getProgress());
        }
        assertEquals(Arrays.asList("60", "150", "400", "1k", "2k", "6k", "15k"), labels);

        // The new gain is sent to the device and saved in the local EQ, with the success toast.
        drag(slider(eq, 2), 15);
        assertEquals(3, dev.bands.get(2).gain, 0.01);
        assertEquals(str(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, EqDataManager.INSTANCE.getEqDataByName("Custom 1").get(2).getGain(), 0.01);
        assertEquals(15, slider(eq, 2).getProgress());

        click(eq.findViewById(R.id.btn_reset));
        // Reset finishes on other threads, so the test polls for its toast instead of running for
        // a fixed time.
        waitFor(() -> str(R.string.reset_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, dev.bands.get(2).gain, 0.01);
        assertEquals(12, slider(eq, 2).getProgress());

        // With band 4 removed from the device, writing slider 4 fails. The slider returns to 12
        // and the stored gain stays 0.
        dev.bands.remove(4);
        drag(slider(eq, 4), 0);
        assertEquals(str(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(12, slider(eq, 4).getProgress());
        assertEquals(0, EqDataManager.INSTANCE.getEqDataByName("Custom 1").get(4).getGain(), 0.01);
    }

    @Test
    public void customizeOtherEqRenameDelete() throws Exception {
        // These two local EQs come before the device's "Custom 1", which is created on connect at
        // row 11.
        EqDataManager.INSTANCE.addEqData("Other", bands(-6, 0, 0, 0, 0, 0, 0));
        EqDataManager.INSTANCE.addEqData("Third", bands(0, 0, 0, 0, 0, 0, -3));
        connect();
        click(row(11, R.id.btn_equalizer));
        assertEquals(11, selected());
        // Row 9 opens "Other", which is not the EQ in use. Its band 0 gain of -6 shows as progress
        // 12 − 6 = 6.
        Activity eq = customize(9);
        assertEquals(6, slider(eq, 0).getProgress());
        drag(slider(eq, 0), 15);
        assertEquals(3, EqDataManager.INSTANCE.getEqDataByName("Other").get(0).getGain(), 0.01);
        // Editing an EQ that is not in use changes only the store: the device's band 0 stays at 0.
        assertEquals(0, dev.bands.get(0).gain, 0.01);
        // Reset on this screen restores the stored gain to -6, and the slider goes back to 6.
        click(eq.findViewById(R.id.btn_reset));
        assertEquals(-6, EqDataManager.INSTANCE.getEqDataByName("Other").get(0).getGain(), 0.01);
        assertEquals(6, slider(eq, 0).getProgress());
        // Two bars that each passed through zero keep their own track: band 0 still shows 10 of 15.
        drag(slider(eq, 0), 0);
        drag(slider(eq, 0), 10);
        drag(slider(eq, 1), 0);
        drag(slider(eq, 1), 5);
        LayerDrawable track = (LayerDrawable) slider(eq, 0).getProgressDrawable();
        // Drawable levels run 0 to 10000, so 10 of 15 gives 10 × 10000 / 15 = 6666. Dragging band
        // 1 afterwards leaves band 0's track unchanged.
        assertEquals(10 * 10000 / 15, track.findDrawableByLayerId(android.R.id.progress).getLevel());

        // An empty name shows the input hint toast, and a name already in use shows the
        // failed-rename toast. Both leave the title unchanged.
        rename(eq, "");
        assertEquals(str(R.string.hint_input_eq_name), ShadowToast.getTextOfLatestToast());
        rename(eq, "Custom 1");
        assertEquals(str(R.string.edit_name_failed), ShadowToast.getTextOfLatestToast());
        // A valid rename changes the title and list row 9, and the store no longer has the old
        // name.
        rename(eq, "Bass");
        assertEquals("Bass", ((TextView) eq.findViewById(R.id.tv_eq_name)).getText().toString());
        assertEquals("Bass", names().get(9));
        assertNull(EqDataManager.INSTANCE.getEqDataByName("Other"));

        click(eq.findViewById(R.id.btn_delete));
        // Only the visible TextView reading "delete" in the confirm dialog is clicked.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.delete), TextView.class, true));
        assertTrue(eq.isFinishing());
        // The list shrinks to 11 rows, with "Third" and "Custom 1" moving up to rows 9 and 10.
        assertEquals(Arrays.asList("Third", "Custom 1"), names().subList(9, 11));
        assertEquals(11, names().size());
        assertNull(EqDataManager.INSTANCE.getEqDataByName("Bass"));
        // The highlight stays on Custom 1, and the row below the deleted one selects its own EQ.
        assertEquals(10, selected());
        // Row 9, now "Third", sends its own bands, so device band 6 becomes -3.
        click(row(9, R.id.btn_equalizer));
        assertEquals(str(R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals(9, selected());
        assertEquals(-3, dev.bands.get(6).gain, 0.01);
    }

    /** Starts the app, waits for the main screen and switches to the equalizer tab. */
    private void connect() throws Exception {
        host.start(SearchActivity.class, new Intent(Intent.ACTION_MAIN));
        // The main screen is polled for up to 150 runs of 100 ms, since the launch goes through
        // SearchActivity first.
        for (int i = 0; i < 150 && !(host.current() instanceof CampfireActivity); i++) host.run(100);
        main = (CampfireActivity) host.current();
        ((RadioButton) main.findViewById(R.id.rb_equalizer)).setChecked(true);
        // Checking the radio button switches to the equalizer tab. The 3000 ms run lets the
        // device's EQ be read and the list filled.
        host.run(3000);
    }

    private Activity customize(int row) throws Exception {
        // The row's more button must open CustomizeEqualizerActivity, which is returned for the
        // test to act on.
        click(row(row, R.id.btn_more));
        assertTrue(host.current() instanceof CustomizeEqualizerActivity);
        return host.current();
    }

    /** Idles the main looper often while the engine's coroutines send from other threads. */
    private void waitFor(BooleanSupplier done) throws Exception {
        // Tries up to 3000 rounds of 10 ms looper time plus 2 ms of real sleep. On timeout, the
        // assert shows the latest toast.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private void click(View view) throws Exception {
        // Each click is followed by 1000 ms of running, so device replies and toasts are in before
        // the asserts.
        view.performClick();
        host.run(1000);
    }

    private void rename(Activity eq, String name) throws Exception {
        // Clicking the title opens the name dialog. The EditText is found whatever its visibility,
        // and only the visible confirm button is clicked.
        click(eq.findViewById(R.id.tv_eq_name));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, null, EditText.class, false).setText(name);
        click(find(dialog, str(R.string.confirm), TextView.class, true));
    }

    private void drag(SeekBar bar, int progress) throws Exception {
        // Maps progress on the 0 to 15 scale to a y coordinate, with 15 at the top and half a step
        // of offset. For a bar 300 high, 15 gives y = 10 and 0 gives y = 310.
        float y = bar.getHeight() * (15 - progress + 0.5f) / 15;
        // Down, move and up at the same point act as a tap at that height, and then Host runs 1000
        // ms.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
        }
        host.run(1000);
    }

    private View row(int position, int id) {
        RecyclerView rv = main.findViewById(R.id.rv_equalizer);
        // Looks up the holder bound at that adapter position, so the row must be laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private List<String> names() {
        RecyclerView rv = main.findViewById(R.id.rv_equalizer);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(i, R.id.tv_eq)).getText().toString());
        }
        return names;
    }

    /**
     * Returns the one row whose choose button is selected, or -1 if none is. A second selected row
     * fails the assert before its index is stored.
     */
    private int selected() {
        RecyclerView rv = main.findViewById(R.id.rv_equalizer);
        int index = -1;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (row(i, R.id.btn_equalizer).isSelected()) {
                assertEquals(-1, index);
                index = i;
            }
        }
        return index;
    }

    private static View band(Activity eq, int i) {
        RecyclerView rv = eq.findViewById(R.id.rv_customize_equalizer);
        // Every customize screen in these tests must show seven band rows.
        assertEquals(7, rv.getAdapter().getItemCount());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static SeekBar slider(Activity eq, int i) {
        return band(eq, i).findViewById(R.id.sb_normal);
    }

    /**
     * Builds one band per gain with the matching frequency from the table. At most seven gains fit
     * the table.
     */
    private static List<MBandInfo> bands(double... gains) {
        int[] frequencies = {60, 150, 400, 1000, 2400, 6000, 15000};
        List<MBandInfo> bands = new ArrayList<>();
        for (int i = 0; i < gains.length; i++) {
            bands.add(new MBandInfo(i, frequencies[i], 0.7, Filter.PARAMETRIC_EQUALIZER, gains[i], true));
        }
        return bands;
    }

    /**
     * Searches depth-first, checking a view before its children, and returns the first match or
     * null. A null text matches any text, and a non-null text needs cls to be a TextView type.
     */
    private static <T extends View> T find(View view, String text, Class<T> cls, boolean visible) {
        if (cls.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))
                && (!visible || view.isShown())) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text, cls, visible);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String str(int id) {
        return host.app.getString(id);
    }
}
