/*
 * Test screen that starts a WeChat payment from fixed, built-in payment parameters. onCreate binds
 * the pay button and creates the IWXAPI handle that weixinPay later sends through. weixinPay
 * parses the parameters as JSON, copies each field into a PayReq and passes it to the SDK. A reply
 * carrying a retcode key is treated as an error instead, and its retmsg is shown.
 */
package com.garrivan.lelanglife.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garrivan.lelanglife.R;

import org.json.JSONObject;

public class TestActivity extends AppCompatActivity {

    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_activity);

        ButterKnife.bind(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @OnClick(R.id.weixinPayBtn)
    void weixinPay(){

        Toast.makeText(this,"获取订单中...",Toast.LENGTH_SHORT).show();
        try{
            JSONObject json = null;
            Log.e("get server pay params:", "{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\",\"package\":\"Sign=WXPay\",\"noncestr\":\"fbb919b9f6ec754c5bcc7afdd3b44d14\",\"timestamp\":1476240694,\"prepayid\":\"wx2016101210513423163696aa0745527851\",\"sign\":\"YOUR_SIGN\"}");
            json = new JSONObject("{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"YOUR_PARTNER_ID\",\"package\":\"Sign=WXPay\",\"noncestr\":\"fbb919b9f6ec754c5bcc7afdd3b44d14\",\"timestamp\":1476240694,\"prepayid\":\"wx2016101210513423163696aa0745527851\",\"sign\":\"YOUR_SIGN\"}");

            if(json != null){
                if(!json.has("retcode" )){
                    com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                    req.appId			= json.getString("appid");
                    req.partnerId			= json.getString("partnerid");
                    req.prepayId			= json.getString("prepayid");
                    req.nonceStr			= json.getString("noncestr");
                    // getString turns the numeric timestamp into its decimal text, the String form
                    // PayReq needs.
                    req.timeStamp			= json.getString("timestamp");
                    req.packageValue			= json.getString("package");
                    req.sign			= json.getString("sign");
                    req.extData			= "app data";
                    Toast.makeText(this,"正常调起支付",Toast.LENGTH_SHORT).show();
                    // The payment outcome does not come back to this method; it only reports that
                    // the request was handed over.
                    wxApi.sendReq(req);
                }else{
                    Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
                    Toast.makeText(this,"返回错误"+json.getString("retmsg"),Toast.LENGTH_SHORT).show();
                }
            }else{
                Log.d("PAY_GET", "服务器请求错误");
                Toast.makeText(this,"服务器请求错误",Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            Log.e("PAY_GET", "异常："+e.getMessage());
            Toast.makeText(this,"异常："+e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
