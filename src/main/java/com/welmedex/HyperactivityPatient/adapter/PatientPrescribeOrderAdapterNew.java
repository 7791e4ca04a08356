/*
 * Shows a list of prescription orders in a RecyclerView, one row per PatientPrescribeListModel.
 * onCreateViewHolder inflates the row layout, and ViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder reads the model at the bound position and fills in the doctor
 * picture, doctor name, title, hospital, price, order time and a colored status label. It also
 * attaches a click handler that passes the position to whatever listener setOnItemClickListener
 * last stored. The adapter keeps the caller's list by reference, so the caller owns any changes to
 * it.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.PatientPrescribeListModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.view.MyImageView;

import java.util.List;

public class PatientPrescribeOrderAdapterNew extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<PatientPrescribeListModel> dataList;
    private Context context;

    /**
     * The listener can be set or replaced at any time, because click handlers read the field when
     * a click happens. Passing null turns item clicks into no-ops.
     */
    public void setOnItemClickListener(PatientPrescribeOrderAdapterNew.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private PatientPrescribeOrderAdapterNew.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    /**
     * The inflater is built once here and reused for every row. dataList is kept as given, not
     * copied.
     */
    public PatientPrescribeOrderAdapterNew(Context context, List<PatientPrescribeListModel> dataList) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_my_ask_ordernew, viewGroup, false);
        PatientPrescribeOrderAdapterNew.ViewHolder holder = new PatientPrescribeOrderAdapterNew.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        PatientPrescribeListModel orderitem = dataList.get(position);

        // A new listener is attached on every bind. It reports the position this row had when it
        // was bound, which is captured in the final parameter.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });

        String DocImage = "";
        DocImage = orderitem.doctorpic;
        // The picture is loaded only when a URL is present. If loading fails, Glide shows
        // doctor_icon instead.
        if (!TextUtils.isEmpty(DocImage))
            Glide.with(context).load(DocImage).error(R.drawable.doctor_icon).into(itemHolder.itemMyOrderHeadPic);

        String time = "";
        // A null or empty time becomes "", so the label then shows only its prefix.
        time = TextUtils.isEmpty(orderitem.time) ? "" : orderitem.time;
        itemHolder.itemMyOrderHeadTime.setText("订单时间: " + time);

        String docName = "";
        docName = TextUtils.isEmpty(orderitem.doctor) ? "" : orderitem.doctor;
        itemHolder.itemMyOrderHeadName.setText(docName);

        String Money = "";
        // The price suffix is added only when it is missing. For example, total "30" gives "30元",
        // "30元" stays as it is, and a null or empty total gives "元".
        if (!TextUtils.isEmpty(orderitem.total))
            Money = orderitem.total;
        if (!Money.contains("元"))
            Money = Money + "元";
        itemHolder.price.setText(Money);

        String postitle = orderitem.postitle;
        if (!TextUtils.isEmpty(postitle))
            itemHolder.postitle.setText(postitle);
        else
            itemHolder.postitle.setText("");

        String hospital = orderitem.hospital;
        if (!TextUtils.isEmpty(hospital))
            itemHolder.hospital.setText(hospital);
        else
            itemHolder.hospital.setText("");

        String orderStatus = orderitem.status;
        // A null status is treated as an empty code. Codes "1" to "5" map to a label and color;
        // any other code clears the status label.
        switch (orderStatus == null ? "" : orderStatus) {
            case "1":
                //待来电
                itemHolder.itemMyOrderStatus.setText("待来电");
                // Statuses 1, 2 and 5 share this grey. Status 3 and status 4 each get their own
                // color.
                itemHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "2":
                //待配药
                itemHolder.itemMyOrderStatus.setText("待配药");
                itemHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            case "3":
                //待支付
                itemHolder.itemMyOrderStatus.setText("待支付");
                itemHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#F55353"));
                break;
            case "4":
                //已完成
                itemHolder.itemMyOrderStatus.setText("完成");
                itemHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#8A5CFF"));
                break;
            case "5":
                //已失效
                itemHolder.itemMyOrderStatus.setText("已失效");
                itemHolder.itemMyOrderStatus.setTextColor(Color.parseColor("#A3A4B5"));
                break;
            default:
                // Unknown codes clear the text but leave whatever text color this view had before.
                itemHolder.itemMyOrderStatus.setText("");
                break;

        }

    }

    @Override
    public int getItemCount() {
        // Returns zero when CommentUtil.isEmpty reports the list empty, and the list size
        // otherwise. onBindViewHolder indexes dataList directly, so it is only asked for positions
        // below this count.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }

    /**
     * The annotated fields stay null until ButterKnife.bind in the constructor fills them from the
     * matching generated binding. onBindViewHolder depends on that binding having succeeded.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_order_head_pic)
        MyImageView itemMyOrderHeadPic;
        @BindView(R.id.item_my_order_head_name)
        TextView itemMyOrderHeadName;
        @BindView(R.id.postitle)
        TextView postitle;
        @BindView(R.id.hospital)
        TextView hospital;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.item_my_order_head_time)
        TextView itemMyOrderHeadTime;
        @BindView(R.id.item_my_order_status)
        TextView itemMyOrderStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
