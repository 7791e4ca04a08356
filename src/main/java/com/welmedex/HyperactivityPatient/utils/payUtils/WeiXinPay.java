package com.welmedex.HyperactivityPatient.utils.payUtils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmedex.HyperactivityPatient.constant.PaymentConstant;

/**
 * 微信支付: hands the server's paydata (a JSON object with appid, partnerid, prepayid, package,
 * noncestr, timestamp and sign) to the WeChat app. Success is posted later as the EventBus code
 * "on_payment_successed"; a failure to start the payment is shown as a toast.
 */
public class WeiXinPay {

    private Context context;

    public WeiXinPay(Context context) {
        this.context = context;
    }

    public void WeixinPay(String payJson) {
        PayReq req = new PayReq();
        try {
            JSONObject json = JSON.parseObject(payJson);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.packageValue = json.getString("package");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
        } catch (RuntimeException e) {
            Log.e("WeiXinPay", "paydata: " + payJson, e);
        }
        if (req.appId == null) req.appId = PaymentConstant.WX_APP_ID;
        if (!req.checkArgs()) {
            Toast.makeText(context, "支付参数错误", Toast.LENGTH_SHORT).show();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!api.sendReq(req)) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
