// Stand-in for the Umeng push SDK's UMessage: title and text of a push message, read from its
// "body" object ({"body":{"title":..,"text":..}}), or from the JSON itself when it has no "body".
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String title;
    public String text;

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        title = body.optString("title");
        text = body.optString("text");
    }
}
