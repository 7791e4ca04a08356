/*
 * Shows an order's price summary, lets the patient pick a payment method and submits the payment.
 * initView reads either a PaymentData parcel or a JSON string under "push101" from the Intent.
 * initData then posts matching parameters to the server to price the order, fills the views and
 * keeps the returned orderdata token. Picking a method sets paymentType and re-prices; the confirm
 * button sends orderdata and paymentType to the clinicpay endpoint, whose reply either shows a
 * success dialog or hands paydata to WeiXinPay or Alipay. Completion runs through
 * onPayMentSuccess, reached from the dialog or from EventBus events, which switches on ORDER_TYPE
 * to post follow-up events and close the screen.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.MessageBean;
import com.welmedex.HyperactivityPatient.bean.PayBean;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.OrderData;
import com.welmedex.HyperactivityPatient.model.OrderInfo;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.payUtils.Alipay;
import com.welmedex.HyperactivityPatient.utils.payUtils.WeiXinPay;
import com.welmedex.HyperactivityPatient.view.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;
    @BindView(R.id.tv_yh_money)
    TextView tv_yh_money;
    @BindView(R.id.tv_yhq_content)
    TextView tv_yhq_content;
    /**
     * Coupon row; its enabled state and colours follow the chosen payment method through setYhqUi.
     */
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;


    @BindView(R.id.tv_confirm_pay)
    TextView tv_confirm_pay;
    /**
     * Request parameters read from the Intent. They are set only on the path without push101; on
     * the push101 path this stays null.
     */
    private  PaymentData paymentData;

    /**
     * Copied from paymentData.getPayType() and used to pick the branch in onPayMentSuccess; it is
     * assigned only on the path without push101.
     */
    private String ORDER_TYPE;
    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout ll_wechat_pay;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.iv_wallet)
    ImageView iv_wallet;
    @BindView(R.id.iv_wallet_icon)
    ImageView iv_wallet_icon;
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_yhq_icon)
    ImageView iv_yhq_icon;
    @BindView(R.id.tv_yhq_name)
    TextView tv_yhq_name;
    @BindView(R.id.tv_wallet_enough)
    ImageView tv_wallet_enough;
    @BindView(R.id.tv_wallet_remain)
    TextView tv_wallet_remain;
    @BindView(R.id.line_below_wallet)
    View viewLine;
    private String type;
    /**
     * Token from the last successful pricing reply, sent back as "orderdata" on confirm; null
     * until a reply with code 200 arrives.
     */
    private String orderdata;
    /**
     * Sent as "payway" on confirm. It starts as "free" and is set to "free" again when the reply
     * reports a zero price; setPaymentType sets "wallet", "wxpay" or "alipay".
     */
    private String paymentType = "free";
    private String balance;
    private Bundle extras;
    private boolean isWalletEnable = false;

    /**
     * Sent as the payload of several EventBus events in onPayMentSuccess.
     */
    private int currentitem;//传值给其他界面刷新用，默认0
    /**
     * JSON text of a MessageBean.ExtraBeanX. When present it replaces paymentData as the source of
     * the pricing parameters.
     */
    private String push101;
    /**
     * paydata from the last successful clinicpay reply, later passed as targetId to JumpActivity
     * in the tw_ask case.
     */
    private String data;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initView() {
        setMyTitle("选择支付方式");
        // Whether this extra is present decides which of the two request branches initData takes.
        push101 = getIntent().getStringExtra("push101");
        if (push101 == null) {

            paymentData = getIntent().getParcelableExtra("paymentData");
            System.out.println("--amount:"+paymentData.getAmount()+"--favour:"+paymentData.getFavour()+"--buytype1:"+
                    paymentData.getBuytype1()+"--buytype2:"+paymentData.getBuytype2()+
                    "--couponid:"+paymentData.getCouponid()+"--extra:"+paymentData.getExtra());
            ORDER_TYPE = paymentData.getPayType();
            type = getIntent().getStringExtra("type");
            currentitem = getIntent().getIntExtra("currentitem", 0);


            // Confirm stays disabled until a reply marks the order free or setPaymentType runs
            // after a method is picked.
            tv_confirm_pay.setEnabled(false);

        }
        initData();
    }

    /**
     * Requests the payment summary from the server. It runs at start, after each method pick in
     * setYhqUi and after a coupon is chosen, so each call re-prices with the current couponid.
     * Both branches send the same six parameter names and handle code 200 the same way; only the
     * push101 branch reacts to 203.
     */
    private void initData() {

        if (push101 == null){
            final HttpUtils httpUtils = new HttpUtils(this);
            Map<String, String> params = new HashMap<>();
            // Strips the "元" suffix so only the number is sent: "99元" becomes "99".
            params.put("amount", paymentData.getAmount().replace("元",""));//		订单的金额
            params.put("favour", paymentData.getFavour());//				商家优惠
            params.put("buytype1", paymentData.getBuytype1());//		buy类型1
            params.put("buytype2", paymentData.getBuytype2());//		buy类型2
            params.put("couponid", paymentData.getCouponid());//            优惠券id
            params.put("extra", paymentData.getExtra());//              extra
            // Makes HttpUtils parse the reply body into the OrderData passed to onSucceed.
            httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, OrderData.class);
            httpUtils.request("https://api.example/patient/Vip/payment", params, new com.welmedex.HyperactivityPatient.utils.http.Callback<OrderData>() {
                @Override
                public void onStart(int what) {
                }
                @Override
                public void onSucceed(String json, String code, OrderData data) {
                    Logger.i(data.toString());
                    Log.i("xbc", "onSucceed: "+data.toString());
                    // Only code "200" updates the screen; any other code leaves the views and
                    // orderdata unchanged.
                    if (code.equals("200")){
                        OrderInfo orderinfo = data.getOrderinfo();
                        String ordername = orderinfo.getOrdername();
                        // Each field overwrites its view only when non-empty, so a partial reply
                        // keeps the earlier text.
                        if (!TextUtils.isEmpty(ordername)){
                            tv_order_name.setText(ordername);
                        }
                        String orderid = orderinfo.getOrderid();
                        if (!TextUtils.isEmpty(orderid)){
                            tv_order_num.setText(orderid);
                        }
                        String amount = orderinfo.getAmount();
                        if (!TextUtils.isEmpty(amount)){
                            tv_price.setText(amount);
                        }
                        String pocket = orderinfo.getPocket();
                        if (!TextUtils.isEmpty(pocket)){
                            // Exact string match: only the text "¥ 0" counts as free, so "¥0" or
                            // "¥ 0.00" takes the else branch.
                            if ("¥ 0".equals(pocket)){
                                tv_real_price.setText("此单免费");
                                // A free order locks the three method rows, clears their ticks,
                                // enables confirm and forces paymentType to "free", so confirm
                                // sends payway "free".
                                ll_wallet.setEnabled(false);
                                ll_wechat_pay.setEnabled(false);
                                ll_alipay.setEnabled(false);
                                tv_confirm_pay.setEnabled(true);
                                iv_wallet.setImageResource(R.drawable.unselect_payment);
                                iv_wechat.setImageResource(R.drawable.unselect_payment);
                                iv_alipay.setImageResource(R.drawable.unselect_payment);
                                paymentType = "free";
                            }else {
                                // A non-zero price re-enables the method rows, but leaves the
                                // confirm button and paymentType as they were.
                                tv_real_price.setText(pocket);
                                ll_wallet.setEnabled(true);
                                ll_wechat_pay.setEnabled(true);
                                ll_alipay.setEnabled(true);
                            }
                        }
                        String favour = orderinfo.getFavour();
                        if (!TextUtils.isEmpty(favour)){
                            // The discount is shown with a full-width minus sign in front.
                            tv_yh_money.setText("－"+favour);
                        }
                        String coupon = orderinfo.getCoupon();
                        if (!TextUtils.isEmpty(coupon)){
                            tv_yhq_content.setText(coupon);
                        }
                        // Kept for confirmPayment; each successful reply replaces the earlier
                        // token.
                        orderdata = orderinfo.getOrderdata();

                    }
                }

                // Failures are ignored, so the views and orderdata keep their earlier values.
                @Override
                public void onFailed(int what, Response<String> response) {
                }

                @Override
                public void onFinish(int what) {
                }
            });

        }else {
            Log.i("xbc", "initData: "+push101);


            // Parses the push payload with fastjson; all pricing parameters below come from this
            // object.
            MessageBean.ExtraBeanX extraBeanX = JSON.parseObject(push101, MessageBean.ExtraBeanX.class);
            Log.i("xbc11", "initData: "+extraBeanX.toString());



            final HttpUtils httpUtils = new HttpUtils(this);
            Map<String, String> params = new HashMap<>();
            // The busid of the nested extra is wrapped in a PhoneCallModel and serialized to JSON.
            // That JSON is sent as "extra" instead of a ready-made extra string.
            String docid = extraBeanX.getExtra().getBusid();
            PhoneCallModel model=new PhoneCallModel(docid);
            String extra = JSONObject.toJSONString(model);
            params.put("amount", extraBeanX.getAmount().replace("元",""));//		订单的金额
            params.put("favour", extraBeanX.getFavour());//				商家优惠
            params.put("buytype1", extraBeanX.getBuytype1());//		buy类型1
            params.put("buytype2", extraBeanX.getBuytype2());//		buy类型2
            params.put("couponid", extraBeanX.getCouponid());//            优惠券id
            params.put("extra", extra);//              extra
            Log.i("xbc", "initData: "+extra);
            httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, OrderData.class);
            httpUtils.request("https://api.example/patient/Vip/payment", params, new com.welmedex.HyperactivityPatient.utils.http.Callback<OrderData>() {
                @Override
                public void onStart(int what) {
                }
                @Override
                public void onSucceed(String json, String code, OrderData data) {
                    Logger.i(data.toString());
                    Log.i("xbc", "onSucceed: "+data.toString());
                    if (code.equals("200")){
                        OrderInfo orderinfo = data.getOrderinfo();
                        String ordername = orderinfo.getOrdername();
                        if (!TextUtils.isEmpty(ordername)){
                            tv_order_name.setText(ordername);
                        }
                        String orderid = orderinfo.getOrderid();
                        if (!TextUtils.isEmpty(orderid)){
                            tv_order_num.setText(orderid);
                        }
                        String amount = orderinfo.getAmount();
                        if (!TextUtils.isEmpty(amount)){
                            tv_price.setText(amount);
                        }
                        String pocket = orderinfo.getPocket();
                        if (!TextUtils.isEmpty(pocket)){
                            if ("¥ 0".equals(pocket)){
                                tv_real_price.setText("此单免费");
                                ll_wallet.setEnabled(false);
                                ll_wechat_pay.setEnabled(false);
                                ll_alipay.setEnabled(false);
                                tv_confirm_pay.setEnabled(true);
                                iv_wallet.setImageResource(R.drawable.unselect_payment);
                                iv_wechat.setImageResource(R.drawable.unselect_payment);
                                iv_alipay.setImageResource(R.drawable.unselect_payment);
                                paymentType = "free";
                            }else {
                                tv_real_price.setText(pocket);
                                ll_wallet.setEnabled(true);
                                ll_wechat_pay.setEnabled(true);
                                ll_alipay.setEnabled(true);
                            }
                        }
                        String favour = orderinfo.getFavour();
                        if (!TextUtils.isEmpty(favour)){
                            tv_yh_money.setText("－"+favour);
                        }
                        String coupon = orderinfo.getCoupon();
                        if (!TextUtils.isEmpty(coupon)){
                            tv_yhq_content.setText(coupon);
                        }
                        orderdata = orderinfo.getOrderdata();

                    }else if (code.equals("203")){
                        Toast.makeText(PaymentActivity.this,"训练业务不存在",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                }

                @Override
                public void onFinish(int what) {
                }
            });
        }

    }



    /**
     * The switch acts only on the WeChat row, the Alipay row and the confirm button.
     */
    @OnClick({R.id.ll_yhq,R.id.ll_wallet,R.id.ll_wechat_pay,R.id.ll_alipay,R.id.tv_confirm_pay})
    public void onViewClicked(View view){

        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                setPaymentType(false,true,false);
                break;
            case R.id.ll_alipay:
                setPaymentType(false,false,true);
                break;
            case R.id.tv_confirm_pay:
                // Sends whatever orderdata the last reply left and whatever paymentType the last
                // selection or free reply set.
                confirmPayment(orderdata,paymentType);
                break;

        }


    }

    /**
     * Exactly one flag is expected to be true. The method ticks the matching icon, clears the
     * others, enables confirm and sets paymentType. Wallet locks the coupon row, and WeChat or
     * Alipay unlocks it.
     */
    private void setPaymentType(boolean isWallet,boolean isWechat,boolean isAlipay){
        tv_confirm_pay.setEnabled(true);
        iv_wallet.setImageResource(isWallet?R.drawable.payment_selected:R.drawable.unselect_payment);
        iv_wechat.setImageResource(isWechat?R.drawable.payment_selected:R.drawable.unselect_payment);
        iv_alipay.setImageResource(isAlipay?R.drawable.payment_selected:R.drawable.unselect_payment);
        if (isWallet) {
            paymentType = "wallet";
            setYhqUi(false);
        }else if (isWechat){
            paymentType = "wxpay";
            setYhqUi(true);

        }else if (isAlipay){
            paymentType = "alipay";
            setYhqUi(true);
        }
    }

    /**
     * When bool is false, the coupon row turns grey with a lock icon and couponid is reset to "0".
     * When true, it gets dark text and the arrow icon. Either way initData re-prices so the
     * amounts shown match the coupon state.
     */
    private void setYhqUi(boolean bool) {
        if (bool) {
            tv_yhq_name.setTextColor(Color.parseColor("#555555"));
            tv_yhq_content.setTextColor(Color.parseColor("#555555"));
            iv_yhq_icon.setImageResource(R.drawable.open_jiantou_black);
        }else {
            paymentData.setCouponid("0");
            tv_yhq_name.setTextColor(Color.parseColor("#999999"));
            tv_yhq_content.setTextColor(Color.parseColor("#999999"));
            iv_yhq_icon.setImageResource(R.drawable.coupon_lock);
        }
        // Runs on every method pick, even when the coupon state is unchanged, so each tap issues a
        // new pricing request.
        initData();
        ll_yhq.setEnabled(bool);
    }

    /**
     * 确认支付
     */
    private void confirmPayment(String od,String pay){
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        UserData userData = App.getUserData();
        params.put("userid",userData.getUserid());
        params.put("utoken", userData.getUtoken());
        params.put("islogin", userData.getIslogin());
        // Timestamp in whole seconds: 12345678 ms becomes "12345".
        params.put("timestamp", System.currentTimeMillis()/1000+"");
        params.put("orderdata", od);
        params.put("payway", pay);
        // SafeUtils.rerankMap turns the parameter map into one string, which becomes the POST body
        // of the RequestObject.
        String result = SafeUtils.rerankMap(params, true);
        RequestObject requestObject = new RequestObject("https://api.example/patient/Vip/clinicpay", result, RequestMethod.POST.toString());
        // HttpUtilsNoWait hands back the raw response string, parsed by hand below.
        HttpUtilsNoWait.request(requestObject, this, new HttpListener() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The result is discarded, but malformed JSON throws here before the typed parse.
                JSON.parseObject(response.get());

                PayBean payBean = JSON.parseObject(response.get(), PayBean.class);
                Log.i("xbc", "onSucceed: "+response.get());
                if (payBean.getCode().equals("200")) {
                    String paydata = payBean.getData().getPaydata();
                    String paydata1 = payBean.getData().getPaydata();
                    // Stored so the tw_ask branch of onPayMentSuccess can pass it to JumpActivity.
                    data = paydata1;
                    // Switches on the payway that was sent, not on anything in the reply. Wallet
                    // and free payments are treated as finished once the server answers 200. wxpay
                    // and alipay pass paydata to the payment helpers, and completion then arrives
                    // as an EventBus event.
                    switch (pay) {
                        case "wallet":
                        case "free":
                            final AlertDialog builder = new AlertDialog(PaymentActivity.this, 0).builder();
                            builder.setMsg("支付成功")
                                    .setNegativeButton("完成", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            onPayMentSuccess();
                                        }
                                    });
                            // The dialog can't be dismissed by an outside touch. The key listener
                            // consumes a first back press (repeat count 0), so the user normally
                            // leaves through the button that calls onPayMentSuccess.
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                            builder.setOnkeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            break;
                        case "wxpay":
                            new WeiXinPay(PaymentActivity.this).WeixinPay(paydata);
                            break;
                        case "alipay":

                            new Alipay(PaymentActivity.this).aliPay(paydata);
                            break;
                    }

                }
            }

            // Network failures are silent: no message, and the confirm button stays as it was.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * When true, a payment success event re-prices the order instead of completing it. Both events
     * in paySuccessed reset it to false.
     */
    private boolean isReCharge = false;

    /**
     * Receives EventBusModel events on the main thread and filters them by code. On
     * "on_payment_successed" it either re-prices or runs onPayMentSuccess, then calls finish() in
     * both cases. "WalletInMoneyActivity_finish" only clears isReCharge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessed(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("on_payment_successed".equals(code)) {
            if (isReCharge) {//再次充值回调
                initData();
                isReCharge = false;
            } else {
                onPayMentSuccess();
            }
            finish();
        } else if ("WalletInMoneyActivity_finish".equals(code)) {
            isReCharge = false;
        }
    }

    /**
     * Also receives every EventBusModel on the main thread. "coupons_list" carries the chosen
     * coupon id as a String; it is stored in paymentData and the order is re-priced.
     * "startPrivateChat_pay_finish" closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void usedCouponslist(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("coupons_list".equals(code)) {
            String stringObject = (String) eventBusModel.getObject();
            paymentData.setCouponid(stringObject);
            initData();

        }else if ("startPrivateChat_pay_finish".equals(code)){
            removeActivity(this);
        }
    }


    /**
     * 支付成功回调
     */
    private void onPayMentSuccess() {
        // Runs from the success dialog or from paySuccessed. Each branch ends with removeActivity,
        // and some first post EventBus events so other screens can refresh.
        String orderType = ORDER_TYPE;
        switch (orderType) {
            case "now_call_ask":
                removeActivity(this);
                break;
            case "phone_ask":
                removeActivity(this);
                break;
            case "visit_ask":
                removeActivity(this);
                break;
            case "tw_ask":
                // Reads doctorname from the JSON extra. If parsing fails or the key is missing,
                // the title stays "" and JumpActivity still starts, with the paydata held in data
                // as targetId.
                String extra = paymentData.getExtra();
                String doc = "";
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(extra);
                    doc = jsonObject.getString("doctorname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.setClass(PaymentActivity.this, JumpActivity.class);
                intent.putExtra("targetId", data);
                intent.putExtra("title", doc);
                startActivity(intent);
                removeActivity(PaymentActivity.this);
                break;
            case "buymusic":
                // Passes currentitem so the receiver knows which item to refresh.
                EventBus.getDefault().post(new EventBusModel("buy_music_finish",currentitem));
                removeActivity(PaymentActivity.this);
                break;
            case "buything":
                removeActivity(this);
                break;
            case "buyvideo":
                EventBus.getDefault().post(new EventBusModel("finish_buy_video", ""));
                removeActivity(this);
                break;
            case "buyactivity":
                EventBus.getDefault().post(new EventBusModel("finish_buy_activity",currentitem));
                removeActivity(PaymentActivity.this);
                break;
            case "buytvideo":
                EventBus.getDefault().post(new EventBusModel("update_Evaluated", ""));
                removeActivity(this);
                break;
            case "buyprofessor":
                EventBus.getDefault().post(new EventBusModel("finish_buy_professor",""));
                removeActivity(PaymentActivity.this);
                break;
            case "buycomment":
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                removeActivity(this);
                break;

            //通知MainPayDialog可关闭
            case "mainpay":
                EventBus.getDefault().post(new EventBusModel("removemainpay_dialog", ""));
                removeActivity(this);
                break;


            case "kfb":
                // Posts five refresh events in a row. Here buy_music_finish carries "" as payload,
                // unlike the buymusic branch, which sends currentitem.
                EventBus.getDefault().post(new EventBusModel("buy_vip_gift_activity", ""));
                EventBus.getDefault().post(new EventBusModel("buy_vip_activity", currentitem));
                EventBus.getDefault().post(new EventBusModel("my_service_refresh", ""));
                EventBus.getDefault().post(new EventBusModel("buy_music_finish", ""));
                EventBus.getDefault().post(new EventBusModel("update_Evaluated", currentitem));
                removeActivity(this);
                break;
            // Any order type not listed just closes the screen.
            default:
                removeActivity(this);
                break;
        }
    }

    /**
     * Left empty; loading for this screen starts from initView through initData.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onDestroy() {
        // Only delegates to BaseActivity.
        super.onDestroy();
    }
}
