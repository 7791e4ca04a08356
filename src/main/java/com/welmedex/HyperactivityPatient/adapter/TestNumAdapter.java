/*
 * Adapter whose items are whole rows, each a list of number beans inflated from item_test_rv;
 * convert binds nothing, so a row shows only what its layout holds.
 */
package com.welmedex.HyperactivityPatient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.NumBean;

import java.util.ArrayList;
import java.util.List;

public class TestNumAdapter extends BaseQuickAdapter<List<NumBean.DataBean.NumberarrBean>, BaseViewHolder> {
    private List<NumBean.DataBean.NumberarrBean> list = new ArrayList<>();
    private ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    public TestNumAdapter(List<List<NumBean.DataBean.NumberarrBean>> data) {
        super(R.layout.item_test_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<NumBean.DataBean.NumberarrBean> item) {
    }

    /**
     * Callback shape that receives a view holder and an item position.
     */
    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder holder, int position);
    }
}
