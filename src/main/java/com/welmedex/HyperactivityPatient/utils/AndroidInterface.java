/*
 * Exposes native actions to JavaScript in a WebView through its @JavascriptInterface methods,
 * which H5 pages call to start payments, open native screens, request login and signal state
 * changes. Payment and purchase entry points first check that App.getUserData().getIslogin() is
 * "Y"; otherwise they start LoginUtil.login with the fixed id "34". Screen changes are built as
 * Intents on the Context given to the constructor. Other state changes are posted as EventBusModel
 * events for subscribers elsewhere to act on, and sharing is forwarded to an optional host
 * listener.
 */
package com.welmedex.HyperactivityPatient.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.welmedex.HyperactivityPatient.activity.EvaluateNewActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateReportActivity;
import com.welmedex.HyperactivityPatient.activity.JumpActivity;
import com.welmedex.HyperactivityPatient.activity.MainActivity;
import com.welmedex.HyperactivityPatient.activity.OneWebViewActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.RecordMedicineActivity;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.utils.payUtils.Alipay;
import com.welmedex.HyperactivityPatient.utils.payUtils.WeiXinPay;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {
    private static final String TAG = AndroidInterface.class.getSimpleName();
    /**
     * Every Intent in this class is built on this Context, and startActivity is called on it as
     * well.
     */
    Context context;

    public void setMyJsListener(MyJsListener myJsListener) {
        this.myJsListener = myJsListener;
    }

    /**
     * Null until setMyJsListener is called; commendshare does nothing while it is unset.
     */
    private MyJsListener myJsListener;

    public interface MyJsListener {
        void onShareClick(); //分享
    }

    public AndroidInterface(Context context){
        this.context=context;
    }
    @JavascriptInterface
    public void h5pay(String goodsType, String redirectUrl, String token, String version,
            String orderNo, String goodsName) {
            if("Y".equals(App.getUserData().getIslogin())){
                // Packs the H5 arguments into one PaymentData with the fixed source tag
                // "buyactivity" and passes it as the "paymentData" extra. FLAG_ACTIVITY_NEW_TASK
                // lets the start succeed even when the Context is not an Activity.
                Intent intent = new Intent(context, PaymentActivity.class);
                PaymentData payData = new PaymentData("buyactivity", goodsType, redirectUrl, token, version, orderNo, goodsName);
                intent.putExtra("paymentData", payData);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // The payment is not retried after login; the page must call h5pay again.
                LoginUtil.login(context, "34", false);
            }
    }
    @JavascriptInterface
    public void commendshare() {//分享
        if (null != myJsListener) {
            myJsListener.onShareClick();
        }
    }

    @JavascriptInterface
    public void h5redirect(String h5redirectType, String id, String time) {
        // Stays null for the cases that return early, so it is always set by the time the code
        // reaches the flag and start calls below.
        Intent intent = null;
        // The meaning of id and time depends on the type: for push100 id is a URL and time is a
        // page title, for push103 id holds evaluation ids, and for push129 id is a JSON string. A
        // null type throws NullPointerException in the String switch.
        switch(h5redirectType){
            case "push100":
                intent = new Intent(context, OneWebViewActivity.class);
                intent.putExtra("url", id);
                intent.putExtra("title", time);
                break;
            case "push103":
                intent = new Intent(context, EvaluateNewActivity.class);
                intent.putExtra("evaids",id);
                break;
            case "push107":
                intent = new Intent(context, RecordMedicineActivity.class);
                break;
            case "push108":
                // push108, push109 and push110 all open MainActivity with goto_hospitalize set to
                // "1".
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("goto_hospitalize", "1");
                break;
            case "push109":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("goto_hospitalize", "1");
                break;
            case "push110":
                intent = new Intent(context, MainActivity.class);
                intent.putExtra("goto_hospitalize", "1");
                break;
            case "push128":
                //不用跳转
                return;
            case "push129":
                // Example: id {"iseva":"N","evaids":"12"} opens EvaluateNewActivity with evaids
                // "12". Any other iseva value, including a missing one, opens
                // EvaluateReportActivity with the "time" value instead.
                String iseva = JsonUtils.getSinglePara(id,"iseva");
                if("N".equals(iseva)){
                    String evaids = JsonUtils.getSinglePara(id,"evaids");
                    intent = new Intent(context, EvaluateNewActivity.class);
                    intent.putExtra("evaids", evaids);
                }else{
                    String showEvaluate = JsonUtils.getSinglePara(id,"time");
                    intent = new Intent(context, EvaluateReportActivity.class);
                    intent.putExtra("time", showEvaluate);
                }
                break;
            case "push130":
                return;
            default:
                return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void yuyue() {
        EventBus.getDefault().post(new EventBusModel("h5yuyueSuccess",""));
    }
    @JavascriptInterface
    public void prohibit(String flag) {
        // Only the exact string "1" disables back navigation; any other value enables it. A null
        // flag throws NullPointerException from equals.
        if(flag.equals("1")){
            EventBus.getDefault().post(new EventBusModel("h5DisabledBack",""));
        }else{
            EventBus.getDefault().post(new EventBusModel("h5EnableBack",""));
        }
    }

    /**
     * 这个是h5 需要native啓動支付的方法調用
     * @param payway wxpay or alipay
     */
    @JavascriptInterface
    public void payWaySelect(String payway, String pay_content) {
        if("Y".equals(App.getUserData().getIslogin())) {
            // pay_content is passed unchanged to the chosen payment helper. A payway other than
            // "wxpay" or "alipay" does nothing, and a null payway throws in the String switch.
            switch (payway) {
                case "wxpay":
                    new WeiXinPay(context).WeixinPay(pay_content);
                    break;
                case "alipay":
                    new Alipay(context).aliPay(pay_content);
                    break;
            }
        }else{
            LoginUtil.login(context,"34",false);
        }
    }

    @JavascriptInterface
    public void h5login(String companyId){
        // The page supplies companyId itself, unlike the other login prompts, which use "34".
        LoginUtil.login(context, companyId, false);
    }

    @JavascriptInterface
    public void h5gobuy(String goodsType){
        // With an empty or null goodsType, the method only prompts for login when the user is
        // logged out.
        if (!TextUtils.isEmpty(goodsType)) {
            if ("Y".equals(App.getUserData().getIslogin())) {
                switch (goodsType){
                    case "TRAIN":
                    case "VIDEOA":
                }
            } else {
                LoginUtil.login(context, "34", false);
                return;
            }
        }else{
            if (!"Y".equals(App.getUserData().getIslogin())) {
                LoginUtil.login(context, "34", false);
            }
        }
    }



    @JavascriptInterface
    public void expertService(Object object) {

        // The object argument is ignored. MainActivity is started first, then goto_hospitalize is
        // posted with a null payload.
        Intent intent2 = new Intent(context, MainActivity.class);

        context.startActivity(intent2);

        EventBus.getDefault().post(new EventBusModel("goto_hospitalize", null));

    }




    @JavascriptInterface
    public void goBack(Object object) {


        Intent intent = new Intent(context, MainActivity.class);

        context.startActivity(intent);

        // Signals subscribers with goto_finish after bringing MainActivity forward.
        EventBus.getDefault().post(new EventBusModel("goto_finish", null));

    }

    @JavascriptInterface
    public void starSmEvaluating(Object object) {


        // evaluate_start and evaluate_end carry no payload and only mark the start and end of an
        // evaluation to subscribers.
        EventBus.getDefault().post(new EventBusModel("evaluate_start", null));


    }

    @JavascriptInterface
    public void endSmEvaluating(Object object) {


        EventBus.getDefault().post(new EventBusModel("evaluate_end", null));

    }



    @JavascriptInterface
    public void clickOnlineService(Object json) {
        Intent i = new Intent();

        // The chat target id comes from stored user preferences under "kf_rongkey"; the title
        // reads "online customer service".
        i.putExtra("targetId", UserSPUtil.getString("kf_rongkey"));

        i.putExtra("title", "在线客服");
        i.setClass(context, JumpActivity.class);
        context.startActivity(i);
    }
    @JavascriptInterface
    public void clickCall(Object json) {
        fetchCustomServicePhoneNumber();
    }
    private void fetchCustomServicePhoneNumber() {
        HttpUtils httpUtils = new HttpUtils(context);
        Map<String, String> paramsMap = new HashMap<>();
    }

    @JavascriptInterface
    public void quickCallApp(Object json) {
    }

    @JavascriptInterface
        public void h5task(String json1,String json2) {
    }
}
