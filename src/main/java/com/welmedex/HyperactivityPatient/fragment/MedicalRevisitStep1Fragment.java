/*
 * Runs the first step of a revisit form. It shows the patient details handed back through the
 * MedicalRecordUploadView callbacks, lets the user pick a birth date and choose sex over EventBus,
 * attach images to three grids and list medicines, then checks the form and submits it. The
 * fragment builds a MedicalRecordUploadPresenterImpl from two fragment-scoped ViewModels and
 * itself, and the results of upload, delete, save and info loading come back through the callbacks
 * it implements. Each image tap records a type string on the presenter before launching the picker
 * or preview, so the later upload or delete callback can refresh the right grid. The isfirst value
 * from the patient info decides whether images and medicines must be filled before saving.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.welmedex.HyperactivityPatient.Interface.MedicalRecordUploadPresenter;
import com.welmedex.HyperactivityPatient.Interface.MedicalRecordUploadView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.MedicalPaymentActivity;
import com.welmedex.HyperactivityPatient.adapter.ImagePickerAdapter;
import com.welmedex.HyperactivityPatient.adapter.PrescribeAddMedicineAdapter;
import com.welmedex.HyperactivityPatient.bean.RecordMedicineInfo;
import com.welmedex.HyperactivityPatient.constant.SPConstant;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.RevisitPatientInfo;
import com.welmedex.HyperactivityPatient.model.SaveInfoResponseModel;
import com.welmedex.HyperactivityPatient.presenter.MedicalRecordUploadPresenterImpl;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.IDCardUtil;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalStep1ViewModel;
import com.welmedex.HyperactivityPatient.viewmodel.MedicalUploadViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalRevisitStep1Fragment extends BaseFragment implements MedicalRecordUploadView {

    @BindView(R.id.btn_confirm_click)
    TextView btn_confirm_click;
    @BindView(R.id.rcy_zyxj)
    RecyclerView rcyZyxj;
    @BindView(R.id.rcy_jcbg)
    RecyclerView rcyJcbg;
    @BindView(R.id.rcy_mzbl)
    RecyclerView rcyMzbl;
    @BindView(R.id.rcy_mzbl_right_show)
    LinearLayout rcyMzblRightShow;
    @BindView(R.id.rcy_jcbg_right_show)
    LinearLayout rcyJcbgRightShow;
    @BindView(R.id.rcy_zyxj_right_show)
    LinearLayout rcyZyxjRightShow;
    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_birthday)
    TextView tvInfoBirthday;
    @BindView(R.id.et_info_name)
    EditText etInfoName;
    @BindView(R.id.et_info_editcard_num)
    EditText etInfoEditcardNum;
    @BindView(R.id.rcy_add_medicine)
    RecyclerView rcyAddMedicine;
    @BindView(R.id.medical_revisit_first_show)
    LinearLayout medicalRevisitFirstShow;
    private static final String TAG = MedicalRevisitStep1Fragment.class.getSimpleName();
    /**
     * Built once in initPickerView. The birthday row only shows it, and its selection listener
     * writes the chosen date back to tvInfoBirthday.
     */
    private TimePickerView birthOption;//出生年月
    private MedicalRecordUploadPresenter presenter;
    private ImagePickerAdapter zyxjAdapter, jcbgAdapter, mzblAdapter;
    private PrescribeAddMedicineAdapter addMedicineAdapter;
    /**
     * Set only by onGetPatientInfoSuccess. Until then it is null, and the confirm handler treats
     * null the same as "Y".
     */
    private String isfirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bracket the whole fragment lifetime,
        // so the sex selection event can still reach getRevisitStep1EventData while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step1;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Both ViewModels are scoped to this fragment by ViewModelProviders.of(this), so they are
        // shared with the presenter only through the constructor.
        MedicalUploadViewModel postViewModel = ViewModelProviders.of(this).get(MedicalUploadViewModel.class);
        MedicalStep1ViewModel stepViewModel = ViewModelProviders.of(this).get(MedicalStep1ViewModel.class);
        // The presenter field is assigned before initView and initHttpData run on it. Any view
        // callback those calls trigger can already read presenter, as initRecyclerView does.
        presenter = new MedicalRecordUploadPresenterImpl(stepViewModel, postViewModel, this);
        presenter.initView();
        presenter.initHttpData();
        initPickerView();
        QMUIKeyboardHelper.setVisibilityEventListener(getActivity(), new QMUIKeyboardHelper.KeyboardVisibilityEventListener() {
            @Override
            public boolean onVisibilityChanged(boolean b, int i) {
                // The confirm button is hidden while the soft keyboard is visible and shown again
                // when it closes.
                btn_confirm_click.setVisibility(b ? View.GONE : View.VISIBLE);
                return false;
            }
        });

    }

    /**
     * Left empty because data loading is started by presenter.initHttpData() inside initView.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    public void initRecyclerView() {
        // All three grids follow one pattern. The adapter wraps the presenter's list for that
        // type, a tap records the type string and then dispatches, and the list is laid out in a
        // four-column grid.
        mzblAdapter = new ImagePickerAdapter(getFragmentContext(), presenter.getMzblImgList(), 8, R.drawable.revisit_uplaod);
        mzblAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The type must be set before the picker or preview opens. onUploadImgSuccess and
                // onDeleteImgSuccess run later and choose which adapter to refresh by switching on
                // presenter.getImgSelectType() against these same strings.
                presenter.setImgType("img_mzbl");
                handItemClickEvent(mzblAdapter, position);
            }
        });
        rcyMzbl.setLayoutManager(new GridLayoutManager(getFragmentContext(), 4));
        rcyMzbl.setHasFixedSize(true);
        rcyMzbl.setAdapter(mzblAdapter);

        jcbgAdapter = new ImagePickerAdapter(getFragmentContext(), presenter.getJcbgImgList(), 8, R.drawable.revisit_uplaod);
        jcbgAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.setImgType("img_jcbg");
                handItemClickEvent(jcbgAdapter, position);
            }
        });
        rcyJcbg.setLayoutManager(new GridLayoutManager(getFragmentContext(), 4));
        rcyJcbg.setHasFixedSize(true);
        rcyJcbg.setAdapter(jcbgAdapter);

        zyxjAdapter = new ImagePickerAdapter(getFragmentContext(), presenter.getZyxjImgList(), 8, R.drawable.revisit_uplaod);
        zyxjAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                presenter.setImgType("img_zyxj");
                handItemClickEvent(zyxjAdapter, position);
            }
        });
        rcyZyxj.setLayoutManager(new GridLayoutManager(getFragmentContext(), 4));
        rcyZyxj.setHasFixedSize(true);
        rcyZyxj.setAdapter(zyxjAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        rcyAddMedicine.setLayoutManager(manager);
        // Starts with no rows. Rows appear only when add_medicine_click calls insertItem, and the
        // confirm handler reads them back with getDataList.
        addMedicineAdapter = new PrescribeAddMedicineAdapter(getFragmentContext());
        rcyAddMedicine.setAdapter(addMedicineAdapter);
    }

    @Override
    public void onUploadImgSuccess() {
        // The fresh list is re-read from the presenter for the matching type only. A type outside
        // the three strings refreshes no grid.
        switch (presenter.getImgSelectType()) {
            case "img_mzbl":
                mzblAdapter.setImages(presenter.getMzblImgList());
                break;
            case "img_jcbg":
                jcbgAdapter.setImages(presenter.getJcbgImgList());
                break;
            case "img_zyxj":
                zyxjAdapter.setImages(presenter.getZyxjImgList());
                break;
        }
    }

    @Override
    public void onUploadImgFailed() {
        showToast("上传失败");
    }

    @Override
    public void onDeleteImgSuccess() {
        switch (presenter.getImgSelectType()) {
            case "img_mzbl":
                mzblAdapter.setImages(presenter.getMzblImgList());
                break;
            case "img_jcbg":
                jcbgAdapter.setImages(presenter.getJcbgImgList());
                break;
            case "img_zyxj":
                zyxjAdapter.setImages(presenter.getZyxjImgList());
                break;
        }
    }

    @Override
    public void onDeleteImgFailed(boolean isNetOrServerError) {
        // Only network or server failures produce a toast; any other delete failure is silent.
        if (isNetOrServerError)
            showToast("删除图片失败");
    }

    @Override
    public void onSaveRecordSuccess(SaveInfoResponseModel response) {
        // The revisitid is broadcast before the payment screen opens, so subscribers see the saved
        // id whether or not payment follows.
        EventBus.getDefault().post(new EventBusModel("medical_save_info_success", response.revisitid));
        MedicalPaymentActivity.start(getFragmentContext(), response.orderdata, "order_appointment", response.revisitid);
    }

    @Override
    public void onSaceRecordFailed() {
        showToast("上传病例失败");
    }

    @Override
    public void showItemRightText(int mzblSize, int jcbgSize, int zyxjSize) {
        // Each side hint is visible only while its image list is empty. For sizes (0, 2, 0), the
        // mzbl and zyxj hints show and the jcbg hint is hidden.
        if (mzblSize != 0)
            rcyMzblRightShow.setVisibility(View.GONE);
        else
            rcyMzblRightShow.setVisibility(View.VISIBLE);
        if (jcbgSize != 0)
            rcyJcbgRightShow.setVisibility(View.GONE);
        else
            rcyJcbgRightShow.setVisibility(View.VISIBLE);
        if (zyxjSize != 0)
            rcyZyxjRightShow.setVisibility(View.GONE);
        else
            rcyZyxjRightShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetPatientInfoSuccess(RevisitPatientInfo info, String isfirst) {
        // Stored before setData because setData reads isfirst to decide whether to hide the
        // first-visit section.
        this.isfirst = isfirst;
        setData(info);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog(String msg) {
        // The single button's listener is empty, and setCancelable(false) is passed to the dialog.
        new AlertDialog(getFragmentContext(), 0)
                .builder()
                .setTitle("提示")
                .setMsg(msg)
                .setCancelable(false)
                .setNegativeButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    private void setData(RevisitPatientInfo info) {
        // Any value other than "Y" hides the first-visit section. Nothing in this fragment makes
        // it visible again.
        if (!isfirst.equals("Y"))
            medicalRevisitFirstShow.setVisibility(View.GONE);
        // Null or empty fields become "", so each view is cleared rather than keeping older text.
        String realname = TextUtils.isEmpty(info.realname) ? "" : info.realname;
        etInfoName.setText(realname);
        String sex = TextUtils.isEmpty(info.sex) ? "" : info.sex;
        tvInfoSex.setText(sex);
        String birthday = TextUtils.isEmpty(info.birthday) ? "" : info.birthday;
        tvInfoBirthday.setText(birthday);
        String idcard = TextUtils.isEmpty(info.idcard) ? "" : info.idcard;
        etInfoEditcardNum.setText(idcard);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_CODE_SELECT comes from the picker opened in handItemClickEvent and
        // REQUEST_CODE_PREVIEW from the preview screen. Each is handled only with its matching
        // result code, and a null Intent is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == SPConstant.REQUEST_CODE_SELECT) {
                // Only a non-empty selection is sent to the presenter for upload; otherwise just a
                // debug line is logged.
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (!CommentUtil.isEmpty(images))
                    presenter.uploadImgFile(images, getFragmentContext());
                else
                    Logger.d(TAG, "no img select");
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == SPConstant.REQUEST_CODE_PREVIEW) {
                // -1 is the default when the preview returns no removePoint. Only a real index
                // reaches deleteImgFile, which removes from the list of the type set at tap time.
                int temp = data.getIntExtra("removePoint", -1);
                if (temp != -1)
                    presenter.deleteImgFile(temp);
            }
        }
    }

    private void initPickerView() {
        birthOption = new TimePickerView(getFragmentContext(), TimePickerView.Type.YEAR_MONTH_DAY);
        birthOption.setTitle("出生年月");
        // The upper year is read when the picker is built, so the range ends at the current year
        // at fragment creation, and the lower bound is fixed at 1916.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);//当前年份
        birthOption.setRange(1916, maxYear);//年份范围(最小年份，最大年份)
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            // The literal always matches the pattern. The catch exists only because parse declares
            // the checked ParseException.
            Date date = sdf.parse("1981-01-01");
            birthOption.setTime(date);//设置默认值(使用Date对象)
        } catch (ParseException e) {
            e.printStackTrace();
        }
        birthOption.setCyclic(false); //设置是否能循环滚动
        birthOption.setCancelable(true);//点击外部是否取消
        //时间选择后回调
        birthOption.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is written in the same yyyy-MM-dd pattern used for the default,
                // and getFilledSendInfo later sends this text as the birthday.
                String datetime = new SimpleDateFormat("yyyy-MM-dd").format(date);//使用指定格式转换日期
                tvInfoBirthday.setText(datetime);
            }
        });
    }

    /**
     * 图片item点击事件分发。
     *
     * @param adapter  the tapped grid's adapter
     * @param position item的position
     */
    private void handItemClickEvent(ImagePickerAdapter adapter, int position) {
        // Position IMAGE_ITEM_ADD is the add cell, which opens the picker for one image with
        // REQUEST_CODE_SELECT. Any other position opens the preview at that image with
        // REQUEST_CODE_PREVIEW, and the preview can delete it.
        if (position != SPConstant.IMAGE_ITEM_ADD) {//点击已有图片，进入预览
            Intent intent = new Intent(getFragmentContext(), ImagePreviewDelActivity.class);
            // The preview receives the adapter's current list, so position indexes the same images
            // the grid is showing.
            intent.putExtra("extra_image_items", (ArrayList) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, SPConstant.REQUEST_CODE_PREVIEW);
        } else {
            // The limit is set on the shared ImagePicker instance before every launch, so each tap
            // on the add cell picks one image, whatever an earlier screen configured.
            ImagePicker.getInstance().setSelectLimit(1);
            startActivityForResult(new Intent(getFragmentContext(), ImageGridActivity.class), SPConstant.REQUEST_CODE_SELECT);
        }
    }

    /**
     * 获取填好的信息对象发送到后台
     */
    private RevisitPatientInfo.sendInfo getFilledSendInfo() {
        // Fields are checked in a fixed order: name, sex, birthday, ID number, then ID validity.
        // The first failure shows its toast and returns null, so the caller must check for null
        // before saving.
        String name = etInfoName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return null;
        }
        String sex = tvInfoSex.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            showToast("请选择性别");
            return null;
        }
        String brithday = tvInfoBirthday.getText().toString();
        if (TextUtils.isEmpty(tvInfoBirthday.getText().toString())) {
            showToast("请选择出生年月");
            return null;
        }
        String IDcard = etInfoEditcardNum.getText().toString();
        if (TextUtils.isEmpty(etInfoEditcardNum.getText().toString())) {
            showToast("请输入身份证号");
            return null;
        }
        try {
            // IDCardValidate returns an empty string for a valid number; any other text is an
            // error message shown as is. The check uses the trimmed text, while IDcard stores the
            // text as typed.
            String check_code = IDCardUtil.IDCardValidate(etInfoEditcardNum.getText().toString().trim());
            if (!TextUtils.isEmpty(check_code)) {
                showToast(check_code);
                return null;
            }
        } catch (Exception e) {
            showToast("身份证校验失败");
            return null;
        }

        RevisitPatientInfo.sendInfo modelSend = new RevisitPatientInfo.sendInfo();
        modelSend.realname = name;
        modelSend.sex = sex;
        modelSend.idcard = IDcard;
        modelSend.birthday = brithday;

        return modelSend;
    }

    @OnClick({R.id.framelayout_info_birthday, R.id.framelayout_info_sex, R.id.btn_confirm_click,R.id.add_medicine_click, R.id.revisit_yb_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.framelayout_info_sex:
                // Sex is chosen outside this fragment. The answer returns as the
                // medical_revisit_step_select_sex event handled in getRevisitStep1EventData.
                EventBus.getDefault().post(new EventBusModel("medical_revisit_step_show_sex", ""));
                break;
            case R.id.revisit_yb_click:
                presenter.clickYB();
                break;
            case R.id.add_medicine_click:
                addMedicineAdapter.insertItem();
                break;
            case R.id.framelayout_info_birthday:
                // The isShowing check keeps a second tap from reopening a picker that is already
                // on screen.
                if (birthOption != null && !birthOption.isShowing())
                    birthOption.show();
                break;
            case R.id.btn_confirm_click:
                RevisitPatientInfo.sendInfo send = getFilledSendInfo();
                Log.i(TAG, "onViewClicked: " + send);
                if (send != null) {
                    // A first visit, or info not yet loaded, requires at least one mzbl image and
                    // a complete row for every medicine. Otherwise the record is saved with an
                    // empty medicine list, and any rows the user added are not sent.
                    if (isfirst == null || isfirst.equals("Y")) {
                        if(CommentUtil.isEmpty(presenter.getMzblImgList())){
                            showToast("请上传门诊病例");
                            return;
                        }
                        List<RecordMedicineInfo> medicline = addMedicineAdapter.getDataList();
                        // The loop stops at the first incomplete row. The placeholder texts "频次"
                        // and "剂量" count as unselected. For example, a row with a name but rate
                        // still "频次" shows a toast naming that medicine and saves nothing. With no
                        // rows at all the loop passes and the save goes ahead.
                        for (RecordMedicineInfo info : medicline) {
                            if (TextUtils.isEmpty(info.medicalname)) {
                                showToast("请告知医生您正在服用的药物信息");
                                return;
                            }
                            if (TextUtils.isEmpty(info.medicalrate) || info.medicalrate.equals("频次")) {
                                showToast("请选择\"" + info.medicalname + "\"的频次");
                                return;
                            }
                            if (TextUtils.isEmpty(info.medicaldose) || info.medicaldose.equals("剂量")) {
                                showToast("请选择\"" + info.medicalname + "\"的剂量");
                                return;
                            }
                        }
                        presenter.savePatientRecord(addMedicineAdapter.getDataList(), send);
                    } else
                        presenter.savePatientRecord(new ArrayList<RecordMedicineInfo>(), send);
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRevisitStep1EventData(EventBusModel getmodel) {
        if (getmodel.getCode().equals("medical_revisit_step_select_sex")) {
            // The event object is cast to int. 0 sets "男", and any other value sets "女".
            if ((int) getmodel.getObject() == 0) {
                tvInfoSex.setText("男");
            } else {
                tvInfoSex.setText("女");
            }
        }
    }

    /**
     * Doctor info is not used on this screen, so both doctor callbacks are left empty.
     */
    @Override
    public void onGetDoctorInfoSuccess(List<DoctorInfoModel> doctorInfo) {

    }

    @Override
    public void onGetDoctorInfoFailed() {

    }
}
