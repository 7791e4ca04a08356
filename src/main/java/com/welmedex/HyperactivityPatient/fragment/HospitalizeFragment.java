/*
 * Shows a list of doctors in a RecyclerView with a header and a footer, inside a scroll view whose
 * offset cross-fades two title bars and turns pull-to-refresh on or off. HospitalizePresenterImpl
 * is built in initView with a HospitalizeViewModel, and it answers through the HospitalizeView
 * callbacks here. Those callbacks replace or append doctors in HospitalizeAdapter and pass
 * my-doctor data to the header. Swipe refresh, EventBus codes and FragmentRefreshView reload
 * through presenter.initHttpData, while load-more calls presenter.nextPager, and onRequestFinish
 * stops both spinners. The scan and call actions check the login flag first and either go ahead or
 * start LoginUtil.login.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.activity.DoctorSearchActivity;
import com.welmedex.HyperactivityPatient.activity.EvaluateNewActivity;
import com.welmedex.HyperactivityPatient.adapter.HospitalizeAdapter;
import com.welmedex.HyperactivityPatient.api.IDialogOption;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.DoctorAskMyDoctorModel;
import com.welmedex.HyperactivityPatient.model.DoctorIndexModel;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.presenter.HospitalizePresenter;
import com.welmedex.HyperactivityPatient.presenter.HospitalizePresenterImpl;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.StatisticsHttpUtils;
import com.welmedex.HyperactivityPatient.view.AlertDialog;
import com.welmedex.HyperactivityPatient.view.AlertNewDialog;
import com.welmedex.HyperactivityPatient.view.HospitalizeView;
import com.welmedex.HyperactivityPatient.view.LoadingView;
import com.welmedex.HyperactivityPatient.view.ObservableScrollView;
import com.welmedex.HyperactivityPatient.viewholder.HospitalizeHeaderViewHolder;
import com.welmedex.HyperactivityPatient.viewholder.HospitalizeViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalizeFragment extends BaseFragment implements HospitalizeView, ScanQRCodeFragment.OnScanCallback, HospitalizeHeaderViewHolder.OnHeaderClickListener {
    private static final String TAG = "HospitalizeFragment";
    /**
     * Tag the scan fragment is added under; scanQRCode looks it up to tell whether one is already
     * present.
     */
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.trefresh)
    TwinklingRefreshLayout trefresh;
    @BindView(R.id.hospitalize_img_search)
    ImageView hospitalize_img_search;
    @BindView(R.id.title_bottom_line)
    View title_bottom_line;
    @BindView(R.id.deep_fr)
    RelativeLayout deep_fr;
    @BindView(R.id.light_fr)
    FrameLayout light_fr;
    @BindView(R.id.hospitalize_img_scan)
    ImageView hospitalizeImgScan;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigned in initView and null before then, which is why onResume and onPause check it.
     */
    private StatisticsHttpUtils utils;
    /**
     * Call type from the last onNowCallAsk or confirmed call alert; onNowCallAsk passes it on to
     * the presenter.
     */
    private String type;
    private HospitalizePresenter presenter;
    /**
     * Last bar built by the scroll listener, so initImmersionBar can reapply the status-bar font
     * that matches the current fade.
     */
    private ImmersionBar immersionBar;
    private HospitalizeAdapter adapter;
    /**
     * Holder for the inflated header layout; it is created in initRecyclerView and stays null
     * until initView reaches that step.
     */
    private HospitalizeHeaderViewHolder header;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Once a scroll has happened, the stored bar is reused; before that, the default is light
        // status-bar text with a top margin on deep_fr.
        if (immersionBar != null) {
            immersionBar.init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .titleBarMarginTop(R.id.deep_fr)
                    .init();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so closeActivity receives events for the whole
        // fragment lifetime, not only while the fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the "p022" page mark, which pageEnd in onPause closes.
        if (null != utils) {
            utils.pageBegin(getFragmentContext(), "p022");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != utils) {
            utils.pageEnd(getFragmentContext(), "p022");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View mainView) {
        hideTitleBar();
        // Order matters: the presenter exists before initRecyclerView, and header is only created
        // inside initRecyclerView, so header.init must stay after it.
        HospitalizeViewModel viewModel = ViewModelProviders.of(this).get(HospitalizeViewModel.class);
        presenter = new HospitalizePresenterImpl(this,viewModel);
        presenter.initView();
        utils = new StatisticsHttpUtils();
        initRecyclerView();
        trefresh.setEnableRefresh(false);
        trefresh.setEnableOverScroll(false);
        initRefresh();
        header.init(this,getActivity());
    }

    private void initRecyclerView() {
        // Pads the light title bar by the status-bar height so its content starts below the status
        // bar.
        light_fr.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        observableScrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Pull-to-refresh is allowed only while the scroll view is at the top (t <= 0), so
                // swiping down mid-list scrolls instead of refreshing.
                swipeRefreshLayout.setEnabled(t <= 0);
                if (header != null) {
                    // Fade progress is the offset over the distance between the header's top
                    // background height and the light bar height. For example, a 400 px background
                    // and a 100 px bar with t = 150 give 150 / 300 = 0.5, so each bar is half
                    // opaque and the status-bar font stays light.
                    float alpha = (float) t / (header.getView_top_bg().getHeight() - light_fr.getHeight());
                    // Past that distance the value exceeds 1, e.g. t = 600 gives 2, so it is
                    // capped at 1.
                    if (alpha > 1) {
                        alpha = 1;
                    }

                    // Small offsets snap to 0, e.g. t = 30 gives 0.1, so a slight scroll leaves
                    // the deep bar fully shown.
                    if (alpha < 0.2f) {
                        alpha = 0;
                    }
                    // A new bar is built and stored on every scroll event; the status-bar text
                    // turns dark only above 0.8.
                    immersionBar = ImmersionBar.with(HospitalizeFragment.this)
                            .statusBarDarkFont(alpha > 0.8);
                    immersionBar.init();

                    light_fr.setAlpha(alpha);
                    deep_fr.setAlpha(1 - alpha);
                    // At exactly 0 the light bar is taken out of layout instead of being left
                    // transparent.
                    if (alpha == 0) {
                        light_fr.setVisibility(View.GONE);
                    } else {
                        light_fr.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        recyclerview.setHasFixedSize(true);
        // Nested scrolling is off, so the outer ObservableScrollView that drives the fade does the
        // scrolling.
        recyclerview.setNestedScrollingEnabled(false);

        // The RecyclerView is passed only for layout params and the view is not attached here,
        // because the adapter adds it as its header.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_hospitalize_header, recyclerview, false);

        header = new HospitalizeHeaderViewHolder();
        // Fills the holder's annotated view fields from headerView; the holder's methods that
        // touch those views need this call first.
        ButterKnife.bind(header, headerView);
        adapter = new HospitalizeAdapter(getFragmentContext());
        adapter.addHeaderView(headerView);
        adapter.addFooterView(getLayoutInflater().inflate(R.layout.activity_doctor_ask_index_footer, recyclerview, false));

        adapter.setOnItemClickListener(new HospitalizeAdapter.OnItemClickListener() {
            @Override
            public void onClickDoctor(String doctorid) {
                Log.i(TAG, "onClickDoctor: " + doctorid);
                Intent intent = new Intent(getFragmentContext(), DoctorInfoActivity.class);
                // DoctorInfoActivity gets the tapped doctor's id under the "doctorid" extra.
                intent.putExtra("doctorid", doctorid);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);


    }

    private void initRefresh() {
        new LoadingView(getFragmentContext());
        trefresh.setEnableRefresh(false);
        trefresh.setEnableOverScroll(false);
        // Only load-more is active, since refresh is disabled on this layout; the empty onRefresh
        // is never the reload path, because swipeRefreshLayout handles reloading.
        trefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the next page; its rows arrive through showNextPagerSuccess, and
                // onRequestFinish stops the load-more spinner.
                presenter.nextPager();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the first page; the spinner is cleared in onRequestFinish.
                presenter.initHttpData();
            }
        });
    }

    @OnClick({R.id.hospitalize_img_scan, R.id.hospitalize_img_search, R.id.hospitalize_img_scan_light, R.id.hospitalize_img_search_light,
            R.id.ll_title_top_light, R.id.ic_back, R.id.ic_back_2})
    void onClick(View view) {
        // Each plain id and its _light twin trigger the same action from the two cross-fading
        // title bars; ll_title_top_light matches no case, so taps on it do nothing here.
        switch (view.getId()) {
            case R.id.hospitalize_img_scan:
            case R.id.hospitalize_img_scan_light:
                //扫线下二维码
                onScanClick();
                break;
            case R.id.hospitalize_img_search:
            case R.id.hospitalize_img_search_light:
                //到搜索医生
                intoSearchDoctor();
                break;
            case R.id.ic_back:
            case R.id.ic_back_2:
                // getActivity() is null once the fragment is detached, hence the check before
                // finishing the host activity.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        presenter.initHttpData();
        // This fragment is itself subscribed, so this event also reaches closeActivity, which
        // calls initHttpData again.
        EventBus.getDefault().post(new EventBusModel("updata_all_fr", null));
    }

    @Override
    protected void initHttpData() {
        presenter.initHttpData();
    }

    @Override
    public void showGetDataSuccess(DoctorIndexModel data) {
        showHaveDateView();
        // Replaces the adapter's list with the first page, unlike showNextPagerSuccess, which
        // appends.
        adapter.setDoctors(data.doctors.result);
    }

    @Override
    public void showError() {
        showNoDateView();
    }

    @Override
    public void showNextPagerSuccess(List<DoctorInfoModel> doctors) {
        Log.d(TAG, "showNextPagerSuccess: ");
        adapter.addDoctors(doctors);
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showCallAlert(final String step, final String busid, final String sType, String title) {
        new AlertNewDialog(getFragmentContext(), "dialog_one_button").builder()
                .setMsg(title)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // type is stored only when the user confirms, and then the step and busid
                        // go to initCallStep.
                        type = sType;
                        initCallStep(step, busid);
                    }
                })
                .show();
    }

    @Override
    public void showEvaluateAlert(final String needapi, final String evaids) {
        // Without evaluation ids there is nothing to offer, so no prompt is shown.
        if (TextUtils.isEmpty(evaids)) {
            return;
        }
        // The prompt appears 500 ms later, through a Handler on the calling thread's Looper, and
        // getFragmentContext is read at that later time.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // needapi "Y" picks the first text, and confirming then calls presenter.userAgain.
                // Any other value picks the second text, and confirming opens EvaluateNewActivity
                // with the evaids extra.
                String text = needapi.equals("Y") ? "绑定成功，立即进行睡眠测评，让医生更了解你的失眠原因" : "绑定成功，重新测评睡眠质量，让医生更了解你的失眠原因";
                CommentUtil.pullDialog(getFragmentContext(), text, "取消", "去评测", new IDialogOption() {
                    public void rightOption() {
                        if (needapi.equals("Y")) {
                            presenter.userAgain();
                        } else {
                            Intent intent = new Intent(getFragmentContext(), EvaluateNewActivity.class);
                            intent.putExtra("isFromLogin", "");
                            intent.putExtra("evaids", evaids);
                            startActivity(intent);
                        }
                    }

                    public void leftOption() {
                    }
                });

            }
        }, 500);
    }

    @Override
    public void updateMyDoctor(DoctorAskMyDoctorModel data, boolean isFrist, String doctorids, String doctorOpen) {
        Log.d(TAG, "updateMyDoctor: ");
        // Passes the my-doctor data straight to the header holder, so it must come after initView
        // has created header.
        header.setMyDoctor(data, isFrist, doctorids, doctorOpen);
    }


    @Override
    public void initCallStep(String step, String busid) {
        switch (step) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
        }
    }

    @Override
    public void onRequestFinish() {
        // Views can already be unbound when a request finishes, so both are null-checked; both
        // spinners are stopped whichever one started the request.
        if (trefresh != null) {
            trefresh.finishLoadmore();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {

    }


    /**
     * 立即语音回拨问诊
     *
     * @param callType
     * @param busId
     */
    @Override
    public void onNowCallAsk(String callType, String busId) {
        // Only the exact string "Y" from App.getUserData().getIslogin() counts as logged in; null
        // or any other value leads to LoginUtil.login.
        if ("Y".equals(App.getUserData().getIslogin())) {
            type = callType;
            presenter.initNowCallAsk(busId, type);
        } else {
            LoginUtil.login(getActivity(), "3", false);
        }
    }

    @Override
    public void onRevisitAppoint() {
        if (!"Y".equals(App.getUserData().getIslogin())) {
            LoginUtil.login(getFragmentContext(), "36", false);
        }
    }

    /**
     * 扫线下二维码
     */
    @Override
    public void onScanClick() {
        if ("Y".equals(App.getUserData().getIslogin())) {
            scanQRCode();
        } else {
            LoginUtil.login(getFragmentContext(), "2", false);
        }
    }

    /**
     * 到搜索医生
     */
    @Override
    public void intoSearchDoctor() {
        DoctorSearchActivity.start(getFragmentContext(), true);
        // Applies the splash_in and splash_out animations to the move into DoctorSearchActivity.
        getActivity().overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }

    /**
     * 识别二维码
     */
    private void scanQRCode() {
        // Stops a second scan fragment from stacking, e.g. when the scan icon is tapped twice in
        // quick succession.
        if (getChildFragmentManager().findFragmentByTag(TAG_SCAN_QR_CODE) != null) {
            return;
        }
        ScanQRCodeFragment fragment = new ScanQRCodeFragment();
        // Added with a tag but no container, so the fragment puts no view into this layout; its
        // outcome arrives here through onScanResult or onScanFailed.
        getChildFragmentManager().beginTransaction().add(fragment, TAG_SCAN_QR_CODE).commit();
    }

    @Override
    public void onScanResult(String result) {
        // Hands the raw scanned text to presenter.sendScanResultToServer.
        presenter.sendScanResultToServer(result);
    }

    /**
     * 扫描失败，弹窗提示
     */
    @Override
    public void onScanFailed() {
        // The dialog only informs: its button handler does nothing further and no retry is
        // started.
        new AlertDialog(getFragmentContext(), 0).builder()
                .setTitle("提示")
                .setMsg(getString(R.string.scan_qr_code_failed))
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(EventBusModel eventBusModel) {
        // Codes are compared as strings; "updata_all_fr" and "updata_hospitalize_fragment" both
        // reload through initHttpData.
        String code = eventBusModel.getCode();
        if ("updata_all_fr".equals(code)) {
            presenter.initHttpData();
        } else if (code.equals("show_un_read_message_count")) {
            // For this code the event's object must be an Integer for the unboxing cast; the
            // header then shows the unread badge with that count.
            int count = (Integer) eventBusModel.getObject();
            header.setMessageVisibility(View.VISIBLE, count);
        } else if (code.equals("dismiss_un_read_message_count")) {
            header.setMessageVisibility(View.GONE, 0);
        } else if (code.equals("updata_hospitalize_fragment")) {
            presenter.initHttpData();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_hospitalize;
    }

    @Override
    public void goToEvaluate(String evaids) {

    }

}
