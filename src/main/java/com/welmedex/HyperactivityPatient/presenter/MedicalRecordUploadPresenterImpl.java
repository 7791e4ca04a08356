/*
 * Connects the medical record upload screen to two view models and to the shared image picker.
 * initView registers four LiveData observers: image upload result, delete position, save-record
 * response and step-one patient data. Each observer turns a result into a success or failure call
 * on the view, and the upload and delete paths also refresh three per-category image counts.
 * Requests started through uploadImgFile, deleteImgFile, savePatientRecord and initHttpData come
 * back through those observers, so initView has to run first. Patient data is the only path that
 * stores state here, keeping the tips text for clickYB.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.welmedex.HyperactivityPatient.Interface.MedicalRecordUploadPresenter;
import com.welmedex.HyperactivityPatient.Interface.MedicalRecordUploadView;
import com.welmedex.HyperactivityPatient.bean.RecordMedicineInfo;
import com.welmedex.HyperactivityPatient.model.MedicalRevisitStep1Model;
import com.welmedex.HyperactivityPatient.model.RevisitPatientInfo;
import com.welmedex.HyperactivityPatient.model.SaveInfoResponseModel;
import com.welmedex.HyperactivityPatient.model.Status;
import com.welmedex.HyperactivityPatient.utils.GlideImageLoader;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalStep1ViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalUploadViewModel;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordUploadPresenterImpl implements MedicalRecordUploadPresenter {
    private MedicalUploadViewModel viewModel;
    private MedicalRecordUploadView recordUploadView;
    private MedicalStep1ViewModel step1ViewModel;
    /**
     * Null until a successful step-one result arrives, so clickYB before that passes null to
     * showDialog.
     */
    private String tips;

    public  MedicalRecordUploadPresenterImpl(MedicalStep1ViewModel step1ViewModel,MedicalUploadViewModel viewModel, MedicalRecordUploadView recordView){
        this.viewModel = viewModel;
        this.recordUploadView = recordView;
        this.step1ViewModel = step1ViewModel;
    }
    @Override
    public void initView() {
        // Runs before any observer is registered; the upload and delete observers call size() on
        // all three list values, which must be non-null by then.
        viewModel.initList();
        // A limit of one matches uploadImgFile, which sends only the first selected item.
        initImagePicker(1);
        // The view serves as the LifecycleOwner, so these callbacks run only while it is active
        // and are dropped when it is destroyed.
        viewModel.getData().observe(recordUploadView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The outcome comes from the view model's status, not from the emitted string;
                // statuses other than SUCCESS and FAILED are ignored.
                switch (viewModel.getStatus()){
                    case SUCCESS:
                        recordUploadView.onUploadImgSuccess();
                        // Counts are passed in the order mzbl, jcbg, zyxj, for example 2, 0, 1
                        // after two uploads to the first category and one to the third.
                        recordUploadView.showItemRightText(viewModel.mzblImgListLiveData.getValue().size()
                                ,viewModel.jcbgImgListLiveData.getValue().size(),viewModel.zyxjImgListLiveData.getValue().size() );
                        break;
                    case FAILED:
                        recordUploadView.onUploadImgFailed();
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.deleteImgPosLiveData.observe(recordUploadView, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Null is checked first, so the -1 comparison below never unboxes a null; null and
                // -1 reach onDeleteImgFailed with different flags.
                if (integer == null){
                    recordUploadView.onDeleteImgFailed(true);
                }else if (integer == -1){
                    recordUploadView.onDeleteImgFailed(false);
                }else {
                    recordUploadView.onDeleteImgSuccess();
                    recordUploadView.showItemRightText(viewModel.mzblImgListLiveData.getValue().size()
                            ,viewModel.jcbgImgListLiveData.getValue().size(),viewModel.zyxjImgListLiveData.getValue().size() );
                }
            }
        });

        viewModel.saveRecordResponseLiveData.observe(recordUploadView, new Observer<SaveInfoResponseModel>() {
            @Override
            public void onChanged(SaveInfoResponseModel model) {
                // A null response is the only failure signal here.
                if (model != null){
                    recordUploadView.onSaveRecordSuccess(model);
                }else {
                    recordUploadView.onSaceRecordFailed();
                }
            }
        });

        step1ViewModel.getData().observe(recordUploadView,new Observer<MedicalRevisitStep1Model>(){

            @Override
            public void onChanged(MedicalRevisitStep1Model model) {
                // Non-success results do nothing, leaving tips and the view unchanged.
                if (step1ViewModel.getStatus() == Status.SUCCESS){
                    //处理患者信息
                    recordUploadView.onGetPatientInfoSuccess(model.info,model.isfirst);
                    tips = model.tips;
                }
            }
        });

        // Called after every observer is registered.
        recordUploadView.initRecyclerView();
    }

    @Override
    public void initHttpData() {
        // The result arrives through the step-one observer registered in initView.
        step1ViewModel.setHttpValue();
    }

    private void initImagePicker(int limit) {
        // getInstance returns a shared instance, so these settings also apply to any later picker
        // use elsewhere in the app.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);        //显示拍照按钮
        imagePicker.setCrop(false);             //不裁剪
        imagePicker.setSaveRectangle(true);  //是否按矩形区域保存

        imagePicker.setSelectLimit(limit);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);   //裁剪框的形状
        imagePicker.setFocusWidth(800);       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);         //保存文件的高度。单位像素
    }

    @Override
    public ArrayList<ImageItem> getMzblImgList() {
        // Returns the list object the LiveData holds, not a copy.
        return viewModel.mzblImgListLiveData.getValue();
    }

    @Override
    public ArrayList<ImageItem> getJcbgImgList() {
        return viewModel.jcbgImgListLiveData.getValue();
    }

    @Override
    public ArrayList<ImageItem> getZyxjImgList() {
        return viewModel.zyxjImgListLiveData.getValue();
    }

    @Override
    public void setImgType(String type) {
        // LiveData.setValue must be called on the main thread.
        viewModel.typeLiveData.setValue(type);
    }

    @Override
    public void uploadImgFile(ArrayList<ImageItem> items,Context context) {
        // Only index 0 is uploaded; an empty list throws IndexOutOfBoundsException.
        viewModel.uploadImageFile(items.get(0),context);
    }

    @Override
    public void deleteImgFile(int pos) {
        viewModel.deleteImageFile(pos);
    }

    @Override
    public String getImgSelectType() {
        return viewModel.getTypeValue();
    }

    @Override
    public void savePatientRecord(List<RecordMedicineInfo> medicineInfoList, RevisitPatientInfo.sendInfo info) {
        viewModel.savePatientRecord(medicineInfoList,info);
    }

    @Override
    public void clickYB() {
        // Shows whatever tips the last successful step-one result held.
        recordUploadView.showDialog(tips);
    }
}
