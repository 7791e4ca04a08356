/*
 * Shows the details of a phone consultation booking passed in through the intent and lets the
 * patient choose symptoms, write a description and attach up to six cropped photos. Then it
 * creates the order and opens the payment screen. initView reads the intent data, fills the order
 * and person labels and builds the symptom chips and the photo grid. A photo is added by going
 * from the grid picker to a square crop (request 200) and then into selImageList, which the
 * adapter displays. Confirming checks the inputs, uploads the photos when there are any, passes
 * the returned ids to confirmOrder and starts PaymentActivity. EventBus messages replace the user
 * info, close the screen after payment or remove it.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.orhanobut.logger.Logger;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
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
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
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

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * @desc 电话问诊患者描述界面
 */
public class PhoneAskDescActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    /**
     * 电话问诊医生选取时间
     */
    @BindView(R.id.ll_appoint_time_length)
    LinearLayout ll_appoint_time_length;
    /**
     * Labels for the person summary and the order's date, duration and price, filled by
     * showPrePageData and showPersonInfo.
     */
    @BindView(R.id.tv_person_info)
    TextView tv_person_info;
    @BindView(R.id.tv_time_or_place)
    TextView tv_time_or_place;
    @BindView(R.id.tv_phone_d_date)
    TextView tv_phone_d_date;
    @BindView(R.id.tv_phone_d_money)
    TextView tv_phone_d_money;
    @BindView(R.id.tv_phone__d_length)
    TextView tv_phone__d_length;
    /**
     * 相册相关
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * 症状相关
     */
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;

    /**
     * Each symptom's status string is the selection state: empty means unselected and "current"
     * means selected. Clicks change it in place, and getSelectedSymptom reads it.
     */
    private List<MedicalSymptom> symptomList;       //症状
    /**
     * Holds the inflated symptom item views in the same order as symptomList.
     */
    private List<View> viewList;
    /**
     * Filled only while the chips are built, so it records each chip's initial state; clicks do
     * not update it.
     */
    private List<Boolean> stateList;                 //用来控制点击状态
    private PhoneOrderBackData phoneOrderBackData;
    private PhoneUserInfo userinfo;                 //医生确认预约时要上传的用户信息需要从医生主页跳转过来的名字进行回显
    private String doctorname;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_phone_ask_desc;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        // The extras must be read before showPrePageData, which dereferences phoneOrderBackData
        // and userinfo. A missing "phoneOrderBackData" extra throws at getUserinfo.
        setMyTitle("预约详情");
        phoneOrderBackData = getIntent().getParcelableExtra("phoneOrderBackData");
        doctorname = getIntent().getStringExtra("doctorname");
        userinfo = phoneOrderBackData.getUserinfo();
        showPrePageData();
        initImagePicker();
        initWidget();
        //因为不需要显示时间了所以这里把时间直接隐藏
        ll_appoint_time_length.setVisibility(View.GONE);
    }

    /**
     * 初始化相册相关的
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private int maxImgCount = 6;               //允许选择图片最大数
    private ImagePickerAdapter adapter;
    /**
     * The crop request uses the literal code 200, which must stay distinct from these two codes so
     * onActivityResult can route the replies.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Configures the shared ImagePicker singleton. onItemClick later lowers its select limit, so
     * these values hold only until the first pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }
    private void initWidget() {
        // Replaces the list made at the field declaration, so the adapter and the rest of the
        // class work with this instance.
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount, R.drawable.phone_call_add);
        adapter.setOnItemClickListener(this);
        // Four thumbnails per row, with up to maxImgCount photos plus the add tile drawn with
        // phone_call_add.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(adapter);
    }
     @Override
     public void onItemClick(View view, int position) {
         // Position -1 is treated as the add tile and any other position as an existing photo,
         // which opens the preview screen with the full current list.
         if (position != -1) {
             Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
             intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
             intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
             intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
             startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
         } else {
             // The limit is what is left of the six. For example, with 2 photos chosen the picker
             // allows 4 more.
             ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
             Intent intent = new Intent(this, ImageGridActivity.class);
             startActivityForResult(intent, REQUEST_CODE_SELECT);
         }
     }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are tested before request codes. RESULT_CODE_ITEMS with REQUEST_CODE_SELECT
        // carries the picker selection, and RESULT_CODE_BACK with REQUEST_CODE_PREVIEW carries the
        // preview list. The crop reply with request code 200 is reached only when the result code
        // is neither.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only the first picked image, images.get(0), is sent to the crop screen, even when
            // several were picked.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    ArrayList<String> imgPaths = new ArrayList<>();
                    imgPaths.add(images.get(0).path);
                    // Crops to a 1:1 frame of at most 500 by 500 pixels at quality 90 and writes
                    // the file under the app root path. The reply comes back with request code
                    // 200.
                    Durban.with(this)//传入Activity
                            .title("Crop")
                            .statusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                            .toolBarColor(ContextCompat.getColor(this,R.color.colorPrimary))
                            .navigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary))
                            .inputImagePaths(imgPaths)//要裁剪的图片路径
                            .outputDirectory(CommentUtil.getAppRootPath(this).getAbsolutePath())//设置图片裁剪之后保存的路径
                            .maxWidthHeight(500,500)// 要裁减图片的大小
                            .aspectRatio(1.0f,1.0f)//裁剪框的比例 自定义或者wh或者ar
                            .compressFormat(0)//设置压缩的格式
                            .compressQuality(90)//设置压缩的质量[0~100]之间
                            .gesture(3)//裁剪手势，可同时进行缩放和旋转
                            .controller(
                                    Controller.newBuilder()
                                            .enable(false)
                                            .rotation(true)
                                            .rotationTitle(true)
                                            .scale(true)
                                            .scaleTitle(true)
                                            .build()//这里是底部导航栏配置
                            )
                            .requestCode(200)//发起裁剪请求码
                            .start();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview screen returns the list after any deletions, so it fully
                    // replaces the current selection.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    showDoctorCallAskText();
                }
            }
        }else if(requestCode == 200){
             if(resultCode == RESULT_OK){
                 ImageItem imgPath = new ImageItem();
                 // 获取裁剪后的结果数据
                 String path = Durban.parseResult(data).get(0);
                 imgPath.path = path;
                 List<File> finallyFiles = new ArrayList<>();
                 finallyFiles.add(new File(path));
                 showProgressDialog();
                 // The cropped image is appended and the adapter is given the list again so the
                 // grid redraws. The medical-book hint then follows the new count.
                 selImageList.add(imgPath);
                 adapter.setImages(selImageList);
                 showDoctorCallAskText();
                 dismissProgressDialog();
            } else {
                 Logger.i("裁剪失败");
            }
        }
    }
    /**
     * 图片被添加上后需要
     */
    private void showDoctorCallAskText(){
        // The hint row shows only while no photo is attached.
        if(selImageList.size() == 0){
            ll_my_medical_book.setVisibility(View.VISIBLE);
        }else{
            //有图片时
            ll_my_medical_book.setVisibility(View.GONE);
        }
    }


  /**
     * 1.显示之前界面的所有数据
     */
    private void showPrePageData(){
        PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
        tv_phone_d_date.setText(orderinfo.getCalldate());
        tv_time_or_place.setText("预约时长:");
        tv_phone__d_length.setText(orderinfo.getLength());
        // The price is shown with the 元 suffix appended to the server's price string.
        tv_phone_d_money.setText(orderinfo.getPrice() + "元");
        symptomList = phoneOrderBackData.getSymptom();
        showPersonInfo();
        showSymptomList();
    }
    /**
     * 这里注意的是动态增加的View的点击时间的绑定
     */
    private void showSymptomList() {
        LayoutInflater inflater = LayoutInflater.from(this);
        viewList = new ArrayList<>();
        stateList = new ArrayList<>();
        // Builds one chip per symptom and adds it to flowLayout in list order.
        for (int i = 0; i < symptomList.size(); i++) {
            // position is copied into a final local so each click listener indexes its own
            // symptom.
            final int position = i;
            final MedicalSymptom s = symptomList.get(i);
            View v = inflater.inflate(R.layout.item_flow_text_phone_ask, flowLayout, false);
            RelativeLayout rl_item = v.findViewById(R.id.rl_item);
            TextView tv_text  = v.findViewById(R.id.tv_text);
            tv_text.setText(s.getName());
            String status = s.getStatus();
            // An empty status draws the grey unselected style and "current" draws the purple
            // selected style. Any other status gets neither style and adds no stateList entry.
            if (TextUtils.isEmpty(status)) {
                stateList.add(false);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                tv_text.setTextColor(Color.parseColor("#999999"));
            } else if (status.equals("current")) {
                stateList.add(true);
                rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read again on each click, so a chip toggles between empty and
                    // "current" indefinitely. A chip with any other status ignores clicks.
                    String status = symptomList.get(position).getStatus();
                    if (TextUtils.isEmpty(status)) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_backgrounded);
                        tv_text.setTextColor(getResources().getColor(R.color.doctor_info_purple_text_color));
                        symptomList.get(position).setStatus("current");
                    } else if (status.equals("current")) {
                        rl_item.setBackgroundResource(R.drawable.medical_symptom_background);
                        tv_text.setTextColor(Color.parseColor("#999999"));
                        symptomList.get(position).setStatus("");
                    }
                }
            });
            flowLayout.addView(v);
            viewList.add(v);
        }
    }
    /**
     * 如果用户信息都为空的话设置为  请选择
     */
    private void showPersonInfo(){
        //设置用户信息回显
        StringBuffer strb = new StringBuffer();
        String name = userinfo.getName();
        String sex =  userinfo.getSex();
        String age = userinfo.getAge();
        if(!TextUtils.isEmpty(name)){
            strb.append(name+" ");
        }
        if(!TextUtils.isEmpty(sex)){
            strb.append(sex+" ");
        }
        if(!TextUtils.isEmpty(age)){
            strb.append(age);
        }
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(sex) && TextUtils.isEmpty(age)){
            strb.append("请选择");
        }
        tv_person_info.setText(strb.toString());
    }
    /**
     * Returns the names of the symptoms whose status is "current", in list order. An empty result
     * blocks confirmation.
     */
    private List<String> getSelectedSymptom() {
        List<String> temp = new ArrayList<>();
        for (MedicalSymptom s : symptomList) {
            String status = s.getStatus();
            if (!TextUtils.isEmpty(status) && status.equals("current")) {
                temp.add(s.getName());
            }
        }
        return temp;
    }

    /**
     * 确认预约需要上传的所有数据
     */
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.ll_my_medical_book)
    LinearLayout ll_my_medical_book;
    /**
     * Sends all photos as a multipart "photo[]" field with no other parameters. The reply is
     * parsed as an array of PhoneAskUploadResult.
     */
    private void uploadPhoto(final List<File> files, final List<String> selectedSymptoms, final String et_content, final String orderdata) {
        HttpUtils uploadRequest = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        uploadRequest.setFastParseJsonType(HttpUtils.ARRAY_JSON, PhoneAskUploadResult.class);
        uploadRequest.setUploadFile(true);
        uploadRequest.addFileList("photo[]", files);
        uploadRequest.request("https://api.example/patient/Appoint/uploadImageFile", params, new Callback<List<PhoneAskUploadResult>>() {
            @Override
                public void onSucceed(String json, String retCode, List<PhoneAskUploadResult> backData) {
                    // On "200" the picture ids are collected in reply order and the order is
                    // created with them. Any other code stops the flow with a toast.
                    if (retCode.equals("200")) {
                        showToast("上传成功");
                        List<String> ids = new ArrayList<>();
                        for (PhoneAskUploadResult b : backData) {
                            ids.add(b.getPicid());
                        }
                        confirmOrder(selectedSymptoms, et_content, orderdata, ids);
                    } else {
                        showToast("上传失败");
                    }
                }
                @Override
                public void onFailed(int what, Response<String> response) {
                    showToast("上传失败");
                }

                @Override
                public void onStart(int what) {

                }

                @Override
                public void onFinish(int what) {
                    // Closes the progress dialog that onViewClicked opened before calling this
                    // method, for both success and failure.
                    dismissProgressDialog();
                }
            });
        }
    /**
     * 确定预约的接口
     * @param selectedSymptoms          选择的症状
     * @param et_content                填写的内容
     * @param orderdata                 请求订单时传回的订单数据
     * @param ids                       需要上传的id的集合
     */
    private void confirmOrder(List<String> selectedSymptoms, String et_content, String orderdata, List<String> ids) {
        HttpUtils request = new HttpUtils(this);
        Map<String, String> params = new HashMap<>();
        // Symptoms and picture ids are sent as JSON array strings. When there are no photos, ids
        // is null.
        params.put("symptom", JSONObject.toJSONString(selectedSymptoms));
        params.put("content", et_content);
        params.put("orderdata", orderdata);
        params.put("pics", JSONObject.toJSONString(ids));
        request.request("https://api.example/patient/Appoint/createOrder", params, new Callback<String>() {
            @Override
            public void onSucceed(String json, String retCode, String data) {
                if (retCode.equals("200")) {
                    // busid from the reply identifies the new order. It goes into the
                    // PhoneCallModel JSON together with the doctor name carried over from the
                    // previous screen.
                    String singlePara = JsonUtils.getSinglePara(data, "busid");
                    Intent intent = new Intent(PhoneAskDescActivity.this, PaymentActivity.class);
                    PhoneOrderInfo orderinfo = phoneOrderBackData.getOrderinfo();
                    String price = orderinfo.getPrice();
                    String freight = orderinfo.getFavour();
                    // The order's price and favour values become the payment amount and the
                    // freight field. The other arguments are fixed values for this kind of order.
                    PaymentData paymentData = new PaymentData("phone_ask",price,freight,"ZX","ZX_2","0", JSONObject.toJSONString(new PhoneCallModel(singlePara,doctorname)));

                    intent.putExtra("paymentData", paymentData);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                showToast("预约失败");
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
    /**
     * 初始化监听
     */
    @OnClick({R.id.rl_open_info, R.id.bt_confirm_order})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            /**
             * 展开用户信息授权
             */
            case R.id.rl_open_info:
                startActivity(PhonePersonInfoActivity.class);
                break;
            /**
             * 发布订单需要上传的数据
             */
            case R.id.bt_confirm_order:
                // The label text is compared with "请选择" to decide whether the person info is
                // complete, so this check depends on showPersonInfo's fallback text.
                String userInfo = tv_person_info.getText().toString();
                if (!TextUtils.equals(userInfo, "请选择")) {
                    List<File> files = new ArrayList<>();
                    for (ImageItem i : selImageList) {
                        File temp = new File(i.path);
                        files.add(temp);
                    }
                    List<String> selectedSymptum = getSelectedSymptom();
                    String et_des_content = et_des.getText().toString().trim();
                    String orderdata = phoneOrderBackData.getOrderdata();
                    // The checks run in order: person info, at least one symptom, then a non-empty
                    // trimmed description. The first failure shows a toast and returns.
                    if (selectedSymptum.size() == 0) {
                        showToast("至少选择一个症状");
                        return;
                    }
                    if (TextUtils.isEmpty(et_des_content)) {
                        showToast("请填写一些症状描述");
                        return;
                    }
                    // With photos, the dialog is shown here and closed in uploadPhoto's onFinish.
                    // Without photos, the order is created directly and no dialog is shown.
                    if (files.size() != 0) {
                        showProgressDialog();
                        uploadPhoto(files, selectedSymptum, et_des_content, orderdata);
                    } else {
                        confirmOrder(selectedSymptum, et_des_content, orderdata, null);
                    }
                } else {
                    // Shown centered when the person summary still reads "请选择".
                    UniversalToast.makeText(this,"请完善个人信息",Toast.LENGTH_SHORT).setGravity(Gravity.CENTER,0,0).showSuccess();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 这里是接受的是改变的用户信息
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonInfoSaved(EventBusModel model) {
        // Each subscriber here receives every EventBusModel posted and acts only on its own code.
        // This one replaces userinfo and refreshes the label, which lets the confirm check pass.
        if (model.getCode().equals("phone_person_info_save_successful")) {
            userinfo = (PhoneUserInfo) model.getObject();
            showPersonInfo();
        }
    }
    /**
     * 接受支付成功的消息
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayment(EventBusModel model) {
        // After a successful payment, opens the consultation screen and finishes this booking
        // screen.
        if (model.getCode().equals("on_payment_successed")) {
            startActivity(new Intent(this,TelephoneConsultationActivity.class));
            finish();
        }
    }
    /**
     * 接受关闭页面的消息
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBusModel model) {
        if (model.getCode().equals("finish_ask")) {
            // Passes this activity to removeActivity when the "finish_ask" code arrives.
            removeActivity(this);
        }
    }
}
