// Stand-in for the Umeng push SDK's PushAgent (an outside service): register() answers with a
// device token made once on this device and kept in the agent's own SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final SharedPreferences prefs;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private boolean pushCheck;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences("umeng_push_agent", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        if (getRegistrationId().isEmpty()) {
            prefs.edit().putString("deviceToken", UUID.randomUUID().toString().replace("-", "")).commit();
        }
        callback.onSuccess(getRegistrationId());
    }

    /** The device token, or "" before the first register(). */
    public String getRegistrationId() {
        return prefs.getString("deviceToken", "");
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> pushIntentServiceClass) {
        this.pushIntentServiceClass = pushIntentServiceClass;
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }
}
