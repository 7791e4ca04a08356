package com.welmedex.HyperactivityPatient.utils.payUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.welmedex.HyperactivityPatient.constant.PaymentConstant;
import com.welmedex.HyperactivityPatient.model.EventBusModel;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 支付宝支付: hands the server's signed order string (paydata) to the Alipay SDK off the main
 * thread. resultStatus 9000 is a paid order and is posted as the EventBus code
 * "on_payment_successed"; any other status is shown as a toast.
 */
public class Alipay {

    private Context context;

    public Alipay(Context context) {
        this.context = context;
    }

    public void aliPay(final String payData) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask((Activity) context);
                final Map<String, String> result = payTask.payV2(payData, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(result.get("resultStatus"));
                    }
                });
            }
        }).start();
    }

    private void onPayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new EventBusModel(PaymentConstant.ON_PAYMENT_SUCCESSED, ""));
        } else if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
