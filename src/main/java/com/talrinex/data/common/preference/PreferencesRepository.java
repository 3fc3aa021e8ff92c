/*
 * An eager singleton over the app's default SharedPreferences. Each call looks the preferences up
 * again through Config's application context, so Config.setApplicationContext must have run first.
 */
package com.talrinex.data.common.preference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talrinex.common.Config;

/**
 * 应用的默认 SharedPreferences
 */
public class PreferencesRepository {

    private static final PreferencesRepository sDefaultInstance = new PreferencesRepository();

    public static PreferencesRepository getDefaultInstance() {
        return sDefaultInstance;
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(Config.getApplicationContext());
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        preferences().edit().putString(key, value).apply();
    }

    public void clear() {
        // Removes every key in the default preferences file, including keys that other code wrote
        // there.
        preferences().edit().clear().apply();
    }
}
