package com.garrivan.lelanglife.service.me;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binding is not supported; onBind always throws UnsupportedOperationException.
 */
public class IfLogin extends Service {
    public IfLogin() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
