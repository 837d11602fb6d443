package com.garrivan.lelanglife.convert;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Builds and signs the order string of the legacy Alipay mobile payment.
 */
public class PayInfoBuilder {

    /** Merchant partner id: a merchant setting the app does not carry. */
    public static final String PARTNER = "";
    /** Merchant seller account: a merchant setting the app does not carry. */
    public static final String SELLER = "";
    /** Server notify address: a merchant setting the app does not carry. */
    public static final String NOTIFY_URL = "";
    /** Merchant PKCS8 private key (base64): the app holds none. */
    public static final String RSA_PRIVATE = "";

    public static String buildOrderInfo(String orderId, String body, String price) {
        return "partner=\"" + PARTNER + "\""
                + "&seller_id=\"" + SELLER + "\""
                + "&out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + body + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + NOTIFY_URL + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"";
    }

    /** SHA1withRSA signature of content with the merchant key, base64; "" without a key. */
    public static String sign(String content) {
        if (RSA_PRIVATE.length() == 0) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getSignSuffix() {
        return "sign_type=\"RSA\"";
    }
}
