/*
 * Shows a short toast with the given message, using the given context.
 */
package com.garrivan.lelanglife.convert;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
