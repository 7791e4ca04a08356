/*
 * Screen where a patient pays for an appointment or a medicine order. It reads the order from the
 * launching intent, asks the presenter for order details, fills the text views and list, and lets
 * the user pick WeChat Pay or Alipay before confirming. The presenter answers through the
 * MedicalPaymentView callbacks, and startPay hands the returned JSON to the wrapper for the chosen
 * paymentType. A successful payment arrives as an EventBus event, which re-posts a success code
 * for the order type, closes the screen and asks the presenter for the revisit message. The
 * come_type extra decides both the list rows and which success code is posted.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.Interface.MedicalPaymentPresenter;
import com.welmedex.HyperactivityPatient.Interface.MedicalPaymentView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicalPaymentAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.OrderData;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.SaveAddressResponseModel;
import com.welmedex.HyperactivityPatient.model.TextData;
import com.welmedex.HyperactivityPatient.presenter.MedicalPaymentPresenterImpl;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.payUtils.Alipay;
import com.welmedex.HyperactivityPatient.utils.payUtils.WeiXinPay;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalPaymentViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.RevisitSendImageTextViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.bboylin.universialtoast.UniversalToast;

public class MedicalPaymentActivity extends BaseActivity implements MedicalPaymentView {
    /**
     * Values for the come_type extra; only TYPE_OF_APPOINTMENT is ever compared, so any other
     * value takes the medicine-order path.
     */
    public static final String TYPE_OF_MEDICINE="order_medicine";
    public static final String TYPE_OF_APPOINTMENT="order_appointment";
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrder;

    @BindView(R.id.iv_we_pay)
    ImageView ivWePay;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    /**
     * Copy of come_type, read later by onGetOrderInfoSuccess and paySuccessed, so initData must
     * set it before any callback runs.
     */
    private String type;
    /**
     * Holds "wxpay" or "alipay" once a payment row is tapped and stays null until then; startPay
     * switches on this string.
     */
    private String paymentType;
    private MedicalPaymentPresenter presenter;
    @BindView(R.id.tv_real_price)
    TextView tv_real_price;//订单真实价格
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;//流水号
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;//订单名称
    @BindView(R.id.tv_price)
    TextView tv_price;//订单价格
    /**
     * Order handed to the presenter; taken either straight from the intent or from
     * prescribeOrderModel.order.
     */
    private PaymentData paymentData;
    /**
     * Read from the intent only for non-appointment orders, otherwise it stays null when passed to
     * getRevisitSendImageText.
     */
    private String revisitid;
    /**
     * Set only when the intent carries a SaveAddressResponseModel; its lists supply the medicine
     * rows shown after the order loads.
     */
    private SaveAddressResponseModel prescribeOrderModel;

    /**
     * orderData is cast to Parcelable, so callers must pass one; initData then expects a
     * PaymentData or a SaveAddressResponseModel.
     */
    public static void start(Context context,Object orderData,String comeType,String revisitId) {
        Intent intent = new Intent(context, MedicalPaymentActivity.class);
        intent.putExtra("order_info_data", (Parcelable) orderData);
        intent.putExtra("come_type",comeType);
        intent.putExtra("revisitid", revisitId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setMyTitle("选择支付方式");
        initData();
    }

    /**
     * From Android N the legacy mode flag is passed explicitly, while older releases use the
     * one-argument overload with the same legacy parsing.
     */
    public static CharSequence htmlToText(String content){

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(content);
        }
    }

    /**
     * Resolves the order, builds the presenter over two activity-scoped view models, then shows
     * the progress dialog before the request; onGetOrderInfoSuccess or onGetOrderInfoFailed
     * dismisses it.
     */
    private void initData() {
        Intent intent=getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra("order_info_data");
        // A SaveAddressResponseModel wraps the payment data in its order field, so both intent
        // shapes end up in paymentData.
        if (parcelableExtra instanceof  PaymentData){
            paymentData=(PaymentData)parcelableExtra;
        }else if (parcelableExtra instanceof SaveAddressResponseModel){
            prescribeOrderModel=(SaveAddressResponseModel) parcelableExtra;
            paymentData=prescribeOrderModel.order;
        }
        type=intent.getStringExtra("come_type");
        if (!type.equals(TYPE_OF_APPOINTMENT)){
            revisitid = intent.getStringExtra("revisitid");
        }
        MedicalPaymentViewModel paymentViewModel=ViewModelProviders.of(this).get(MedicalPaymentViewModel.class);
        RevisitSendImageTextViewModel imageTextViewModel=ViewModelProviders.of(this).get(RevisitSendImageTextViewModel.class);
        presenter=new MedicalPaymentPresenterImpl(paymentViewModel,this,imageTextViewModel);
        presenter.init();
        showProgressDialog();
        System.out.println("busid==================" + paymentData.getExtra());
        System.out.println("busid==================" + paymentData.toString());
        presenter.requestHttpData(paymentData);
    }

    @OnClick({R.id.btn_pay_confirm, R.id.ll_wechat_pay, R.id.ll_alipay})
    void onClick(View view) {
        // A payment row swaps the two check icons and records the choice. Confirm starts payment
        // only when a choice exists; otherwise a toast asks the user to choose.
        switch (view.getId()) {
            case R.id.ll_wechat_pay://微信
                ivWePay.setImageResource(R.drawable.check_selected);
                ivAlipay.setImageResource(R.drawable.check_unselected);
                paymentType="wxpay";
                break;
            case R.id.ll_alipay://支付宝
                ivAlipay.setImageResource(R.drawable.check_selected);
                ivWePay.setImageResource(R.drawable.check_unselected);
                paymentType="alipay";
                break;
            case R.id.btn_pay_confirm:
                if (!TextUtils.isEmpty(paymentType)){
                    showProgressDialog();
                    presenter.confirmPay(paymentType);
                }else {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Each call sets a new layout manager and adapter, replacing any list shown before.
     */
    private void initRecyclerView(List<TextData> textDataList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcyOrder.setLayoutManager(layoutManager);
        MedicalPaymentAdapter medicalPaymentAdapter=new MedicalPaymentAdapter(this,textDataList);
        rcyOrder.setAdapter(medicalPaymentAdapter);

    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_payment;
    }

    /**
     * Both price views show the same amount string from the order info.
     */
    @Override
    public void onGetOrderInfoSuccess(OrderData orderData) {
        dismissProgressDialog();
        tv_real_price.setText(orderData.getOrderinfo().getAmount());
        tv_order_num.setText(orderData.getOrderinfo().getOrderid());
        tv_order_name.setText(orderData.getOrderinfo().getOrdername());
        tv_price.setText(orderData.getOrderinfo().getAmount());
        List<TextData> list=new ArrayList<>();
        // Appointments get one registration-fee row carrying the order amount, while medicine
        // orders reuse the prescription rows.
        if (type.equals(TYPE_OF_APPOINTMENT)){
            TextData data=new TextData("挂号费","",orderData.getOrderinfo().getAmount());
            list.add(data);
        }else {
            if (!CommentUtil.isEmpty(prescribeOrderModel.lists)){
                for (TextData temp:prescribeOrderModel.lists) {
                    // Adds the yuan sign only when it is missing, so "12.5" becomes "12.5元" and
                    // "12.5元" stays as it is; the row objects are changed in place.
                    temp.money=temp.money.contains("元")?temp.money:temp.money+"元";
                    list.add(temp);
                }
            }
        }
        initRecyclerView(list);
    }

    @Override
    public void onGetOrderInfoFailed() {
        dismissProgressDialog();
    }

    @Override
    public void startPay(String json) {
        dismissProgressDialog();
        switch (paymentType) {
            case "wxpay":
                new WeiXinPay(this).WeixinPay(json);
                break;
            case "alipay":
                new Alipay(this).aliPay(json);
                break;

        }

    }

    @Override
    public void payFailed() {
        dismissProgressDialog();
    }

    @Override
    public void showRevisitSendImageTextDialog(String msg) {
        AlertDialog alertDialog=new AlertDialog(this, 0);
        alertDialog.builder().setMsg(msg).show();
    }

    /**
     * Runs on the main thread for every EventBusModel, but acts only on on_payment_successed. It
     * posts patient_appointment_success or patient_medicine_pay_success for other screens, removes
     * this activity, then asks the presenter for the revisit message using revisitid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessed(EventBusModel eventBusModel) {
        if ("on_payment_successed".equals(eventBusModel.getCode())) {
            if (type.equals(TYPE_OF_APPOINTMENT)){
                UniversalToast.makeText(this,"支付成功",0).setGravity(Gravity.CENTER, 0, 0).showSuccess();
                EventBus.getDefault().post(new EventBusModel("patient_appointment_success", ""));
                removeActivity(this);
            }else {
                EventBus.getDefault().post(new EventBusModel("patient_medicine_pay_success", ""));
                removeActivity(this);
            }
            presenter.getRevisitSendImageText(revisitid);
        }
    }

}
