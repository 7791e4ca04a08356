/*
 * Lists payment lines, each with a title and an amount, and treats the final line as the total,
 * giving its amount a distinct color. The holder gets its views through ButterKnife binding. Each
 * bind writes both text views and the price color, so reused holders show no stale values.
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

import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.TextData;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.List;

public class MedicalPaymentAdapter extends RecyclerView.Adapter{


    private List<TextData> dataList;
    private LayoutInflater inflater;


    public MedicalPaymentAdapter(Context context,List<TextData> dataList) {
        this.dataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_medicine_payment, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        TextData textData = dataList.get(position);
        // An empty title or amount clears the view's text.
        if (!TextUtils.isEmpty(textData.title)){
            viewHolder.tvContent.setText(textData.title);
        }else{
            viewHolder.tvContent.setText("");
        }
        if (!TextUtils.isEmpty(textData.money)){
            viewHolder.tvPrice.setText(textData.money);
        }else{
            viewHolder.tvPrice.setText("");
        }

        // With three entries, position 2 is the total and gets the highlight color, while
        // positions 0 and 1 get the normal one. Setting the color in both branches resets holders
        // reused from the total row.
        if (!CommentUtil.isEmpty(dataList)){
            if (position==dataList.size()-1){
                //总额的是特殊的颜色
                viewHolder.tvPrice.setTextColor(Color.parseColor("#EB6877"));
            }else{
                viewHolder.tvPrice.setTextColor(Color.parseColor("#ff333333"));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CommentUtil.isEmpty says the list is empty; otherwise it
        // reports the list's size.
        return CommentUtil.isEmpty(dataList)?0:dataList.size();
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the item view; they hold views only after this call.
            ButterKnife.bind(this, view);
        }
    }


}
