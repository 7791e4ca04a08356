/*
 * Lets the user pick one medicine photo, crop it to a square and upload it, then broadcasts the
 * returned medicine details over EventBus. Tapping the add tile opens the image picker; its result
 * goes to the Durban cropper under request code 200, and a successful crop is passed to
 * uploadPhoto. The upload button instead sends the first entry of selImageList as it is. Both
 * paths show a progress dialog before uploading, which the upload callback dismisses in onFinish,
 * and a successful upload posts two events and removes this activity.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.GlideImageLoader;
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
import com.welmedex.HyperactivityPatient.adapter.ImagePickerAdapter2;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineUploadResult;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineUploadPhotoActivity extends BaseActivity implements ImagePickerAdapter2.OnRecyclerViewItemClickListener {
    private static final int RESULT_BACK_ALBUM = 1;
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 2;

    private String mImagePath;
    /**
     * Caps selection at one image; used both for the picker's limit and for the adapter.
     */
    private int maxImgCount = 1; //允许选择图片最大数

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayout baseBackBtn;
    private TextView baseTitleTv;

    private ImagePickerAdapter2 adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Position the adapter reports for the add tile, which onItemClick uses to tell it apart from
     * a real image.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_upload_photo;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        baseBackBtn = findViewById(R.id.base_back_btn);
        baseTitleTv = findViewById(R.id.base_title_tv);
        baseTitleTv.setText("上传药物图片");
        baseBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initImagePicker();
        initWidget();
    }

    private void uploadPhoto(List<File> files) {
        // A new HttpUtils per upload, set to parse the response into one MedicineUploadResult and
        // to send the files as an upload under the key "pic"; postMap stays empty, so no other
        // form fields are sent.
        final HttpUtils httpUtils = new HttpUtils(this);
        HashMap<String, String> postMap = new HashMap<>();
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, MedicineUploadResult.class);
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("pic", files);
        httpUtils.request("https://app.example/patient/Medicine/uploadpic", postMap, new Callback<MedicineUploadResult>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String resultJson, String code, MedicineUploadResult modelFast1) {
                // Only the string code "200" counts as success; any other code shows the same
                // failure toast as a failed request.
                if (code.equals("200")) {
                    showToast("上传成功");
                    // Two events are posted in order: one with code finish_medicine_list and no
                    // payload, then on_selected_medicine carrying the brand id, name, thumbnail
                    // and picture id from the response.
                    EventBusModel eventFinishMedicineList = new EventBusModel("finish_medicine_list", null);
                    EventBus.getDefault().post(eventFinishMedicineList);

                    String brandid = modelFast1.getBrandid();
                    String name = modelFast1.getName();
                    String thumb = modelFast1.getThumb();
                    String picId = modelFast1.getPicid();
                    EventBusModel eventSelected = new EventBusModel("on_selected_medicine", brandid, name, thumb, picId);
                    EventBus.getDefault().post(eventSelected);
                    // The activity is removed only after both events have been posted.
                    removeActivity(MedicineUploadPhotoActivity.this);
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
                // Dismisses the progress dialog each caller shows right before calling
                // uploadPhoto.
                dismissProgressDialog();
            }
        });
    }

    /*
     * 选择图片弹窗
     * */
    private void initImagePicker() {
        // Picker cropping is turned off here; the square crop is done afterwards by Durban in
        // onActivityResult.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                     //保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        // The adapter gets selImageList, the selection limit and the drawable used for the add
        // tile; a grid with one column lays the items out in a single column.
        adapter = new ImagePickerAdapter2(this, selImageList, maxImgCount, R.drawable.medicine_upload_img);
        adapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    //拍照和图库的按钮
    @Override
    public void onItemClick(View view, int position) {
        //预览已选图片
        if (position != IMAGE_ITEM_ADD) {
            // A real image position opens the preview-and-delete screen with the adapter's images
            // and the tapped index.
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
        //打开单选
        else {
            // The remaining allowance is recomputed on each tap: with a limit of 1 and nothing
            // selected, 1 - 0 = 1 image may be picked.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SELECT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked images come back with result code RESULT_CODE_ITEMS and request REQUEST_CODE_SELECT.
        // Crop results, request 200, fall through to the else branch.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                //返回选中的图片
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is cropped, matching the one-image limit; it is cut
                // to a 1:1 aspect and at most 500 by 500 pixels, saved at quality 90 under the app
                // root path, and request code 200 routes the result back here.
                if (images != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(images.get(0).path);
                    Durban.with(this)
                            .title("Crop")
                            .statusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                            .toolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .navigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .inputImagePaths(paths)
                            .outputDirectory(CommentUtil.getAppRootPath(MedicineUploadPhotoActivity.this).getAbsolutePath())
                            .maxWidthHeight(500, 500)
                            .aspectRatio(1, 1)
                            .compressFormat(0)
                            .compressQuality(90)
                            .gesture(3)
                            .controller(Controller.newBuilder()
                                    .enable(Boolean.FALSE)
                                    .rotation(Boolean.TRUE)
                                    .rotationTitle(Boolean.TRUE)
                                    .scale(Boolean.TRUE)
                                    .scaleTitle(Boolean.TRUE).build())
                            .requestCode(200)
                            .start();
                }
            }
        } else if (requestCode == 200) {
            // Only the first cropped path is uploaded; a cancelled or failed crop only logs and
            // uploads nothing.
            if (resultCode == RESULT_OK) {
                List<String> stringArrayListExtra = Durban.parseResult(data);
                String s = stringArrayListExtra.get(0);
                List<File> files = new ArrayList<>();
                files.add(new File(s));
                showProgressDialog();
                uploadPhoto(files);
            } else {
                Logger.i("裁剪失败");
                //裁剪失败
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void auto(EventBusModel eventBusModel) {
    }

    @OnClick({R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                // The upload button reads selImageList directly and sends its first entry without
                // cropping.
                if (CommentUtil.isEmpty(selImageList)) {
                    showToast("请选择图片");
                } else {
                    ImageItem imageItem = selImageList.get(0);
                    List<File> files = new ArrayList<>();
                    files.add(new File(imageItem.path));
                    showProgressDialog();
                    uploadPhoto(files);
                }
                break;
        }
    }
}
