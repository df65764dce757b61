package com.quaderia.campfire;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.FileServer;
import standin.Headphones;

/**
 * The host's part for the start and the tests: the radio (Robolectric's Bluetooth shadow) with the
 * stand-in headphones bonded, the firmware file server, the granted permissions, and the activity
 * manager that starts each activity the app asks for.
 */
public class Host {
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final Application app = RuntimeEnvironment.getApplication();
    public final Headphones headphones = new Headphones("C078", ADDRESS);
    public final List<Activity> activities = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    public FileServer server;
    public File serverDir;

    /** Bonds and registers the headphones, grants the permissions and serves firmware 1.2.0. */
    public Host() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(headphones.name);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        headphones.register();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        serverDir = Files.createTempDirectory("campfire-server").toFile();
        server = FileServer.start(serverDir);
        serve("fw.bin", "firmware 1.2.0 image");
        serve("config.json", "{\"url\": \"" + server.getBaseUrl() + "fw.bin\", \"version\": \"1.2.0\"}");
        System.setProperty("campfire.config.url", server.getBaseUrl() + "config.json");
    }

    public void serve(String name, String content) throws Exception {
        Files.write(new File(serverDir, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts an activity as the activity manager would, and records it. */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        activities.add(controller.get());
        return controller.get();
    }

    /** Lets the looper, the clock and real time run for ms, starting each activity the app asks for. */
    @SuppressWarnings("unchecked")
    public void run(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) continue;
                start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
            }
            // The system destroys each screen that finishes.
            for (ActivityController<?> controller : controllers) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the activity to the background for ms, as the home key does, then back to the front. */
    public void background(Activity activity, long ms) throws Exception {
        ActivityController<?> controller = controllers.get(activities.indexOf(activity));
        controller.pause().stop();
        run(ms);
        controller.start().resume();
    }

    /** The newest activity that is not finishing. */
    public Activity current() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) return activities.get(i);
        }
        return null;
    }

    /** The texts of the visible TextViews of the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Ends the run as the system would: the radio ends the cancelled discovery (Robolectric's adapter
     * sends nothing) and the screens are destroyed, so nothing of this app stays in the engine's
     * static state for the next test.
     */
    public void stop() {
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
