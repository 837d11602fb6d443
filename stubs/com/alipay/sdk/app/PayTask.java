// Stand-in for the Alipay SDK's PayTask (billing): pay() never takes money and always answers
// unpaid (resultStatus 6001). Only tests may set resultStatus; no main code sets it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The status pay() answers. Set only by tests (same package); never by main code. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + resultStatus + "};memo={payment is not available in this build};result={}";
    }
}
