/*
 * Shows a doctor's inquiry services as a list of rows, one per DoctorInfoData.Inquiry, using a
 * copy of the items handed to setItems. Binding picks the service icon from the item's type and
 * its availability from status. It fills in the title, subtitle, current price and struck-through
 * market price, and dims unavailable rows. Each row's position is stored as its view tag at bind
 * time, and the holder's click handler reads that tag back to report the position to the listener
 * set through setOnItemClickListener.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.DoctorInfoData;

import java.util.ArrayList;
import java.util.List;

public class DoctorServiceAdapter extends RecyclerView.Adapter<DoctorServiceAdapter.ViewHolder> {

    private List<DoctorInfoData.Inquiry> list = new ArrayList<>();
    private Context context;
    /**
     * Read only when a row is clicked, so it may be set or replaced after rows exist. While it is
     * null, clicks are ignored.
     */
    public DoctorPrivilegeAdapter.OnItemClickListener onItemClickListener;

    public DoctorServiceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(DoctorPrivilegeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public DoctorServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorServiceAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doctor_info_service, parent, false));

    }

    @Override
    public void onBindViewHolder(DoctorServiceAdapter.ViewHolder holder, int position) {
        // The click handler in ViewHolder casts this tag back to int, so every bound row must
        // carry it.
        holder.itemView.setTag(position);

        DoctorInfoData.Inquiry inquiry = list.get(position);
        // Only status "Y" gives true, which means the normal icon, full opacity, the ad picture
        // and a hidden no-schedule label. Any other value, null included, gives the disabled icon
        // and half opacity.
        boolean close = "Y".equals(inquiry.status);

        // For imgtext the price badge style is applied only when a market price is present;
        // otherwise tv_price keeps the style it had. The other three types reset it to no
        // background and red 14sp text, and an unknown type changes neither the icon nor the price
        // style.
        if ("imgtext".equals(inquiry.type)) {
            holder.iv_service.setImageResource(close ? R.mipmap.ic_doctor_detail_tuwen_normal : R.mipmap.ic_doctor_detail_tuwen_disable);
            if (!TextUtils.isEmpty(inquiry.market)) {
                holder.tv_price.setBackgroundResource(R.drawable.bg_doctor_detail_remaining_count);
                holder.tv_price.setTextColor(Color.parseColor("#FFFFFF"));
                holder.tv_price.setTextSize(10);
            }
        } else if ("appoint".equals(inquiry.type)) {
            holder.iv_service.setImageResource(close ? R.mipmap.ic_doctor_detail_phone_normal : R.mipmap.ic_doctor_detail_phone_disable);
            holder.tv_price.setBackgroundResource(0);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        }else if ("visit".equals(inquiry.type)) {
            holder.iv_service.setImageResource(close ? R.mipmap.ic_doctor_detail_xianxia_normal : R.mipmap.ic_doctor_detail_xianxia_disable);
            holder.tv_price.setBackgroundResource(0);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        }else if ("revisit".equals(inquiry.type)) {
            holder.iv_service.setImageResource(close ? R.mipmap.ic_doctor_detail_revisit_normal : R.mipmap.ic_doctor_detail_revisit_disable);
            holder.tv_price.setBackgroundResource(0);
            holder.tv_price.setTextColor(Color.parseColor("#ff5d54"));
            holder.tv_price.setTextSize(14);
        }

        holder.tv_title.setText(inquiry.title);
        holder.tv_sub_title.setText(inquiry.subtitle);
        holder.tv_price.setText(inquiry.price);
        holder.tv_origin_price.setText(inquiry.market);
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the market
        // price is drawn crossed out.
        holder.tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.tv_no_schedule.setVisibility(close ? View.GONE : View.VISIBLE);

        if (close) {
            holder.iv_vip.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(inquiry.adpic).into(holder.iv_vip);
        } else {
            holder.iv_vip.setVisibility(View.GONE);
        }
        // Alpha is set on every bind, so a recycled row never keeps the dimming of the item it
        // showed before.
        holder.itemView.setAlpha(close ? 1 : 0.5f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public DoctorInfoData.Inquiry getItem(int position) {
        return list.get(position);
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list are not
     * seen. A null argument throws from addAll.
     */
    public void setItems(List<DoctorInfoData.Inquiry> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static so that the click handler can read the adapter's current listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_service)
        ImageView iv_service;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_sub_title)
        TextView tv_sub_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_origin_price)
        TextView tv_origin_price;
        @BindView(R.id.iv_vip)
        ImageView iv_vip;
        @BindView(R.id.tv_no_schedule)
        TextView tv_no_schedule;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick((int) v.getTag());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
