/*
 * Drives a header that shows either a "no doctor" panel or a two-sided flip card for the bound
 * doctor, and routes the header's clicks. init must run after the views are bound and before
 * setMyDoctor: it stores the context and attaches a HospitalizeDoctorViewHolder as the tag of each
 * card face, and bindDoctorViewHolder later reads those tags back. setMyDoctor picks a face from
 * the current flip state and the refresh flag, fills it through bindDoctorViewHolder, and after a
 * refresh flips the card so the newly filled face comes into view. The holder of the last filled
 * face is kept in viewHolder, which setMessageVisibility uses for the unread badge.
 */
package com.welmedex.HyperactivityPatient.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.wajahatkarim3.easyflipview.EasyFlipView;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.DoctorInfoActivity;
import com.welmedex.HyperactivityPatient.model.DoctorAskMyDoctorModel;
import com.welmedex.HyperactivityPatient.utils.UserSPUtil;
import com.welmedex.HyperactivityPatient.view.MyImageView;

public class HospitalizeHeaderViewHolder {
    @BindView(R.id.doctor_card_flip_view)
    EasyFlipView doctorCardFlipView;
    @BindView(R.id.doctor_card_front)
    View doctor_card_front;

    /**
     * Returns the bound top background view, which is null again once the binding is unbound.
     */
    public View getView_top_bg() {
        return view_top_bg;
    }

    @BindView(R.id.view_top_bg)
    View view_top_bg;
    @BindView(R.id.doctor_card_back)
    View doctor_card_back;
    @BindView(R.id.cons_no_doctor)
    ConstraintLayout cons_no_doctor;
    @BindView(R.id.tv_text_bind1)
    TextView tv_text_bind1;
    @BindView(R.id.tv_text_bind2)
    TextView tv_text_bind2;
    @BindView(R.id.bind_doctor_head)
    MyImageView bind_doctor_head;
    /**
     * Told when the scan/bind button is clicked; if it is null, that click is ignored.
     */
    private OnHeaderClickListener onHeaderClickListener;
    /**
     * Last model passed to setMyDoctor, which may be null; the card click reads its doctor id from
     * here.
     */
    private DoctorAskMyDoctorModel mydoctor;
    /**
     * Holder of the card face filled most recently; it stays null until the first bind, so
     * setMessageVisibility does nothing before then.
     */
    private HospitalizeDoctorViewHolder viewHolder;
    /**
     * Set in init and used for Glide loads and for starting DoctorInfoActivity, so init must come
     * before any click or setMyDoctor call.
     */
    private Context context;

    @OnClick({R.id.img_goto_bind_doctor, R.id.doctor_card_flip_view})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_goto_bind_doctor:
                if (onHeaderClickListener != null) {
                    onHeaderClickListener.onScanClick();
                }
                break;

            case R.id.doctor_card_flip_view:
                // Doctor details open only when a model with a non-empty doctor id is present;
                // otherwise a card tap does nothing.
                if (mydoctor != null && !TextUtils.isEmpty(mydoctor.getDoctorid())) {
                    Intent intent = new Intent(context, DoctorInfoActivity.class);
                    intent.putExtra("doctorid", mydoctor.getDoctorid());
                    context.startActivity(intent);
                }
                break;
        }
    }

    public void init(OnHeaderClickListener onHeaderClickListener, Activity context) {
        this.onHeaderClickListener = onHeaderClickListener;
        this.context = context;
        // Each face gets its own holder, stored as its tag, and bindDoctorViewHolder casts
        // getTag() back to that holder.
        doctor_card_front.setTag(new HospitalizeDoctorViewHolder(doctor_card_front, this.context));
        doctor_card_back.setTag(new HospitalizeDoctorViewHolder(doctor_card_back, this.context));

        // The panel and the card are both pushed down by the status bar height plus 50dp, for
        // example a 72px status bar plus 150px (50dp at 3x density) gives a 222px top margin.
        int topMargin = ImmersionBar.getStatusBarHeight(context) + QMUIDisplayHelper.dp2px(this.context, 50);
        // getLayoutParams() is declared as ViewGroup.LayoutParams, so this constructor copies only
        // width and height, and any other margins or weight on the view start from zero.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cons_no_doctor.getLayoutParams());
        layoutParams.topMargin = topMargin;
        cons_no_doctor.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams flipParams = new LinearLayout.LayoutParams(doctorCardFlipView.getLayoutParams());
        flipParams.topMargin = topMargin;
        doctorCardFlipView.setLayoutParams(flipParams);
    }

    /**
     * A null model only clears the stored model; the panel and card keep whatever they showed
     * before. The last two parameters are not read here.
     */
    public void setMyDoctor(DoctorAskMyDoctorModel mydoctor, boolean isRefreshDoctor, String bingDoctor, String bingDoctorName) {
        this.mydoctor = mydoctor;
        if (mydoctor != null) {
            // A model without a doctor id fills the no-doctor panel with its name, title and
            // picture instead of the card.
            if (TextUtils.isEmpty(mydoctor.doctorid)) {
                cons_no_doctor.setVisibility(View.VISIBLE);
                doctorCardFlipView.setVisibility(View.GONE);
                String doctorName = "";
                if (!TextUtils.isEmpty(mydoctor.name)) {
                    doctorName = mydoctor.name;
                }
                tv_text_bind1.setText(doctorName);
                // The title is only replaced when it is non-empty, so an empty title leaves the
                // previous text in place.
                if (!TextUtils.isEmpty(mydoctor.postitle)) {
                    tv_text_bind2.setText(mydoctor.postitle);
                }
                Glide.with(context).load(mydoctor.pic).error(R.drawable.doctor_bind_icon).into(bind_doctor_head);
            } else {
                cons_no_doctor.setVisibility(View.GONE);
                doctorCardFlipView.setVisibility(View.VISIBLE);
                View targetView;
                //刷新的状态：绑定到背面，随后翻转
                if (isRefreshDoctor) {
                    // On refresh the hidden face is filled, e.g. while the front is showing the
                    // back gets the data and is then flipped into view; without refresh the
                    // visible face is updated in place.
                    if (doctorCardFlipView.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE) {
                        targetView = doctor_card_back;
                    } else {
                        targetView = doctor_card_front;
                    }
                } else {
                    //不刷新状态，按照目前的
                    if (doctorCardFlipView.getCurrentFlipState() == EasyFlipView.FlipState.FRONT_SIDE) {
                        targetView = doctor_card_front;
                    } else {
                        targetView = doctor_card_back;
                    }
                }
                bindDoctorViewHolder(this.mydoctor, targetView);
                //绑定完成之后，翻转卡片
                if (isRefreshDoctor) {
                    // The flip is posted to this thread's looper, so it runs after this call
                    // returns and the new face already holds its data.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            doctorCardFlipView.flipTheView();
                        }
                    });
                }

            }
        }
    }

    /**
     * Any value other than View.VISIBLE hides the badge; for example (View.VISIBLE, 3) shows "3"
     * on tvTuwen of the last bound face only.
     */
    public void setMessageVisibility(int isCustomNoRead, int CustomNoReadNum) {
        if (viewHolder != null) {
            if (isCustomNoRead == View.VISIBLE) {
                viewHolder.tvTuwen.showTextBadge(CustomNoReadNum + "");
            } else {
                viewHolder.tvTuwen.hiddenBadge();
            }
        }
    }

    /**
     * Also stores the face's holder in viewHolder; it reads getIsimgtext(), getIsappoint() and
     * getIsvisit() without null checks, so the model must carry all three.
     */
    private void bindDoctorViewHolder(DoctorAskMyDoctorModel mydoctor, View viewContainer) {
        viewHolder = (HospitalizeDoctorViewHolder) viewContainer.getTag();
        viewHolder.setMydoctor(mydoctor);
        //加载头像
        viewHolder.hospitalizeTvName.setText(mydoctor.getName());
        viewHolder.hospitalizeTvTitle.setText(mydoctor.getPostitle());
        viewHolder.hospitalizeTvHospital.setText(mydoctor.getHospital());
        Glide.with(context).load(mydoctor.getPic()).error(R.drawable.doctor_icon).into(viewHolder.hospitalizeImgHead);
        //图文
        Boolean isOpenCustom = "Y".equals(mydoctor.getIsimgtext().getIsopen());
        viewHolder.tvTuwen.setEnabled(isOpenCustom);
        // tvTuwenCount is hidden in both branches, and the tip goes to tvTuwenCount2, which stays
        // INVISIBLE rather than GONE so it keeps its space when empty.
        if (TextUtils.isEmpty(mydoctor.getIsimgtext().getTipconent())) {
            viewHolder.tvTuwenCount.setVisibility(View.GONE);
            viewHolder.tvTuwenCount2.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tvTuwenCount.setVisibility(View.GONE);
            viewHolder.tvTuwenCount2.setVisibility(View.VISIBLE);
            viewHolder.tvTuwenCount2.setText(mydoctor.getIsimgtext().getTipconent());
        }
        //电话
        Boolean isOpenPhone = "Y".equals(mydoctor.getIsappoint().getIsopen());
        viewHolder.tv_phone.setEnabled(isOpenPhone);
        // A tip shows its text together with a dot badge; with no tip both the text and the badge
        // are hidden.
        if (TextUtils.isEmpty(mydoctor.getIsappoint().getTipconent())) {
            viewHolder.tvPhoneCount.setVisibility(View.INVISIBLE);
            viewHolder.tv_phone.hiddenBadge();
        } else {
            viewHolder.tvPhoneCount.setVisibility(View.VISIBLE);
            viewHolder.tv_phone.showCirclePointBadge();
            viewHolder.tvPhoneCount.setText(mydoctor.getIsappoint().getTipconent());
        }
        /**
         * 线下
         */
        Boolean isOpenXianxia = "Y".equals(mydoctor.getIsvisit().getIsopen());
        viewHolder.tvXianxia.setEnabled(isOpenXianxia);
        // Visits follow the same pattern as the phone entry: an enabled flag from "Y" and a tip
        // that toggles text and dot badge together.
        if (TextUtils.isEmpty(mydoctor.getIsvisit().getTipconent())) {
            viewHolder.tvXianxiaCount.setVisibility(View.INVISIBLE);
            viewHolder.iv_xianxia.hiddenBadge();
        } else {
            viewHolder.tvXianxiaCount.setVisibility(View.VISIBLE);
            viewHolder.iv_xianxia.showCirclePointBadge();
            viewHolder.tvXianxiaCount.setText(mydoctor.getIsvisit().getTipconent());
        }
    }


    private int getCustomNoReadNum() {
        int noReadNum = 0;
        String name = UserSPUtil.getString("kf_rongkey");
        TextUtils.isEmpty(name);
        return noReadNum;
    }


    private void loadAdvertImg(String advert_url, ImageView imgv_advert) {
    }

    /**
     * Of these callbacks, only onScanClick is called in this holder.
     */
    public static interface OnHeaderClickListener {
        public void onScanClick();

        public void onNowCallAsk(String doctorid, String msg);

        public void onRevisitAppoint();

        public void intoSearchDoctor();
    }
}
