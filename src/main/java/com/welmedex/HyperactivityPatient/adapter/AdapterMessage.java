/*
 * Renders a chat history in a RecyclerView with three row kinds, chosen by each entry's position
 * field: left bubbles, right bubbles and middle notices. getItemViewType maps that field to 0, 1
 * or 2, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * recomputes the same type to cast the holder, then fills it by message type: text, image, a timed
 * item shown in the voice bar, or custom. Left and right holders make the adapter the click
 * listener of their image and voice views. onClick climbs from the tapped view to its row,
 * resolves the adapter position and hands it to the single OnItemClickListener.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.HistoryModel;
import com.welmedex.HyperactivityPatient.utils.DateUtils;
import com.welmedex.HyperactivityPatient.utils.Tools;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterMessage extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * After the constructor runs, this holds the caller's list by reference and the initial empty
     * ArrayList is replaced. Later edits the caller makes to that list show up once the adapter is
     * notified.
     */
    List<HistoryModel.DataBean.ChatlistBean> list = new ArrayList<>();
    Context context;

    public AdapterMessage(Context context,List<HistoryModel.DataBean.ChatlistBean> list){
        this.list = list;
        this.context = context;
    }
    /**
     * Matching is exact and case-sensitive: "left" gives 0, "right" gives 1 and "middle" gives 2,
     * while any other value keeps -1. getPosition() must not be null, since equals is called on
     * it.
     */
    @Override
    public int getItemViewType(int position) {
        //区分一下左右类型
        int type = -1;
        if (list.get(position).getPosition().equals("left")){
            type = 0;
        }else if (list.get(position).getPosition().equals("right")){
            type = 1;
        }else if (list.get(position).getPosition().equals("middle")){
            type = 2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type number has its own layout and holder class. onBindViewHolder relies on this
        // pairing when it casts the holder by the same number.
        if (viewType == 0){
            View view = LayoutInflater.from(context).inflate(R.layout.itemmessageleft, parent, false);
            return new Holderleft(view);
        }else if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.itemmessageright, parent, false);
            return new Holderright(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(context).inflate(R.layout.itemmessagemiddle, parent, false);
            return new Holdermiddle(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the entry, so the cast below picks the holder class that
        // onCreateViewHolder made for the same value.
        int type = getItemViewType(position);
        if(type == 0){
            Holderleft holderleft = (Holderleft)holder;
            // The voice view's tag is reset to the current row position on every bind, so a
            // recycled holder never carries an old position.
            holderleft.layout_left_voice.setTag(position);
            // The head loads from headpic and falls back to doctor_bind_iconnew on error. It is
            // made visible again because the custom-element branch below may have hidden it in an
            // earlier binding of this holder.
            Glide.with(context).load(list.get(position).getHeadpic()).error(R.drawable.doctor_bind_iconnew).into(holderleft.img_left_head);
            holderleft.img_left_head.setVisibility(View.VISIBLE);
            // Only "Y" shows the time row, with the send time formatted by DateUtils.getShortTime;
            // any other value hides the row. getIsShowTime() must not be null.
            if (list.get(position).getIsShowTime().equals("Y")){
                holderleft.layout_left_sendtime.setVisibility(View.VISIBLE);
                holderleft.text_left_sendtime.setVisibility(View.VISIBLE);
                holderleft.text_left_sendtime.setText(DateUtils.getShortTime(list.get(position).getSendTime()));
            }else {
                holderleft.layout_left_sendtime.setVisibility(View.GONE);
            }
            String type1 = list.get(position).getMsgtype();
            // The text, image and voice views are mutually exclusive: each branch shows one of
            // them and hides the other two. This stops a recycled holder from showing the previous
            // message's content beside the new one.
            if (type1.equals("TIMTextElem")){
                holderleft.tv_left_content.setVisibility(View.VISIBLE);
                holderleft.img_messageimg_left.setVisibility(View.GONE);
                holderleft.layout_left_voice.setVisibility(View.GONE);
                holderleft.tv_left_content.setText(list.get(position).getContent());
            }else if (type1.equals("TIMImageElem")){
                holderleft.tv_left_content.setVisibility(View.GONE);
                holderleft.img_messageimg_left.setVisibility(View.VISIBLE);
                holderleft.layout_left_voice.setVisibility(View.GONE);
                String url = list.get(position).getImageUrl();
                Glide.with(context).load(url).into(holderleft.img_messageimg_left);

            }else if (type1.equals("TIMVideoElem")){
                holderleft.tv_left_content.setVisibility(View.GONE);
                holderleft.img_messageimg_left.setVisibility(View.GONE);
                holderleft.layout_left_voice.setVisibility(View.VISIBLE);
                holderleft.text_left_voicetime.setText(list.get(position).getTime() + "''");
                // The voice bar widens in steps of 10 units of duration. Up to 10 passes 20 to
                // Tools.dip2px1, 11–20 passes 30, and so on up to 51–60, which passes 70. For a
                // time of "25" the third branch passes 40. Values above 60 match no branch and
                // keep whatever width the layout params already held.
                ViewGroup.LayoutParams layoutParams = holderleft.text_left_voicetime.getLayoutParams();
                String videoTimes = list.get(position).getTime();
                if (!TextUtils.isEmpty(videoTimes)){
                    // getTime() must be a decimal integer string here, or Integer.parseInt throws
                    // NumberFormatException. An empty or null time skips resizing entirely.
                    int videoTimeI = Integer.parseInt(videoTimes);
                    if (videoTimeI <= 10){
                        layoutParams.width = Tools.dip2px1(context, 20);
                    }else if(videoTimeI <= 20 && videoTimeI > 10){
                        layoutParams.width = Tools.dip2px1(context, 30);
                    }else if(videoTimeI <= 30 && videoTimeI > 20){
                        layoutParams.width = Tools.dip2px1(context, 40);
                    }else if(videoTimeI <= 40 && videoTimeI > 30){
                        layoutParams.width = Tools.dip2px1(context, 50);
                    }else if(videoTimeI <= 50 && videoTimeI > 40){
                        layoutParams.width = Tools.dip2px1(context, 60);
                    }else if(videoTimeI <= 60 && videoTimeI > 50){
                        layoutParams.width = Tools.dip2px1(context, 70);
                    }
                    // Setting the params again makes the view lay itself out with the new width.
                    holderleft.text_left_voicetime.setLayoutParams(layoutParams);
                }
            }else if (type1.equals("TIMCustomElem")){
                if (list.get(position).getIsShowTime().equals("N")){
                    holderleft.tv_left_content.setVisibility(View.GONE);
                    holderleft.img_messageimg_left.setVisibility(View.GONE);
                    holderleft.layout_left_voice.setVisibility(View.GONE);
                    holderleft.img_left_head.setVisibility(View.GONE);
                    holderleft.text_left_sendtime.setVisibility(View.GONE);
                }
            }
            Log.e("xbc","shuju: " + list.get(position).toString());
        }else if(type == 1){
            // 右边
            Holderright holderright = (Holderright)holder;
            // Mirrors the left branch using the right layout's views: the same head fallback, time
            // row handling, exclusive content views and duration buckets.
            holderright.layout_right_voice.setTag(position);
            Glide.with(context).load(list.get(position).getHeadpic()).error(R.drawable.doctor_bind_iconnew).into(holderright.iv_right_head);
            holderright.iv_right_head.setVisibility(View.VISIBLE);

            String type1 = list.get(position).getMsgtype();

            if (list.get(position).getIsShowTime().equals("Y")) {
                holderright.layout_right_sendtime.setVisibility(View.VISIBLE);
                holderright.text_right_sendtime.setVisibility(View.VISIBLE);
                holderright.text_right_sendtime.setText(DateUtils.getShortTime(list.get(position).getSendTime()));
                Log.i("xbc", "onBindViewHolder奥利给: "+DateUtils.getShortTime(list.get(position).getSendTime()));
            } else {
                holderright.layout_right_sendtime.setVisibility(View.GONE);
            }
            if (type1.equals("TIMTextElem")) {
                holderright.tv_right_content.setVisibility(View.VISIBLE);
                holderright.img_messageimg.setVisibility(View.GONE);
                holderright.layout_right_voice.setVisibility(View.GONE);
                holderright.tv_right_content.setText(list.get(position).getContent());
            } else if (type1.equals("TIMImageElem")) {
                holderright.tv_right_content.setVisibility(View.GONE);
                holderright.img_messageimg.setVisibility(View.VISIBLE);
                holderright.layout_right_voice.setVisibility(View.GONE);
                Glide.with(context).load(list.get(position).getImageUrl()).into(holderright.img_messageimg);
            } else if (type1.equals("TIMVideoElem")){
                holderright.tv_right_content.setVisibility(View.GONE);
                holderright.img_messageimg.setVisibility(View.GONE);
                holderright.layout_right_voice.setVisibility(View.VISIBLE);
                holderright.text_right_voicetime.setText(list.get(position).getTime() + "''");
                ViewGroup.LayoutParams layoutParams = holderright.text_right_voicetime.getLayoutParams();
                String videoTimes = list.get(position).getTime();
                if (!TextUtils.isEmpty(videoTimes)){
                    int videoTimeI = Integer.parseInt(videoTimes);
                    if (videoTimeI <= 10){
                        layoutParams.width = Tools.dip2px1(context, 20);
                    }else if(videoTimeI <= 20 && videoTimeI > 10){
                        layoutParams.width = Tools.dip2px1(context, 30);
                    }else if(videoTimeI <= 30 && videoTimeI > 20){
                        layoutParams.width = Tools.dip2px1(context, 40);
                    }else if(videoTimeI <= 40 && videoTimeI > 30){
                        layoutParams.width = Tools.dip2px1(context, 50);
                    }else if(videoTimeI <= 50 && videoTimeI > 40){
                        layoutParams.width = Tools.dip2px1(context, 60);
                    }else if(videoTimeI <= 60 && videoTimeI > 50){
                        layoutParams.width = Tools.dip2px1(context, 70);
                    }
                    holderright.text_right_voicetime.setLayoutParams(layoutParams);
                }
            }else if (type1.equals("TIMCustomElem")){
                if (list.get(position).getIsShowTime().equals("N")){
                    holderright.tv_right_content.setVisibility(View.GONE);
                    holderright.img_messageimg.setVisibility(View.GONE);
                    holderright.layout_right_voice.setVisibility(View.GONE);
                    holderright.iv_right_head.setVisibility(View.GONE);
                    holderright.layout_right_sendtime.setVisibility(View.GONE);
                    holderright.text_right_sendtime.setVisibility(View.GONE);
                }
            }
        }else if(type == 2){
            // Middle rows depend only on msgType. A type other than the three checked below leaves
            // both layouts as the holder last had them.
            Holdermiddle holdermiddle = (Holdermiddle)holder;
            String msgType = list.get(position).getMsgtype();
            // For "imgtext:space" only the content block can show, and it displays the entry's
            // time string rather than its content.
            if (msgType.equals("imgtext:space")){
                holdermiddle.layout_middle_title.setVisibility(View.GONE);
                holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                // A null or empty time hides both layouts, so the row shows nothing.
                if (list.get(position).getTime() != null && !list.get(position).getTime().equals("")) {
                    holdermiddle.text_middle_content.setText(list.get(position).getTime());
                    holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                }else {
                    holdermiddle.layout_middle_title.setVisibility(View.GONE);
                    holdermiddle.layout_middle_content.setVisibility(View.GONE);
                }
                Log.i("xbc", "onBindViewHolder: "+list.get(position).toString());
            }else if (msgType.equals("imgtext:open")){
                holdermiddle.layout_middle_title.setVisibility(View.VISIBLE);
                holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                Log.i("xbc", "onBindViewHolder: "+list.get(position).toString());
                holdermiddle.text_middle_title.setText(list.get(position).getContent());
                holdermiddle.text_middle_content.setText(list.get(position).getContent());
            }else if(msgType.equals("imgtext:close")) {
                holdermiddle.layout_middle_title.setVisibility(View.VISIBLE);
                holdermiddle.layout_middle_content.setVisibility(View.VISIBLE);
                Log.i("xbc", "onBindViewHolder: " + list.get(position).toString());
                holdermiddle.text_middle_title.setText(list.get(position).getContent());
                holdermiddle.text_middle_content.setText(list.get(position).getContent());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the count always matches the caller's current list
        // size.
        return list.size();
    }

    /**
     * Looks up the right-side views once per inflated row. Only the message image and the voice
     * layout get the adapter as click listener, so taps elsewhere in the row are not forwarded.
     */
    public class Holderright extends RecyclerView.ViewHolder{
        TextView tv_right_content,text_right_voicetime,text_right_sendtime;
        MyImageView iv_right_head;
        ImageView img_messageimg, img_voice_right;
        LinearLayout layout_right_voice,layout_right_sendtime;

        public Holderright(View itemView) {
            super(itemView);
            tv_right_content = (TextView)itemView.findViewById(R.id.text_right_message);
            iv_right_head = (MyImageView) itemView.findViewById(R.id.img_right_head);
            img_messageimg = (ImageView) itemView.findViewById(R.id.img_messageimg);
            layout_right_voice = (LinearLayout) itemView.findViewById(R.id.layout_right_voice);
            text_right_voicetime = (TextView) itemView.findViewById(R.id.text_right_voicetime);
            layout_right_sendtime = (LinearLayout) itemView.findViewById(R.id.layout_right_sendtime);
            text_right_sendtime = (TextView) itemView.findViewById(R.id.text_right_sendtime);
            img_voice_right = (ImageView) itemView.findViewById(R.id.img_voice_right);
            img_messageimg.setOnClickListener(AdapterMessage.this);
            layout_right_voice.setOnClickListener(AdapterMessage.this);
        }
    }
    /**
     * Does the same lookups as Holderright using the left layout's ids, with the same two
     * clickable views.
     */
    public class Holderleft extends RecyclerView.ViewHolder{
        TextView tv_left_content,text_left_voicetime,text_left_sendtime;
        MyImageView img_left_head;
        ImageView img_messageimg_left, img_voice_left;
        LinearLayout layout_left_voice,layout_left_sendtime;

        public Holderleft(View itemView) {
            super(itemView);
            tv_left_content = (TextView)itemView.findViewById(R.id.text_left_message);
            img_left_head = (MyImageView) itemView.findViewById(R.id.img_left_head);
            img_messageimg_left = (ImageView) itemView.findViewById(R.id.img_messageimg_left);
            layout_left_voice = (LinearLayout) itemView.findViewById(R.id.layout_left_voice);
            text_left_voicetime = (TextView) itemView.findViewById(R.id.text_left_voicetime);
            layout_left_sendtime = (LinearLayout) itemView.findViewById(R.id.layout_left_sendtime);
            text_left_sendtime = (TextView) itemView.findViewById(R.id.text_left_sendtime);
            img_voice_left = (ImageView) itemView.findViewById(R.id.img_voice_left);
            img_messageimg_left.setOnClickListener(AdapterMessage.this);
            layout_left_voice.setOnClickListener(AdapterMessage.this);
        }
    }
    /**
     * Registers no click listeners, so taps on middle notices never reach onClick.
     */
    public class Holdermiddle extends RecyclerView.ViewHolder{
        LinearLayout layout_middle_title,layout_middle_content;
        TextView text_middle_title,text_middle_content;

        public Holdermiddle(View itemView) {
            super(itemView);
            layout_middle_title = (LinearLayout) itemView.findViewById(R.id.layout_middle_title);
            layout_middle_content = (LinearLayout) itemView.findViewById(R.id.layout_middle_content);
            text_middle_title = (TextView) itemView.findViewById(R.id.text_middle_title);
            text_middle_content = (TextView) itemView.findViewById(R.id.text_middle_content);
        }
    }


    /**
     * Receives the clicked child view together with its row's adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * At most one listener is kept. Each setOnItemClickListener call replaces it, and passing null
     * turns click forwarding off.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    /**
     * The position passed is the tapped row's adapter position. Nothing happens while no listener
     * is set.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            int position = getClickedPosition(v);
            if (position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v,position);
            }
        }
    }

    /**
     * Finds the row by climbing from the clicked view to the ancestor whose parent is the
     * RecyclerView, then asks the RecyclerView for that child's adapter position.
     */
    private int getClickedPosition(View v) {
        View child = v;
        // The loop stops either at a direct child of the RecyclerView or when the parent is not a
        // View. The latter happens at the window root or when the view is detached.
        while (child.getParent() instanceof View && !(child.getParent() instanceof RecyclerView)) {
            child = (View) child.getParent();
        }
        // getChildAdapterPosition can itself return NO_POSITION for a row without a valid
        // position, and onClick skips that case too.
        if (child.getParent() instanceof RecyclerView) {
            return ((RecyclerView) child.getParent()).getChildAdapterPosition(child);
        }
        // A view that is not inside a RecyclerView yields NO_POSITION, so onClick does nothing.
        return RecyclerView.NO_POSITION;
    }
}
