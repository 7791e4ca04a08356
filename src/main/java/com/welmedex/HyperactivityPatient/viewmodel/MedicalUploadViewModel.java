/*
 * Keeps three image groups for a revisit record, chosen by the type strings img_mzbl, img_jcbg and
 * img_zyxj; each group pairs a list of picked ImageItems with a list of server URLs.
 * uploadImageFile compresses a picked image with Luban and uploads it. On a 200 code it appends
 * the item and the returned body to the group that typeLiveData names. deleteImageFile reads the
 * URL at a position, asks the server to delete it, then removes that index from both lists.
 * savePatientRecord sends all three URL lists as JSON with the record and medicines. initList must
 * run first, because upload, delete and save all use the lists it creates.
 */
package com.welmedex.HyperactivityPatient.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.bean.RecordMedicineInfo;
import com.welmedex.HyperactivityPatient.callback.HsmCallback;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.http.RetrofitSingleton;
import com.welmedex.HyperactivityPatient.model.RevisitPatientInfo;
import com.welmedex.HyperactivityPatient.model.SaveInfoResponseModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MedicalUploadViewModel extends BaseViewModel<String, AndroidViewModel> {

    /**
     * In each group the image list and the URL list stay index-aligned: position i in one matches
     * position i in the other, and deleteImageFile depends on that.
     */
    public MutableLiveData<ArrayList<ImageItem>> zyxjImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> zyxjHttpUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ImageItem>> jcbgImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> jcbgHttpUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ImageItem>> mzblImgListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<String>> mzblHttpUrlLiveData = new MutableLiveData<>();
    /**
     * Selects the group that uploads and deletes work on; only img_mzbl, img_jcbg and img_zyxj
     * match a case, and any other value matches none.
     */
    public MutableLiveData<String> typeLiveData = new MutableLiveData<>();
    /**
     * Delete outcome: the removed position on success, -1 when no non-empty URL exists at that
     * position, and null when the server call fails.
     */
    public MutableLiveData<Integer> deleteImgPosLiveData = new MutableLiveData<>();
    /**
     * Holds the whole save response, or null when the save call fails.
     */
    public MutableLiveData<SaveInfoResponseModel> saveRecordResponseLiveData = new MutableLiveData<>();

    public MedicalUploadViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns at once because compression runs asynchronously; the result comes later through the
     * base status and data and through the group lists.
     */
    public void uploadImageFile(ImageItem mImageItem,Context context) {
        final File file = new File(mImageItem.path);
        String path=file.getAbsolutePath();
        // Compressed copies go to a Luban/downloads folder under external storage; mkdirs creates
        // it when missing and just returns false when it already exists.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Luban/downloads/";
        //创建目录
        File file1 = new File(filePath);
        file1.mkdirs();
        Luban.with(App.getInstance())
                .load(path)
                .ignoreBy(500)                                  // 设置忽略大小(单位KB)，小于该值的图片不会被压缩
                .setTargetDir(filePath)                        // 设置压缩后的文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Uploads the compressed copy that Luban produced.
                        startUploadOld(mImageItem,file,context);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails the original picked file is uploaded instead, so a
                        // compression error does not stop the upload.
                        startUploadOld(mImageItem,file,context);
                    }
                }).launch();
    }

    /**
     * Sends one file as the multipart field pic with an empty parameter map; the response body is
     * taken as the stored image URL.
     */
    private void startUploadOld(ImageItem mImageItem,File file,Context context) {
        HttpUtils httpUtils = new HttpUtils(context);
        // The type is read when the request starts, not when the response arrives, so changing
        // typeLiveData during an upload does not send the result to another group.
        final String type = typeLiveData.getValue();
        final HashMap params = new HashMap<>();
        List<File> fileList = new ArrayList<>();
        fileList.add(file);
        httpUtils.setUploadFile(true);
        httpUtils.addFileList("pic", fileList);
        httpUtils.request("https://app.example/patient/Revisit/uploadImageFile", params, new Callback<String>() {
            @Override
            public void onSucceed(String json, String code, String body) {
                // Only the code "200" counts as success; any other code reports FAILED with null
                // data, even though the request itself finished.
                if (code.equals("200")){
                    setStatus(Status.SUCCESS);
                    if (type != null) {
                        switch (type) {
                            case "img_mzbl":
                                // Adding to the list inside the LiveData changes it in place
                                // without setValue, so observers of that LiveData get no notice
                                // from this step.
                                mzblImgListLiveData.getValue().add(mImageItem);
                                mzblHttpUrlLiveData.getValue().add(body);
                                break;
                            case "img_jcbg":
                                jcbgImgListLiveData.getValue().add(mImageItem);
                                jcbgHttpUrlLiveData.getValue().add(body);
                                break;
                            case "img_zyxj":
                                zyxjImgListLiveData.getValue().add(mImageItem);
                                zyxjHttpUrlLiveData.getValue().add(body);
                                break;
                        }
                    }
                    // setData runs for every 200 response, even when the type was null or
                    // unmatched and nothing went into a group.
                    setData(body);
                }else {
                    setStatus(Status.FAILED);
                    setData(null);
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                setStatus(Status.FAILED);
                setData(null);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void startUpload(ImageItem mImageItem,File file) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                setStatus(Status.SUCCESS);
                if (typeLiveData.getValue() != null) {
                    switch (typeLiveData.getValue()) {
                        case "img_mzbl":
                            mzblImgListLiveData.getValue().add(mImageItem);
                            mzblHttpUrlLiveData.getValue().add(body);
                            break;
                        case "img_jcbg":
                            jcbgImgListLiveData.getValue().add(mImageItem);
                            jcbgHttpUrlLiveData.getValue().add(body);
                            break;
                        case "img_zyxj":
                            zyxjImgListLiveData.getValue().add(mImageItem);
                            zyxjHttpUrlLiveData.getValue().add(body);
                            break;
                    }
                }
                setData(body);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().uploadImageFile(file).enqueue(callback);
    }


    /**
     * Gives every group new empty lists; calling it again drops all collected images and URLs.
     */
    public void initList() {
        mzblImgListLiveData.setValue(new ArrayList<>());
        mzblHttpUrlLiveData.setValue(new ArrayList<>());
        zyxjImgListLiveData.setValue(new ArrayList<>());
        zyxjHttpUrlLiveData.setValue(new ArrayList<>());
        jcbgImgListLiveData.setValue(new ArrayList<>());
        jcbgHttpUrlLiveData.setValue(new ArrayList<>());
    }

    /**
     * posImage indexes the current group's lists and must be in range of the URL list, because get
     * is called on it before any request is made.
     */
    public void deleteImageFile(final int posImage) {
        HsmCallback callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String body) {
                // The group is read again when the response arrives, so the same type must still
                // be selected or the removal lands in another group.
                switch (typeLiveData.getValue()) {
                    case "img_mzbl":
                        // Removing the same index from both lists keeps them aligned; e.g. with
                        // URLs [a, b, c] and posImage 1, both lists lose their second entry and c
                        // moves to index 1.
                        mzblImgListLiveData.getValue().remove(posImage);
                        mzblHttpUrlLiveData.getValue().remove(posImage);
                        break;
                    case "img_jcbg":
                        jcbgImgListLiveData.getValue().remove(posImage);
                        jcbgHttpUrlLiveData.getValue().remove(posImage);
                        break;
                    case "img_zyxj":
                        zyxjImgListLiveData.getValue().remove(posImage);
                        zyxjHttpUrlLiveData.getValue().remove(posImage);
                        break;
                }
                deleteImgPosLiveData.setValue(posImage);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                deleteImgPosLiveData.setValue(null);
            }
        };

        // Looks up the server URL for the position; an unmatched type leaves url null.
        String url = null;
        switch (typeLiveData.getValue()) {
            case "img_mzbl":
                url = mzblHttpUrlLiveData.getValue().get(posImage);
                break;
            case "img_jcbg":
                url = jcbgHttpUrlLiveData.getValue().get(posImage);
                break;
            case "img_zyxj":
                url = zyxjHttpUrlLiveData.getValue().get(posImage);
                break;
        }
        // A null or empty URL skips the server call and reports -1 at once, leaving both lists
        // unchanged.
        if (!TextUtils.isEmpty(url)) {
            RetrofitSingleton.get().deleteImageFile(url).enqueue(callback);
        } else {
            deleteImgPosLiveData.setValue(-1);
        }
    }

    /**
     * 保存复诊记录
     */
    public void savePatientRecord(List<RecordMedicineInfo> recordMedicineInfoList, RevisitPatientInfo.sendInfo patientRecord) {
        // Passes the whole response body on, with null marking a failed call.
        HsmCallback callback = new HsmCallback<SaveInfoResponseModel>() {
            @Override
            public void onSuccessful(Call<SaveInfoResponseModel> call, SaveInfoResponseModel body) {
                saveRecordResponseLiveData.setValue(body);
            }

            @Override
            public void onFail(Call<SaveInfoResponseModel> call, Throwable t) {
                super.onFail(call, t);
                saveRecordResponseLiveData.setValue(null);
            }
        };
        // With no medicines the field is sent as an empty string rather than a JSON array.
        String recordMedicines = "";
        if (!CommentUtil.isEmpty(recordMedicineInfoList)) {
            recordMedicines = JSONObject.toJSONString(recordMedicineInfoList);
        }
        String basePatientRecord = JSONObject.toJSONString(patientRecord);

        // Arguments go in the order record, mzbl URLs, zyxj URLs, jcbg URLs, medicines; each URL
        // list is sent as a JSON array of strings, e.g. ["u1","u2"].
        RetrofitSingleton.get().saveRevisitRecord(
                basePatientRecord,
                JSONObject.toJSONString(mzblHttpUrlLiveData.getValue()),
                JSONObject.toJSONString(zyxjHttpUrlLiveData.getValue()),
                JSONObject.toJSONString(jcbgHttpUrlLiveData.getValue()),
                recordMedicines)
                .enqueue(callback);
    }

    /**
     * Returns the current group type, or null when none is set.
     */
    public String getTypeValue() {
        if (typeLiveData.getValue() != null) {
            return typeLiveData.getValue();
        }
        return null;
    }

}
