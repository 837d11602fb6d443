/*
 * Turns each incoming push message into a system notification with a custom layout, but only while
 * a user phone number is stored in AppSettings. The JSON text in the intent's body extra becomes a
 * UMessage, whose title and text fill the notification view. When MainActivity is absent from
 * ActivityStack, tapping the notification opens it on page 3. When it is present, a tab-change
 * broadcast goes out at once and no tap action is set. A malformed body stops the method with a
 * printed stack trace and no notification.
 */
package com.garrivan.lelanglife.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.garrivan.lelanglife.ActivityStack;
import com.garrivan.lelanglife.AppSettings;
import com.garrivan.lelanglife.R;
import com.garrivan.lelanglife.ui.MainActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟推送service
 */

public class MyPushIntentService extends UmengMessageService {


    @Override
    public void onMessage(Context context, Intent intent) {

        // Null is tested before equals so the next check cannot throw; null and empty both mean no
        // user, and the message is dropped.
        if (AppSettings.getInstance().getString("userTel") == null){
            return;
        }

        if(AppSettings.getInstance().getString("userTel").equals(""))return;

        try {
            String messageBody = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(messageBody));

            Notification.Builder builder = new Notification.Builder(this);
            RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
            myNotificationView.setTextViewText(R.id.notification_title, msg.title);
            myNotificationView.setTextViewText(R.id.notification_text, msg.text);
            builder.setSmallIcon(R.mipmap.logo512);
            builder.setContent(myNotificationView);
            builder.setDefaults(Notification.DEFAULT_ALL);

            builder.setAutoCancel(false);

            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.putExtra("page",3);

            if (ActivityStack.getInstance().findActivity(MainActivity.class) == null){
                // FLAG_CANCEL_CURRENT discards an earlier pending intent with request code 0, so
                // this intent's page extra is the one delivered.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                builder.setContentIntent(pendingIntent);
            }else {
                Intent changeTabIntent = new Intent();
                changeTabIntent.setAction("com.chenxi.main.changeTab");
                sendBroadcast(changeTabIntent);
            }

            Notification notification = null;
            // 提示的作用在jelly bean版本前后不一样。
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                notification = builder.build();
            }else {
                notification = builder.getNotification(); // api less than 16
            }
            // Replaces every flag the builder produced with FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed id 0 makes each message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0, notification);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
