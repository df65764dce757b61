package com.quaderia.campfire.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the app's language: the choice made in settings (0 follows the system, 1 English, 2
 * Simplified Chinese) and the system language, both in SharedPreferences, and applies it to the
 * resources of the app and of each activity.
 */
public class LocalManageUtil {
    public static final String PREFS_NAME = "language_setting";
    public static final String KEY_SYSTEM_LANGUAGE = "system_language";
    public static final String KEY_SELECT_LANGUAGE = "select_language";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the system's language (a language tag), used while the choice is 0.
     */
    public static void saveSystemCurrentLanguage(Context context) {
        Locale system = Resources.getSystem().getConfiguration().locale;
        prefs(context).edit().putString(KEY_SYSTEM_LANGUAGE, system.toLanguageTag()).apply();
    }

    /**
     * Saves the choice and applies it to the app at once.
     */
    public static void saveSelectLanguage(Context context, int select) {
        prefs(context).edit().putInt(KEY_SELECT_LANGUAGE, select).apply();
        setApplicationLanguage(context);
    }

    /**
     * The chosen language's index in lang_array (0 English, 1 Simplified Chinese); following the
     * system gives the entry of the system's language.
     */
    public static int getSelectLanguageIndex(Context context) {
        return "zh".equals(getSetLanguageLocale(context).getLanguage()) ? 1 : 0;
    }

    private static Locale getSetLanguageLocale(Context context) {
        switch (prefs(context).getInt(KEY_SELECT_LANGUAGE, 0)) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            default:
                String system = prefs(context).getString(KEY_SYSTEM_LANGUAGE, null);
                return system == null ? Resources.getSystem().getConfiguration().locale : Locale.forLanguageTag(system);
        }
    }

    /**
     * Applies the language to context's resources (an activity's, or the app's).
     */
    public static void setLocale(Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(getSetLanguageLocale(context));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Applies the language to the application's resources.
     */
    public static void setApplicationLanguage(Context context) {
        setLocale(context.getApplicationContext());
    }

    /**
     * After a configuration change (the system language may have changed): saves the system
     * language again and re-applies the chosen one.
     */
    public static void onConfigurationChanged(Context context) {
        saveSystemCurrentLanguage(context);
        setLocale(context);
    }
}
