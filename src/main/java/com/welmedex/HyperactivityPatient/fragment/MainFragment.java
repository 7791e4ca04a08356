/*
 * Builds the patient app's home screen from one signed POST of index data, then fills a to-do list
 * adapter, a banner carousel, several section panels, an optional notice dialog and an update
 * prompt from the reply. The request runs when the view is created, on every resume, on
 * pull-to-refresh and after a QR scan that binds successfully. The fields data and data1 keep the
 * last parsed reply and are read later by the doctor and payment buttons, so those buttons depend
 * on a reply having arrived. Doctor binding moves through CbtiPresenter and EventBus. The fragment
 * registers on EventBus in initView and releases that, the dialog and the view binding in
 * onDestroy.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.CbtiInterface;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.AttentionActivity;
import com.welmedex.HyperactivityPatient.activity.ChatActivity;
import com.welmedex.HyperactivityPatient.activity.ClassRoomActivity;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.activity.DoctorListActivity;
import com.welmedex.HyperactivityPatient.activity.FeelTrainingActivity;
import com.welmedex.HyperactivityPatient.activity.MeasurementActivity;
import com.welmedex.HyperactivityPatient.activity.OneWebViewActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.activity.RecordMedicineActivity;
import com.welmedex.HyperactivityPatient.activity.SportActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingPackageActivity;
import com.welmedex.HyperactivityPatient.activity.TrainingProgramActivity;
import com.welmedex.HyperactivityPatient.activity.VideoActivity;
import com.welmedex.HyperactivityPatient.adapter.MainAdapter;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.CbtiHomeModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MainDataModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.model.PhoneCallModel;
import com.welmedex.HyperactivityPatient.model.RequestObject;
import com.welmedex.HyperactivityPatient.presenter.CbtiPresenter;
import com.welmedex.HyperactivityPatient.utils.HttpListener;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.HttpUtilsNoWait;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.utils.SafeUtils;
import com.welmedex.HyperactivityPatient.utils.UserData;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.utils.loadImageCircleUtls;
import com.welmedex.HyperactivityPatient.view.MyImageView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页fragment
 */

public class MainFragment extends BaseFragment implements CbtiInterface, ScanQRCodeFragment.OnScanCallback {
    /**
     * Tag that finds the headless scan fragment in the child fragment manager, so scanQRCode adds
     * at most one at a time.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";
    @BindView(R.id.main_fg_btnMake)
    Button mainFgBtnMake;
    @BindView(R.id.main_fg_rv)
    RecyclerView mainFgRv;
    @BindView(R.id.main_fg_xl)
    RelativeLayout mainFgXl;
    @BindView(R.id.main_fg_pg)
    RelativeLayout mainFgPg;
    @BindView(R.id.main_fg_pay)
    RelativeLayout mainFgPay;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroy releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.main_qrCode)
    ImageView mainQrCode;
    @BindView(R.id.main_customerService)
    ImageView mainCustomerService;
    @BindView(R.id.main_banner)
    Banner mainBanner;
    @BindView(R.id.main_fg_goPay)
    Button pay;
    @BindView(R.id.main_fg_tvNum)
    TextView mNum;
    @BindView(R.id.main_assessment)
    LinearLayout mainAssessment;
    @BindView(R.id.main_diary)
    LinearLayout mainDiary;
    @BindView(R.id.main_training)
    LinearLayout mainTraining;
    @BindView(R.id.main_registered)
    LinearLayout mainRegistered;
    @BindView(R.id.main_online)
    LinearLayout mainOnline;
    private Dialog dialog;
    /**
     * Banner image URLs, cleared and rebuilt from each successful reply.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Backing list shared with mainAdapter, which reads it in place, so any change to it needs a
     * notifyDataSetChanged call to reach the screen.
     */
    private List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> list = new ArrayList<>();
    private View view;
    private View footView;
    private MainAdapter mainAdapter;
    @BindView(R.id.main_fg_srl)
    SwipeRefreshLayout srl;
    private CbtiPresenter presenter;
    /**
     * Both fields are set to the same data bean on each parsed reply: data is read by the version
     * check and the pay button, data1 by the doctor button. They stay null until the first reply
     * is parsed.
     */
    private MainDataModel.DataBean data;
    private MainDataModel.DataBean data1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // onResume always runs after onCreateView, so on first show the index request is sent
        // twice.
        getHttpMainData();
        return view;
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_mainragment;
    }

    @Override
    protected void initView(View view) {
        mainQrCode = (ImageView) view.findViewById(R.id.main_qrCode);
        // The adapter wraps the shared list itself, not a copy, which is why the fetch code can
        // edit list and then just notify.
        mainAdapter = new MainAdapter(list);
        mainCustomerService = (ImageView) view.findViewById(R.id.main_customerService);
        mainBanner = (Banner) view.findViewById(R.id.main_banner);
        mainFgRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mainFgRv.setAdapter(mainAdapter);
        hideTitleBar();
        presenter = new CbtiPresenter(this);
        initPullToRefresh();
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on this instance while it is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The footer sits after the adapter's items; a tap on it opens ClassRoomActivity.
        footView = View.inflate(getActivity(), R.layout.footview, null);
        mainAdapter.addFooterView(footView);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ClassRoomActivity.class));
            }
        });
        mainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item_main_isOver child navigate, and the item's type picks the
                // screen. "games" and "sensory" open at once. "medicine", "eva" and "evad" need
                // islogin to be "Y", or else the login flow starts with code "10". "evad" passes
                // the item's extra to the web view as its url. Any other type does nothing.
                if (view.getId() == R.id.item_main_isOver) {
                    String type = list.get(position).getType();
                    if (type.equals("games")) {
                        startActivity(AttentionActivity.class);
                    } else if (type.equals("sensory")) {
                        startActivity(FeelTrainingActivity.class);
                    } else if (type.equals("medicine")) {
                        if ("Y".equals(App.getUserData().getIslogin())) {
                            startActivity(RecordMedicineActivity.class);
                        } else {
                            LoginUtil.login(getFragmentContext(), "10", false);
                        }
                    } else if (type.equals("eva")) {
                        if ("Y".equals(App.getUserData().getIslogin())) {
                            startActivity(MeasurementActivity.class);
                        } else {
                            LoginUtil.login(getFragmentContext(), "10", false);
                        }
                    } else if (type.equals("evad")) {
                        if ("Y".equals(App.getUserData().getIslogin())) {
                            String url = list.get(position).getExtra();
                            startActivity(new Intent(getFragmentContext(), OneWebViewActivity.class).putExtra("url", url));
                        } else {
                            LoginUtil.login(getFragmentContext(), "10", false);
                        }
                    }
                }
            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHttpMainData();
                // The spinner is stopped as soon as the request is sent, not when the reply comes
                // back.
                srl.setRefreshing(false);
            }
        });
    }


    @Override
    protected void initHttpData() {

    }

    /**
     * Clears the list, sends the index request and, on a "success" reply, sets the section panels,
     * banner, notice and update prompt.
     */
    private void getHttpMainData() {
        // The list is emptied before the request is sent, and the adapter, once made in
        // initView, is told of it at once.
        list.clear();
        if (mainAdapter != null) {
            mainAdapter.notifyDataSetChanged();
        }
        // The timestamp is in whole seconds: 5,432 ms since the epoch becomes "5".
        Map<String, String> map = new HashMap<>();
        UserData userData = App.getUserData();
        map.put("userid", userData.userid);
        map.put("utoken", userData.utoken);
        map.put("islogin", userData.islogin);
        map.put("timestamp", System.currentTimeMillis() / 1000 + "");
        // The map goes through SafeUtils.rerankMap with true, and the string it returns becomes
        // the POST body sent to BaseUrl.getIndexData.
        String re = SafeUtils.rerankMap(map, true);
        RequestObject requestObject = new RequestObject(BaseUrl.getIndexData, re, RequestMethod.POST.toString());
        // onStart, onFailed and onFinish are empty, so a failed request leaves the list cleared
        // and the panels as they were.
        HttpUtilsNoWait.request(requestObject, getContext(), new HttpListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Log.i("xbc", "onSucceed: " + response.get());
                MainDataModel model = JSON.parseObject(response.get(), MainDataModel.class);
                Log.i("xbc", "onSucceed: " + model.toString());
                // data is set before msg is checked, so a reply that is not "success" still
                // replaces it.
                data = model.getData();
                // Everything below runs only when msg is exactly "success".
                if (model.getMsg().equals("success")) {
                    String isfree = model.getData().getIsfree();
                    // isfree is stored under "isfree". "Y" hides the online and registered
                    // entries, "N" shows them, and any other value leaves them unchanged.
                    SPUtils.put(App.getInstance().getApplicationContext(), "isfree", isfree);
                    if (isfree.equals("Y")) {
                        mainOnline.setVisibility(View.GONE);
                        mainRegistered.setVisibility(View.GONE);
                    } else if (isfree.equals("N")) {
                        mainOnline.setVisibility(View.VISIBLE);
                        mainRegistered.setVisibility(View.VISIBLE);
                    }
                    List<MainDataModel.DataBean.BannerBean> banner = model.getData().getBanner();
                    images.clear();
                    // The banner URLs keep the reply's order, so image i of the carousel comes
                    // from banner entry i.
                    for (int i = 0; i < banner.size(); i++) {
                        String imgurl = banner.get(i).getImgurl();
                        images.add(imgurl);
                    }
                    // With no bound doctor, the presenter fetches the doctor list using an empty
                    // map; its result arrives in setDoctors.
                    if (model.getData().getHasdoctor().equals("N")) {
                        HashMap map = new HashMap();
                        presenter.getdoctorlist(getContext(), map);
                    }
                    SPUtils.put(App.getInstance().getApplicationContext(), "customrongkey", model.getData().getCustomrongkey());
                    data1 = model.getData();
                    MainDataModel.DataBean.AdviceBean advice = data1.getAdvice();
                    List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> needdoarr = model.getData().getAdvice().getNeeddoarr();
                    // A non-empty to-do array replaces the list, notifies the adapter and hides
                    // the evaluation, payment and xl panels.
                    if (needdoarr.size() > 0) {
                        list.clear();
                        list.addAll(needdoarr);
                        mainAdapter.notifyDataSetChanged();
                        mainFgRv.setVisibility(View.VISIBLE);
                        mainFgPg.setVisibility(View.GONE);
                        mainFgPay.setVisibility(View.GONE);
                        mainFgXl.setVisibility(View.GONE);
                    } else {
                        mainFgRv.setVisibility(View.GONE);
                    }

                    // The same count is checked again on advice. Combined with the block above, a
                    // non-empty array leaves the list shown and the three panels hidden. An empty
                    // one hides the list and shows the xl panel, and leaves the evaluation and
                    // payment panels as they were.
                    if (advice.getNeeddoarr().size() > 0) {
                        mainFgXl.setVisibility(View.GONE);
                        mainFgRv.setVisibility(View.VISIBLE);
                    } else {
                        mainFgXl.setVisibility(View.VISIBLE);
                        mainFgRv.setVisibility(View.GONE);

                    }

                    Log.i("xbc", "onSucceed: " + data1.getNotice());
                    // The notice's string form goes to showdialog, which parses it as NoticeBean1;
                    // a reply whose notice prints as "[]", an empty JSON array, opens no dialog.
                    if (data1.getNotice().toString() != null && !data1.getNotice().toString().equals("[]")) {
                        showdialog(data1.getNotice().toString());
                    }
                    // status then adjusts the layout again. "noprn" shows the xl panel and the
                    // list. "needpay" shows the payment panel and drops "sensory" and "games"
                    // items. "needeva" shows the evaluation panel and drops "sensory" items.
                    // "toprn" and any other value change nothing further. For example, under
                    // "needpay" the list [games, medicine, sensory] becomes [medicine].
                    String status = data1.getAdvice().getStatus();
                    if (status.equals("noprn")) {
                        mainFgXl.setVisibility(View.VISIBLE);
                        mainFgRv.setVisibility(View.VISIBLE);
                    } else if (status.equals("needpay")) {
                        mainFgPay.setVisibility(View.VISIBLE);
                        mainFgRv.setVisibility(View.VISIBLE);
                        // iterate backwards so removals don't skip items or run past the end
                        for (int j = list.size() - 1; j >= 0; j--) {
                            if (list.get(j).getType().equals("sensory") || list.get(j).getType().equals("games")) {
                                list.remove(j);
                            }
                        }
                    } else if (status.equals("needeva")) {
                        mainFgPg.setVisibility(View.VISIBLE);
                        mainFgRv.setVisibility(View.VISIBLE);
                        for (int j = list.size() - 1; j >= 0; j--) {
                            if (list.get(j).getType().equals("sensory")) {
                                list.remove(j);
                            }
                        }
                    } else if (status.equals("toprn")) {
                    }
                    // Appending "" turns the count into text for the TextView.
                    mNum.setText(model.getData().getAdvice().getNeeddonum() + "");
                    mainBanner.setImages(images);
                    // Each banner path is loaded through loadImageCircleUtls with 10, and start()
                    // begins showing the images just set.
                    mainBanner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            loadImageCircleUtls.loadImageCircle(context, imageView, path, 10);
                        }
                    });
                    mainBanner.start();

                    Log.i("xbc", "onSucceed: 最新版本" + data.getVersion().getAndroid());
                    // The server's Android version code is compared with the installed
                    // versionCode. With 12 from the server and 11 installed, the prompt appears.
                    // It cannot be cancelled, and its one button opens a store page through
                    // ACTION_VIEW.
                    if (data.getVersion().getAndroid() > getVersion()) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getFragmentContext());
                        dialog.setTitle("版本更新");
                        dialog.setMessage("当前版本不是最新版本，点击确定前往更新版本");
                        dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.welmedex.HyperactivityPatient");
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        }).setCancelable(false);
                        dialog.setCancelable(false);
                        dialog.create();
                        dialog.show();
                    }
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private int getVersion() {
        // Stays 0 when the package lookup fails, so any server version above 0 then brings up the
        // update prompt.
        int version = 0;
        try {
            PackageManager manager = getFragmentContext().getPackageManager();
            // versionCode is the integer build number that the server value is compared with, not
            // the version name string.
            PackageInfo info = manager.getPackageInfo(getActivity().getApplication().getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Adds ScanQRCodeFragment with no container through the child fragment manager. It returns
     * early while one with the tag exists, so repeated taps do not stack scanners. Outcomes come
     * back through this fragment's OnScanCallback methods.
     */
    private void scanQRCode() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_SCAN_QR_CODE);
        if (fragment != null) {
            return;
        }
        fragment = new ScanQRCodeFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, TAG_SCAN_QR_CODE);
        fragmentTransaction.commit();
    }


    @Override
    public boolean immersionBarEnabled() {
        // Lets the immersion bar setup in initImmersionBar take effect for this screen.
        return true;
    }


    @Override
    public boolean isShowingVersion() {
        return false;
    }

    private void initPullToRefresh() {

    }

    /**
     * This CbtiInterface callback and the next two are empty here; only setDoctors and saveDoctor
     * act on presenter results.
     */
    @Override
    public void stopRefresh() {

    }

    @Override
    public void success(CbtiHomeModel model) {

    }

    @Override
    public void fail() {

    }

    @Override
    public void setDoctors(List<DoctorInfoModel> doctorMessage) {
        // The doctor list from the presenter is passed on as a "showbinddoctor" event instead of
        // being shown here.
        EventBus.getDefault().post(new EventBusModel("showbinddoctor", doctorMessage));
    }

    @Override
    public void saveDoctor(String msg) {
        // After a doctor is saved, a "removebinddoctor" event is posted with 0; the msg argument
        // is not used.
        EventBus.getDefault().post(new EventBusModel("removebinddoctor", 0));
    }

    /**
     * Runs on the main thread. A "savedoctor" event must carry the doctor id as a String, since it
     * is cast directly, and it makes the presenter save that doctor. A "change_doctor" event
     * fetches the doctor list again with an empty map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void main4OnReceiveMessage(EventBusModel model) {
        String code = model.getCode();
        if (code.equals("savedoctor")) {
            String o = (String) model.getObject();
            HashMap<String, String> map4 = new HashMap<>();
            map4.put("doctorid", o);
            presenter.saveDoctor(getFragmentContext(), map4);

        }
        if (code.equals("change_doctor")) {
            presenter.getdoctorlist(getContext(), new HashMap<>());

        }
    }

    /**
     * One handler serves every bound click. main_fg_goPg has no bound field but still gets a
     * listener here.
     */
    @OnClick({R.id.main_fg_btnMake, R.id.main_qrCode, R.id.main_customerService, R.id.main_fg_goPg, R.id.main_fg_goPay, R.id.main_assessment, R.id.main_diary, R.id.main_training,R.id.main_registered,R.id.main_online,R.id.main_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_fg_btnMake:
                Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
                // The doctor id comes from data1, which is set only after a successful index
                // reply.
                intent.putExtra("doctorid", data1.getMaindoctor());
                startActivity(intent);
                break;
            case R.id.main_banner:
                startActivity(new Intent(getFragmentContext(), VideoActivity.class));
                break;
            case R.id.main_qrCode:
                scanQRCode();
                break;
            case R.id.main_customerService:
                Intent intent3 = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent3);
                break;
            case R.id.main_fg_goPg:
                Intent intent1 = new Intent(getActivity(), SportActivity.class).putExtra("run", true);
                startActivity(intent1);
                break;
            case R.id.main_fg_goPay:
                Intent intent2 = new Intent(getActivity(), PaymentActivity.class);
                // The payment request is built from the last reply's payarr. Numeric fields are
                // turned into strings with String.valueOf, and the extra's busid is wrapped in a
                // PhoneCallModel serialized to JSON. The order type is "phone_ask".
                MainDataModel.DataBean.AdviceBean.PayarrBean payarr = data.getAdvice().getPayarr();
                PaymentData paymentData = new PaymentData("phone_ask", String.valueOf(payarr.getAmount()),
                        String.valueOf(payarr.getFavour()), payarr.getBuytype1(), payarr.getBuytype2(),
                        String.valueOf(payarr.getCouponid()), JSONObject.toJSONString(new PhoneCallModel(String.valueOf(payarr.getExtra().getBusid()))));
                intent2.putExtra("paymentData", paymentData);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case R.id.main_assessment:
                startActivity(MeasurementActivity.class);
                break;
            case R.id.main_diary:
                if ("Y".equals(App.getUserData().getIslogin())) {
                    startActivity(RecordMedicineActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "10", false);
                }
                break;
            case R.id.main_registered:
                // The web page url is read from the stored "urlMy" preference, not from the index
                // reply.
                startActivity(new Intent(getActivity(),TrainingPackageActivity.class).putExtra("url", SPUtils.getString(getActivity().getApplicationContext(), "urlMy")));
                break;
            case R.id.main_training:
                startActivity(new Intent(getActivity(), TrainingProgramActivity.class));
                break;
            case R.id.main_online:
                // Online consultation also needs islogin "Y", but it starts the login flow with
                // code "2" rather than the "10" used elsewhere.
                if ("Y".equals(App.getUserData().getIslogin())) {
                    startActivity(DoctorListActivity.class);
                } else {
                    LoginUtil.login(getFragmentContext(), "2", false);
                }
                break;

        }
    }

    /**
     * Shows the notice from the index reply in a custom top-anchored dialog. Title and content are
     * set only when non-empty, so the layout's own text stays otherwise. A tap on the dialog body
     * opens SportActivity with the notice url for type "emotional", or MeasurementActivity for
     * "evaluate", and does not close the dialog. Because the fetch runs on every resume, the
     * notice can appear again each time the screen returns.
     */
    private void showdialog(String data) {

        MainDataModel.DataBean.NoticeBean1 noticeBean = JSON.parseObject(data, MainDataModel.DataBean.NoticeBean1.class);
        //使用自定义布局
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_re_visit, null);
        MyImageView activity_rev_imgpic = (MyImageView) layout.findViewById(R.id.dialog_imgpic);
        TextView text_title = (TextView) layout.findViewById(R.id.text_title);
        TextView text_content = (TextView) layout.findViewById(R.id.text_content);
        LinearLayout ll_dialog = (LinearLayout) layout.findViewById(R.id.layout_dialog);

        String title = noticeBean.getTitle();
        String content = noticeBean.getContent();

        //设置数据为控件
        if (!TextUtils.isEmpty(title)) {
            text_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            text_content.setText(content);
        }
        noticeBean.getIds();
        String type = noticeBean.getType();
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("emotional")) {
                    String url = noticeBean.getUrl();
                    Intent intent1 = new Intent(getActivity(), SportActivity.class).putExtra("url", url);
                    startActivity(intent1);
                } else if (type.equals("evaluate")) {
                    startActivity(new Intent(getActivity(), com.welmedex.HyperactivityPatient.activity.MeasurementActivity.class));

                }
            }
        });

        // Any notice already showing is dismissed before the field is replaced, so only one notice
        // dialog is open at a time.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(getActivity(), R.style.style_re_visit);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();

        getActivity().getWindowManager().getDefaultDisplay();

        dialogWindow.getAttributes(); //获取对话框当前的参数值

        // The window is pinned to the top of the screen, and a touch outside cancels it.
        dialogWindow.setGravity(Gravity.TOP);


        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the EventBus registration made in initView. Closing a still-open dialog here
        // avoids leaking its window once the activity goes away.
        EventBus.getDefault().unregister(this);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from any screen opened here reloads the list,
        // panels and notice.
        getHttpMainData();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar icons with content fitted below the system bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onScanResult(String result) {
        HttpUtils httpUtils = new HttpUtils(getFragmentContext());
        Map<String, String> map = new HashMap<>();
        map.put("content", result);
        String url = "https://patient-api.example/patient/Index/scan";
        httpUtils.request(url, map, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String json, String code, Object o) {
                if (code.equals("200")) {
                    Toast.makeText(getFragmentContext(), "绑定成功", Toast.LENGTH_SHORT).show();
                    getHttpMainData();
                    EventBus.getDefault().post(new EventBusModel("refresh_my_info_all", 0));
                }
                Log.i("xbc", "onSucceed: " + json);

            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void onScanFailed() {

    }

    @Override
    public void getDataFinish() {

    }


}
