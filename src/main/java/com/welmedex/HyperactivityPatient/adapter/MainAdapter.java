/*
 * Binds each training entry of the home list: title, content, a finished or unfinished icon, an
 * optional extra line for evaluation entries, and a horizontal strip of sub-items. Each bind
 * builds two fresh nested adapters, one for sensory items and one for games, then attaches
 * whichever matches the entry's type and fills its list. Taps on sensory tiles open one training
 * screen, and taps on game tiles pick a screen from the game id.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.FeelTrainingActivity;
import com.welmedex.HyperactivityPatient.activity.RaccoonGoHomeActivity;
import com.welmedex.HyperactivityPatient.activity.game.MemoryMatrixActivity;
import com.welmedex.HyperactivityPatient.activity.game.MoreBallActivity;
import com.welmedex.HyperactivityPatient.activity.game.RabbitWithRadish;
import com.welmedex.HyperactivityPatient.activity.game.ShuerterActivity;
import com.welmedex.HyperactivityPatient.game.MyGameActivity;
import com.welmedex.HyperactivityPatient.model.MainDataModel;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends BaseQuickAdapter<MainDataModel.DataBean.AdviceBean.NeeddoarrBean, BaseViewHolder> {
    private MainItemAdapter mainItemAdapter;
    private MainItemAdapter2 mainItemAdapter2;
    /**
     * list and list2 are new on every bind and hold the current row's items, so every nested
     * adapter keeps its own.
     */
    List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> list = new ArrayList<>();
    List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> list2 = new ArrayList<>();
    /**
     * Holds the same list passed to the constructor.
     */
    List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> list1 = new ArrayList<>();


    public MainAdapter(List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean> data) {
        super(R.layout.item_main_training, data);
        this.list1 = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataModel.DataBean.AdviceBean.NeeddoarrBean item) {
        Log.i(TAG, "convert: " + item);
        helper.setText(R.id.training_item_tv_title, item.getTitle());
        helper.setText(R.id.training_item_tv_count, item.getContent());
        // Registers the finish icon as a child view, so its taps go to the adapter's item-child
        // click listener rather than to the row click.
        helper.addOnClickListener(R.id.item_main_isOver);
        // New nested adapters are created on every bind, each with a new list for this row's items.
        list = new ArrayList<>();
        list2 = new ArrayList<>();
        mainItemAdapter = new MainItemAdapter(list);
        mainItemAdapter2 = new MainItemAdapter2(list2);

        // Only the exact value Y shows the finished image; any other value shows the unfinished
        // one.
        if (item.getIsfinish().equals("Y")) {
            Glide.with(mContext).load(R.drawable.item_yiwancheng)
                    .into((ImageView) helper.getView(R.id.item_main_isOver));
        } else {
            Glide.with(mContext).load(R.drawable.item_weiwancheng)
                    .into((ImageView) helper.getView(R.id.item_main_isOver));
        }
        // The finish icon is hidden for entries with either of these two titles and shown for all
        // others. Both branches are set because row views are reused.
        if (item.getTitle().equals("检查") || item.getTitle().equals("复诊")) {
            helper.setVisible(R.id.item_main_isOver, false);
        } else {
            helper.setVisible(R.id.item_main_isOver, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.item_training_rv);
        TextView textView = helper.getView(R.id.training_item_tv_countnum);
        // Only entries of type eva show the extra text, so a reused row from an eva entry is
        // hidden again for other types.
        if (item.getType().equals("eva")) {
            textView.setText(item.getExtra());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // An entry with no sub-items hides the whole strip container and skips setting up the
        // nested list.
        if (item.getLists().size() == 0) {
            helper.getView(R.id.item_training_ll).setVisibility(View.GONE);

        } else {
            helper.getView(R.id.item_training_ll).setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is attached before its list is filled. Since it holds the same list
            // object, notifyDataSetChanged is what makes the added items appear.
            if (item.getType().equals("sensory")){
                recyclerView.setAdapter(mainItemAdapter);
                list.addAll(item.getLists());
                mainItemAdapter.notifyDataSetChanged();
            }else if (item.getType().equals("games")){
                recyclerView.setAdapter(mainItemAdapter2);
                list2.addAll(item.getLists());
                mainItemAdapter2.notifyDataSetChanged();
            }


        }

        // Any sensory tile opens the same training screen, whatever its position.
        mainItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(new Intent(mContext,FeelTrainingActivity.class));
            }
        });
        // Copied into a final local so the click handler keeps this row's games even after list2
        // is replaced by a later bind.
        final List<MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean> games = list2;
        mainItemAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This reads from the tapped row's own list of games. Game
                // ids 1 to 6 each open one screen; any other id does nothing.
                MainDataModel.DataBean.AdviceBean.NeeddoarrBean.ListsBean item = games.get(position);
                // For example, a tile whose game id is 3 skips the first two checks and opens
                // MemoryMatrixActivity; at most one screen starts per tap.
                if (item.getGameid()==1){
                    mContext.startActivity(new Intent(mContext,ShuerterActivity.class));

                }else if (item.getGameid()==2){
                    mContext.startActivity(new Intent(mContext,MoreBallActivity.class));

                }else if (item.getGameid()==3){
                    mContext.startActivity(new Intent(mContext,MemoryMatrixActivity.class));

                }else if (item.getGameid()==4){
                    mContext.startActivity(new Intent(mContext, RabbitWithRadish.class));

                }else if (item.getGameid()==5){
                    mContext.startActivity(new Intent(mContext, MyGameActivity.class));

                }else if (item.getGameid()==6){
                    mContext.startActivity(new Intent(mContext, RaccoonGoHomeActivity.class));

                }

            }
        });
    }
}
