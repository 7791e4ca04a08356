/*
 * Lets a patient fill in a delivery address for a revisit, save it through the view model, and
 * then opens the payment screen with the save result. initView first builds a bottom dialog with
 * three linked wheels (province, city, district) and fills the first wheel from the embedded AreaS
 * list, then registers the view model observers; the loaded address fills the form and positions
 * the wheels. Scrolling a wheel writes only the temp* fields, loading child lists from the
 * mallArea endpoint or from the CityMap/AreaMap caches. The dialog's OK button copies the temp*
 * values into the committed provinceid/cityid/areaid fields, which are what the confirm button
 * validates and submits.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.MedicalPaymentActivity;
import com.welmedex.HyperactivityPatient.model.AreaModel;
import com.welmedex.HyperactivityPatient.model.CityModel;
import com.welmedex.HyperactivityPatient.model.MedicalPatientAddressModel;
import com.welmedex.HyperactivityPatient.model.SaveAddressResponseModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.viewmodel.PatientAddressViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedicalPatientAddressFragment extends BaseFragment {


    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.img_address_delete_name)
    ImageView imgAddressDeleteName;
    @BindView(R.id.et_address_phone)
    EditText etAddressPhone;
    @BindView(R.id.img_address_delete_phone)
    ImageView imgAddressDeletePhone;
    @BindView(R.id.framelayout_address_cection)
    FrameLayout framelayoutAddressCection;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.img_address_delete_detail)
    ImageView imgAddressDeleteDetail;
    @BindView(R.id.btn_address_confirm)
    Button btnAddressConfirm;
    /**
     * Shows the committed region names joined together; validation only checks that this text is
     * non-empty, so the id check further on is still needed.
     */
    @BindView(R.id.tv_address_section)
    TextView tvAddressSection;

    private PatientAddressViewModel viewModel;
    /**
     * Read from the arguments in initView; sent with the saved address and passed on to the
     * payment screen.
     */
    private String revisitId;
    /**
     * The committed selection: changed only by setData and by the dialog's OK button, and
     * submitted by getFilledAddressData.
     */
    private String provinceid; //开始地址弹框时的 省份id
    private String cityid;  //开始地址弹框时的 城市id
    private String areaid;
    private String provinces;
    private String cityss;
    private String areass;
    private LoopView marketAdressLoopOne;
    private LoopView marketAdressLoopTwo;
    private LoopView marketAdressLoopThress;
    private Dialog dialog;
    /**
     * The working selection while the dialog is open: wheel listeners and network callbacks write
     * here, and cancelling the dialog leaves the committed fields untouched.
     */
    private String tempProvinceId;  //假设用户点击了下一个城市,临时记录其信息
    private String tempProvinces;
    private String tempCityId;
    private String tempCityss;
    private String tempAreaId;
    private String tempAreass;


    /**
     * Stores the id under "revisitid", the key initView reads back, so the fragment must be
     * created through this method for getArguments() to be non-null.
     */
    public static MedicalPatientAddressFragment start(String revisitid) {
        MedicalPatientAddressFragment fragment = new MedicalPatientAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("revisitid", revisitid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // The wheels are built before the view model so that setData, run from the data observer,
        // can read firstList and move the first wheel.
        hideTitleBar();
        revisitId = getArguments().getString("revisitid");
        initLoopView();
        initViewModel();
    }

    private void initViewModel() {
        // Two observers: one for loading the stored address and one for the result of saving it.
        viewModel = ViewModelProviders.of(this).get(PatientAddressViewModel.class);

        viewModel.getData().observe(this, new Observer<MedicalPatientAddressModel>() {

            @Override
            public void onChanged(MedicalPatientAddressModel addressData) {
                // The branch comes from the view model's status, not from addressData, so a
                // SUCCESS with a null model would reach setData.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        dismissProgressDialog();
                        setData(addressData);
                        break;
                    case FAILED:
                        dismissProgressDialog();
                        break;
                }
            }
        });

        //病人 提交地址 成功后回调
        viewModel.orderModelMutableLiveData.observe(this, new Observer<SaveAddressResponseModel>() {
            @Override
            public void onChanged(SaveAddressResponseModel saveAddressResponseModel) {
                // Closes the progress dialog opened by the confirm click; a null result counts as
                // a failed save, otherwise the payment screen is opened with the "order_medicine"
                // tag and the revisit id.
                dismissProgressDialog();
                if (saveAddressResponseModel != null) {
                    MedicalPaymentActivity.start(getFragmentContext(), saveAddressResponseModel, "order_medicine", revisitId);
                } else {
                    showToast("保存收货地址失败");
                }
            }
        });

    }

    /**
     * 弹窗展示省市区的三级联动
     */
    private void initLoopView() {

        // firstList and areaIdList are built in the same order as areaModels1, so a province's
        // wheel position equals its index in areaIdList; setData and the region click rely on this
        // to turn an id back into a position.
        areaModels1 = JSONObject.parseArray(AreaS, AreaModel.class);
        for (int i = 0; i < areaModels1.size(); i++) {
            firstList.add(areaModels1.get(i).areaname);
            areaIdList.add(areaModels1.get(i).areaid);
        }
        // Creates the dialog and assigns the three LoopView fields, so it must run before they are
        // configured below.
        selectedPaymentOption();
        marketAdressLoopOne.setItems(firstList);
        marketAdressLoopOne.setCenterTextColor(0xFF000000);
        marketAdressLoopOne.setDividerColor(0xFF000000);
        marketAdressLoopOne.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopOne.setNotLoop();
        // Picking a province resets the city and district wheels through getOthersData.
        marketAdressLoopOne.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {
                getOthersData(postion);
            }
        });


        //二级Loop
        marketAdressLoopTwo.setCenterTextColor(0xFF000000);
        marketAdressLoopTwo.setDividerColor(0xFF000000);
        marketAdressLoopTwo.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopTwo.setNotLoop();
        marketAdressLoopTwo.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {

                // Wheel positions index twoList and areaModels2 together, so the same position
                // gives both the city id and its name.
                tempCityId = areaModels2.get(postion).cityid;
                tempCityss = twoList.get(postion);
                // A cached city fills the district wheel at once and preselects its first row;
                // otherwise setThreeData fetches and does the same when the response arrives.
                if (AreaMap.containsKey(tempCityId)) {
                    threeList.clear();
                    areaModels3.clear();
                    areaModels3.addAll(AreaMap.get(tempCityId));
                    for (int i = 0; i < areaModels3.size(); i++) {
                        threeList.add(areaModels3.get(i).areaname);
                    }
                    marketAdressLoopThress.setItems(threeList);
                    // AreaMap only ever receives non-empty lists, so in practice this check always
                    // passes.
                    if (threeList.size() != 0) {
                        marketAdressLoopThress.setCurrentPosition(0);
                        tempAreaId = areaModels3.get(0).areaid;
                        tempAreass = threeList.get(0);
                    }
                } else {
                    setThreeData();
                }

            }
        });

        //三级Loop
        marketAdressLoopThress.setCenterTextColor(0xFF000000);
        marketAdressLoopThress.setDividerColor(0xFF000000);
        marketAdressLoopThress.setOuterTextColor(getResources().getColor(R.color.evaluate_grey1));
        marketAdressLoopThress.setNotLoop();
        marketAdressLoopThress.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int postion) {
                // The district wheel only updates the working selection; nothing else depends on
                // it until OK is pressed.
                tempAreaId = areaModels3.get(postion).areaid;
                tempAreass = threeList.get(postion);
            }
        });
    }

    /**
     * 第一列表数据
     */
    private String AreaS = "[ \n" +
            "  {\"areaid\":\"1\" , \"areaname\" : \"北京市\" },\n" +
            "  {\"areaid\":\"2\" , \"areaname\" : \"天津市\" },\n" +
            "  {\"areaid\":\"3\" , \"areaname\" : \"河北省\" },\n" +
            "  {\"areaid\":\"4\" , \"areaname\" : \"山西省\" },\n" +
            "  {\"areaid\":\"5\" , \"areaname\" : \"内蒙古自治区\" },\n" +
            "  {\"areaid\":\"6\" , \"areaname\" : \"辽宁省\" },\n" +
            "  {\"areaid\":\"7\" , \"areaname\" : \"吉林省\" },\n" +
            "  {\"areaid\":\"8\" , \"areaname\" : \"黑龙江省\" },\n" +
            "  {\"areaid\":\"9\" , \"areaname\" : \"上海市\" },\n" +
            "  {\"areaid\":\"10\" , \"areaname\" : \"江苏省\" },\n" +
            "  {\"areaid\":\"11\" , \"areaname\" : \"浙江省\" },\n" +
            "  {\"areaid\":\"12\" , \"areaname\" : \"安徽省\" },\n" +
            "  {\"areaid\":\"13\" , \"areaname\" : \"福建省\" },\n" +
            "  {\"areaid\":\"14\" , \"areaname\" : \"江西省\" },\n" +
            "  {\"areaid\":\"15\" , \"areaname\" : \"山东省\" },\n" +
            "  {\"areaid\":\"16\" , \"areaname\" : \"河南省\" },\n" +
            "  {\"areaid\":\"17\" , \"areaname\" : \"湖北省\" },\n" +
            "  {\"areaid\":\"18\" , \"areaname\" : \"湖南省\" },\n" +
            "  {\"areaid\":\"19\" , \"areaname\" : \"广东省\" },\n" +
            "  {\"areaid\":\"20\" , \"areaname\" : \"广西省\" },\n" +
            "  {\"areaid\":\"21\" , \"areaname\" : \"海南省\" },\n" +
            "  {\"areaid\":\"22\" , \"areaname\" : \"重庆市\" },\n" +
            "  {\"areaid\":\"23\" , \"areaname\" : \"四川省\" },\n" +
            "  {\"areaid\":\"24\" , \"areaname\" : \"贵州省\" },\n" +
            "  {\"areaid\":\"25\" , \"areaname\" : \"云南省\" },\n" +
            "  {\"areaid\":\"26\" , \"areaname\" : \"西藏自治区\" },\n" +
            "  {\"areaid\":\"27\" , \"areaname\" : \"陕西省\" },\n" +
            "  {\"areaid\":\"28\" , \"areaname\" : \"甘肃省\" },\n" +
            "  {\"areaid\":\"29\" , \"areaname\" : \"青海省\" },\n" +
            "  {\"areaid\":\"30\" , \"areaname\" : \"宁夏回族自治区\" },\n" +
            "  {\"areaid\":\"31\" , \"areaname\" : \"新疆维吾尔自治区\" },\n" +
            "  {\"areaid\":\"32\" , \"areaname\" : \"台湾\" },\n" +
            "  {\"areaid\":\"33\" , \"areaname\" : \"香港特别行政区\" },\n" +
            "  {\"areaid\":\"34\" , \"areaname\" : \"澳门特别行政区\" },\n" +
            "  {\"areaid\":\"35\" , \"areaname\" : \"海外\" }\n" +
            "]";

    /**
     * twoList.get(i) is always the name of areaModels2.get(i), and threeList.get(i) that of
     * areaModels3.get(i); each refresh clears and refills a pair together to keep them aligned.
     */
    private List<String> firstList = new ArrayList<>();//第一级数据
    private List<String> areaIdList = new ArrayList<>();//第一级 areaid 数据
    private List<String> twoList = new ArrayList<>();//第二级数据
    private List<String> threeList = new ArrayList<>();//第3级数据

    /**
     * Null until initLoopView parses AreaS; the other two model lists are replaced in place on
     * every refresh.
     */
    private List<AreaModel> areaModels1;
    private List<CityModel> areaModels2 = new ArrayList<>();
    private List<AreaModel> areaModels3 = new ArrayList<>();

    /**
     * Response caches kept for the fragment's lifetime, so returning to a province or city skips
     * the request. An empty district response is replaced by a blank placeholder and is not stored
     * in AreaMap, so that city is fetched again next time.
     */
    private Map<String, List<CityModel>> CityMap = new HashMap<>(); //记录省份id + 城市
    private Map<String, List<AreaModel>> AreaMap = new HashMap<>();//记录城市id + 区


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_clinic_patient_address;
    }

    @Override
    protected void initHttpData() {
        // The progress dialog is closed by the data observer on both SUCCESS and FAILED.
        showProgressDialog();
        viewModel.getAddress();
    }

    @OnClick({R.id.framelayout_address_cection, R.id.img_address_delete_name, R.id.img_address_delete_phone, R.id.img_address_delete_detail,
            R.id.btn_address_confirm})
    void onClick(View view) {
        // The region row opens the picker, each delete icon clears its own field, and confirm
        // validates and submits.
        switch (view.getId()) {
            case R.id.framelayout_address_cection:
                // The dialog always exists after initView. When a province is already committed,
                // the working fields are reset from the committed ones, so scrolling that was
                // cancelled earlier is discarded, and setMyTwoData reloads the cities around the
                // committed city.
                if (dialog != null) {
                    dialog.show();
                    if (!TextUtils.isEmpty(provinceid)) {
                        marketAdressLoopOne.setCurrentPosition(areaIdList.indexOf(provinceid));
                        tempProvinceId = provinceid;
                        tempProvinces = provinces;
                        tempCityId = cityid;
                        tempCityss = cityss;
                        tempAreaId = areaid;
                        tempAreass = areass;
                        setMyTwoData();

                    }
                }

                break;
            case R.id.img_address_delete_name:
                etAddressName.setText("");
                break;
            case R.id.img_address_delete_phone:
                etAddressPhone.setText("");
                break;
            case R.id.img_address_delete_detail:
                etAddressDetail.setText("");
                break;
            case R.id.btn_address_confirm:
                // getFilledAddressData shows a toast for the first failed check and returns null,
                // so nothing is sent and no progress dialog is shown.
                MedicalPatientAddressModel.Addressdata data = getFilledAddressData();
                if (data != null) {
                    showProgressDialog();
                    viewModel.saveAddress(revisitId, data);
                }
                break;
        }
    }

    private void setData(MedicalPatientAddressModel addressData) {
        // Null or empty server fields become "", so every field is overwritten and stale text is
        // cleared.
        String nickname = TextUtils.isEmpty(addressData.nickname) ? "" : addressData.nickname;
        etAddressName.setText(nickname);
        String station = TextUtils.isEmpty(addressData.station) ? "" : addressData.station;
        tvAddressSection.setText(station);
        String mobile = TextUtils.isEmpty(addressData.mobile) ? "" : addressData.mobile;
        etAddressPhone.setText(mobile);
        String address = TextUtils.isEmpty(addressData.address) ? "" : addressData.address;
        etAddressDetail.setText(address);
        // The province id is mapped to a wheel position through areaIdList, e.g. province "3"
        // gives index 2 and firstList.get(2). City and district are only applied when both are
        // present; setMyTwoData then loads the cities and, in turn, the districts to position the
        // lower wheels.
        if (!TextUtils.isEmpty(addressData.province)) {
            provinceid = addressData.province;
            int index = areaIdList.indexOf(provinceid);
            provinces = firstList.get(index);
            marketAdressLoopOne.setCurrentPosition(index);
            if (!TextUtils.isEmpty(addressData.city) && !TextUtils.isEmpty(addressData.area)) {
                cityid = addressData.city;
                areaid = addressData.area;
                setMyTwoData();
            }
        }
    }

    private MedicalPatientAddressModel.Addressdata getFilledAddressData() {
        String nickname = etAddressName.getText().toString();
        // Checks run in this order: name, phone present, phone format through LoginUtil, region
        // text, address length, then ids; only the first failure is reported.
        if (TextUtils.isEmpty(nickname)) {
            showToast("请输入收货人");
            return null;
        }
        String mobile = etAddressPhone.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系电话");
            return null;
        }
        if (!LoginUtil.isPhoneLegal(mobile)) {
            showToast("您的手机号不合法");
            return null;
        }
        String station = tvAddressSection.getText().toString();
        if (TextUtils.isEmpty(station)) {
            showToast("请输入所在地区");
            return null;
        }
        String address = etAddressDetail.getText().toString();
        // Counts chars, so "Room1" (5) passes and "Rm 1" (4) is rejected.
        if (TextUtils.isEmpty(address) || address.length() < 5) {
            showToast("详细地址不能少于5个字");
            return null;
        }

        // Region text can come from the server's station field while the ids are still unset, so
        // the ids are checked separately.
        if (TextUtils.isEmpty(provinceid) || TextUtils.isEmpty(cityid) || TextUtils.isEmpty(areaid)) {
            showToast("请选择正确的所在地区");
            return null;
        }

        return new MedicalPatientAddressModel.Addressdata(nickname, mobile, provinceid, cityid, areaid, address);
    }

    /**
     * 获取所选省份的城市列表及默认的市、区
     */
    private void setTwoData() {
        // Asks for a province only, with cityid and areaid sent empty; the response is read for a
        // default cityid and areaid, the province's citylists, and the default city's arealists,
        // so both lower wheels are rebuilt from one request.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", tempProvinceId);
        map.put("cityid", "");
        map.put("areaid", "");

        httpUtils.request("https://service.example/patient/Revisit/mallArea", map, new com.welmedex.HyperactivityPatient.utils.http.Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String resultCode, String data) {
                // Other result codes, and the empty onFailed, leave the wheels and working fields
                // as they were.
                if (resultCode.equals("200")) {
                    twoList.clear();
                    areaModels2.clear();
                    threeList.clear();
                    areaModels3.clear();
                    //设置开始地址
                    tempCityId = JsonUtils.getSinglePara(data, "cityid");
                    tempAreaId = JsonUtils.getSinglePara(data, "areaid");
                    //设置二级loop
                    List<CityModel> cityModelList = JSONObject.parseArray(JsonUtils.getSinglePara(data, "citylists"), CityModel.class);
                    areaModels2.addAll(cityModelList);
                    // Cached under the province id captured in the working selection at response
                    // time.
                    CityMap.put(tempProvinceId, cityModelList);

                    //还要设置第三级loop
                    List<AreaModel> areaModelList = JSONObject.parseArray(JsonUtils.getSinglePara(data, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelList);
                    // A blank placeholder row keeps index 0 valid for the lookups below when the
                    // city has no districts.
                    if (areaModels3.size() == 0) {
                        AreaModel model = new AreaModel("", "");
                        areaModels3.add(model);
                    } else {
                        AreaMap.put(tempCityId, areaModelList);
                    }

                    // Both stay 0 when the default ids are not in the lists; if ids repeat, the
                    // last match wins. For example, tempCityId "5" with city ids ["4","5"] gives
                    // cityIndex 1.
                    int cityIndex = 0;
                    int areaIndex = 0;

                    for (int i = 0; i < areaModels2.size(); i++) {
                        if (areaModels2.get(i).cityid.equals(tempCityId)) {
                            cityIndex = i;
                        }
                        twoList.add(areaModels2.get(i).cityname);
                    }
                    for (int i = 0; i < areaModels3.size(); i++) {
                        if (areaModels3.get(i).areaid.equals(tempAreaId)) {
                            areaIndex = i;
                        }
                        threeList.add(areaModels3.get(i).areaname);
                    }

                    marketAdressLoopTwo.setItems(twoList);
                    marketAdressLoopThress.setItems(threeList);
                    marketAdressLoopTwo.setCurrentPosition(cityIndex);
                    // Names are read after positioning so the working names match the rows shown.
                    tempCityss = twoList.get(cityIndex);
                    marketAdressLoopThress.setCurrentPosition(areaIndex);
                    tempAreass = threeList.get(areaIndex);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 根据第二级设置第三级数据
     */
    private void setThreeData() {
        // Fetches the districts of the working city only; the district wheel is reset to its first
        // row.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", "");
        map.put("cityid", tempCityId);
        map.put("areaid", "");

        httpUtils.request("https://service.example/patient/Revisit/mallArea", map, new com.welmedex.HyperactivityPatient.utils.http.Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String resultCode, String data) {
                if (resultCode.equals("200")) {
                    threeList.clear();
                    areaModels3.clear();
                    //设置第三级loop
                    List<AreaModel> areaModelList = JSONObject.parseArray(JsonUtils.getSinglePara(data, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelList);

                    // Same placeholder rule as setTwoData: an empty list gets one blank row and is
                    // left uncached.
                    if (areaModels3.size() == 0) {
                        AreaModel model = new AreaModel("", "");
                        areaModels3.add(model);
                    } else {
                        AreaMap.put(tempCityId, areaModelList);
                    }
                    for (int i = 0; i < areaModels3.size(); i++) {
                        threeList.add(areaModels3.get(i).areaname);
                    }
                    marketAdressLoopThress.setItems(threeList);

                    marketAdressLoopThress.setCurrentPosition(0);
                    // Safe to read index 0 because the placeholder guarantees at least one row.
                    tempAreaId = areaModels3.get(0).areaid;
                    tempAreass = threeList.get(0);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {

            }
        });


    }

    /**
     * 根据第一级loop 寻找第二级展示的数据列表
     *
     * @param position
     */
    private void getOthersData(int position) {
        // Positions index areaModels1 and firstList together, like the other wheels.
        tempProvinceId = areaModels1.get(position).areaid;
        tempProvinces = firstList.get(position);
        // A cached province fills the city wheel at once and selects its first city; its districts
        // then come from AreaMap or setThreeData. An uncached province goes to setTwoData, which
        // selects the server's default city instead.
        if (CityMap.containsKey(tempProvinceId)) {
            twoList.clear();
            areaModels2.clear();
            List<CityModel> temps = CityMap.get(tempProvinceId);
            areaModels2.addAll(temps);
            for (int i = 0; i < areaModels2.size(); i++) {
                twoList.add(areaModels2.get(i).cityname);
            }
            // Reads row 0, so this path expects the cached city list for the province to be
            // non-empty.
            tempCityss = twoList.get(0);
            tempCityId = areaModels2.get(0).cityid;
            marketAdressLoopTwo.setItems(twoList);
            marketAdressLoopTwo.setCurrentPosition(0);

            //根据第二级的loop的数据列表的第一行查找第三级的数据列表
            if (AreaMap.containsKey(temps.get(0).cityid)) {

                threeList.clear();
                areaModels3.clear();
                areaModels3.addAll(AreaMap.get(temps.get(0).cityid));
                for (int i = 0; i < areaModels3.size(); i++) {
                    threeList.add(areaModels3.get(i).areaname);
                }
                marketAdressLoopThress.setItems(threeList);
                if (threeList.size() != 0) {
                    marketAdressLoopThress.setCurrentPosition(0);
                    tempAreass = threeList.get(0);
                    tempAreaId = areaModels3.get(0).areaid;
                }

            } else {
                setThreeData();
            }
        } else {
            setTwoData();
        }
    }

    /**
     * 根据省份id 从网络获取二级列表
     */
    private void setMyTwoData() {
        // Unlike setTwoData, this uses the committed provinceid and cityid, so the wheels land on
        // the saved city rather than a default.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", provinceid);
        map.put("cityid", "");
        map.put("areaid", "");

        httpUtils.request("https://service.example/patient/Revisit/mallArea", map, new com.welmedex.HyperactivityPatient.utils.http.Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String resultCode, String data) {
                if (resultCode.equals("200")) {
                    twoList.clear();
                    areaModels2.clear();
                    //设置二级loop
                    List<CityModel> cityModelList = JSONObject.parseArray(JsonUtils.getSinglePara(data, "citylists"), CityModel.class);
                    areaModels2.addAll(cityModelList);
                    CityMap.put(provinceid, cityModelList);
                    // Stays 0 when the committed city is not in the response, so the first city
                    // becomes the working choice.
                    int index = 0;

                    for (int i = 0; i < areaModels2.size(); i++) {
                        if (areaModels2.get(i).cityid.equals(cityid)) {
                            index = i;
                        }
                        twoList.add(areaModels2.get(i).cityname);
                    }
                    marketAdressLoopTwo.setItems(twoList);
                    marketAdressLoopTwo.setCurrentPosition(index);
                    tempCityId = areaModels2.get(index).cityid;
                    tempCityss = areaModels2.get(index).cityname;
                    // Districts are reloaded only when a committed city and district both exist;
                    // otherwise the district wheel keeps its earlier rows.
                    if (!TextUtils.isEmpty(cityid) && !TextUtils.isEmpty(areaid)) {
                        setMyThreeData(cityid);
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
            }
        });
    }

    /**
     * 选定收货地址后，更新三级列表数据
     *
     * @param cityid
     */
    private void setMyThreeData(String cityid) {
        // The parameter hides the field; callers pass the committed cityid, so both hold the same
        // value here.
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, String> map = new HashMap<>();
        map.put("provinceid", "");
        map.put("cityid", cityid);
        map.put("areaid", "");

        httpUtils.request("https://service.example/patient/Revisit/mallArea", map, new com.welmedex.HyperactivityPatient.utils.http.Callback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String resultCode, String data) {
                if (resultCode.equals("200")) {
                    threeList.clear();
                    areaModels3.clear();
                    //设置第三级loop
                    List<AreaModel> areaModelList = JSONObject.parseArray(JsonUtils.getSinglePara(data, "arealists"), AreaModel.class);
                    areaModels3.addAll(areaModelList);
                    if (areaModels3.size() == 0) {
                        AreaModel model = new AreaModel("", "");
                        areaModels3.add(model);
                    } else {
                        // Cached under the committed city id read from the field, not the
                        // parameter, through the outer-class reference.
                        AreaMap.put(MedicalPatientAddressFragment.this.cityid, areaModelList);
                    }

                    // Positions on the committed district, or the first row when it is absent,
                    // then copies that row's id and name into the working fields.
                    int index = 0;
                    for (int i = 0; i < areaModels3.size(); i++) {
                        if (areaModels3.get(i).areaid.equals(areaid)) {
                            index = i;
                        }
                        threeList.add(areaModels3.get(i).areaname);
                    }
                    marketAdressLoopThress.setItems(threeList);
                    marketAdressLoopThress.setCurrentPosition(index);
                    tempAreass = areaModels3.get(index).areaname;
                    tempAreaId = areaModels3.get(index).areaid;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
            }
        });
    }


    /**
     * 选择收货地址
     */
    private void selectedPaymentOption() {
        // Builds the picker once per initView; the wheels live in its layout, not the fragment's,
        // which is why they are not bound like the form views.
        dialog = new Dialog(getFragmentContext(), R.style.BottomPullDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getFragmentContext()).inflate(R.layout.view_market_address_alert, null);
        marketAdressLoopOne = (LoopView) root.findViewById(R.id.market_adress_loop_one);
        marketAdressLoopTwo = (LoopView) root.findViewById(R.id.market_adress_loop_two);
        marketAdressLoopThress = (LoopView) root.findViewById(R.id.market_adress_loop_thress);
        root.findViewById(R.id.market_adress_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Each working value replaces its committed value only when non-null, so a
                    // level never reached keeps its old value.
                    if (null != tempProvinceId) {
                        provinceid = tempProvinceId;
                    }
                    if (null != tempProvinces) {
                        provinces = tempProvinces;
                    }
                    if (null != tempCityId) {
                        cityid = tempCityId;
                    }
                    if (null != tempCityss) {
                        cityss = tempCityss;
                    }
                    if (null != tempAreaId) {
                        areaid = tempAreaId;
                    }
                    if (null != tempAreass

                            ) {
                        areass = tempAreass;
                    }
                    // Names are joined without separators, with null as "", e.g. provinces "A",
                    // cityss "B" and a null areass show "AB".
                    tvAddressSection.setText((provinces == null ? "" : provinces) + (cityss == null ? "" : cityss) + (areass == null ? "" : areass));
                }
            }
        });
        // Cancel only hides the dialog; the working values stay until the next open resets them,
        // which happens only when a province is committed.
        root.findViewById(R.id.market_adress_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // The window is pinned to the bottom at full screen width; measuring the root with zero
        // (unspecified) specs makes its height fit the content.
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9.0f; // 透明度
        dialogWindow.setAttributes(lp);
    }
}
