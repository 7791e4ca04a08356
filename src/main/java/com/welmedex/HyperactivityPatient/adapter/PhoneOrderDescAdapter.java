/*
 * Lists the detail lines of a phone order from TextData in a RecyclerView. Each row shows a title,
 * content, money, a pay status label and an extra-time marker. The imgRP image is visible only on
 * the first row. onCreateViewHolder inflates item_phone_order_desc with the inflater built in the
 * constructor, and ViewHolder binds the views through ButterKnife.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.TextData;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

public class PhoneOrderDescAdapter extends RecyclerView.Adapter {
    private List<TextData> dataList;
    private LayoutInflater inflater;
    private Context context;

    /**
     * The list is kept by reference. context is used only to create the inflater that every
     * onCreateViewHolder call reuses.
     */
    public PhoneOrderDescAdapter(List<TextData> dataList, Context context) {
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_phone_order_desc,viewGroup,false);
        PhoneOrderDescAdapter.ViewHolder holder = new PhoneOrderDescAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder itemHolder = (ViewHolder) viewHolder;
        TextData textData = dataList.get(i);

        String name = "";
        // Null or empty text fields are shown as empty strings, so a reused row does not keep an
        // earlier row's text.
        name = TextUtils.isEmpty(textData.title) ? "" : textData.title;
        itemHolder.tvName.setText(name);

        String content = "";
        content = TextUtils.isEmpty(textData.content)? "" : textData.content;
        itemHolder.tvContent.setText(content);

        String money = "";
        if (!TextUtils.isEmpty(textData.money)) {
            money = textData.money;
        }
        itemHolder.tvPrice.setText(money);

        // Only position 0 shows the image. Other rows use INVISIBLE, which hides the image but
        // still reserves its space in the layout.
        if (i == 0) {
            itemHolder.imgRP.setVisibility(View.VISIBLE);
        }else {
            itemHolder.imgRP.setVisibility(View.INVISIBLE);
        }

        //是否支付：0,未支付 2,已支付
        String ispay = textData.ispay;
        // Only "0" and "2" change the label. An empty value or any other value leaves the previous
        // text and color on the view.
        if (!TextUtils.isEmpty(ispay)) {
            //待支付
            if (ispay.equals("0")) {
                itemHolder.tv_pay_status.setText("待支付");
                itemHolder.tv_pay_status.setTextColor(Color.parseColor("#FF776BFF"));
            } else if ( ispay.equals("2") ) {
                //已支付
                itemHolder.tv_pay_status.setText("已支付");
                itemHolder.tv_pay_status.setTextColor(Color.parseColor("#FFC6C4CF"));
            }
        }

        //加时订单
        if(textData.laterInsert) {
            // The marker is shown only for orders flagged laterInsert. GONE removes its space from
            // the layout for all other rows.
            itemHolder.tv_later_insert.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tv_later_insert.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Returns zero when CommentUtil.isEmpty reports the list empty, and the list size
        // otherwise. onBindViewHolder calls dataList.get only for positions below this count.
        return CommentUtil.isEmpty(dataList) ? 0 : dataList.size();
    }


    /**
     * Its fields are null until ButterKnife.bind in the constructor fills them through
     * PhoneOrderDescAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_RP)
        ImageView imgRP;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_pay_status)
        TextView tv_pay_status;
        @BindView(R.id.tv_later_insert)
        TextView tv_later_insert;




        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
