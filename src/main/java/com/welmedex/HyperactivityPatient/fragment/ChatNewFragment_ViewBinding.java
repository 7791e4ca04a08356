/*
 * Binds ChatNewFragment's layout views to its fields and routes clicks on six views to its single
 * onViewClicked method. The constructor first lets BaseFragment_ViewBinding bind the inherited
 * fields, then looks up each id in the source view. It fails fast, with a message naming the
 * field, when a required view is missing or has the wrong type. unbind undoes this in reverse: it
 * nulls the fragment's fields, detaches every listener and then calls the parent's unbind. The
 * click-bearing views are also kept in fields of this class, so unbind can still reach them after
 * the fragment's fields are cleared.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.view.InputLayout;

public class ChatNewFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Non-null between construction and unbind; unbind treats null here as a second call.
     */
    private ChatNewFragment target;

    /**
     * Views that carry click listeners, kept so unbind can detach them. ll_buy has no field on the
     * fragment, so llBuyView is the only reference to it.
     */
    private View imgBackView;
    private View imgRightView;
    private View layoutTipsView;
    private View mainFrNoDataClickView;
    private View tvConnectCustomView;
    private View llBuyView;

    @UiThread
    public ChatNewFragment_ViewBinding(final ChatNewFragment target, View source) {
        // The parent binding runs first, so the base-class fields are set before this class's own
        // fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not a TextView. The string is used only to build that message.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.recyclerviewChat = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'recyclerviewChat'", RecyclerView.class);
        // Reused for each view that needs both a typed field and a listener. It is fetched untyped
        // so the listener goes on the same object the cast stores.
        View view;
        view = Utils.findRequiredView(source, R.id.imgback, "field 'imgback' and method 'onViewClicked'");
        target.imgback = Utils.castView(view, R.id.imgback, "field 'imgback'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a click that follows another before the main thread
        // re-enables clicks, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method with the clicked view, and the fragment
                // tells them apart by id.
                target.onViewClicked(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layoutTips' and method 'onViewClicked'");
        target.layoutTips = Utils.castView(view, R.id.layout_tips, "field 'layoutTips'", LinearLayout.class);
        layoutTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.chatTips = Utils.findRequiredViewAsType(source, R.id.chat_tips, "field 'chatTips'", TextView.class);
        target.loadingNodataShowBase = Utils.findRequiredViewAsType(source, R.id.loading_nodata_show_base, "field 'loadingNodataShowBase'", TextView.class);
        target.loadingImgShowBase = Utils.findRequiredViewAsType(source, R.id.loading_img_show_base, "field 'loadingImgShowBase'", ImageView.class);
        target.loadingTextShowBase = Utils.findRequiredViewAsType(source, R.id.loading_text_show_base, "field 'loadingTextShowBase'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase' and method 'onViewClicked'");
        target.mainFrNoDataClickBase = Utils.castView(view, R.id.main_fr_no_data_click_base, "field 'mainFrNoDataClickBase'", TextView.class);
        mainFrNoDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noDataShowBase = Utils.findRequiredViewAsType(source, R.id.no_data_show_base, "field 'noDataShowBase'", LinearLayout.class);
        target.llStopBoard = Utils.findRequiredViewAsType(source, R.id.ll_stop_board, "field 'llStopBoard'", LinearLayout.class);
        target.tvBuyTips = Utils.findRequiredViewAsType(source, R.id.tv_buy_tips, "field 'tvBuyTips'", TextView.class);
        target.tvTwPrice = Utils.findRequiredViewAsType(source, R.id.tv_tw_price, "field 'tvTwPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_connect_custom, "field 'tvConnectCustom' and method 'onViewClicked'");
        target.tvConnectCustom = Utils.castView(view, R.id.tv_connect_custom, "field 'tvConnectCustom'", TextView.class);
        tvConnectCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.chatInputLayout = Utils.findRequiredViewAsType(source, R.id.chat_input_layout, "field 'chatInputLayout'", InputLayout.class);
        // Bound for its click only: the description names a method but no field, so the fragment
        // gets no reference to this view.
        view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
        llBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatNewFragment target = this.target;
        // A second call to unbind fails here instead of quietly clearing everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields, so the check above also rejects a later call.
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be released while the fragment
        // object lives on.
        target.titleName = null;
        target.recyclerviewChat = null;
        target.imgback = null;
        target.refresh = null;
        target.imgRight = null;
        target.layoutTips = null;
        target.chatTips = null;
        target.loadingNodataShowBase = null;
        target.loadingImgShowBase = null;
        target.loadingTextShowBase = null;
        target.mainFrNoDataClickBase = null;
        target.noDataShowBase = null;
        target.llStopBoard = null;
        target.tvBuyTips = null;
        target.tvTwPrice = null;
        target.tvConnectCustom = null;
        target.loading = null;
        target.chatInputLayout = null;

        // Each listener captures target, so it is removed to drop that reference from the view
        // before the view field is cleared.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        layoutTipsView.setOnClickListener(null);
        layoutTipsView = null;
        mainFrNoDataClickView.setOnClickListener(null);
        mainFrNoDataClickView = null;
        tvConnectCustomView.setOnClickListener(null);
        tvConnectCustomView = null;
        llBuyView.setOnClickListener(null);
        llBuyView = null;

        // The parent unbinds last, the reverse of the constructor's order.
        super.unbind();
    }
}
