/*
 * Checks how LocalManageUtil's saved language choice interacts with system locale changes.
 * systemLanguage sets Robolectric qualifiers and forwards the new configuration to the
 * application, and the test then reads R.string.connected and the selected index.
 */
package com.quaderia.campfire;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.quaderia.campfire.mvp.utils.LocalManageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LocalManageUtil: 1 English, 2 Simplified Chinese, 0 the system's language saved on each configuration change. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The system changes language; the application hears of it as the framework tells it. */
    private void systemLanguage(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        app.onConfigurationChanged(app.getResources().getConfiguration());
    }

    private void assertShown(String connected, int index) {
        assertEquals(connected, app.getString(R.string.connected));
        // The index is the position in the language list, not the saved value: a saved 1 gives 0,
        // a saved 2 gives 1, and a saved 0 gives the system language's position.
        assertEquals(index, LocalManageUtil.getSelectLanguageIndex(app));
    }

    @Test
    public void choiceHoldsOverTheSystemAndZeroFollowsIt() {
        LocalManageUtil.saveSelectLanguage(app, 1);
        systemLanguage("zh-rCN");
        // A saved English choice outlasts a Chinese system.
        assertShown("Connected", 0);
        LocalManageUtil.saveSelectLanguage(app, 0);
        // Saving 0 switches at once to the current Chinese system.
        assertShown("已连接", 1);
        systemLanguage("en-rUS");
        assertShown("Connected", 0);
        LocalManageUtil.saveSelectLanguage(app, 2);
        assertShown("已连接", 1);
        systemLanguage("en-rGB");
        assertShown("已连接", 1);
    }
}
