/*
 * Lists training sports with name, icon and a done/total count, then hands each bound row to an
 * optional ItemSelectedCallBack. It also remembers the view currently bound at position 0, so that
 * autoClick can click that row from code.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.model.FeelTrainingModel;

import java.util.List;

public class FeelSportAdapter extends BaseQuickAdapter<FeelTrainingModel.DataBean.SportsBean, BaseViewHolder> {
    private List<FeelTrainingModel.DataBean.SportsBean> list;
    private ItemSelectedCallBack mCallBack;
    /**
     * The view bound to position 0, or null once that view has been rebound to another position.
     */
    private View convertView;

    public FeelSportAdapter(List<FeelTrainingModel.DataBean.SportsBean> data) {
        super(R.layout.item_feel_training, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeelTrainingModel.DataBean.SportsBean item) {
        helper.setText(R.id.feel_tv_title, item.getSport());
        // With donum 2 and num 5 this reads 完成情况2/5.
        helper.setText(R.id.feel_num, "完成情况" + item.getDonum() + "/" + item.getNum());
        ImageView imageView = helper.getView(R.id.feel_pic);
        Glide.with(mContext).load(item.getIcon()).into(imageView);

        // Runs after the default binding, so the callback can override the text or attach click
        // handlers.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition());
        }

        if (helper.getPosition() == 0) {
            convertView = helper.getConvertView();
        } else if (convertView == helper.getConvertView()) {
            convertView = null;
        }
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }

    /**
     * Does nothing while no view is bound to the row at position 0.
     */
    public void autoClick() {
        if (convertView != null) {
            convertView.performClick();
        }
    }
}
