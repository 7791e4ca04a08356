/*
 * Shows an in-person visit booking passed in through the starting Intent, lets the patient toggle
 * symptom tags, type a description and attach up to six photos, then creates the order and opens
 * the payment screen. initView reads the Intent extras first, because showPrePageData and later
 * steps depend on phoneOrderBackData and userinfo. Symptom selection lives in the status field of
 * each MedicalSymptom in symptomList, and getSelectedSymptom reads it back on confirm. On confirm,
 * any photos go through uploadPhoto, which passes the returned picture ids to confirmOrder; with
 * no photos, confirmOrder is called directly with null ids. Two EventBus subscribers refresh the
 * patient line and close the page.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.ImagePickerAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicalSymptom;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneAskUploadResult;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.model.PhoneOrderBackData;
import com.welmedex.HyperactivityPatient.model.PhoneOrderInfo;
import com.welmedex.HyperactivityPatient.model.PhoneUserInfo;
import com.welmedex.HyperactivityPatient.utils.GlideImageLoader;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.flowlayout.FlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问诊描述页面
 */
public class VisitAskDescActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Request codes for the picker grid and the preview/delete screen; onActivityResult pairs each
     * with the picker's result code to tell the two returns apart.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_my_medical_book)
    LinearLayout ll_my_medical_book;
    @BindView(R.id.tv_phone_d_date)
    TextView tv_phone_d_date;
    @BindView(R.id.tv_phone__d_length)
    TextView tv_phone__d_length;
    @BindView(R.id.tv_phone_d_money)
    TextView tv_phone_d_money;
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;


    /**
     * Upper bound on attached photos; used for the picker limit, the adapter and the
     * remaining-slot calculation in onItemClick.
     */
    private int maxImgCount = 6;

    /**
     * Photos currently attached, in display order; this same list instance is given to the adapter
     * and rebuilt from picker results, and each item's path becomes an upload File on confirm.
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;

    private List<Boolean> stateList;//记录症状当前的选中状态
    private List<View> viewList;//记录view集
    /**
     * Symptoms from the booking data; each entry's status is the selection flag: "current" means
     * selected, empty means not.
     */
    private List<MedicalSymptom> symptomList;

    /**
     * Booking data from the previous page; supplies order info, symptoms, the patient and the
     * orderdata string sent back when the order is created.
     */
    private PhoneOrderBackData phoneOrderBackData;
    /**
     * Patient shown in the info line; replaced when a save event arrives.
     */
    private PhoneUserInfo userinfo;
    private String doctorname;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_ask_desc;
    }

    @Override
    protected void initView() {
        setMyTitle("预约详情");

        // The phoneOrderBackData extra is required, since it is dereferenced on the next lines.
        phoneOrderBackData = getIntent().getParcelableExtra("phoneOrderBackData");
        doctorname = getIntent().getStringExtra("doctorname");
        userinfo = phoneOrderBackData.getUserinfo();
        // userinfo must be set before this call, because showPrePageData ends by calling
        // showPersonInfo.
        showPrePageData();

        initImagePicker();
        initWidget();
    }

    /**
     * Configures the shared ImagePicker singleton: camera tile on, cropping off, rectangle style,
     * and at most maxImgCount picks per session.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter gets the cap and the add-tile drawable; its taps come back through
        // onItemClick.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, R.drawable.phone_call_add);
        adapter.setOnItemClickListener(this);
        // Four thumbnails per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the add tile. The limit is lowered to the slots left, e.g. 2 photos
        // attached gives a limit of 6 - 2 = 4, so a new pick cannot push the total past
        // maxImgCount.
        if (position == -1) {//添加照片
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        } else {//查看照片
            // Any other position opens the preview screen on the full list at the tapped photo,
            // where photos can be removed.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended to the current list, while the preview screen returns the whole
        // surviving list, so that branch clears selImageList before refilling it.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    // Keeps the medical-book hint in step with whether any photo is attached.
                    showDoctorCallAskText();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    showDoctorCallAskText();
                }
            }
        }
    }

    private void showDoctorCallAskText() {
        // The hint shows only while no photo is attached and hides once at least one is.
        if (selImageList.size() == 0) {
            ll_my_medical_book.setVisibility(View.VISIBLE);
        } else {
            ll_my_medical_book.setVisibility(View.GONE);
        }
    }

    private void showPrePageData() {
        // Fills the summary: the call date, a fixed visit-place label with the address in the
        // field next to it, and the price with a yuan suffix.
        PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
        tv_phone_d_date.setText(orderinfo.getCalldate());
        tv_time_or_place.setText("就诊地点:");
        tv_phone__d_length.setText(orderinfo.getAddress());
        tv_phone_d_money.setText(orderinfo.getPrice() + "元");
        // symptomList must be set before showSymptomList, which iterates it.
        symptomList = phoneOrderBackData.getSymptom();
        showPersonInfo();
        showSymptomList();
    }

    //展示流式布局
    private void showSymptomList() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        viewList = new ArrayList<>();
        stateList = new ArrayList<>();
        // One tag view per symptom, inflated without attaching so the FlowLayout adds each one
        // itself, in list order.
        for (int i = 0; i < symptomList.size(); i++) {
            // Copied to a final local so the click listener below can reach this tag's symptom.
            final int position = i;
            MedicalSymptom symptom = symptomList.get(i);
            View root = mInflater.inflate(R.layout.item_flow_text_phone_ask, flowLayout, false);
            RelativeLayout rl_item = (RelativeLayout) root.findViewById(R.id.rl_item);
            final TextView tv_text = (TextView) root.findViewById(R.id.tv_text);
            tv_text.setText(symptom.getName());
            String status = symptom.getStatus();
            // The initial look follows status: empty means unselected (grey text, plain
            // background), "current" means selected (purple text, highlighted background). Any
            // other status matches neither branch, so the tag keeps the layout's default look and
            // gets no stateList entry.
            if (TextUtils.isEmpty(status)) {
                stateList.add(false);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                tv_text.setTextColor(Color.parseColor("#999999"));
            } else if (status.equals("current")) {
                stateList.add(true);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                tv_text.setTextColor(this.getResources().getColor(R.color.doctor_info_purple_text_color));
            }

            // Each click flips the stored status between empty and "current" and restyles the tag
            // to match; getSelectedSymptom reads the new status on confirm. Statuses other than
            // these two are left as they are.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = symptomList.get(position).getStatus();
                    if (TextUtils.isEmpty(status)) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                        tv_text.setTextColor(VisitAskDescActivity.this.getResources().getColor(R.color.doctor_info_purple_text_color));
                        symptomList.get(position).setStatus("current");
                    } else if (status.equals("current")) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                        tv_text.setTextColor(Color.parseColor("#999999"));
                        symptomList.get(position).setStatus("");
                    }
                }
            });
            flowLayout.addView(root);
            viewList.add(root);
        }
    }

    //显示患者信息
    private void showPersonInfo() {
        // Joins the non-empty name, sex and age with spaces, e.g. name "A", empty sex and age "8"
        // gives "A 8"; when all three are empty, the prompt "请选择" is shown instead.
        StringBuffer buffer = new StringBuffer();
        String name = userinfo.getName();
        String sex = userinfo.getSex();
        String age = userinfo.getAge();
        if (!TextUtils.isEmpty(name)) {
            buffer.append(name + " ");
        }
        if (!TextUtils.isEmpty(sex)) {
            buffer.append(sex + " ");
        }
        if (!TextUtils.isEmpty(age)) {
            buffer.append(age);
        }
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(sex) && TextUtils.isEmpty(age)) {
            buffer.append("请选择");
        }
        tv_person_info.setText(buffer.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //	getSelectedSymptom，获取选中的症状
    private List<String> getSelectedSymptom() {
        // Collects the names of symptoms whose status is exactly "current", in list order; an
        // empty result blocks confirmation in onViewClicked.
        List<String> list = new ArrayList<>();
        for (MedicalSymptom symptom : symptomList) {
            String status = symptom.getStatus();
            if (!TextUtils.isEmpty(status) && status.equals("current")) {
                list.add(symptom.getName());
            }
        }
        return list;
    }


    //上传多张图片
    private void uploadPhoto(List<File> list,final List<String> selectedSymptom,
                             final String description,final String orderdata) {
        // Sends all files under the photo[] field as one multipart request and parses the response
        // as a JSON array of PhoneAskUploadResult.
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> reqParams = new HashMap<>();
        httpUtils.setFastParseJsonType(HttpUtils.ARRAY_JSON, PhoneAskUploadResult.class);
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("photo[]", list);
        httpUtils.request("https://app.example/patient/Visit/uploadImageFile",
                reqParams, new Callback<List<PhoneAskUploadResult>>() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(String json, String code, List<PhoneAskUploadResult> result) {
                        // Only code "200" continues: the returned picids are gathered in response
                        // order and passed with the form data to confirmOrder, so the order is
                        // created only after the upload succeeds.
                        if (code.equals("200")) {
                            showToast("上传成功");
                            List<String> ids = new ArrayList<>();
                            for (PhoneAskUploadResult value : result) {
                                ids.add(value.getPicid());
                            }
                            confirmOrder(selectedSymptom, description, orderdata, ids);
                        } else {
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        showToast("上传失败");
                    }

                    @Override
                    public void onFinish(int what) {
                        // Closes the dialog opened before the upload, whatever the outcome.
                        // confirmOrder opens none, so no dialog is shown while the order is
                        // created.
                        dismissProgressDialog();
                    }
                });

    }

    //生成订单
    private void confirmOrder(List<String> selectedSymptom, String description, String orderData, List<String> list_id) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> reqParams = new HashMap<>();
        // Symptoms and picture ids are sent as JSON array strings, and orderdata is passed back
        // unchanged from the booking data.
        reqParams.put("symptom", JSONObject.toJSONString(selectedSymptom));
        reqParams.put("content", description);
        reqParams.put("orderdata", orderData);
        reqParams.put("pics", JSONObject.toJSONString(list_id));
        httpUtils.request("https://app.example/patient/Visit/createOrder",
                reqParams, new Callback<String>() {

                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(String json, String code, String result) {
                        // On code "200", the new order id is read from the busid field of result,
                        // and PaymentActivity is opened with the order price, the favour amount
                        // and a JSON string holding the order id and doctor name. Any other code
                        // shows nothing.
                        if (code.equals("200")) {
                            String orderid = JsonUtils.getSinglePara(result, "busid");
                            Intent intent = new Intent(VisitAskDescActivity.this, PaymentActivity.class);
                            PaymentData data;
                            PhoneOrderInfo orderInfo = phoneOrderBackData.getOrderinfo();
                            String phone_total = orderInfo.getPrice();
                            String phone_favourable = orderInfo.getFavour();
                            data = new PaymentData("visit_ask", phone_total, phone_favourable, "ZX", "ZX_3", "0", JSONObject.toJSONString(new PhoneCallModel(orderid,doctorname)));
                            intent.putExtra("paymentData", data);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        showToast("订单生成失败");
                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });

    }

    /**
     * Handles both bound clicks: the info row opens PhonePersonInfoActivity, and the confirm
     * button validates the form and submits it.
     */
    @OnClick({R.id.rl_open_info, R.id.bt_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_open_info:
                startActivity(PhonePersonInfoActivity.class);
                break;
            case R.id.bt_confirm_order:
                // Turns each attached photo path into a File for upload.
                List<File> list_file = new ArrayList<>();
                for (ImageItem item : selImageList) {
                    File file = new File(item.path);
                    list_file.add(file);
                }
                List<String> selectedSymptom = getSelectedSymptom();
                final String description = et_des.getText().toString().trim();
                final String orderData = phoneOrderBackData.getOrderdata();
                // Checks run after the inputs are gathered: at least one selected symptom and a
                // non-blank description are required, otherwise a toast is shown and nothing is
                // sent.
                if (selectedSymptom.size() == 0) {
                    showToast("至少选择一个症状");
                    return;
                }
                if (TextUtils.isEmpty(description)) {
                    showToast("请填写一些症状描述");
                    return;
                }
                // With photos, upload first under a progress dialog and create the order from the
                // upload callback; without photos, create the order at once with null picture ids.
                if (list_file.size() != 0) {
                    showProgressDialog();
                    uploadPhoto(list_file,selectedSymptom,description,orderData);
                } else {
                    confirmOrder(selectedSymptom, description, orderData, null);
                }

                break;
        }
    }

    //页面间通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonInfoSaved(EventBusModel model) {
        // Only the patient-info save code is handled here; its payload replaces userinfo and the
        // summary line is rebuilt.
        if (model.getCode().equals("phone_person_info_save_successful")) {
            userinfo = (PhoneUserInfo) model.getObject();
            showPersonInfo();
        }
    }

    //页面间通信用于结束该页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusModel model) {
        // Both subscribers receive every EventBusModel and filter by code; this one removes the
        // page on the finish_faceTOface_call code.
        if (model.getCode().equals("finish_faceTOface_call")) {
            removeActivity(this);
        }
    }

    @Override
    protected void initHttpData() {

    }
}
