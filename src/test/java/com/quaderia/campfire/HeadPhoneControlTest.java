/*
 * Connects the device directly through BluetoothEngine.connectDevice, with the test class itself
 * as the LifecycleOwner, then opens HeadPhoneControlActivity. It checks that the switch list
 * mirrors the device's buttonEnables, that a toggle writes through, and that a toggle which gets
 * no answer reverts. The master switch maps to buttonEnables[0] and list row i maps to
 * buttonEnables[i + 1].
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.bt.core.BluetoothEngine;
import com.quaderia.campfire.mvp.adapter.HeadPhoneControlAdapter;
import com.quaderia.campfire.mvp.adapter.data.SwitchData;
import com.quaderia.campfire.mvp.ui.HeadPhoneControlActivity;
import com.qualcomm.qti.gaiaclient.core.requests.gemo.RequestModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import standin.Headphones;

/** Job 11: the headphone control screen reads and writes the button switches of the device. */
@RunWith(RobolectricTestRunner.class)
public class HeadPhoneControlTest implements LifecycleOwner {
    /**
     * This owner is handed to connectDevice; tearDown moves it to DESTROYED after the test.
     */
    private final LifecycleRegistry life = new LifecycleRegistry(this);
    private Host host;

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return life;
    }

    @After
    public void tearDown() {
        // Ends the owner given to the engine before Host tears down the activities and the server.
        life.setCurrentState(Lifecycle.State.DESTROYED);
        host.stop();
    }

    /**
     * The position must already be laid out, or findViewHolderForAdapterPosition returns null.
     */
    private static Switch row(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sw_headphone_control);
    }

    @Test
    public void switchesReadWrittenAndRevertedOnFailure() throws Exception {
        // The owner is RESUMED before connecting, since connectDevice receives it.
        life.setCurrentState(Lifecycle.State.RESUMED);
        host = new Host();
        Headphones hp = host.headphones;
        // Turning off buttonEnables[3] shows up as list row 2, the third character of "110111111".
        hp.buttonEnables[3] = false;
        List<String> infos = new ArrayList<>();
        // Each connection callback adds its info string, and the success line is asserted after
        // 300 ms.
        BluetoothEngine.INSTANCE.connectDevice(host.app, hp.name, Host.ADDRESS, RequestModel.LV01, this, (ok, info, id) -> {
            infos.add(info);
            return Unit.INSTANCE;
        });
        host.run(300);
        assertTrue(infos.contains("Connect success."));

        HeadPhoneControlActivity a = host.start(HeadPhoneControlActivity.class, new Intent());
        host.run(300);
        Switch master = a.findViewById(R.id.sw_headphone_control);
        RecyclerView rows = a.findViewById(R.id.rv_headphone_control);
        assertTrue(master.isChecked());
        assertEquals(View.VISIBLE, rows.getVisibility());
        StringBuilder checks = new StringBuilder();
        for (SwitchData item : a.getControlItemList()) checks.append(item.getChecked() ? 1 : 0);
        assertEquals("110111111", checks.toString());
        assertFalse(row(rows, 2).isChecked());

        // Turns row 0 off, so buttonEnables[1] must become false with a "Success" toast.
        row(rows, 0).performClick();
        host.run(300);
        assertFalse(hp.buttonEnables[1]);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        // A silent device answers nothing; after 5300 ms, past the 5 s wait, the switch reverts to
        // checked and "Failed" is shown.
        hp.silent = true;
        row(rows, 1).performClick();
        host.run(5300);
        assertTrue(row(rows, 1).isChecked());
        assertTrue(hp.buttonEnables[2]);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        hp.silent = false;

        HeadPhoneControlAdapter before = a.getAdapter();
        // Turning the master off writes buttonEnables[0], hides the list, and rebuilds the adapter
        // from a fresh read of the states.
        master.performClick();
        host.run(300);
        assertFalse(hp.buttonEnables[0]);
        assertEquals(View.INVISIBLE, rows.getVisibility());
        assertNotSame("states read again", before, a.getAdapter());

        // A device that does not answer the read: the loading ends after 5 seconds.
        hp.silent = true;
        // A second screen opened against the silent device must close its loading dialog once the
        // 5 s wait has run out.
        host.start(HeadPhoneControlActivity.class, new Intent());
        host.run(5300);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
