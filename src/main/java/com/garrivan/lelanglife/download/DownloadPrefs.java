/*
 * Stores long values in a private SharedPreferences file named download_sp, through one lazily
 * created, synchronized singleton built from the application context.
 */
package com.garrivan.lelanglife.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadPrefs {

    private SharedPreferences preferences;
    private static DownloadPrefs instance = null;

    private DownloadPrefs(Context context) {
        preferences = context.getSharedPreferences("download_sp",
                Context.MODE_PRIVATE);
    }

    public static synchronized DownloadPrefs getInstance(Context context) {
        if (instance == null)
            instance = new DownloadPrefs(context.getApplicationContext());
        return instance;
    }


    /**
     * apply() writes in the background, and returning this lets several puts be chained.
     */
    public DownloadPrefs putLong(String key, long data) {
        preferences.edit().putLong(key, data).apply();
        return this;
    }


    /**
     * Returns the stored value for key, or data when the key is absent.
     */
    public long getLong(String key, Long data) {
        return preferences.getLong(key, data);
    }
}
