/*
 * Shows a short toast telling the user to check the orders page whenever this receiver gets a
 * broadcast, whatever the intent holds.
 */
package com.garrivan.lelanglife.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyPushReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, android.content.Intent intent) {

        Toast.makeText(context, "乐帮生活,请去订单页面查看", Toast.LENGTH_SHORT).show();
    }
}
