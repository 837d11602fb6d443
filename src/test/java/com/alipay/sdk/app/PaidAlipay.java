package com.alipay.sdk.app;

/** Test-only switch of the Alipay stand-in: makes PayTask answer paid or pending, or unpaid again. */
public final class PaidAlipay {

    private PaidAlipay() {
    }

    /** PayTask.pay answers paid (9000) from now on. */
    public static void pay() {
        PayTask.resultStatus = "9000";
    }

    /** PayTask.pay answers that the payment is still being confirmed (8000). */
    public static void pending() {
        PayTask.resultStatus = "8000";
    }

    /** PayTask.pay answers unpaid (6001) again, as the stand-in does by default. */
    public static void reset() {
        PayTask.resultStatus = "6001";
    }
}
