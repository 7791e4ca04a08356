/*
 * Account screen that loads the avatar, nickname and phone from the accountInfo endpoint and lets
 * the user change the avatar. Tapping the avatar opens the image picker for one image.
 * onActivityResult passes the chosen path to the Durban cropper with request code 200, then shows
 * the cropped file and uploads it to saveHeadpic. The name and phone rows open their own edit
 * screens, and the nickname saved from the last response is passed to the name screen. Over
 * EventBus, a "refresh_my_info" event reloads the data and re-broadcasts, and onDestroy posts
 * "refresh_my_setting".
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.ImagePickerAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MyInfoModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的信息
 *
 */

public class MyInfoActivity extends BaseActivity {
    /**
     * Created empty in initWidget and given to ImagePickerAdapter together with a selection limit
     * of 1.
     */
    private ArrayList<ImageItem> selImageList;
    private ImagePickerAdapter adapter;
    /**
     * Picker request code, matched in onActivityResult together with
     * ImagePicker.RESULT_CODE_ITEMS; the crop step uses 200 instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.iv_user_head)
    MyImageView iv_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    /**
     * Nickname from the most recent successful response, sent to ChangeNameActivity as the
     * "othername" extra; null until that response arrives.
     */
    private String othername;
    private String username;

    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("账号信息");
        initImagePicker();
        initWidget();
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        // Asks HttpUtils to parse the response body as a single MyInfoModel object, which
        // onSucceed then receives as its third argument.
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, MyInfoModel.class);
        httpUtils.request("https://api.clinic.example/patient/Personal/accountInfo", params, new Callback<MyInfoModel>() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onSucceed(String result, String statusCode, MyInfoModel myInfoModel) {
                // Views change only when statusCode is "200". Each field is applied only when
                // non-empty, so an empty value leaves the old text or image in place.
                if (statusCode.equals("200")) {
                    String str = myInfoModel.getHeadpic();
                    if (!TextUtils.isEmpty(str)) {
                        // Glide loads the URL asynchronously and shows my_setting_icon if the load
                        // fails.
                        Glide.with(MyInfoActivity.this).load(str).error(R.drawable.my_setting_icon)
                                .into(iv_user_head);
                    }

                    othername = myInfoModel.getOthername();
                    if (!TextUtils.isEmpty(othername)) {
                        tv_user_name.setText(othername);
                    }

                    username = myInfoModel.getUsername();
                    if (!TextUtils.isEmpty(username)) {
                        tv_user_phone.setText(username);
                    }
                }
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {

            }

            @Override
            public void onFinish(int requestCode) {

            }
        });
    }
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        // The picker returns the raw image; cropping is done afterward by Durban in
        // onActivityResult.
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        // Allows at most 1 image and uses medicine_photo_add as the add tile.
        adapter = new ImagePickerAdapter(this, selImageList, 1, R.drawable.medicine_photo_add);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_info;
    }

    @OnClick({R.id.iv_user_head, R.id.ll_user_name, R.id.ll_user_phone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_user_head:
                //打开选择,本次允许选择的数量
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intents = new Intent(this, ImageGridActivity.class);
                // The picked image comes back through onActivityResult with REQUEST_CODE_SELECT.
                startActivityForResult(intents, REQUEST_CODE_SELECT);
                break;
            case R.id.ll_user_name:
                // Sends the cached nickname so the edit screen can prefill it; this is null if
                // accountInfo has not succeeded yet.
                intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("othername", othername);
                startActivity(intent);
                break;
            case R.id.ll_user_phone:
                intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.ac_up, R.anim.ac_no);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results arrive here: the picker returns RESULT_CODE_ITEMS with request code 100, and
        // the cropper returns request code 200 with RESULT_OK or another result code.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    ArrayList<String> paths = new ArrayList<>();
                    // Only the first picked image is used, which matches the limit of 1.
                    paths.add(images.get(0).path);
                    // Crops to a 1:1 square of at most 500 by 500 at quality 90 into the app root
                    // directory. requestCode(200) routes the cropped result to the else-if branch
                    // below.
                    Durban.with(this)
                            .title("Crop")
                            .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                            .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .navigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .inputImagePaths(paths)
                            .outputDirectory(CommentUtil.getAppRootPath(this).getAbsolutePath())
                            .maxWidthHeight(500, 500)
                            .aspectRatio(1f, 1f)
                            .compressFormat(0)
                            .compressQuality(90)
                            .gesture(3)
                            .controller(
                                    Controller.newBuilder()
                                            .enable(false)
                                            .rotation(true)
                                            .rotationTitle(true)
                                            .scale(true)
                                            .scaleTitle(true)
                                            .build())
                            .requestCode(200)
                            .start();

                }
            }
        } else if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                // Durban returns the output paths; the first entry is the cropped file.
                ArrayList<String> pathList = Durban.parseResult(data);
                String path = pathList.get(0);
                // The avatar changes locally before the upload finishes, so it stays changed even
                // if the upload then fails.
                Glide.with(this).load(path).into(iv_user_head);
                List<File> filesList = new ArrayList<>();
                filesList.add(new File(path));
                // The progress dialog opened here is closed in uploadPhoto's onFinish.
                showProgressDialog();
                uploadPhoto(filesList);
            } else {
                Logger.i("裁剪失败");
            }

        }

    }

    /**
     * Sends the given files as a multipart upload under the part name "pic" with no other
     * parameters, and reports the outcome with a toast.
     */
    private void uploadPhoto(List<File> filesList) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, Object> params = new HashMap<>();
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("pic", filesList);
        httpUtils.request("https://api.clinic.example/patient/Personal/saveHeadpic", params, new Callback<String>() {
            @Override
            public void onStart(int requestCode) {

            }

            @Override
            public void onSucceed(String result, String statusCode, String s) {
                Log.i("xbc", "onSucceed: " + result);
                // A "200" status toasts success; any other status, or a transport failure in
                // onFailed, toasts failure.
                if (statusCode.equals("200")) {
                    showToast("上传成功");
                } else {
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailed(int requestCode, Response<String> response) {
                showToast("上传失败");
            }

            @Override
            public void onFinish(int requestCode) {
                // Closes the progress dialog opened before uploadPhoto was called, whether the
                // upload succeeded or failed.
                dismissProgressDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMySetting(EventBusModel model) {
        // Only the "refresh_my_info" code triggers a reload; other subscribers are then told
        // through "refresh_my_info_all".
        if ("refresh_my_info".equals(model.getCode())) {
            initHttpData();
            EventBus.getDefault().post(new EventBusModel("refresh_my_info_all", null));
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy so that subscribers of "refresh_my_setting" reload once
        // this screen closes.
        EventBus.getDefault().post(new EventBusModel("refresh_my_setting", null));
        super.onDestroy();
    }
}
