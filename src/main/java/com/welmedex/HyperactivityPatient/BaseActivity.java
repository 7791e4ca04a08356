package com.welmedex.HyperactivityPatient;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.SPUtils;
import com.welmedex.HyperactivityPatient.view.MyTitleBarView;
import com.welmedex.HyperactivityPatient.view.WaitDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for activities, built like fragment/BaseFragment: wraps the content layout in a title bar
 * layout and an outer loading/no-data layout, binds views, registers on EventBus, then calls
 * initView and initHttpData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @BindView(R.id.my_titlebar)
    MyTitleBarView my_titlebar;
    private LinearLayout ll_base_activity_layout;
    private View rootView;
    private WaitDialog waitDialog;
    /**
     * Unlike the fragment switch, this one can be turned off after the layout is set (screens call
     * it from initView): it then hides the loading/no-data panel and stops using it.
     */
    private boolean isNeedUnify = true;

    private TextView loadingNodataShowBase;
    private ImageView loadingImgShowBase;
    private TextView loadingTextShowBase;
    private TextView mainFrNoDataClickBase;
    private LinearLayout noDataShowBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view;
        if (isCustomTitleBar()) {
            /**自定义标题*/
            view = inflater.inflate(getContentLayoutRes(), null, false);
        } else {
            view = inflater.inflate(R.layout.activity_base, null, false);
            ll_base_activity_layout = (LinearLayout) view.findViewById(R.id.ll_base_activity_layout);
            View inflate = inflater.inflate(getContentLayoutRes(), ll_base_activity_layout, false);
            ll_base_activity_layout.addView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        /**统一的网络错误/无数据布局包在内容外层*/
        rootView = inflater.inflate(R.layout.fragment_base_http_error, null, false);
        LinearLayout useHttpError = (LinearLayout) rootView.findViewById(R.id.base_fragment_use_http_error);
        useHttpError.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingNodataShowBase = (TextView) rootView.findViewById(R.id.loading_nodata_show_base);
        loadingImgShowBase = (ImageView) rootView.findViewById(R.id.loading_img_show_base);
        loadingTextShowBase = (TextView) rootView.findViewById(R.id.loading_text_show_base);
        mainFrNoDataClickBase = (TextView) rootView.findViewById(R.id.main_fr_no_data_click_base);
        noDataShowBase = (LinearLayout) rootView.findViewById(R.id.no_data_show_base);
        // Most screens never report their data state, so the panel starts hidden and only
        // limitHttpTime or showNoDateView bring it up.
        noDataShowBase.setVisibility(View.GONE);
        mainFrNoDataClickBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDowlading();
            }
        });
        setContentView(rootView);

        // Binding must come before initView so @BindView fields are set when initView uses them.
        ButterKnife.bind(this);
        // Subclasses declare @Subscribe methods but never register themselves; every screen also
        // takes the call events HsmCallback posts (onHttpEvent).
        EventBus.getDefault().register(this);
        initView();
        initHttpData();
    }

    /**
     * The events HsmCallback posts for every Retrofit call; only the screen in front acts on them.
     * A refusal shows the server's message; code 420 (session ended) ends the stored login and
     * opens the login screen, as the logout in MySettingActivity does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEvent(EventBusModel eventBusModel) {
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        String code = eventBusModel.getCode();
        if ("baseActivitylimitHttpTime".equals(code)) {
            limitHttpTime();
        } else if ("baseActivityshowHaveDateView".equals(code)) {
            showHaveDateView();
        } else if ("baseActivityshowNoDateView".equals(code)) {
            showNoDateView();
        } else if ("OperationFailedException".equals(code)) {
            showToast((String) eventBusModel.getObject());
        } else if ("OperationLogoutException".equals(code)) {
            showToast((String) eventBusModel.getObject());
            SPUtils.put(getApplicationContext(), "islogin", "N");
            LoginUtil.login(this, "默认登录", false);
        }
    }

    protected abstract int getContentLayoutRes();

    protected abstract void initView();

    protected abstract void initHttpData();

    /**
     * Ends loading 800 ms after showNoDateView/showHaveDateView: stops the spinner and shows the
     * no-data text and retry button.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase != null && loadingTextShowBase != null
                    && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows the panel and restarts the spinner, which also calls refreshView.
     */
    public void limitHttpTime() {
        if (!isNeedUnify) {
            return;
        }
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        startDowlading();
    }

    private void startDowlading() {
        if (isNeedUnify && mainFrNoDataClickBase != null && loadingNodataShowBase != null
                && loadingTextShowBase != null && loadingImgShowBase != null) {
            mainFrNoDataClickBase.setVisibility(View.GONE);
            loadingNodataShowBase.setVisibility(View.GONE);
            loadingTextShowBase.setVisibility(View.VISIBLE);
            loadingImgShowBase.setVisibility(View.VISIBLE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_round_rotate);
            hyperspaceJumpAnimation.setInterpolator(new LinearInterpolator());
            loadingImgShowBase.startAnimation(hyperspaceJumpAnimation);

            /**
             * 通知子类重新加载数据
             */
            refreshView();
        }
    }

    /**
     * Hook for subclasses to reload data; called from the retry click and limitHttpTime.
     */
    protected void refreshView() {
    }

    /**
     * The panel changes at once, while the spinner stops 800 ms later through the handler.
     */
    public void showNoDateView() {
        if (!isNeedUnify) {
            return;
        }
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        stopDownLoading();
    }

    public void showHaveDateView() {
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.GONE);
        }
        stopDownLoading();
    }

    /**
     * Hides every loading/no-data view until showHaveDateView or showNoDateView picks one.
     */
    protected void goneAllView() {
        handler.removeCallbacksAndMessages(null);
        if (loadingImgShowBase != null) {
            loadingImgShowBase.clearAnimation();
        }
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.GONE);
        }
    }

    private void stopDownLoading() {
        handler.sendEmptyMessageDelayed(0, 800);
    }

    protected void setNeedUnify(boolean needUnify) {
        isNeedUnify = needUnify;
        if (!needUnify) {
            goneAllView();
        }
    }

    protected void setBackgroundWhite() {
        if (rootView != null) {
            rootView.setBackgroundColor(Color.WHITE);
        }
    }

    protected void setStatueBarColor(String color) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    protected void hideTitleBar() {
        // A custom title bar means no base layout, and my_titlebar is bound optionally.
        if (ll_base_activity_layout != null && my_titlebar != null) {
            my_titlebar.setVisibility(View.GONE);
        }
    }

    protected void setMyTitle(String tittle) {
        if (ll_base_activity_layout != null && my_titlebar != null) {
            my_titlebar.setTittle(tittle);
        }
    }

    protected MyTitleBarView getMyTitleBarView() {
        return my_titlebar;
    }

    /**
     * 返回true时直接使用内容布局，不套用基础标题栏布局
     */
    protected boolean isCustomTitleBar() {
        return false;
    }

    /**
     * Creates the dialog once and reuses it for later shows.
     */
    private void prepareWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
    }

    protected void showProgressDialog() {
        prepareWaitDialog();
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Posts to the UI thread so it can be called from network callbacks; the toast uses the
     * application instance as its context.
     */
    protected void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommentUtil.showSingleToast(App.getInstance(), text);
            }
        });
    }

    /**
     * Takes a class instead of an Intent and hands it to CommentUtil with this activity.
     */
    protected void startActivity(Class<?> clazz) {
        CommentUtil.startActivity(this, clazz);
    }

    protected void removeActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
