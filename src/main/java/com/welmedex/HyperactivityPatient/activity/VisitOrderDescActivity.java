/*
 * Shows the details of one appointment order, identified by the "busid" intent extra, on a screen
 * whose views are injected by the generated VisitOrderDescActivity_ViewBinding. initView reads the
 * extras, picks the title and the place label, then calls getPhoneOrderStateDate with the order
 * id. That method builds the request parameters and sets HttpUtils to parse the reply as
 * PhoneAppointStateData. The cancel button opens a confirmation dialog whose confirm button calls
 * cancelOrder with the same busid. An EventBus event with code "finish_faceTOface_call" closes the
 * screen through removeActivity.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.PhoneAppointPhotoAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PhoneAppointStateData;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.view.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitOrderDescActivity extends BaseActivity {
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_appoint_state)
    TextView tv_appoint_state;
    @BindView(R.id.tv_appoint_des)
    TextView tv_appoint_des;
    @BindView(R.id.bt_phone_cancel_order)
    Button bt_phone_cancel_order;
    @BindView(R.id.tv_order_des)
    TextView tv_order_des;
    @BindView(R.id.iv_open_to_pay)
    ImageView iv_open_to_pay;
    @BindView(R.id.rl_go_to_pay)
    RelativeLayout rl_go_to_pay;
    @BindView(R.id.tv_tv_appoint_time)
    TextView tv_tv_appoint_time;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_appoint_length)
    TextView tv_appoint_length;
    @BindView(R.id.tv_my_symptom)
    TextView tv_my_symptom;
    @BindView(R.id.tv_appoint_money)
    TextView tv_appoint_money;
    @BindView(R.id.tv_doc_postitle)
    TextView tv_doc_postitle;
    @BindView(R.id.tv_symptom_des)
    TextView tv_symptom_des;
    @BindView(R.id.tv_doc_hospital)
    TextView tv_doc_hospital;
    @BindView(R.id.rcy_photo)
    RecyclerView rcy_photo;
    @BindView(R.id.iv_doc_icon)
    ImageView iv_doc_icon;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;
    /**
     * Order id taken from the "busid" extra in initView; it is null when the extra is absent and
     * is reused both as the request parameter and as the cancelOrder argument.
     */
    private String busid;
    private String doctorid;

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Handed whole to the image preview with the tapped index as CURRENT_ITEM, so its order must
     * match the photo list given to the adapter for the preview to open on the tapped image.
     */
    private ArrayList<ImageInfo> bookImageList;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_call_desc;
    }

    @Override
    protected void initView() {
        // Must be read before getPhoneOrderStateDate at the end of this method, which takes it as
        // its argument.
        busid = getIntent().getStringExtra("busid");
        setMyTitle("我的预约");
        // The title defaults to 我的预约 and becomes 订单详情 only when "from" is exactly "order";
        // TextUtils.isEmpty also returns true for null, so from.equals never runs on a null value.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && from.equals("order")) {
            setMyTitle("订单详情");
        }
        // The label is fixed in code to the visit place, so the shared row shows a location rather
        // than a time.
        tv_time_or_place.setText("就诊地点：");
        getPhoneOrderStateDate(busid);
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Puts the id under the "busid" key and sets HttpUtils to parse a single JSON object into
     * PhoneAppointStateData.
     */
    private void getPhoneOrderStateDate(String phoneOrderId) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> map = new HashMap<>();
        map.put("busid", phoneOrderId);
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, PhoneAppointStateData.class);
    }

    //展示症状相片集合
    private void showPhotoList(final List<String> photolists) {
        // Horizontal and not reversed, so the symptom photos scroll left to right in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcy_photo.setLayoutManager(linearLayoutManager);
        PhoneAppointPhotoAdapter phoneAppointPhotoAdapter = new PhoneAppointPhotoAdapter
                (this, photolists);
        rcy_photo.setAdapter(phoneAppointPhotoAdapter);
        // A tap passes the adapter position through as CURRENT_ITEM, so position 2 opens the
        // preview on the third entry of bookImageList.
        phoneAppointPhotoAdapter.setOnItemClickListener(new PhoneAppointPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VisitOrderDescActivity.this, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", bookImageList);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    /**
     * Both ids are routed here, but only the cancel button has a branch; a click on rl_open_doctor
     * falls through and does nothing.
     */
    @OnClick({R.id.bt_phone_cancel_order, R.id.rl_open_doctor})
    public void onViewClicked(View view) {
        if ((view.getId() == R.id.bt_phone_cancel_order)) {
            new AlertDialog(VisitOrderDescActivity.this, 0).builder().setTitle("取消电话咨询订单")
                    .setMsg("您确定取消本次电话咨询订单?")
                    .setCancelable(false)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The order is cancelled only from the positive button, always with
                            // the busid read in initView.
                            VisitOrderDescActivity.this.cancelOrder(busid);
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                // The negative listener has an empty body, so choosing 取消 leaves the order
                // untouched.
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }


    /**
     * EventBus delivers this on the main thread, so removeActivity can touch the UI directly; any
     * code other than "finish_faceTOface_call" is ignored, and a null code would make the String
     * switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaceToFacePaySuccess(EventBusModel model) {
        switch (model.getCode()) {
            case "finish_faceTOface_call":
                removeActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Receives the busid from the confirmation dialog's positive button.
     */
    private void cancelOrder(String busId){

    }

}
