/*
 * Lists phone-call consultation orders from MyPhoneCallModel in a RecyclerView. The adapter itself
 * is the click listener for every row view it creates. Each bind stores the row's position as the
 * view tag, and onClick reads that tag back to look up the model. It then passes the view, the
 * position and the model's busid to the registered OnItemClickListener. Binding fills in the
 * picture, name, appointment time, price, title and hospital. An empty value is replaced by an
 * empty string or the default icon rather than skipped, so a reused row view does not keep an
 * earlier row's value.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.MyPhoneCallModel;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.util.List;

public class PhoneCallOrderNewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private List<MyPhoneCallModel> myPhoneCallModels;

    public PhoneCallOrderNewAdapter(Context context,List<MyPhoneCallModel> myPhoneCallModels) {
        this.context = context;
        this.myPhoneCallModels = myPhoneCallModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, and leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_ask_order2,viewGroup,false);
        // The listener is set once per created view, not on every bind. The per-bind position
        // therefore travels through the view tag instead.
        view.setOnClickListener(this);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;

        // The position is stored as a boxed Integer, which onClick unboxes. It is rewritten on
        // every bind, so a click reports the latest bound position.
        myViewHolder.itemView.setTag(i);
        MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(i);
        //头像
        String doctorpic = myPhoneCallModel.getDoctorpic();
        if (!TextUtils.isEmpty(doctorpic)) {
            Glide.with(context).load(doctorpic).error(R.drawable.doctor_icon).into(myViewHolder.itemMyOrderHeadPic);
        } else {
            // An empty URL shows the default icon directly, so a reused row never keeps an earlier
            // doctor's picture.
            myViewHolder.itemMyOrderHeadPic.setImageResource(R.drawable.doctor_icon);
        }
        //医生名字
        String doctorname = myPhoneCallModel.getDoctorname();
        if (!TextUtils.isEmpty(doctorname)) {
            myViewHolder.itemMyOrderHeadName.setText(doctorname);
        } else {
            myViewHolder.itemMyOrderHeadName.setText("");
        }
        //预约时间
        String doctortime = myPhoneCallModel.getDoctortime();
        if (!TextUtils.isEmpty(doctortime)) {
            // The prefix appears only when a time is present. Otherwise the label is blank.
            myViewHolder.itemMyOrderHeadTime.setText("预约时间："+doctortime);
        } else {
            myViewHolder.itemMyOrderHeadTime.setText("");
        }
        //价格
        String orderprice = myPhoneCallModel.getOrderprice();
        if (!TextUtils.isEmpty(orderprice)) {
            myViewHolder.price.setText(orderprice);
        } else {
            myViewHolder.price.setText("");
        }
        //职称
        String postitle = myPhoneCallModel.getPostitle();
        if (!TextUtils.isEmpty(postitle)) {
            myViewHolder.postitle.setText(postitle);
        } else {
            myViewHolder.postitle.setText("");
        }
        //医院名字
        String hospital = myPhoneCallModel.getHospital();
        if (!TextUtils.isEmpty(hospital)) {
            myViewHolder.hospital.setText(hospital);
        } else {
            myViewHolder.hospital.setText("");
        }
        //订单状态
        String status = myPhoneCallModel.getStatus();
            // A null status is treated as an unknown value. Matching is on the display text
            // itself, and unknown values leave the label and color as they were.
            switch (status == null ? "" : status){
                case "待支付":
                    //待支付
                    myViewHolder.itemMyOrderStatus.setText("待支付");
                    myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#fff55353"));
                    break;
                case "已退款":
                    //已退款
                    myViewHolder.itemMyOrderStatus.setText("已退款");
                    myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                    break;
                case "已取消":
                    //已取消
                    myViewHolder.itemMyOrderStatus.setText("已取消");
                    myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                    break;
                case "预约成功":
                    //预约成功
                    myViewHolder.itemMyOrderStatus.setText("预约成功");
                    myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ff8a5cff"));
                    break;
                case "已结束":
                    //已结束
                    myViewHolder.itemMyOrderStatus.setText("已结束");
                    myViewHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#ffa3a4b5"));
                    break;
                default:break;
            }


    }


    @Override
    public int getItemCount() {
        return myPhoneCallModels==null?0:myPhoneCallModels.size();
    }

    @Override
    public void onClick(View view) {
        // Casting the Object tag to int unboxes the Integer set in onBindViewHolder.
        int position = (int) view.getTag();
        if (onItemClickListener!=null){
            // The model is fetched only when a listener exists. Its busid is passed on as the id
            // argument.
            MyPhoneCallModel myPhoneCallModel = myPhoneCallModels.get(position);
            onItemClickListener.onItemClick(view,position,myPhoneCallModel.getBusid());
        }
    }

    /**
     * position is the adapter index taken from the view tag, and id is that row's busid.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position,String id);
    }

    /**
     * This stays null until setOnItemClickListener is called. While it is null, onClick ignores
     * clicks.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.postitle)
        TextView postitle;
        @BindView(R.id.hospital)
        TextView hospital;

        /**
         * This field hides RecyclerView.ViewHolder.itemView. The constructor assigns it the same
         * view that super received, so both fields refer to one object.
         */
        public View itemView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
