/*
 * Shows the detail screen for one phone-consultation order, identified by the "busid" intent
 * extra, and lets the patient pay, cancel, or browse the attached photos and prescribed medicine.
 * initView reads the intent extras and may mark a stored message as read in the local GreenDao
 * table. It then calls initData, which creates the view model and attaches two LiveData observers.
 * initHttpData asks the view model to load the order, and a successful load reaches setData, which
 * lays out the whole screen from the status code. A confirmed cancel goes through the view model,
 * and the cancel observer then posts an EventBus event and reloads the order.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.PhoneAppointPhotoAdapter;
import com.welmedex.HyperactivityPatient.adapter.PhoneOrderDescAdapter;
import com.welmedex.HyperactivityPatient.greendao.ActiveMessageDao;
import com.welmedex.HyperactivityPatient.model.ActiveMessage;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneAppointStateData;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.model.TextData;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.db.GreenDaoDBUtil;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.viewmodel.PhoneOrderDescViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneOrderDescActivity extends BaseActivity {

    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_appoint_state)
    TextView tvAppointState;
    @BindView(R.id.tv_appoint_des)
    TextView tvAppointDes;
    @BindView(R.id.iv_open_to_pay)
    ImageView ivOpenToPay;
    @BindView(R.id.rl_go_to_pay)
    ConstraintLayout rlGoToPay;
    @BindView(R.id.rcy_medicine_detail)
    RecyclerView rcyMedicineDetail;
    @BindView(R.id.tv_medicine_delivery)
    TextView tvMedicineDelivery;
    @BindView(R.id.ll_medicine)
    LinearLayout llMedicine;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tvTvAppointTime;
    @BindView(R.id.tv_appoint_money)
    TextView tvAppointMoney;
    @BindView(R.id.iv_doc_icon)
    CircleImageView ivDocIcon;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_doc_postitle)
    TextView tvDocPostitle;
    @BindView(R.id.tv_doc_hospital)
    TextView tvDocHospital;
    @BindView(R.id.tv_my_symptom)
    TextView tvMySymptom;
    @BindView(R.id.tv_symptom_des)
    TextView tvSymptomDes;
    @BindView(R.id.rcy_photo)
    RecyclerView rcyPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.bt_phone_cancel_order)
    Button btPhoneCancelOrder;
    @BindView(R.id.tv_order_des)
    TextView tvOrderDes;
    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @BindView(R.id.btn_pay_confirm)
    Button btnPayConfirm;
    @BindView(R.id.ll_confirm_pay_medicine)
    LinearLayout llConfirmPayMedicine;

    /**
     * Order id taken from the intent. It is used for loading, for cancelling and inside the
     * payment payload, and it is null when the extra is missing.
     */
    private String busid;
    /**
     * Overwritten from each loaded order in setData.
     */
    private String doctorid;
    /**
     * Assigned in initData during initView, so initHttpData relies on initView having run first.
     */
    private PhoneOrderDescViewModel viewModel;


    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Rebuilt in setData only when the order has photos, and kept in the same order as the photo
     * URLs so that an adapter position indexes it directly.
     */
    private ArrayList<ImageInfo> bookImageList;//图片九宫格数据
    /**
     * One list instance shared by every medicine adapter. showMedicineList clears and refills it
     * on each load.
     */
    private List<TextData> dataList = new ArrayList<>();


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_order_desc;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent. Later load and cancel calls then
        // receive null.
        busid = intent.getStringExtra("busid");
        setMyTitle("我的预约");

        // The title stays at the appointment default unless "from" is exactly "order".
        // TextUtils.isEmpty guards the equals call against null.
        String from = intent.getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equals("order")) {
            setMyTitle("订单详情");
        }

        String pushInfoJson = intent.getStringExtra("pushjson");
        if (!TextUtils.isEmpty(pushInfoJson)) {
            //设置推送点击后对应的数据已读
            ActiveMessage activeMessage = JSONObject.parseObject(pushInfoJson, ActiveMessage.class);
            // Matches the stored message by its Messagekey. greenDAO's unique() returns null when
            // nothing matches and throws when more than one row matches.
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage activeMessageNow = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            // When there is no stored row for the key, nothing is written.
            if (activeMessageNow != null) {
                activeMessageNow.setReaded("1");
                activeMessageDao.update(activeMessageNow);
            }
        }

        initData();
    }

    private void initData() {
        // ViewModelProviders.of(this) returns the same view model for this activity across
        // configuration changes, so a rotation keeps the loaded state.
        viewModel = ViewModelProviders.of(this).get(PhoneOrderDescViewModel.class);

        viewModel.getData().observe(this, new Observer<PhoneAppointStateData>() {
            @Override
            public void onChanged(PhoneAppointStateData data) {
                // The status is read from the view model at delivery time, not from the emitted
                // value. Only SUCCESS with non-null data updates the screen, and every other
                // status is ignored.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (data != null) setData(data);
                        break;
                    default:
                        break;
                }
            }
        });


        viewModel.cancelOrderLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // A null or empty message counts as no cancellation. A non-empty one shows a
                // toast, posts "phone_order_cancel" for other subscribers and reloads, so the
                // screen shows the new status.
                if (!TextUtils.isEmpty(msg)) {
                    showToast("取消成功");
                    EventBus.getDefault().post(new EventBusModel("phone_order_cancel", ""));//取消电话预约成功
                    initHttpData();
                }
            }
        });
    }


    /**
     * Fills every section from one loaded order and runs again on each reload. The status must not
     * be null, because switching on a null String throws NullPointerException.
     */
    private void setData(final PhoneAppointStateData appointStateData) {
        final String doctorid = appointStateData.getDoctorid();
        this.doctorid = doctorid;
        String status = appointStateData.getStatus();//C-已取消 P-待支付 Y-预约成功 W-已结束 K-处方已支付 Z-处方待结算(只有这2个会有处方)
        String desc = appointStateData.getDesc();
        // Reset before the switch: the pay row is disabled and revisitid is cleared. Only "P"
        // re-enables the row, and only "Z" and "K" set revisitid again. A disabled view does not
        // perform clicks, so a listener left over from an earlier "P" load cannot fire after the
        // status changes.
        rlGoToPay.setEnabled(false);
        this.revisitid = "";
        // A code that matches no case leaves the state icon, texts and the visibility of each
        // section as an earlier render left them.
        switch (status) {
            case "C":
                ivState.setImageResource(R.drawable.order_cancel);
                tvAppointState.setText("已取消");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            // This is the only case that makes the pay row clickable and attaches the listener
            // that opens PaymentActivity.
            case "P":
                ivState.setImageResource(R.drawable.order_un_pay);
                tvAppointState.setText("待支付");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.VISIBLE);
                rlGoToPay.setBackgroundResource(R.drawable.click_item_selecter);
                rlGoToPay.setEnabled(true);
                rlGoToPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment data is built at click time from the order captured by this
                        // listener. getPrice is passed as the total, getFavour as the second
                        // amount, and the order id plus doctor name are serialized to JSON with
                        // fastjson as otherjson.
                        Intent intent = new Intent(PhoneOrderDescActivity.this, PaymentActivity.class);
                        String totleMoney = appointStateData.getPrice();
                        String name = appointStateData.getDoctorname();
                        String yhMoney = appointStateData.getFavour();
                        String typeName = "phone_ask";//一对一语音咨询 类型
                        String typecode = "ZX";//typecode:"ZX"(咨询)
                        String typesubcode = "ZX_2";//typesubcode:"ZX_2"(一对一语音咨询的支付)
                        String childrenmoney = "0";//childrenmoney:"0"
                        PhoneCallModel model = new PhoneCallModel(busid, name);
                        String otherjson = JSONObject.toJSONString(model);
                        PaymentData paymentData = new PaymentData(typeName, totleMoney, yhMoney, typecode, typesubcode, childrenmoney, otherjson);
                        intent.putExtra("paymentData", paymentData);
                        startActivity(intent);
                    }
                });
                break;
            case "Y":
                ivState.setImageResource(R.drawable.order_success);
                tvAppointState.setText("预约成功");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.VISIBLE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            // Stores revisitid, hides the delivery entry, shows the confirm-pay block and lists
            // the medicine.
            case "Z":
                this.revisitid = appointStateData.revisitid;
                tvMedicineDelivery.setVisibility(View.GONE);
                ivState.setImageResource(R.drawable.order_un_pay);
                tvAppointState.setText("处方待结算");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llConfirmPayMedicine.setVisibility(View.VISIBLE);
                showMedicineList(appointStateData);
                break;
            case "W":
                ivState.setImageResource(R.drawable.order_over);
                tvAppointState.setText("已结束");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                break;
            // Same as "Z", except that the delivery entry is shown and the confirm-pay block is
            // hidden. llConfirmPayMedicine is changed only in these two cases, so other statuses
            // keep its previous visibility.
            case "K":
                this.revisitid = appointStateData.revisitid;
                tvMedicineDelivery.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.drawable.order_success);
                tvAppointState.setText("处方已支付");
                tvAppointDes.setText(desc);
                llCancelOrder.setVisibility(View.GONE);
                ivOpenToPay.setVisibility(View.GONE);
                rlGoToPay.setBackgroundColor(Color.WHITE);
                llConfirmPayMedicine.setVisibility(View.GONE);
                showMedicineList(appointStateData);
                break;
        }

        String appointTime = appointStateData.getCalldate();//预约时间
        String payMoney = appointStateData.getPrice();//支付金额
        tvTvAppointTime.setText(appointTime);
        tvAppointMoney.setText(payMoney);

        String docIcon = appointStateData.getDoctorpic();
        String docName = appointStateData.getDoctorname();
        String docPostitle = appointStateData.getDoctorpostitle();
        String docHospital = appointStateData.getDoctorhospital();
        Glide.with(this).load(docIcon).into(ivDocIcon);
        tvDocName.setText(docName);
        tvDocPostitle.setText(docPostitle);
        tvDocHospital.setText(docHospital);

        String mySymptom = appointStateData.getSymptom();
        String symptomDes = appointStateData.getOtherdesc();
        tvMySymptom.setText(mySymptom);
        tvSymptomDes.setText(symptomDes);

        // getPics() is dereferenced without a check. When CommentUtil.isEmpty holds, the photo
        // section is hidden and bookImageList keeps whatever an earlier load put there.
        List<String> photoList = appointStateData.getPics().getPicurl();
        if (CommentUtil.isEmpty(photoList)) {
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);

            bookImageList = new ArrayList<>();//图片九宫格数据
            bookImageList.clear();
            // Each URL serves as both the thumbnail and the full-size image. For example, three
            // URLs give three ImageInfo entries, and tapping the second photo opens the preview at
            // index 1.
            for (int i = 0; i < photoList.size(); i++) {
                String filePathUrl = photoList.get(i);
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(filePathUrl);
                info.setThumbnailUrl(filePathUrl);
                bookImageList.add(info);
            }
            showPhotoList(photoList);
        }
    }

    /**
     * Creates a new horizontal layout manager and adapter on every call. The click handler reads
     * the bookImageList field when tapped, not a copy.
     */
    private void showPhotoList(List<String> photoList) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyPhoto.setLayoutManager(llm);
        PhoneAppointPhotoAdapter medicineAdapter = new PhoneAppointPhotoAdapter(this, photoList);
        rcyPhoto.setAdapter(medicineAdapter);
        medicineAdapter.setOnItemClickListener(new PhoneAppointPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //预览图片,CURRENT_ITEM 是预览第几张
                Intent intent = new Intent(PhoneOrderDescActivity.this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // ImagePreviewActivity from the ninegrid library reads the "IMAGE_INFO" and
                // "CURRENT_ITEM" keys, so these names must stay as they are.
                bundle.putSerializable("IMAGE_INFO", bookImageList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Merges the two medicine groups into dataList, with the "first" rows before the "second"
     * rows. For example, two "first" rows and one "second" row give three rows, and only the last
     * has laterInsert set.
     */
    private void showMedicineList(PhoneAppointStateData appointStateData) {
        dataList.clear();
        if (!CommentUtil.isEmpty(appointStateData.first)) dataList.addAll(appointStateData.first);

        if (!CommentUtil.isEmpty(appointStateData.second)) {
            //second 中的药品标记为后补
            for (TextData textData : appointStateData.second) {
                // Sets the flag on the order's own TextData objects, not on copies.
                textData.laterInsert = true;
                dataList.add(textData);
            }
        }

        // When both groups are empty or absent, the medicine section is hidden and no adapter is
        // created.
        if (CommentUtil.isEmpty(dataList)) {
            llMedicine.setVisibility(View.GONE);
        } else {
            llMedicine.setVisibility(View.VISIBLE);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            rcyMedicineDetail.setLayoutManager(llm);
            PhoneOrderDescAdapter medicineAdapter = new PhoneOrderDescAdapter(dataList, this);
            rcyMedicineDetail.setAdapter(medicineAdapter);
        }


    }


    @Override
    protected void initHttpData() {
        // The result does not come back from this call. It arrives through the getData observer
        // registered in initData.
        viewModel.getPhoneOrderStateDate(busid);
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        // The base refresh runs first, then the order is fetched again.
        initHttpData();
    }


    @OnClick({R.id.bt_phone_cancel_order, R.id.tv_medicine_delivery, R.id.btn_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_phone_cancel_order:
                // The dialog cannot be dismissed with back (setCancelable(false)). Only the
                // positive button calls cancelOrder, and its result arrives through
                // cancelOrderLiveData. The negative button's listener has an empty body.
                new AlertDialog(this, 0).builder().setTitle("取消电话咨询订单").
                        setMsg("您确定取消本次电话咨询订单?").setCancelable(false).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        viewModel.cancelOrder(busid);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.tv_medicine_delivery:
                break;
        }
    }

    /**
     * Set from the order in the "Z" and "K" cases and reset to an empty string at the start of
     * every setData.
     */
    private String revisitid;


    /**
     * EventBus delivers these events on the main thread, so the handler can touch the UI.
     * "finish_ask" closes this screen through removeActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneOrderPaySuccess(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        switch (code) {
            case "finish_ask":
                removeActivity(this);
                break;
            case "patient_medicine_pay_success" :
                break;
        }
    }
}
