/*
 * Shows one doctor's profile page: initView reads the doctor id from the launching Intent, sends a
 * request for the profile, and builds an empty 8 by 4 weekly schedule grid that the response later
 * fills. The success callback fills the header views and the service and privilege lists, and
 * marks which day-sections the doctor works. Tapping a service either opens a chat screen or goes
 * through doAskAction, which sends a logged-in user to payment or phone booking and anyone else to
 * login. The doctor id is shared state: a new Intent or a "refresh_doctor_info" EventBus message
 * can change it and reload the page.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.DoctorDateAdapter;
import com.welmedex.HyperactivityPatient.adapter.DoctorPrivilegeAdapter;
import com.welmedex.HyperactivityPatient.adapter.DoctorServiceAdapter;
import com.welmedex.HyperactivityPatient.api.BaseUrl;
import com.welmedex.HyperactivityPatient.http.App;
import com.welmedex.HyperactivityPatient.model.DocInfo;
import com.welmedex.HyperactivityPatient.model.DoctorDate;
import com.welmedex.HyperactivityPatient.model.DoctorDateModelTwo;
import com.welmedex.HyperactivityPatient.model.DoctorInfoData;
import com.welmedex.HyperactivityPatient.model.DoctorVideoInfo;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.PayTWAskModel;
import com.welmedex.HyperactivityPatient.model.PaymentData;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.utils.LoginUtil;
import com.welmedex.HyperactivityPatient.utils.http.Callback;
import com.welmedex.HyperactivityPatient.view.ExpandTextView;
import com.welmedex.HyperactivityPatient.view.ObservableScrollView;
import com.welmedex.HyperactivityPatient.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorInfoActivity extends BaseActivity {

    @BindView(R.id.img_header_bg)
    ImageView img_header_bg;
    @BindView(R.id.change_doctor)
    Button changeDoctor;
    @BindView(R.id.tv_doctor_place)
    TextView tv_doctor_place;
    @BindView(R.id.iv_doctor_avatar)
    ImageView iv_doctor_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_post_title)
    TextView tv_post_title;
    @BindView(R.id.tv_doctor_desc)
    ExpandTextView tv_doctor_desc;
    @BindView(R.id.tv_hospital)
    TextView tv_hospital;
    @BindView(R.id.serviceRecyclerView)
    RecyclerView serviceRecyclerView;

    @BindView(R.id.privilege_recyclerview)
    RecyclerView privilege_recyclerview;
    @BindView(R.id.tv_privilege_title)
    TextView tv_privilege_title;

    @BindView(R.id.sleep_course_recyclerview)
    RecyclerView sleep_course_recyclerview;
    @BindView(R.id.tv_sleep_course_title)
    TextView tv_sleep_course_title;
    @BindView(R.id.schedule_recyclerview)
    RecyclerView schedule_recyclerview;
    @BindView(R.id.top_bar)
    ConstraintLayout top_bar;
    @BindView(R.id.top_bar_2)
    View top_bar_2;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Column headers for the schedule grid, Monday first; their order decides which grid column
     * each server day lands in.
     */
    private static final String[] weeks = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] DAY_SECTIONS = {"上午", "下午", "晚上"};
    public static final int DAYS_PER_WEEK = weeks.length;
    /**
     * The extra column and row hold the labels, so the grid is 8 wide, 4 high and 32 cells in all.
     */
    public static final int TABLE_WIDTH = DAYS_PER_WEEK + 1;
    public static final int SECTIONS_PER_DAY = DAY_SECTIONS.length;
    public static final int TABLE_HEIGHT = SECTIONS_PER_DAY + 1;
    public static final int TABLE_COUNT = TABLE_WIDTH * TABLE_HEIGHT;
    private DoctorServiceAdapter doctorServiceAdapter;
    private DoctorDateAdapter doctorDateAdapter;
    private DoctorPrivilegeAdapter doctorPrivilegeAdapter;
    /**
     * Current doctor id; a new Intent or a refresh event can replace it, and each reload and
     * purchase uses it.
     */
    private String doctorid;
    /**
     * Set only when a profile response succeeds, so it stays null until then; it becomes the chat
     * title and the name passed to payment.
     */
    private String doctorName;
    /**
     * Flat, row-major list of all 32 grid cells; index = row * TABLE_WIDTH + column.
     */
    private List<DoctorDateModelTwo> doctorDateModelTwoList;

    /**
     * Together these let a dialog hidden while another screen is opened come back when this
     * activity resumes.
     */
    private Dialog tempDialog;
    private boolean isFromProtocol = false;
    /**
     * Records the dialog and raises the flag that onResume checks; it always returns true.
     */
    private OnClickProtocolListener onClickProtocolListener = new OnClickProtocolListener() {
        @Override
        public boolean onClickProtocol(Dialog dialog) {
            isFromProtocol = true;
            tempDialog = dialog;
            return true;
        }
    };

    interface OnClickProtocolListener {
        boolean onClickProtocol(Dialog dialog);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown again, so a later resume does not show it
        // a second time.
        if (isFromProtocol) {
            isFromProtocol = false;
            if (tempDialog != null) {
                // The 300 ms delay gives the activity time to return to the foreground before the
                // dialog reappears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tempDialog.show();
                    }
                }, 300);
            }
        }
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        ImmersionBar.with(this).init();
        // Both bar variants get top padding equal to the status bar height, so their content sits
        // below the status bar that ImmersionBar draws over.
        top_bar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        top_bar_2.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        doctorid = getIntent().getStringExtra("doctorid");
        Log.i("xbc", "initView: " + doctorid);
        // The request and the empty grid are both started here; doctorDateConvert needs the list
        // and adapter from initDoctorData to exist before it marks any cells.
        initData(doctorid);
        initDoctorData();
        serviceRecyclerView.setHasFixedSize(true);
        serviceRecyclerView.setNestedScrollingEnabled(false);
        serviceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 15 dp converted to pixels; at density 2 this is 30 px, and the quarter used for two of
        // the sides is 7 px after integer division.
        int pddingSpace = QMUIDisplayHelper.dp2px(this, 15);
        serviceRecyclerView.addItemDecoration(new SpaceItemDecoration(pddingSpace / 4, pddingSpace / 4, pddingSpace, pddingSpace));
        doctorServiceAdapter = new DoctorServiceAdapter(this);
        doctorServiceAdapter.setOnItemClickListener(new DoctorPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                DoctorInfoData.Inquiry inquiry = doctorServiceAdapter.getItem(pos);
                // Only a status of exactly "Y" counts as open; anything else, null included, shows
                // the toast and stops.
                if (!"Y".equals(inquiry.status)) {
                    Toast.makeText(DoctorInfoActivity.this, "医生暂时未开通此服务", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Image-text consultation skips payment here and opens JumpActivity straight away,
                // passing the doctor's unique id as the chat target and the loaded name as the
                // title.
                if ("imgtext".equals(inquiry.type)) {
                    if ("Y".equals(App.getUserData().getIslogin())) {
                        Intent intent = new Intent();
                        intent.putExtra("targetId", inquiry.extra.doctorunquid);
                        intent.putExtra("title", doctorName);
                        intent.setClass(DoctorInfoActivity.this, JumpActivity.class);
                        startActivity(intent);
                    } else {
                        // Guests are sent to login with "4", the same code doAskAction uses for
                        // type 0.
                        LoginUtil.login(DoctorInfoActivity.this, "4", false);
                    }
                } else if ("appoint".equals(inquiry.type)) {
                    appointClick(inquiry);
                } else if ("visit".equals(inquiry.type)) {
                } else if ("revisit".equals(inquiry.type)) {
                }
            }
        });
        serviceRecyclerView.setAdapter(doctorServiceAdapter);

        privilege_recyclerview.setHasFixedSize(true);
        privilege_recyclerview.setNestedScrollingEnabled(false);
        privilege_recyclerview.setLayoutManager(new LinearLayoutManager(this));

        doctorPrivilegeAdapter = new DoctorPrivilegeAdapter(this);
        doctorPrivilegeAdapter.setOnItemClickListener(new DoctorPrivilegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

            }
        });
        privilege_recyclerview.setAdapter(doctorPrivilegeAdapter);
        // Fades in the solid top bar as the page scrolls over the header image.
        scrollview.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Alpha is scroll offset divided by the distance the header can scroll before the
                // bar covers it; with a 600 px header, a 150 px bar and t = 225 the alpha is 0.5,
                // and any larger value is capped at 1.
                float alpha = (float) t / (img_header_bg.getHeight() - top_bar.getHeight());
                float alpha1 = alpha > 1 ? 1 : alpha;
                top_bar_2.setAlpha(alpha1);
            }
        });
    }

    /**
     * Reuses this screen for a new doctor: it reloads the data, rebuilds the schedule grid with a
     * new adapter, and scrolls back to the top.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        doctorid = intent.getStringExtra("doctorid");
        initData(doctorid);
        initDoctorData();
        scrollview.fullScroll(View.FOCUS_UP);
    }

    /**
     * Fetches the profile for the given id; the response is parsed as a single DoctorInfoData
     * object and handed to the callback.
     */
    private void initData(String doctor_id) {
        HttpUtils httpUtils = new HttpUtils(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put("doctorid", doctor_id);
        httpUtils.setFastParseJsonType(HttpUtils.OBJECT_JSON, DoctorInfoData.class);
        httpUtils.request(BaseUrl.BASE_URL + BaseUrl.getDoctorInfo, params, new Callback<DoctorInfoData>() {

            @Override
            public void onSucceed(String what, String code, DoctorInfoData doctorInfoData) {
                // Only a code of "200" updates the screen; any other code leaves the views as they
                // were.
                if (code.equals("200")) {
                    DocInfo info = doctorInfoData.getInfo();
                    Glide.with(DoctorInfoActivity.this).load(info.getPic()).error(R.drawable.doctor_icon).into(iv_doctor_avatar);
                    tv_post_title.setText(info.getPostitle());
                    tv_name.setText(info.getName());
                    tv_title.setText(info.getName());
                    tv_hospital.setText(info.getHospital());
                    tv_doctor_desc.updateText(info.getPer_intro());
                    doctorName = info.getName();
                    // Replacing both lists here is what refreshes the service and privilege
                    // sections when the page reloads.
                    doctorServiceAdapter.setItems(doctorInfoData.getInquiry());
                    doctorPrivilegeAdapter.setItems(doctorInfoData.getPrivilege());
                    // Each DoctorDate entry is one day, in the same order as the weeks columns.
                    List<DoctorDate> doctorDateList = info.getSection();
                    doctorDateConvert(doctorDateList);


                    // The course title is shown only when the list's string form is not "[]",
                    // which is the form an empty list gives.
                    List<DoctorVideoInfo> videos = doctorInfoData.getVideos();
                    if (!videos.toString().equals("[]")) {
                        tv_sleep_course_title.setVisibility(View.VISIBLE);
                        initVideoRecyclerview(videos, info.getName());
                    } else {
                        tv_sleep_course_title.setVisibility(View.GONE);
                        initVideoRecyclerview(null, info.getName());
                    }
                    // A blank or null description hides the place text instead of showing an empty
                    // line.
                    String servicedesc = doctorInfoData.getServicedesc();
                    if (!TextUtils.isEmpty(servicedesc)) {
                        tv_doctor_place.setVisibility(View.VISIBLE);
                        tv_doctor_place.setText(servicedesc);
                    } else {
                        tv_doctor_place.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void initVideoRecyclerview(List<DoctorVideoInfo> videos, String name) {

    }

    /**
     * Expects at most DAYS_PER_WEEK entries, since an eighth day would index past cell 31. Cells
     * not named in the list keep their earlier state.
     */
    private void doctorDateConvert(List<DoctorDate> doctorDateList) {
        // Grid rows 1..3 are morning, afternoon and evening; column 0 holds the row label
        for (int i = 0; i < doctorDateList.size(); i++) {
            DoctorDate doctorDate = doctorDateList.get(i);
            // Offset i + 1 skips the label column; for Monday (i = 0) the three marks land in
            // cells 9, 17 and 25.
            doctorDateModelTwoList.get(i + TABLE_WIDTH + 1).setCurrent(doctorDate.isAm());
            doctorDateModelTwoList.get(i + TABLE_WIDTH * 2 + 1).setCurrent(doctorDate.isPm());
            doctorDateModelTwoList.get(i + TABLE_WIDTH * 3 + 1).setCurrent(doctorDate.isWm());
        }
        // The cells are changed in place, so the adapter has to be told to redraw them.
        doctorDateAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new grid of 32 cells. Cell 0 stays blank, cells 1 to 7 get the day names, and cells
     * 8, 16 and 24 get the section names. All other cells start with no text, waiting for
     * doctorDateConvert.
     */
    private void initDoctorData() {
        doctorDateModelTwoList = new ArrayList<>();
        for (int i = 0; i < TABLE_COUNT; i++) {
            DoctorDateModelTwo doctorDateModelTwo = new DoctorDateModelTwo();
            // Top row: cell i gets weeks[i - 1], so cell 1 is Monday and cell 7 is Sunday.
            if (i > 0 && i < TABLE_WIDTH) {
                doctorDateModelTwo.setText(weeks[i - 1]);
                doctorDateModelTwo.setTextSize(11);
                doctorDateModelTwo.setTextColor(Color.parseColor("#666666"));
            }
            // First column: cell 8 gives 8 / 8 - 1 = 0 and the first section, and cell 24 gives
            // the third section.
            if (i > 0 && i % TABLE_WIDTH == 0) {
                doctorDateModelTwo.setText(DAY_SECTIONS[i / TABLE_WIDTH - 1]);
                doctorDateModelTwo.setTextSize(13);
                doctorDateModelTwo.setTextColor(Color.parseColor("#999999"));
            }
            doctorDateModelTwoList.add(doctorDateModelTwo);
        }
        // A new adapter is created on every call, so the grid from an earlier doctor is dropped,
        // not reused.
        initDoctorDateRecyclerview(doctorDateModelTwoList);
    }

    private void initDoctorDateRecyclerview(List<DoctorDateModelTwo> doctorDataModelList) {
        // Spanning TABLE_WIDTH columns makes each run of 8 list items one visual row, which
        // matches the index arithmetic above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DoctorInfoActivity.this, TABLE_WIDTH, GridLayoutManager.VERTICAL, false);
        schedule_recyclerview.setLayoutManager(gridLayoutManager);
        doctorDateAdapter = new DoctorDateAdapter(this, doctorDataModelList);
        schedule_recyclerview.setAdapter(doctorDateAdapter);
    }


    /**
     * Uses the service's extra fields: pocket as the price and favour as the discount.
     */
    private void appointClick(DoctorInfoData.Inquiry inquiry) {
        doAskAction(this, inquiry.extra.pocket, inquiry.extra.favour, 1, doctorName, doctorid);
    }

    /**
     * Same as appointClick but with type 2.
     */
    private void visitClick(DoctorInfoData.Inquiry inquiry) {
        doAskAction(this, inquiry.extra.pocket, inquiry.extra.favour, 2, doctorName, doctorid);
    }

    private void imgtextClick(DoctorInfoData.Inquiry inquiry) {

    }

    /**
     * Both buttons close this screen.
     */
    @OnClick({R.id.change_doctor, R.id.rl_view_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_doctor:
                finish();
                // The "change_doctor" event is posted after finish(), so a subscriber elsewhere
                // can handle picking another doctor.
                EventBus.getDefault().post(new EventBusModel("change_doctor", 0));
                break;
            case R.id.rl_view_back:
                finish();
                break;
        }
    }

    @Override
    protected void initHttpData() {
    }

    /**
     * ButterKnife binds the views after the base class's onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_info;
    }

    /**
     * Builds and shows a bottom-sheet purchase dialog. It is static and needs only a Context, so
     * it can be called from outside this activity.
     */
    public static void showDialog(final Context context, final String price, final String yhPrice, final int type, OnClickProtocolListener onClickProtocolListener, final String name, final String doctorid) {
        //图文:0 电话:1 面对面:2
        final Dialog dialog = new Dialog(context, R.style.BottomPullDialogStyle);
        LinearLayout inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_ask_layout, null);
        ImageView ivDialogIcon = inflate.findViewById(R.id.iv_dialog_icon);
        TextView tvDialodAsk = inflate.findViewById(R.id.tv_dialog_ask);
        TextView tv_dialog_info = inflate.findViewById(R.id.tv_dialog_info);
        TextView tvAskProgress = inflate.findViewById(R.id.tv_ask_progress);
        TextView tvDialogDesc = inflate.findViewById(R.id.tv_dialog_desc);
        TextView protocol = inflate.findViewById(R.id.con_protocol);
        TextView tvPrice = inflate.findViewById(R.id.tv_price);
        TextView tvYhMoney = inflate.findViewById(R.id.tv_yh_money);
        Button btEnter = inflate.findViewById(R.id.bt_enter);
        tvPrice.setText("¥" + price);
        // A discount of exactly "0" shows the membership-discount message; any other value, null
        // included, is shown as the discount amount.
        if (!"0".equals(yhPrice)) {
            tvYhMoney.setText("优惠¥" + yhPrice);
        } else {
            tvYhMoney.setText("购买会员享受8~9折");
        }
        // A type other than 0, 1 or 2 leaves the icon and text from the layout unchanged, but the
        // button still calls doAskAction with that type.
        switch (type) {
            case 0:
                ivDialogIcon.setImageResource(R.drawable.tw_ask_dialog);
                tvDialodAsk.setText("服务内容");
                tv_dialog_info.setText("1、名医线上每次最多对话3次不限天数图文咨询\n2、本服务由医生本人亲自回复\n3、协助线下睡眠康复训练\n");
                tvAskProgress.setText("服务保障");
                tvDialogDesc.setText("在线客服保证24小时内响应，全程协助\n");
                btEnter.setText(context.getString(R.string.button_doctor_service_buy_now));
                break;
            case 1:
                ivDialogIcon.setImageResource(R.drawable.phone_dialog_ask);
                tvDialodAsk.setText("电话咨询");
                tv_dialog_info.setText("与医生通过电话进行咨询");
                tvAskProgress.setText("电话咨询流程");
                tvDialogDesc.setText("1、选择预约电话时间并填写预约信息;\n" +
                        "2、确认预约信息并完成支付;\n" +
                        "3、医生确认您的预约，在预约时间段内会给您来电;\n" +
                        "4、若医生未来电，费用将退回到您的账户;");
                btEnter.setText(context.getString(R.string.button_doctor_service_appoint_now));
                break;
            case 2:
                ivDialogIcon.setImageResource(R.drawable.face_dialog_ask);
                tvDialodAsk.setText("面对面咨询");
                tv_dialog_info.setText("与医生进行线下面对面咨询");
                tvAskProgress.setText("线下咨询流程");
                tvDialogDesc.setText("1、选择预约时间并填写预约信息;\n" +
                        "2、确认预约信息并完成支付;\n" +
                        "3、医生确认您的预约，请您在预约时间段内至预约指定地点就诊;\n" +
                        "4、若医生因故取消咨询，费用将退回到您的账户;");
                btEnter.setText(context.getString(R.string.button_doctor_service_appoint_now));
                break;
        }
        protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the next screen starts, so it is not left open
                // behind it.
                dialog.dismiss();
                doAskAction(context, price, yhPrice, type, name, doctorid);
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        // The window is made full width and as tall as its content, so it reads as a sheet along
        // the bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        // Tapping outside the sheet closes it without calling doAskAction.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Routes a consultation request by login state and type. A logged-in user ("Y") goes to
     * payment for type 0 or to phone booking for type 1. Anyone else is sent to login with a code
     * chosen by type.
     */
    public static void doAskAction(Context context, String daPrice, String yhPrice, int type, String name, String doctorid) {
        if ("Y".equals(App.getUserData().getIslogin())) {
            switch (type) {
                case 0:
                    Intent intent = new Intent(context, PaymentActivity.class);
                    PayTWAskModel payTWAskModel = new PayTWAskModel(name, doctorid);
                    // The payment data carries the price, the discount and a JSON string of the
                    // doctor's name and id, so the payment screen can tell which doctor the
                    // consultation is for.
                    PaymentData paymentData = new PaymentData("tw_ask", daPrice, yhPrice, "ZX", "ZX_4", "0", JSONObject.toJSONString(payTWAskModel));
                    intent.putExtra("paymentData", paymentData);
                    context.startActivity(intent);
                    break;
                case 1:
                    // Phone booking needs only the doctor id; it gets no price.
                    Intent intent1 = new Intent(context, PhoneCallActivity.class);
                    intent1.putExtra("doctorid", doctorid);
                    context.startActivity(intent1);
                    break;
                case 2:

                    break;
            }
        } else {
            // Types 0, 1 and 2 map to "4", "5" and "6"; any other type reaches login with null.
            String type1 = null;
            switch (type) {
                case 0:
                    type1 = "4";
                    break;
                case 1:
                    type1 = "5";
                    break;
                case 2:
                    type1 = "6";
                    break;
            }
            LoginUtil.login(context, type1, false);
        }
    }

    private void showDialog(String type) {

    }

    /**
     * Runs on the main thread, so initData and the view updates it leads to start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDoctorInfo(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        // A non-empty string payload switches the page to that doctor. A null, empty or absent
        // payload reloads the current doctor. A payload that is not a String would fail the cast.
        if ("refresh_doctor_info".equals(code)) {
            if (eventBusModel.getObject() != null) {
                String doctor_id = (String) eventBusModel.getObject();
                if (!TextUtils.isEmpty(doctor_id)) {
                    doctorid = doctor_id;
                    initData(doctor_id);
                } else {
                    initData(doctorid);
                }
            } else {
                initData(doctorid);
            }
        } else if ("buy_vip_activity".equals(code)) {
            initData(doctorid);
        }

    }

    /**
     * Starts another instance of this activity for the given id, through the same "doctorid" extra
     * that initView reads.
     */
    private void goToMyDoctor(String doctorId) {
        System.out.println("goToMyDoctor");
        Intent intent = new Intent(this, DoctorInfoActivity.class);
        intent.putExtra("doctorid", doctorId);
        startActivity(intent);
    }
}
