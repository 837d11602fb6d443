/*
 * Holds app-wide values in two places: public static fields for session data and server addresses,
 * and a private SharedPreferences file reached through the getInstance singleton. The singleton
 * cannot read or write until init attaches an Application; before that every get or put fails on a
 * null context. Writes use apply, so the in-memory preferences change at once and the disk write
 * happens in the background.
 */
package com.garrivan.lelanglife;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    private static AppSettings instance;

    public static String accessToken = "";
    public static String userId = "";
    public static String userName = "";
    // The system property "app.baseUrl" points the app at another host (the backend stand-in on this machine).
    public static String baseUrl = System.getProperty("app.baseUrl", "http://www.canteen-app.example");
    /**
     * Static fields initialize in order, so imageBaseUrl and tokenUrl take baseUrl's value at
     * class load; assigning baseUrl afterwards leaves tokenUrl, which is final, unchanged.
     */
    public static String imageBaseUrl = AppSettings.baseUrl;
    public static final String tokenUrl = baseUrl + "/ecp/rest/token/";

    public static String appUniqueId = "";
    public static String servicePhone = "02000000000";


    private Application application;
    private Context context;

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    public static void init(Application application) {
        getInstance().attachApplication(application);
    }
    public void attachApplication(Application application) {
        this.application = application;
        this.context = application.getApplicationContext();
    }
    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("pref_global", Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }
    /**
     * Stores the number as text, so 5 is saved as "5" and has to be read back with getString, not
     * getInt.
     */
    public void putString(String key, int value) {
        putString(key, String.valueOf(value));
    }
    public String getString(String key){
        return getPrefs().getString(key,null);
    }
    public String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }
    public void clear() {
        getPrefs().edit().clear().apply();
    }
}
