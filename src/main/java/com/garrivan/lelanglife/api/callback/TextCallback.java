/*
 * Callback with one method that receives a String result.
 */
package com.garrivan.lelanglife.api.callback;

public interface TextCallback {

    void onResult(String result);
}
