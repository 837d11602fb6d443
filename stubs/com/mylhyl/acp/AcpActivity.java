// Stand-in for the mylhyl Acp permission library's request screen: asks the platform for the
// permissions in its intent, hands the outcome to the pending AcpListener, then finishes.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcpActivity extends Activity {

    // Listeners waiting for a result, by the request id in the intent extra "id".
    private static final Map<Integer, AcpListener> LISTENERS = new HashMap<Integer, AcpListener>();
    private static int lastId;

    static synchronized void start(Context context, List<String> permissions, AcpListener listener) {
        LISTENERS.put(++lastId, listener);
        context.startActivity(new Intent(context, AcpActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", lastId)
                .putExtra("permissions", permissions.toArray(new String[permissions.size()])));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request answers with empty arrays; every permission then counts as refused.
        String[] requested = getIntent().getStringArrayExtra("permissions");
        List<String> denied = new ArrayList<String>();
        for (int i = 0; i < requested.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(requested[i]);
            }
        }
        AcpListener listener;
        synchronized (AcpActivity.class) {
            listener = LISTENERS.remove(getIntent().getIntExtra("id", 0));
        }
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
        finish();
    }
}
