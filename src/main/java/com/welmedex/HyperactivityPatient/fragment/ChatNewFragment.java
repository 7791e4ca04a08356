/*
 * Runs a patient's chat screen with one doctor, whose IM id is targetId. ChatPresenter loads the
 * screen's settings and the history pages, and returns them through onSuccessMusic,
 * onSuccessHistory and onFailure. Messages arriving from the IM listener, and messages the patient
 * sends from InputLayout, become ChatlistBean rows appended to listmessage, which AdapterMessage
 * renders. All of these paths share listmessage, the bean field and the timeStamp/lasttimeStamp
 * pair that decides time labels. The isGag and issend values decide whether sends go out and
 * whether the input or the stop board is shown. init must run before any of these paths, because
 * it creates the presenter and the adapter they use.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.uuzuche.lib_zxing.encoding.ImageUtil;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.Interface.ChatInterface;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.activity.LookbigpicActivity;
import com.welmedex.HyperactivityPatient.activity.PaymentActivity;
import com.welmedex.HyperactivityPatient.adapter.AdapterMessage;
import com.welmedex.HyperactivityPatient.bean.ChatinitBean;
import com.welmedex.HyperactivityPatient.bean.GagBean;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.HistoryModel;
import com.welmedex.HyperactivityPatient.model.PayTWAskModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.presenter.ChatPresenter;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.utils.DateUtils;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.JsonUtils;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.InputLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatInterface receives the presenter's callbacks. OnRefreshLoadMoreListener lets a pull-down on
 * the refresh layout request the next history page.
 */
public class ChatNewFragment extends BaseFragment implements ChatInterface, OnRefreshLoadMoreListener {



    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.chat_input_layout)
    InputLayout chatInputLayout;
    @BindView(R.id.recyclerview_chat)
    RecyclerView recyclerviewChat;
    @BindView(R.id.tv_tw_price)
    TextView tvTwPrice;
    @BindView(R.id.tv_buy_tips)
    TextView tvBuyTips;
    @BindView(R.id.tv_connect_custom)
    TextView tvConnectCustom;
    @BindView(R.id.ll_stop_board)
    LinearLayout llStopBoard;
    @BindView(R.id.layout_tips)
    LinearLayout layoutTips;
    @BindView(R.id.chat_tips)
    TextView chatTips;
    /**
     * The icon animation of the voice row that is playing now. It is kept as a field so the next
     * playback, or onDestroy, can stop it.
     */
    private AnimationDrawable animationDrawable;

    String senduserid = "";
    ChatPresenter presenter;
    View view;
    LinearLayoutManager manager;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.imgback)
    ImageView imgback;
    @BindView(R.id.img_right)
    ImageView imgRight;
    AdapterMessage adapter;
    /**
     * The adapter reads this same list. New rows are appended at the end, and older history pages
     * are inserted at index 0.
     */
    List<HistoryModel.DataBean.ChatlistBean> listmessage = new ArrayList<>();
    /**
     * Shared working row. Most receive and send paths assign a new instance here before filling it
     * and adding it to listmessage.
     */
    HistoryModel.DataBean.ChatlistBean bean;
    /**
     * The patient's picture from the init data. It is set as the avatar on outgoing rows and on
     * incoming voice rows.
     */
    String headrighturl = "";
    /**
     * The doctor's IM user id. It filters incoming messages, is the address for every send, and
     * goes out as the "doctorid" request parameter.
     */
    String targetId = "";
    String title = "";
    /**
     * Starts empty. It then holds the page value from the last history reply and is sent back with
     * the next history request.
     */
    String page = "";
    /**
     * Only "Y" lets text and image sends through. It is set by the init data, by the getPokeStatus
     * reply and by setChat_received.
     */
    String isGag = "";
    /**
     * "Y" keeps the input open. Any other non-empty value from the init data, or "N" from setdata,
     * brings up the stop board. Empty lets succeedView show the input.
     */
    String issend = "";
    /**
     * The price from the init data. It is shown in tvTwPrice and passed to PaymentActivity with
     * favour.
     */
    String pocket = "";
    String favour = "";
    String buytips = "";
    /**
     * The doctor id from the init data. It goes into the PayTWAskModel sent to the payment screen.
     */
    int doctorid1 = 0;
    /**
     * Parsed from the init data's tagtips JSON. The content fills the banner, and maindoctor is
     * the id opened when the banner is tapped.
     */
    String tagtips_content = "";
    String tagtips_maindoctor = "";
    /**
     * Rebuilt by each lookbigpic call. imgurl holds the URL of every image row in list order, and
     * this is the list passed to the viewer.
     */
    List<String> imgurl;
    List<String> imgurlpic;
    /**
     * At most one player exists at a time. It is released before a new clip is played and in
     * onDestroy.
     */
    MediaPlayer mediaPlayer1;
    /**
     * Requested together in initView. RxPermissions emits a single true only when all three are
     * granted.
     */
    private static final String[] permissionsGroup = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Folder under external storage that decoderBase64File creates if needed. FILE_NAME inside it
     * is overwritten on each call.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + "/voice/";
    private static final String FILE_NAME = FILE_PATH + "voice.amr";
    private static final String FILE_SEPARATOR = "/";
    /**
     * Routes taps from message rows. Image taps on either side open the viewer. Voice taps play
     * the row's clip using that row's icon, and "left" or "right" chooses which still icon is
     * restored when playback ends.
     */
    private AdapterMessage.OnItemClickListener MyItemClickListener = new AdapterMessage.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            //查看大图
            switch (view.getId()) {



                case R.id.img_messageimg:
                    lookbigpic(position);
                    break;
                case R.id.img_messageimg_left:
                    lookbigpic(position);
                    break;
                //左边播放语音
                case R.id.layout_left_voice:
                    ImageView iv_voice = view.findViewById(R.id.img_voice_left);
                    playvoice(position, iv_voice, "left");

                    break;
                //右边播放语音
                case R.id.layout_right_voice:
                    ImageView iv_voice1 = view.findViewById(R.id.img_voice_right);
                    playvoice(position, iv_voice1, "right");

                    break;
            }
        }

    };
    /**
     * Set by lookbigpic to the image URL of the row that was tapped.
     */
    String urlPosition = "";
    //---------------------------------------语音---------------------------------------
    private float mOffsetLimit;
    private float mLastTouchY;
    private boolean mUpDirection;

    /**
     * Used when the system recreates the fragment. JumpActivity then replaces it with one made
     * from its intent.
     */
    public ChatNewFragment() {
    }

    /**
     * Stores the doctor id and title before onCreateView hands targetId to the input layout and
     * init shows the title.
     */
    public ChatNewFragment(String targetId, String title) {
        this.targetId = targetId;
        this.title = title;
    }

    public interface sendClickLisner {
        void sendText( );
    }

    /**
     * Callback registered through setmCall.
     */
    private sendClickLisner mCall;
    /**
     * The listener instance is kept so onDestroyView can remove exactly this object from the
     * message manager.
     */
    private V2TIMAdvancedMsgListener msgListener;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @BindView fields are bound on the view that super returns, so they stay null until
        // the next lines run.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with unregister in onDestroyView. EventBus requires at least one @Subscribe
        // method on the class, and show provides it.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        chatInputLayout.setTargetId(targetId);
        return view;
    }

    /**
     * Nothing to do here, because init turns load-more off and only pull-down refresh reaches this
     * listener.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }




    @Override
    protected void initView(View view) {
        hideTitleBar();
        RxPermissions rxPermissions = new RxPermissions(getActivity()); // where this is an Activity or Fragment instance
        rxPermissions.request(permissionsGroup)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // On a grant, init runs a second time, because it is also called directly
                        // after this request. That creates a new presenter and adapter over the
                        // same listmessage.
                        if (granted) {
                            // 已经获取权限
                            init();
                        } else {
                            // 未获取权限
                            Toast.makeText(getContext(), "您需要获取权限", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Runs without waiting for the permission result, so the list, the input handler and the
        // title are ready either way.
        init();

        // Every new IM message is delivered to this listener. The instance is stored in
        // msgListener in the same statement.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                String sender = msg.getUserID();
                // Only this screen's doctor's messages belong to this chat.
                if (!targetId.equals(sender)) {
                    return;
                }
                // The row time is the moment the message was received here, not the timestamp
                // carried by the message.
                timeStamp = System.currentTimeMillis();
                String nickname = msg.getNickName();
                //新的消息内容将被回调到这里
                int content = msg.getElemType();

                Log.i("xbc", "onRecvNewMessage: 收到消息");

                if (content == 3) {
                    V2TIMImageElem imageElem = msg.getImageElem();
                    String path = imageElem.getPath();
                    // The first entry of the image list becomes the row's display URL.
                    String url = imageElem.getImageList().get(0).getUrl();

                    Log.i("xbc", "onRecvNewMessage: " + path + "=========" + url);
                    bean = new HistoryModel.DataBean.ChatlistBean();
                    bean.setPosition("left");
                    bean.setMsgtype("TIMImageElem");
                    bean.setHeadpic(msg.getFaceUrl());
                    bean.setImageUrl(url);
                    bean.setSendTime(timeStamp);
                    //计算时间
                    int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                    if (minute < 3) {
                        bean.setIsShowTime("N");
                    } else {
                        bean.setIsShowTime("Y");
                        lasttimeStamp = timeStamp;
                    }


                    listmessage.add(bean);
                    // The row is already in the shared list, so the last position is the new row.
                    // Refreshing that position and scrolling to it brings the row into view.
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                } else if (content == 1) {
                    Log.i("xbc", "onRecvNewMessage: 文本");
                    String text = msg.getTextElem().getText();
                    String headpic = msg.getFaceUrl();

                    bean = new HistoryModel.DataBean.ChatlistBean();
                    bean.setPosition("left");
                    bean.setMsgtype("TIMTextElem");
                    bean.setContent(text);
                    bean.setHeadpic(headpic);
                    bean.setSendTime(timeStamp);
                    int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                    if (minute < 3) {
                        bean.setIsShowTime("N");
                    } else {
                        bean.setIsShowTime("Y");
                        lasttimeStamp = timeStamp;
                    }

                    listmessage.add(bean);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    // If the bound field is null, the list is looked up again inside the view
                    // passed to initView.
                    if (recyclerviewChat != null) {
                        recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                    } else {
                        recyclerviewChat = view.findViewById(R.id.recyclerview_chat);
                        recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }

                } else if (msg.getElemType() == 4) {
                    Log.i("xbc", "sendMessage: 语音 ");
                    V2TIMSoundElem soundElem = msg.getSoundElem();
                    final int duration = soundElem.getDuration();
                    String path = soundElem.getPath();
                    // The sound URL is fetched asynchronously. The row is added only when it
                    // arrives, and an error adds nothing.
                    soundElem.getUrl(new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String url) {
                            bean = new HistoryModel.DataBean.ChatlistBean();
                            Log.i("xbc", "onSuccess: 语音" + url);
                            bean.setPosition("left");
                            // The duration is stored as text in the row's time field. The row is
                            // typed "TIMVideoElem", and its content holds the URL that playvoice
                            // later uses as the data source.
                            bean.setTime(String.valueOf(duration));
                            bean.setMsgtype("TIMVideoElem");
                            bean.setContent(url);
                            bean.setHeadpic(headrighturl);
                            bean.setSendTime(timeStamp);
                            //计算时间
                            int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                            if (minute < 3) {
                                bean.setIsShowTime("N");
                            } else {
                                bean.setIsShowTime("Y");
                                lasttimeStamp = timeStamp;
                            }


                            listmessage.add(bean);
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });

                }
            }
        });
    }

    @Override
    protected void initHttpData() {
        // Sends the settings request first, then the history request. Their replies come back
        // through onSuccessMusic and onSuccessHistory.
        getinitdata();
        gethistorychatlist();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragmentnewchat;
    }

    private void init() {
        // The presenter calls this fragment back through ChatInterface.
        presenter = new ChatPresenter(this);
        // Load-more is off, so older history arrives only through pull-down refresh, which calls
        // onRefresh.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshLoadMoreListener(this);
        manager = new LinearLayoutManager(getActivity());
        recyclerviewChat.setLayoutManager(manager);
        // The adapter shares listmessage, so rows added anywhere in this class appear once the
        // adapter is notified.
        adapter = new AdapterMessage(getActivity(), listmessage);
        recyclerviewChat.setAdapter(adapter);
        adapter.setOnItemClickListener(MyItemClickListener);


        settingkeyboard();
        //语音
        mOffsetLimit = getActivity().getResources().getDisplayMetrics().density * 70;
        if (V2TIMManager.getInstance() != null) {
            // The input layout hands each composed message to this handler, which decides how it
            // is sent and shown.
            chatInputLayout.setMessageHandler(new InputLayout.MessageHandler() {
                @Override
                public void sendMessage(MessageInfo msg) {
                    //往自己服务器发送一下信息
                    sendmessageMyService();
                    int msgType = msg.getMsgType();


                    Log.i("xbc", "sendMessage: " + msgType);
                    //按消息类型分别发送并展示
                    if (msgType == 32) {
                        Log.i("xbc", "sendMessage: 图片");
                        Uri uri = msg.getDataUri();

                        List<Uri> uris = new ArrayList<>();
                        uris.add(uri);

                        // When sending is not allowed, the toast tells the patient the question
                        // was passed to the doctor and to wait.
                        if (isGag.equals("Y")) {
                            sendimg(uris);
                        } else {
                            showToast("您的问题已经提交给医生,请耐心等待");
                        }

                    } else if (msgType == 0) {
                        Log.i("xbc", "sendMessage: 文字");
                        if (isGag.equals("Y")) {
                            sendtxt(msg.getTimMessage().getTextElem().getText());
                        } else {
                            showToast("您的问题已经提交给医生,请耐心等待");
                        }

                    } else if (msgType == 48) {
                        Log.i("xbc", "sendMessage: 语音 ");
                        // For voice only a local row is added, with the clip's length and file.
                        // This branch makes no send call.
                        timeStamp = System.currentTimeMillis();
                        V2TIMSoundElem sound = msg.getTimMessage().getSoundElem();
                        bean = new HistoryModel.DataBean.ChatlistBean();
                        bean.setPosition("right");
                        bean.setTime(String.valueOf(sound.getDuration()));
                        bean.setMsgtype("TIMVideoElem");
                        bean.setContent(sound.getPath());
                        bean.setHeadpic(headrighturl);
                        bean.setSendTime(timeStamp);
                        //计算时间
                        int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                        if (minute < 3) {
                            bean.setIsShowTime("N");
                        } else {
                            bean.setIsShowTime("Y");
                            lasttimeStamp = timeStamp;
                        }


                        listmessage.add(bean);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);


                    }
                }
            });
        }


        if (!TextUtils.isEmpty(title))
            titleName.setText(title);

        /**
         * 软键盘弹出使列表变矮时，将列表滚动到底部
         */
        recyclerviewChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    recyclerviewChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null && adapter.getItemCount() > 0)
                                recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                        }
                    });
                }
            }
        });

    }





    //查看大图
    private void lookbigpic(int position) {
        // Collects the URL of every row typed "TIMImageElem", in list order, and opens
        // LookbigpicActivity with that list and a start index of 0.
        Log.i("xbc", "lookbigpic: " + position);
        imgurl = new ArrayList<>();
        imgurlpic = new ArrayList<>();
        if (listmessage != null && listmessage.size() > 0) {
            urlPosition = listmessage.get(position).getImageUrl();
            for (int i = 0; i < listmessage.size(); i++) {
                Log.i("xbc", "lookbigpic: " + listmessage.get(i).getMsgtype());
                // The row type is compared as a string, so only rows typed "TIMImageElem" reach
                // the viewer. That includes rows built by setmessage, whose URL is null.
                if (listmessage.get(i).getMsgtype().equals("TIMImageElem")) {
                    Log.i("xbc", "lookbigpic: " + listmessage.get(i).getImageUrl());
                    if (listmessage.get(i).getImageUrl() == null) {
                        imgurl.add(listmessage.get(i).getImageUrl());
                    } else {
                        imgurl.add(listmessage.get(i).getImageUrl());
                    }

                    imgurlpic.add(listmessage.get(i).getImageUrl());
                }
            }
        }
        Log.i("xbc", "lookbigpic: " +
                "" + imgurl);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) imgurl);
        intent.putExtras(bundle);


        intent.putExtra("position", 0);

        intent.setClass(getActivity(), LookbigpicActivity.class);
        startActivity(intent);
        // Replaces the default activity transition with the app's entry animations.
        getActivity().overridePendingTransition(R.anim.activityin, R.anim.activityin1);
    }


    /**
     * Plays one voice row. It first releases any previous player and stops its icon animation, so
     * only one clip plays at a time. It then prepares the row's content (a URL or a local path)
     * asynchronously and starts the icon animation at once.
     */
    private void playvoice(int position, ImageView iv_voice, String ssposition) {
        //两者只能播放一个
        if (mediaPlayer1 != null)
            mediaPlayer1.release();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        //语音
        String url = listmessage.get(position).getContent();
        Log.i("xbc", "playvoice: " + url);
        mediaPlayer1 = new MediaPlayer();
        try {
            mediaPlayer1.reset();
            mediaPlayer1.setDataSource(url);//设置数据源
            // The source loads off the UI thread and plays once prepared. If setDataSource throws,
            // the icon animation never starts.
            mediaPlayer1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer1.prepareAsync();
            // The tapped ImageView's drawable must be an AnimationDrawable, or this cast throws.
            animationDrawable = (AnimationDrawable) iv_voice.getDrawable();
            animationDrawable.start();
            // When playback ends, the animation stops and the icon is set back to the still image
            // for the row's side.
            mediaPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    //播放完成 停止动画
                    animationDrawable.stop();
                    if (ssposition.equals("left"))
                        iv_voice.setImageResource(R.drawable.fromvoice);
                    else
                        iv_voice.setImageResource(R.drawable.tovoice);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    // base64 转音频文件
    public void decoderBase64File(String base64) throws Exception {
        File fileDir = new File(FILE_PATH);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        byte[] buffer = Base64.decode(base64, Base64.DEFAULT);
        FileOutputStream out = new FileOutputStream(FILE_NAME);
        out.write(buffer);
        out.close();

    }

    /**
     * Frees the player's native resources and stops the icon animation when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

    /**
     * Called from initHttpData and from every onResume, so returning to this screen reloads the
     * price, the gag state and the send state.
     */
    private void getinitdata() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", targetId);
        presenter.getdata(getActivity(), params);
    }

    /**
     * Sends the doctor id and the page value stored from the last reply. The first request sends
     * an empty page.
     */
    private void gethistorychatlist() {
        Map<String, String> params = new HashMap<>();

        params.put("doctorid", targetId);
        params.put("page", page);
        presenter.getchatlistdata(getActivity(), params);
    }

    //初始化数据成功
    @Override
    public void onSuccessMusic(final ChatinitBean data) {
        // A reply that arrives after the view is gone has nothing left to fill.
        if (getView() == null) {
            return;
        }
        if (data != null) {
            headrighturl = data.getPatientpic();
            isGag = data.getIsgag();
            issend = data.getIssend();
            pocket = data.getPocket();
            favour = data.getFavour();
            buytips = data.getBuytips();
            doctorid1 = data.getDoctorid();
            tvBuyTips.setText(buytips);
            // For example, a pocket value of "30" shows "3个来回/30元".
            tvTwPrice.setText("3个来回/" + pocket + "元");
            // An empty issend changes nothing. Only a non-empty value other than "Y" brings up the
            // stop board and hides the input.
            if (TextUtils.isEmpty(issend)) {

            } else {
                if (!"Y".equals(issend)) {
                    showStopChat();
                    chatInputLayout.setVisibility(View.GONE);

                }
            }


            // tagtips is a JSON object with "content" and "maindoctor". If parsing fails, both
            // fields keep their previous values, which start empty.
            String tagtips = data.getTagtips();
            if (TextUtils.isEmpty(tagtips)) {

                layoutTips.setVisibility(View.GONE);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(tagtips);
                    tagtips_content = jsonObject.getString("content");
                    tagtips_maindoctor = jsonObject.getString("maindoctor");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatTips.setText(tagtips_content);
                layoutTips.setVisibility(View.VISIBLE);
                layoutTips.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.actionsheet_dialog_in));
                if (layoutTips != null)
                    if (layoutTips.getVisibility() == View.VISIBLE) {
                        // The extra thread only schedules the hide. postDelayed runs the Runnable
                        // on the view's UI thread 10 seconds later, and it slides the banner out.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                layoutTips.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (layoutTips != null) {
                                            layoutTips.setVisibility(View.GONE);
                                            layoutTips.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.actionsheet_dialog_out));

                                        }
                                    }
                                }, 10000);
                            }
                        }).start();
                    }
            }

        }

    }


    /**
     * If the keyboard is up, the board's animation is started 100 ms later so that it shows
     * correctly. Otherwise it starts immediately.
     */
    public void showStopChat() {

        boolean softShowing = CommentUtil.isSoftShowing(getFragmentContext());
        boolean softShowing1 = CommentUtil.isSoftShowing(getFragmentContext());

        if (softShowing) {
            //如果软键盘现在是显示的状态，就用handler延迟动画调起，否则动画不能正确展示。
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStopBoard(llStopBoard);
                }
            }, 100);
        } else if (softShowing1) {
            //切换键盘时更加保险
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showStopBoard(llStopBoard);
                }
            }, 100);
        } else {
            showStopBoard(llStopBoard);
        }
    }

    /**
     * Allows sending only when the event is for the doctor on this screen.
     */
    public void setChat_received(String doctorid) {
        if (doctorid.equals(targetId)) {
            isGag = "Y";
        }
    }

    /**
     * Reads "issend" from the JSON text and always stores it. For this doctor, "Y" slides the stop
     * board away and "N" brings it up; other values change no views.
     */
    public void setdata(String data, String doctorid) {
        issend = JsonUtils.getSinglePara(data, "issend");
        if (issend.equals("Y") && doctorid.equals(targetId)) {
            hideStopChat();
        }
        if (issend.equals("N") && doctorid.equals(targetId)) {
            showStopChat();
        }
    }

    /**
     * Called from outside to close the chat channel by showing the stop board.
     */
    public void setclosechat() {
        //关闭通道
        showStopChat();
    }

    /**
     * Called from outside to reopen the chat by hiding the stop board.
     */
    public void setopenchat() {
        hideStopChat();
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideInput() {
        // Hides the keyboard using the window token of the activity's decor view.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    }


    /**
     * Hides the keyboard, makes the board visible, and slides it up from 125 dp below into place
     * over 300 ms. The input layout is hidden only when the animation ends.
     */
    private void showStopBoard(final View view) {
        hideInput();
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int mPopupHeight = view.getMeasuredHeight();
        TranslateAnimation animation = new TranslateAnimation(
                0.0f, 00.0f, CommentUtil.dpToPx(App.getInstance(), 125), 0.0f
        );
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        //动画监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chatInputLayout.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Slides the stop board away, which shows the input layout again.
     */
    private void hideStopChat() {
        hideStopBoard(llStopBoard);
    }

    /**
     * Mirror of showStopBoard: slides the board 125 dp down, then sets it gone and shows the input
     * layout again.
     */
    public void hideStopBoard(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int mPopupHeight = view.getMeasuredHeight();
        TranslateAnimation animation = new TranslateAnimation(
                0.0f, 00.0f, 0.0f, CommentUtil.dpToPx(App.getInstance(), 125)
        );
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
                view.setVisibility(View.GONE);
                chatInputLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onSuccessHistory(final HistoryModel.DataBean ans) {
        if (getView() == null) {
            return;
        }
        succeedView();
        if (ans != null) {
            page = ans.getPage();
            final List<HistoryModel.DataBean.ChatlistBean> data = new ArrayList<>();
            final List<HistoryModel.DataBean.ChatlistBean> chatlist = ans.getChatlist();
            //条数为0 不更新
            if (ans.getChatlist().size() == 0) {

            } else {
                if (page.equals("2")) {
                    listmessage.addAll(chatlist);
                    adapter.notifyDataSetChanged();
                    recyclerviewChat.scrollToPosition(adapter.getItemCount() - 1);

                } else {
                    listmessage.addAll(0, chatlist);
                    adapter.notifyDataSetChanged();
                    recyclerviewChat.scrollToPosition(20);
                    ((LinearLayoutManager) recyclerviewChat.getLayoutManager()).scrollToPositionWithOffset(20, 0);
                }
            }
        }
        //结束下拉刷新
        refresh.finishRefresh(true);
    }

    @Override
    public void onFailure(String ans) {
        failedView();
    }

    /**
     * Shows the list and hides the no-data panel. The input is shown only if issend is still
     * empty. The loading spinner is cleared 800 ms later.
     */
    private void succeedView() {
        if (refresh != null && noDataShowBase != null) {
            refresh.setVisibility(View.VISIBLE);
            noDataShowBase.setVisibility(View.GONE);
            //可以发话
            if (TextUtils.isEmpty(issend))
                //键盘显示
                chatInputLayout.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    /**
     * Hides the list and shows the no-data panel. The loading spinner is cleared 800 ms later.
     */
    private void failedView() {
        if (refresh != null && noDataShowBase != null) {
            refresh.setVisibility(View.GONE);
            noDataShowBase.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    /**
     * Created without a looper argument, so it runs on the thread that built the fragment. The
     * null checks skip the work if the views were unbound before the delay ran out.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the spinner and shows the retry and no-data texts.
            if (loadingImgShowBase != null && loadingTextShowBase != null && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Shared by every path that builds a row. timeStamp is the current row's time, and
     * lasttimeStamp is the time of the last row that showed a label.
     */
    long timeStamp = 0;
    long lasttimeStamp = 0;

    /**
     * The send time is taken before the network call, and the success row uses it. A failed send
     * adds no row.
     */
    private void sendtxt(String content) {

        timeStamp = System.currentTimeMillis();
        String time = DateUtils.getShortTime(timeStamp);

        V2TIMManager.getInstance().sendC2CTextMessage(content, targetId, new V2TIMValueCallback<V2TIMMessage>
                () {
            //定义消息发送成功的回调
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                long id = v2TIMMessage.getTimestamp();
                String content = v2TIMMessage.getTextElem().getText();
                HistoryModel.DataBean.ChatlistBean bean = new HistoryModel.DataBean.ChatlistBean();

                bean.setContent(content);
                bean.setSendTime(timeStamp);
                // This "Y" is always replaced by the minute check just below.
                bean.setIsShowTime("Y");
                bean.setPosition("right");
                bean.setMsgtype("TIMTextElem");
                bean.setHeadpic(headrighturl);
                //计算时间
                int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                if (minute < 3) {
                    bean.setIsShowTime("N");
                } else {
                    bean.setIsShowTime("Y");
                    lasttimeStamp = timeStamp;
                }


                listmessage.add(bean);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
            }

            //定义消息发送失败的回调
            @Override
            public void onError(int code, String desc) {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        getinitdata();
    }

    /**
     * Shows the spinner, turns each URI into a file path, then creates and sends an image message
     * to the doctor. On success, a right row gets the first image URL and the local path. Success
     * and error both hide the spinner.
     */
    private void sendimg(List<Uri> uri) {
        loading.setVisibility(View.VISIBLE);
        timeStamp = System.currentTimeMillis();
        for (int i = 0; i < uri.size(); i++) {
            Uri uri1 = uri.get(i);
            final String path = getRealPathFromUriAboveApi19(getContext(), uri1);
            Log.i("xbc", "路径: " + path);
            // The path comes from getRealPathFromUriAboveApi19 and may be null for URI kinds it
            // does not handle.
            V2TIMMessage imageMessage = V2TIMManager.getMessageManager().createImageMessage(path);
            V2TIMManager.getMessageManager().sendMessage(imageMessage, targetId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    V2TIMImageElem imageElem = v2TIMMessage.getImageElem();
                    Log.i("xbc", "成功: " + path);
                    bean = new HistoryModel.DataBean.ChatlistBean();
                    bean.setPosition("right");
                    bean.setMsgtype("TIMImageElem");
                    bean.setHeadpic(headrighturl);
                    bean.setImageUrl(imageElem.getImageList().get(0).getUrl());
                    bean.setSendTime(timeStamp);


                    bean.setContent(v2TIMMessage.getImageElem().getPath());

                    int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
                    if (minute < 3) {
                        bean.setIsShowTime("N");
                    } else {
                        bean.setIsShowTime("Y");
                        lasttimeStamp = timeStamp;
                    }
                    listmessage.add(bean);
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                    loading.setVisibility(View.GONE);
                }

                @Override
                public void onError(int code, String desc) {
                    //发送失败
                    loading.setVisibility(View.GONE);
                    Log.i("xbc", "失败: " + code + desc);
                }
            });


        }
    }

    @OnClick({R.id.imgback, R.id.tv_connect_custom, R.id.main_fr_no_data_click_base, R.id.layout_tips,
            R.id.img_right, R.id.ll_buy})
    public void onViewClicked(View view) {
        // Dispatches clicks for the views listed in @OnClick.
        switch (view.getId()) {
            case R.id.tv_connect_custom:
                CommentUtil.callCustomTel(getActivity());
                break;
            case R.id.imgback:
                getActivity().finish();
                break;
            // The retry text restarts the spinner and requests the history again with the current
            // page.
            case R.id.main_fr_no_data_click_base:
                //点击重新加载
                startDowlading();
                gethistorychatlist();
                break;
            // Opens the profile of the doctor named in the tip and hides the banner.
            case R.id.layout_tips:
                Intent intent = new Intent(getActivity(), DoctorInfoActivity.class);
                intent.putExtra("doctorid", tagtips_maindoctor);
                startActivity(intent);
                layoutTips.setVisibility(View.GONE);
                break;

            // Opens the payment screen with the price and favour from the init data, plus JSON
            // built from the title and doctorid1.
            case R.id.ll_buy:
                Intent mIntent = new Intent(getFragmentContext(), PaymentActivity.class);
                mIntent.putExtra("paymentData", new PaymentData("tw_ask", pocket, favour, "ZX", "ZX_4", "0", com.alibaba.fastjson.JSONObject.toJSONString(new PayTWAskModel(title, String.valueOf(doctorid1)))));
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the retry texts for a loading text and an image spinning at constant speed.
     */
    private void startDowlading() {

        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        //绑定加载动画
        Animation animationloading = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        //匀速旋转
        animationloading.setInterpolator(new LinearInterpolator());
        if (animationloading != null) {
            loadingImgShowBase.startAnimation(animationloading);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        gethistorychatlist();

    }

    //请求服务器 查询是否被禁言
    private void sendmessageMyService() {
        HttpUtils httpUtils = new HttpUtils(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put("doctorid", targetId);

        httpUtils
                .request("https://service.example/patient/Imgtext/getPokeStatus", params, new Callback<String>() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(String result, String resultCommon, String msg) {
                        if (resultCommon.equals("200")) {
                            GagBean gagBean = JSON.parseObject(result, GagBean.class);
                            isGag = gagBean.getData();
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
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Code 100 with its first result denied is not passed on. For example, code 100 granted
        // goes to super, code 100 denied stops here, and every other code goes to super.
        if (requestCode != 100 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }




    @Override
    public void onDestroyView() {
        // Releases the view bindings, the EventBus registration and the IM listener, so no
        // callback reaches this fragment once its views are gone.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    /**
     * For RongCloud text and image messages this adds a new left row at the current time; a text
     * row carries the message's text. "RC:VcMsg" and unknown types add nothing.
     */
    public void setmessage(io.rong.imlib.model.Message data) {
        String objectName = data.getObjectName();
        MessageContent messageContent = data.getContent();
        // The row time is the moment the message is handled here. It feeds the same three-minute
        // label rule used by the other paths.
        timeStamp = System.currentTimeMillis();
        if (objectName.equals("RC:TxtMsg")) {
            TextMessage targetMessage = (TextMessage) messageContent;
            String content = targetMessage.getContent().toString();
            String ansext = targetMessage.getExtra();
            String content1 = JsonUtils.getSinglePara(ansext, "customData");
            String payURL = JsonUtils.getSinglePara(content1, "picurl");

            bean = new HistoryModel.DataBean.ChatlistBean();
            bean.setPosition("left");
            bean.setMsgtype("TIMTextElem");
            bean.setContent(content);
            bean.setSendTime(timeStamp);
            int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
            if (minute < 3) {
                bean.setIsShowTime("N");
            } else {
                bean.setIsShowTime("Y");
                lasttimeStamp = timeStamp;
            }
            listmessage.add(bean);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);


        } else if (objectName.equals("RC:ImgMsg")) {

            // Image rows from this path carry no URL or content, only the side, the type and the
            // time.
            bean = new HistoryModel.DataBean.ChatlistBean();
            bean.setPosition("left");
            bean.setMsgtype("TIMImageElem");
            bean.setSendTime(timeStamp);
            int minute = (int) ((timeStamp - lasttimeStamp) / 60 / 1000);
            if (minute < 3) {
                bean.setIsShowTime("N");
            } else {
                bean.setIsShowTime("Y");
                lasttimeStamp = timeStamp;
            }
            listmessage.add(bean);
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
            recyclerviewChat.smoothScrollToPosition(adapter.getItemCount() - 1);


        } else if (objectName.equals("RC:VcMsg")) {

        }

    }

    /**
     * Delivered on the main thread for String events posted to the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void show(String data) { // EventBus 事件回调

        if (data.equals("发送成功")) {

        }
    }


    /**
     * Stores the callback in mCall.
     */
    public void setmCall(sendClickLisner mCall) {
        this.mCall = mCall;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 102 closes the host activity whatever the result code.
        if (requestCode == 102) {
            getActivity().finish();
        }

    }

    /**
     * Reads the data column of the URI with no selection.
     */
    private static String getRealPathFromUriBelowAPI19(Context context, Uri uri) {
        return ImageUtil.getDataColumn(context, uri, null, null);
    }

    //选择的是图片 转换成对应路径
    private static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);

            if (ImageUtil.isMediaDocument(uri)) {
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = ImageUtil.getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (ImageUtil.isDownloadsDocument(uri)) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                filePath = ImageUtil.getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri

            filePath = ImageUtil.getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    private void settingkeyboard() {

    }

}
