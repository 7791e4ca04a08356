/*
 * Base for the app's fragments: it nests each subclass layout inside a shared title bar layout
 * and, when enabled, inside a network error and no-data layout. Once the view exists it binds
 * annotated fields, then calls initView and then initHttpData, so subclasses can use bound views
 * in both. In error mode a loading spinner runs; retry or limitHttpTime restart it and call
 * FragmentRefreshView to reload, while showNoDateView and showHaveDateView reset it 800 ms later
 * through a Handler. It also forwards lifecycle events to an immersion bar proxy and offers a
 * lazily created wait dialog, toasts and navigation helpers.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionOwner;
import com.gyf.barlibrary.SimpleImmersionProxy;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.view.MyTitleBarView;
import com.welmedex.HyperactivityPatient.view.WaitDialog;

public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {

    private Unbinder unbinder;
    private Context context;
    /**
     * Read only in onCreateView, so setUnifyHttpError must be called before the view is created to
     * have any effect.
     */
    private boolean isUnifyHttpError = false;
    private LinearLayout base_fragment_use_http_error;
    private LinearLayout ll_base_fragment_layout;
    private Activity activity;
    /**
     * Bound in onViewCreated and left null when the layout has none; hideTitleBar, setMyTitle and
     * setIsVisiableBack check for that.
     */
    @BindView(R.id.my_titlebar)
    MyTitleBarView my_titlebar;
    private WaitDialog waitDialog;

    /**
     * Each overridden lifecycle callback below forwards to this proxy after the framework's own
     * handling.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * These five views exist only in unified error mode and stay null otherwise, which turns the
     * loading helpers into no-ops.
     */
    private TextView loadingNodataShowBase;
    private ImageView loadingImgShowBase;
    private TextView loadingTextShowBase;
    private TextView mainFrNoDataClickBase;
    private LinearLayout noDataShowBase;


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {       //判断可见
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, because the context is cast here and kept for showToast.
        this.context = context;
        this.activity = (Activity) context;
    }

    protected Context getFragmentContext() {
        return context;
    }


    /**
     * Example: with both defaults false the result is fragment_base with the content added to
     * ll_base_fragment_layout; with unified errors on, that view is wrapped again and the outer
     * error layout is returned instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (isCustomTitleBar()){
            /**自定义标题*/
            view = inflater.inflate(getContentLayoutRes(), container, false);
        }else{
            view = inflater.inflate(R.layout.fragment_base, container, false);
            ll_base_fragment_layout = (LinearLayout) view.findViewById(R.id.ll_base_fragment_layout);
            View inflate = inflater.inflate(getContentLayoutRes(), container, false);
            ll_base_fragment_layout.addView(inflate,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        /**统一的网络错误/无数据布局包在内容外层*/
        if (isUnifyHttpError){
            View view1 = inflater.inflate(R.layout.fragment_base_http_error, container, false);
            base_fragment_use_http_error = (LinearLayout) view1.findViewById(R.id.base_fragment_use_http_error);
            base_fragment_use_http_error.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            loadingNodataShowBase = (TextView) view1.findViewById(R.id.loading_nodata_show_base);
            loadingImgShowBase = (ImageView) view1.findViewById(R.id.loading_img_show_base);
            loadingTextShowBase = (TextView) view1.findViewById(R.id.loading_text_show_base);
            mainFrNoDataClickBase = (TextView) view1.findViewById(R.id.main_fr_no_data_click_base);
            noDataShowBase = (LinearLayout) view1.findViewById(R.id.no_data_show_base);

            // The retry view restarts the spinner and asks the subclass to reload.
            mainFrNoDataClickBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startDowlading();
                }
            });
            return view1;
        }else{
            return view;
        }
    }

    protected abstract int getContentLayoutRes();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initView so subclass views and the title bar are set when it runs;
        // the unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initHttpData();
    }


    /**
     * Handler() uses the looper of the thread that constructs the fragment. Any message, whatever
     * its what, ends the loading state: the spinner stops and hides, and the retry and no-data
     * text appear.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (loadingImgShowBase!=null && loadingTextShowBase!=null && loadingImgShowBase!=null
                    && mainFrNoDataClickBase!=null && loadingNodataShowBase!=null){
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE );
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Shows the no-data container and starts the spinner, which also triggers FragmentRefreshView
     * when the error views exist.
     */
    public void limitHttpTime(){
        if (noDataShowBase != null){
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        startDowlading();
    }

    private void startDowlading(){
        // All four views exist only in unified error mode; otherwise neither the spinner nor the
        // reload hook runs.
        if (mainFrNoDataClickBase != null && loadingNodataShowBase !=null && loadingTextShowBase != null && loadingImgShowBase != null) {
            mainFrNoDataClickBase.setVisibility(View.GONE);
            loadingNodataShowBase.setVisibility(View.GONE);
            loadingTextShowBase.setVisibility(View.VISIBLE);
            loadingImgShowBase.setVisibility(View.VISIBLE);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_round_rotate);
            LinearInterpolator lin = new LinearInterpolator();
            hyperspaceJumpAnimation.setInterpolator(lin);
            loadingImgShowBase.startAnimation(hyperspaceJumpAnimation);

            /**
             * 通知子类重新加载数据
             */
            FragmentRefreshView();
        }
    }
    /**
     * Empty hook; override it to reload data when loading is restarted.
     */
    protected void  FragmentRefreshView(){}

    protected void onInitView(View view) {

    }

    protected abstract void initView(View view);

    protected abstract void initHttpData();

    /**
     * Shows the no-data container at once; the spinner is reset 800 ms later.
     */
    public void showNoDateView(){
        if (noDataShowBase != null){
            noDataShowBase.setVisibility(View.VISIBLE);
        }
        stopDownLoading();
    }
    /**
     * Hides the no-data container at once; the spinner is reset 800 ms later.
     */
    public void showHaveDateView(){
        if (noDataShowBase != null){
            noDataShowBase.setVisibility(View.GONE);
        }
        stopDownLoading();
    }

    private void goneAllView() {
        if (base_fragment_use_http_error != null){
            base_fragment_use_http_error.setVisibility(View.GONE);
        }
    }

    /**
     * Delays the reset by 800 ms; startDowlading does not cancel a reset that is already pending.
     */
    private void stopDownLoading(){
        handler.sendEmptyMessageDelayed(0,800);
    }

    /**
     * Works only with the shared title bar layout; when isCustomTitleBar is true,
     * ll_base_fragment_layout is null and nothing changes.
     */
    protected void hideTitleBar() {
        if (ll_base_fragment_layout != null && my_titlebar !=null){
            my_titlebar.setVisibility(View.GONE);
        }
    }

    protected void setMyTitle(String tittle) {
        if (ll_base_fragment_layout != null && my_titlebar !=null){
            my_titlebar.setTittle(tittle);
        }
    }


    /**
     * Bound view fields are cleared before the super call; the proxy is told afterwards.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
        mSimpleImmersionProxy.onDestroy();
    }
    protected void  setUnifyHttpError(boolean isUnifyHttpErrors){
        isUnifyHttpError = isUnifyHttpErrors;
    }

    /**
     * Creates the dialog once and reuses it; it needs onAttach to have run, since it takes the
     * stored context.
     */
    public void prepareWaitDialog() {

        if (waitDialog == null) {
            waitDialog = new WaitDialog(getFragmentContext());
        }

    }

    /**
     * Applies color and style each time and calls show even if the dialog is already up, unlike
     * the no-argument overload.
     */
    protected void showProgressDialog(int progressColor,int loadStyle){
        prepareWaitDialog();
        if (null != waitDialog) {
            waitDialog.setProgressColor(progressColor);
            waitDialog.setLoadStyle(loadStyle);
            waitDialog.show();
        }
    }

    protected void showProgressDialog(){
        prepareWaitDialog();
        if (null != waitDialog && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    protected void dismissProgressDialog(){
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    protected void setIsVisiableBack(boolean isVisiable){
        if (my_titlebar!=null){
            my_titlebar.isVisiableBack(isVisiable);
        }
    }
    /**
     * Posts to the UI thread so it can be called from callbacks on other threads; the toast uses
     * App.getInstance() rather than the fragment's context.
     */
    protected void showToast(final String hp_date) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommentUtil.showSingleToast(App.getInstance(),hp_date);
            }
        });
    }
    protected MyTitleBarView getMyTitleBarView(){
        return my_titlebar;
    }

    /**
     * Pops the top back stack entry of the host, which need not be this fragment; with an empty
     * stack nothing happens.
     */
    protected void removeFragment(){
        AppCompatActivity appCompatActivity = (AppCompatActivity) this.context;
        int count = appCompatActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (count != 0){
            appCompatActivity.getSupportFragmentManager().popBackStack();
        }
    }
    protected void startActivity(Class<?> clazz){
       CommentUtil.startActivity(context,clazz);
    }
    /**
     * 返回true时直接使用内容布局，不套用基础标题栏布局
     */
    protected boolean isCustomTitleBar(){
        return false;
    }
}
