/*
 * Starts app-wide services when the process starts: it prepares AppSettings, records itself as the
 * instance, registers the device for push messages and makes sure a stored install id exists.
 * AppSettings.init must run first, because both the push callback and initUniqueId write through
 * AppSettings preferences, which need its context.
 */
package com.garrivan.lelanglife;

import android.app.Application;
import android.util.Log;

import com.garrivan.lelanglife.convert.UniqueIdGenerator;
import com.garrivan.lelanglife.service.MyPushIntentService;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class AppContext extends Application {
	private static AppContext instance;
	public PushAgent pushAgent;
	public static AppContext getInstance() {
		// Returns null until onCreate has run.
		return instance;
	}

	@Override
    public void onCreate() {
        super.onCreate();

        AppSettings.init(this);
        instance = this;

        pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("channelId",deviceToken);
                // Called back when registration succeeds; the token is persisted under channelId
                // so other code can read it from preferences later.
                AppSettings.getInstance().putString("channelId",deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

            }

        });
        pushAgent.setPushIntentServiceClass(MyPushIntentService.class);
        pushAgent.setPushCheck(true);
        initUniqueId();

    }
    // Generates and stores an id on first launch, otherwise reuses the stored one
    private void initUniqueId() {
        String uniqueId = AppSettings.getInstance().getString("appUniqueId", "NO");
        // The NO default doubles as the missing marker, so a stored value of exactly NO would also
        // be replaced with a new id.
        if (uniqueId.equals("NO")) {
            uniqueId = UniqueIdGenerator.generate();
            AppSettings.getInstance().putString("appUniqueId", uniqueId);
            AppSettings.appUniqueId = uniqueId;
        } else {
            uniqueId = AppSettings.getInstance().getString("appUniqueId");
            AppSettings.appUniqueId = uniqueId;
        }
    }
}
