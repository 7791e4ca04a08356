/*
 * Shows the patient's profile page. getHttpData sends a signed GET to BaseUrl.myInit and fills the
 * header with the avatar, tag line and name; it also shows or hides the paid-only rows and the
 * plan-end banner, then keeps evaids, doctorid and url for onClick to pass as Intent extras. The
 * request runs each time the view is created, and again whenever an EventBus event with code
 * refresh_my_info_all arrives. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroy. The response handler uses the views found in initView, so initView
 * must have run before the first response arrives.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.BasicInfoActivity;
import com.welmedex.HyperactivityPatient.activity.DispensingNew2Activity;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateReportActivity;
import com.welmedex.HyperactivityPatient.activity.MyInfoActivity;
import com.welmedex.HyperactivityPatient.activity.MyPgActivity;
import com.welmedex.HyperactivityPatient.activity.MySettingActivity;
import com.welmedex.HyperactivityPatient.activity.TelephoneConsultationActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingPackageActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingProgramActivity;
import com.welmedex.HyperactivityPatient.activity.TuWenConsultationActivity;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MyInfoModel1;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the layout inflated in onCreateView, which is also the value that method returns.
     */
    private View view;
    private LinearLayout mdoctorLl;
    private TextView tvMyUserName;
    private TextView tvMyPhontNum;
    private MyImageView imgMyUserHeadpic;
    /**
     * evaids, doctorid and url stay null until a successful response fills them, and each later
     * response overwrites them; onClick reads whatever is current.
     */
    private String evaids;
    private String doctorid;
    private String url;
    private LinearLayout layoutMyassessment;//量表评估
    private LinearLayout layoutMyhealthy;   //基本信息
    private LinearLayout layoutMyTraining;  //我的训练
    private LinearLayout mTelephoneLl;      //电话
    private LinearLayout mTrainingPackage;
    private LinearLayout myFzpyLl;
    private ImageView     imgSetting;  //设置


    /**
     * The fields from here down are filled by MyFragment_ViewBinding, while the private view
     * fields above are looked up with findViewById in initView.
     */
    @BindView(R.id.layout_userinfo)
    LinearLayout layoutUserinfo;
    @BindView(R.id.imgicon)
    ImageView imgicon;
    @BindView(R.id.layout_consultation)
    LinearLayout layoutConsultation;
    @BindView(R.id.my_training_fzpy)
    LinearLayout myTrainingFzpy;
    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.minevip_title)
    TextView minevipTitle;
    @BindView(R.id.my_training_run)
    LinearLayout myTrainingRun;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my, container, false);
        // onCreateView can run again on the same instance while registration is only undone in
        // onDestroy. EventBus throws if an already registered subscriber registers again, so the
        // check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts a fresh profile request every time the view is created, not only the first time.
        getHttpData();
        return view;
    }

    @Override
    protected void initView(View view) {
        mdoctorLl = (LinearLayout) view.findViewById(R.id.layout_doctor);
        myFzpyLl = (LinearLayout) view.findViewById(R.id.my_fzpy_ll);
        imgMyUserHeadpic = (MyImageView) view.findViewById(R.id.img_my_user_headpic);
        tvMyUserName = (TextView) view.findViewById(R.id.tv_my_user_name);
        tvMyPhontNum = (TextView) view.findViewById(R.id.tv_my_phontNum);
        layoutMyassessment = (LinearLayout) view.findViewById(R.id.layout_myassessment);
        layoutMyhealthy = (LinearLayout) view.findViewById(R.id.layout_myhealthy);
        mTrainingPackage = (LinearLayout) view.findViewById(R.id.my_training_package);
        mTelephoneLl = (LinearLayout) view.findViewById(R.id.layout_telephoneinformation);
        layoutMyTraining = (LinearLayout) view.findViewById(R.id.layout_myTraining);
        imgSetting = (ImageView) view.findViewById(R.id.img_setting);
        // Every clickable row is routed to this fragment's onClick, which tells them apart by view
        // id; the bound fields here must already be set or these calls fail.
        layoutConsultation.setOnClickListener(this);
        myTrainingFzpy.setOnClickListener(this);
        layoutMyTraining.setOnClickListener(this);
        mTrainingPackage.setOnClickListener(this);
        layoutMyhealthy.setOnClickListener(this);
        layoutMyassessment.setOnClickListener(this);
        mTelephoneLl.setOnClickListener(this);
        mdoctorLl.setOnClickListener(this);
        layoutUserinfo.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        myTrainingRun.setOnClickListener(this);
        layoutVip.setOnClickListener(this);
    }

    /**
     * 获取详情接口
     */
    private void getHttpData() {
        Map<String, String> map = new HashMap<>();
        UserData data = App.getUserData();
        map.put("userid", data.userid);
        map.put("utoken", data.utoken);
        map.put("islogin", data.islogin);
        // The timestamp is in whole seconds, so 12345678 ms becomes "12345".
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        // The map, including the timestamp, goes through SafeUtils.rerankMap, and the returned
        // string is what RequestObject carries as the request's parameters.
        String sign = SafeUtils.rerankMap(map, true);
        HttpUtilsNoWait.request(new RequestObject(BaseUrl.myInit, sign, RequestMethod.GET.toString()), getContext(), new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("xbc", "onSucceed: " + response.get());
                // A response can arrive after the fragment has left its activity; returning here
                // avoids the Glide.with(getActivity()) and getApplicationContext calls below,
                // which need an activity.
                if (getActivity() == null) {
                    return;
                }
                MyInfoModel1 infoModel = JSON.parseObject(response.get(), MyInfoModel1.class);
                // Only a msg of "success" updates anything; any other msg leaves every view and
                // field as it was.
                if (infoModel.getMsg().equals("success")) {
                    // isfree comes from SPUtils. "Y" hides the training-package and fzpy rows and
                    // "N" shows them; any other value leaves their visibility unchanged.
                    String isFree = SPUtils.getString(App.getInstance().getApplicationContext(), "isfree");
                    if (isFree.equals("Y")) {
                        mTrainingPackage.setVisibility(View.GONE);
                        myFzpyLl.setVisibility(View.GONE);
                    } else if (isFree.equals("N")) {
                        mTrainingPackage.setVisibility(View.VISIBLE);
                        myFzpyLl.setVisibility(View.VISIBLE);
                    }
                    MyInfoModel1.DataBean data1 = infoModel.getData();
                    Glide.with(getActivity()).load(infoModel.getData().getHeadpic()).into(imgMyUserHeadpic);
                    tvMyPhontNum.setText(data1.getTag());
                    tvMyUserName.setText(data1.getOthername());
                    evaids = data1.getEvaids();
                    // String.valueOf turns whatever getDoctorid returns into the text later sent
                    // as the doctorid extra.
                    doctorid = String.valueOf(data1.getDoctorid());
                    url = data1.getRegisteredurl();
                    Log.i("xbc", "onSucceed: " + url);
                    // Stores the registered url under the key urlMy in SPUtils, in addition to the
                    // url field.
                    SPUtils.put(getActivity().getApplicationContext(), "urlMy", url);
                    // The banner shows only when the end date is non-null and non-empty; for a
                    // date value D its title reads "训练方案结束日期:" followed by D.
                    if (data1.getPrnenddate() == null || data1.getPrnenddate().equals("")) {
                        layoutVip.setVisibility(View.GONE);
                    } else {
                        layoutVip.setVisibility(View.VISIBLE);
                        minevipTitle.setText("训练方案结束日期:" + data1.getPrnenddate());
                    }
                }
            }

            // Failures are ignored, so the page keeps whatever the last successful response put
            // there.
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Left empty because loading happens in getHttpData, called from onCreateView and
     * refreshMySetting.
     */
    @Override
    protected void initHttpData() {
    }

    @Override
    public void onClick(View view) {
        // Each case opens one activity; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.layout_doctor:
                Intent intent6 = new Intent(getActivity(), DoctorInfoActivity.class);
                // If no response has arrived yet, doctorid is null and String.valueOf sends the
                // text "null".
                intent6.putExtra("doctorid", String.valueOf(doctorid));
                startActivity(intent6);
                break;
            case R.id.layout_myassessment:
                // The report needs the login flag "Y"; otherwise LoginUtil.login is called with
                // code "43" and the report is not opened.
                if (App.getUserData().getIslogin().equals("Y")) {
                    Intent intent = new Intent(getActivity(), EvaluateReportActivity.class);
                    intent.putExtra("evaids", evaids);
                    startActivity(intent);
                } else {
                    //跳转登录
                    LoginUtil.login(getContext(), "43", false);
                }
                break;
            case R.id.layout_myhealthy:
                Intent intent1 = new Intent(getActivity(), BasicInfoActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_telephoneinformation:
                Intent intent2 = new Intent(getActivity(), TelephoneConsultationActivity.class);
                startActivity(intent2);
                break;
            case R.id.img_setting:
                // The outer Intent copies the inner one, so it opens MySettingActivity just as the
                // inner Intent would.
                Intent intent3 = new Intent(new Intent(getActivity(), MySettingActivity.class));
                startActivity(intent3);
                break;
            case R.id.layout_userinfo:
                Intent intent4 = new Intent(new Intent(getActivity(), MyInfoActivity.class));
                startActivity(intent4);
                break;
            case R.id.my_training_package:
                // Passes the registered url from the last successful response; it is null before
                // any response.
                Intent intent5 = new Intent(getActivity(), TrainingPackageActivity.class).putExtra("url", url);
                startActivity(intent5);
                break;
            case R.id.layout_consultation:
                Intent intent7 = new Intent(getActivity(), TuWenConsultationActivity.class);
                startActivity(intent7);
                break;
            case R.id.my_training_fzpy:
                // Same login gate as the assessment row, but with code "31" and getFragmentContext
                // as the context.
                if (App.getUserData().getIslogin().equals("Y")) {
                    startActivity(DispensingNew2Activity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "31", false);
                }
                break;
            case R.id.my_training_run:
                Intent intent8 = new Intent(getActivity(), TrainingActivity.class);
                startActivity(intent8);
                break;
            case R.id.layout_myTraining:
                Intent intent9 = new Intent(getActivity(), MyPgActivity.class);
                startActivity(intent9);
                break;
            case R.id.layout_vip:
                Intent intent10 = new Intent(getActivity(), TrainingProgramActivity.class);
                startActivity(intent10);
                break;
        }
    }

    /**
     * Events are delivered on the main thread. Only the code refresh_my_info_all triggers a
     * reload, and putting the literal first means a null code simply does not match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMySetting(EventBusModel event) {
        if ("refresh_my_info_all".equals(event.getCode())) {
           getHttpData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so no events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets a light status bar with dark icons and lays the content out clear of the system
        // bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor("#E5E1FE")
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected int getContentLayoutRes() {
        // Same layout that onCreateView inflates.
        return R.layout.fragment_my;
    }

}
