/*
 * Shows a list of medicine-taking records as swipeable cards, with one footer card at the end for
 * adding a record. onCreateViewHolder inflates a row or the footer according to getItemViewType.
 * onBindViewHolder sets each row's time-of-day icon, its look for the record's status, and its
 * click, swipe and expand handlers. Each row's expandable panel and swipe layout are kept in step:
 * while the panel is open, swiping is turned off. User actions go to one OnRecordAllListener with
 * the bound position, and the adapter never changes models itself. The view bound at position 0 is
 * kept for callers through getFirstItemView.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.ReactionActivity;
import com.welmedex.HyperactivityPatient.model.RecordMedicineItemModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.view.OutControlSeekBar;
import com.welmedex.HyperactivityPatient.view.recyclerview.SwipeItemLayout;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * This is a raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder tells the two kinds apart with instanceof.
 */
public class OldRecordMedicineAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list reference is stored as given, not copied; both the item count and the footer
     * position read it.
     */
    private List<RecordMedicineItemModel> models;

    public OldRecordMedicineAdapter(Context context, List<RecordMedicineItemModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a medicine row; any other type gets the footer holder, and getItemViewType
        // only ever returns 1, for the last position.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine_old, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_medicine_footer, parent, false);
            return new ViewHolder1(view);
        }
    }

    /**
     * Optional receiver of every row and footer action. When it is null, taps on the action views
     * do nothing and no line-finish or swipe callback fires.
     */
    private OnRecordAllListener onRecordAllListener;

    public void setOnRecordAllListener(OnRecordAllListener onRecordAllListener) {
        this.onRecordAllListener = onRecordAllListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final RecordMedicineItemModel model = models.get(position);
            viewHolder.recordMedicineName.setText(model.brand);
            viewHolder.recordMedicineNum.setText(model.take);
            // An unknown tag falls to default, so the row keeps whatever icon and time text the
            // recycled holder showed before.
            switch (model.tag) {
                case "one":
                    //早饭后
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_morning);
                    viewHolder.recordMedicineTimeText.setText("早饭后");
                    break;
                case "two":
                    //午饭后
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_noon);
                    viewHolder.recordMedicineTimeText.setText("午饭后");
                    break;
                case "three":
                    //晚饭后
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_night);
                    viewHolder.recordMedicineTimeText.setText("晚饭后");
                    break;
                case "four":
                    //睡前
                    viewHolder.recordMedicineTimeIcon.setImageResource(R.drawable.record_medicine_sleep);
                    viewHolder.recordMedicineTimeText.setText("睡前");
                    break;
                default:
                    break;
            }
            // Each status sets the views it controls, because holders are reused. An unrecognised
            // status changes none of them, so the previous row's look stays.
            switch (model.status) {
                case "0":
                    //初始状态
                    viewHolder.recordMedicineSeek.setStatus(false);
                    viewHolder.recordMedicineCancel.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinish.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineNameLine.setVisibility(View.GONE);
                    viewHolder.recordMedicineNum.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinishShow.setVisibility(View.GONE);
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    viewHolder.recordMedicineSwipe.setAlpha(1.0f);
                    break;
                case "1":
                    //停药
                    viewHolder.recordMedicineSeek.setStatus(false);
                    viewHolder.recordMedicineCancel.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinish.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineNum.setVisibility(View.GONE);
                    viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinishText.setText("停药");
                    viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_ty);
                    // Stopped rows get a grey card and keep full opacity, unlike finished rows,
                    // which fade to half.
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#f2f2f2"));
                    viewHolder.recordMedicineSwipe.setAlpha(1.0f);
                    break;
                case "2":
                    //完成
                    viewHolder.recordMedicineSeek.setStatus(true);
                    viewHolder.recordMedicineCancel.setVisibility(View.VISIBLE);
                    viewHolder.recordMedicineFinish.setVisibility(View.GONE);
                    viewHolder.recordMedicineSeekText.setVisibility(View.GONE);
                    viewHolder.recordMedicineCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
                    // When shouldAnimation is set, the strike line grows in and the finished look
                    // is applied only after the animation ends; otherwise the same end state is
                    // set at once.
                    if (model.shouldAnimation) {
                        // Scales x from 0 to 1 with y fixed at 1, pivoting on the left edge and
                        // vertical centre, so the line draws left to right over 500 ms. Fill-after
                        // keeps it at full width once the animation is done.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(500);
                        scaleAnimation.setFillAfter(true);
                        viewHolder.recordMedicineNameLine.startAnimation(scaleAnimation);
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                // The line becomes visible only when the animation starts, so it
                                // does not show at full width before scaling begins.
                                viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                                viewHolder.recordMedicineFinishText.setText("完成");
                                viewHolder.recordMedicineNum.setVisibility(View.GONE);
                                viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                                ObjectAnimator animator = ObjectAnimator.ofFloat(viewHolder.recordMedicineSwipe, "alpha", 1.0f, 0.5f);
                                animator.setDuration(300);
                                animator.start();
                                // onDrawLineFinish receives the position captured at bind time,
                                // after the fade to half opacity has started.
                                if (onRecordAllListener != null) {
                                    onRecordAllListener.onDrawLineFinish(position);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        viewHolder.recordMedicineNameLine.setVisibility(View.VISIBLE);
                        viewHolder.recordMedicineNum.setVisibility(View.GONE);
                        viewHolder.recordMedicineFinishShow.setVisibility(View.VISIBLE);
                        viewHolder.recordMedicineFinishImg.setImageResource(R.drawable.record_medicine_dg);
                        viewHolder.recordMedicineFinishText.setText("完成");
                        viewHolder.recordMedicineSwipe.setAlpha(0.5f);
                    }
                // Case 2 has no break and runs into default, which only breaks.
                default:
                    break;
            }
            // Holders are reused, so swipe permission is reset from the panel's current state on
            // each bind.
            if (viewHolder.recordMedicineExpand.isExpanded()) {
                viewHolder.recordMedicineSwipe.setCanScroll(false);
            } else {
                viewHolder.recordMedicineSwipe.setCanScroll(true);
            }
            viewHolder.recordMedicineSwipe.setScrollXListener(new SwipeItemLayout.scrollXListener() {
                @Override
                public void scrollX(int x) {
                    // Converts the scroll offset to dp and maps it to progress at 10 per 7 dp,
                    // with the sign flipped. For example, at density 2.0, x = -140 gives px2dp =
                    // (int)(-70 + 0.5) = -69, and progress = (69 / 7) * 10 ≈ 98.6.
                    int dp = px2dp(context, x);
                    viewHolder.recordMedicineSeek.setProgress((-dp / 7f) * 10);
                }
            });
            // Tapping the card toggles the panel and swiping together: an open panel blocks
            // swiping, and a closed panel allows it.
            viewHolder.recordMedicineCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.recordMedicineExpand.isExpanded()) {
                        viewHolder.recordMedicineExpand.collapse();
                        viewHolder.recordMedicineSwipe.setCanScroll(true);
                    } else {
                        viewHolder.recordMedicineExpand.expand();
                        viewHolder.recordMedicineSwipe.setCanScroll(false);
                    }
                }
            });
            viewHolder.recordMedicineSwipe.setOnItemUpListener(new SwipeItemLayout.OnItemUpListener() {
                @Override
                public void onItemUp() {
                    // On release, if the seek bar reports it is selected, it is marked selected
                    // and the position goes to onSwipeSelect; otherwise nothing happens.
                    if (viewHolder.recordMedicineSeek.isSelect()) {
                        viewHolder.recordMedicineSeek.setSelected(true);
                        if (onRecordAllListener != null) {
                            onRecordAllListener.onSwipeSelect(position);
                        }
                    }
                }
            });
            viewHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens ReactionActivity with the bound model's diaryid under the extra key
                    // draryid.
                    context.startActivity(new Intent(context, ReactionActivity.class).putExtra("draryid", model.diaryid));
                }
            });
            viewHolder.recordMedicineEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit, stop, finish and cancel follow one pattern. With a listener set, they
                    // close an open panel and allow swiping again before reporting the position.
                    // Without a listener, the tap does nothing and the panel stays as it was.
                    if (onRecordAllListener != null) {
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onEditClick(position);
                    }
                }
            });
            viewHolder.recordMedicineStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onStopClick(position);
                    }
                }
            });
            viewHolder.recordMedicineFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onFinishClick(position);
                    }
                }
            });
            viewHolder.recordMedicineCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        if (viewHolder.recordMedicineExpand.isExpanded()) {
                            viewHolder.recordMedicineExpand.collapse();
                            viewHolder.recordMedicineSwipe.setCanScroll(true);
                        }
                        onRecordAllListener.onCancelClick(position);
                    }
                }
            });
        } else {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            // The footer carries no data; its card only forwards taps to onAddClick.
            viewHolder1.recordMedicineAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecordAllListener != null) {
                        onRecordAllListener.onAddClick();
                    }
                }
            });
        }
        // Whichever holder kind is at position 0 is kept, so with a one-item list the footer view
        // is the first item view.
        if (position == 0) {
            mFirstItemView = holder.itemView;
        }
    }

    /**
     * Returns null until position 0 has been bound; after that it returns the last view bound
     * there.
     */
    public View getFirstItemView() {
        return mFirstItemView;
    }

    private View mFirstItemView;

    @Override
    public int getItemCount() {
        // Equals models.size(), or zero when CommentUtil.isEmpty reports the list empty. The
        // footer takes one of these slots rather than adding one.
        return CommentUtil.isEmpty(models) ? 0 : models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position always gets type 1, so the final models entry is shown as the add
        // footer, not as a medicine row. For example, with three models, positions 0 and 1 are
        // rows and position 2 is the footer.
        if (position == models.size() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Holds one medicine row's views, filled by ButterKnife.bind from the ids below.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.record_medicine_finish_text)
        TextView recordMedicineFinishText;
        @BindView(R.id.record_medicine_finish_img)
        ImageView recordMedicineFinishImg;
        @BindView(R.id.record_medicine_finish_show)
        LinearLayout recordMedicineFinishShow;
        @BindView(R.id.record_medicine_name_line)
        View recordMedicineNameLine;
        @BindView(R.id.record_medicine_time_icon)
        ImageView recordMedicineTimeIcon;
        @BindView(R.id.record_medicine_time_text)
        TextView recordMedicineTimeText;
        @BindView(R.id.record_medicine_name)
        TextView recordMedicineName;
        @BindView(R.id.record_medicine_num)
        TextView recordMedicineNum;
        @BindView(R.id.record_medicine_edit)
        LinearLayout recordMedicineEdit;
        @BindView(R.id.record_medicine_stop)
        TextView recordMedicineStop;
        @BindView(R.id.record_medicine_finish)
        LinearLayout recordMedicineFinish;
        @BindView(R.id.record_medicine_cancel)
        TextView recordMedicineCancel;
        @BindView(R.id.record_medicine_expand)
        ExpandableLayout recordMedicineExpand;
        @BindView(R.id.record_medicine_seek)
        OutControlSeekBar recordMedicineSeek;
        @BindView(R.id.record_medicine_seek_text)
        TextView recordMedicineSeekText;
        @BindView(R.id.record_medicine_swipe)
        SwipeItemLayout recordMedicineSwipe;
        @BindView(R.id.record_medicine_card)
        CardView recordMedicineCard;
        @BindView(R.id.record_medicine_reaction)
        TextView tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder, whose only bound view is the add card.
     */
    static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.record_medicine_add)
        CardView recordMedicineAdd;

        ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks the hosting screen implements; each position is the one captured when the row was
     * bound.
     */
    public interface OnRecordAllListener {
        void onSwipeSelect(int position);

        void onDrawLineFinish(int position);

        void onEditClick(int position);

        void onStopClick(int position);

        void onFinishClick(int position);

        void onCancelClick(int position);

        void onAddClick();
    }

    /**
     * Converts pixels to dp by dividing by screen density and adding 0.5 before the int cast. For
     * example, 150 px at density 3.0 gives (int)(50.5) = 50. The cast truncates toward zero, so
     * for negative input the added 0.5 moves the result up rather than rounding away from zero.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
