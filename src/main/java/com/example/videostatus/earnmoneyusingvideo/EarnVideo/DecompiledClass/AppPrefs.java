package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: coins, the user's details and the daily dates.
 */
public class AppPrefs {
    /**
     * All keys share the private app_prefs file, so every AppPrefs instance sees the same values.
     */
    private final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * apply() writes to disk in the background, but a read right after, through any instance,
     * already sees the new value.
     */
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** The stored text, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * 0 when no state has been stored.
     */
    public int getState() {
        return getInt("state", 0);
    }
}
