/*
 * Robolectric tests of TestActivity. The first test builds the screen and steps its ViewPager
 * through every page, checking that each page view on screen has a background. The second calls
 * test() first with WRITE_CALENDAR granted and then with it denied. The shadow application's grant
 * and deny calls set what the permission check sees before each call. Probe records what reaches
 * onPermissionsDenied, so the refusal path is checked without a real dialog.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.quaderia.campfire.mvp.ui.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

/** TestActivity: the image pager and test() behind WRITE_CALENDAR. */
@RunWith(RobolectricTestRunner.class)
public class PreviewScreenTest {
    /** The preview screen, recording the refusals the aspect hands it. */
    public static class Probe extends TestActivity {
        /**
         * Stays 0 and null until a refusal arrives, which is what the null check after the granted
         * call relies on.
         */
        int deniedCode;
        List<?> denied;

        /**
         * Overridden only to capture the request code and the refused list, so the test can
         * compare them with what it sent.
         */
        @Override
        @SuppressWarnings("rawtypes")
        public void onPermissionsDenied(int requestCode, List denied) {
            deniedCode = requestCode;
            this.denied = denied;
        }
    }

    @Test
    public void pagesThroughTheFifteenImages() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The adapter must hold exactly fifteen pages, or the loop below would step past the end
        // or stop short.
        assertEquals(15, pager.getAdapter().getCount());
        for (int i = 0; i < 15; i++) {
            // Passing false jumps straight to the page without a smooth scroll, so no scroll
            // animation must finish first.
            pager.setCurrentItem(i, false);
            // Runs the posted work so the pager lays out and fills the pages around the new
            // current item before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            for (int c = 0; c < pager.getChildCount(); c++) {
                assertNotNull(pager.getChildAt(c).getBackground());
            }
        }
        // On the last page the pager keeps only that page and its one neighbour under its default
        // offscreen limit of one, so two children remain.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void testRunsOnlyWithTheCalendarPermission() {
        Probe activity = Robolectric.buildActivity(Probe.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // With the permission granted up front, test() must run without asking, so no request is
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        activity.test();
        assertNull(shadow.getLastRequestedPermission());
        assertNull(activity.denied);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALENDAR);
        activity.test();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(0x101, request.requestCode);
        assertEquals(Manifest.permission.WRITE_CALENDAR, request.requestedPermissions[0]);
        // Answers the request as a refusal by calling the result callback directly, as the system
        // would after the dialog.
        activity.onRequestPermissionsResult(0x101, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(0x101, activity.deniedCode);
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_CALENDAR), activity.denied);
    }
}
