/*
 * Shows four cells in a two-column grid and plays a timed highlight sequence on them. The adapter
 * records every bound view holder by its position. When position 1 is bound with all four items in
 * the list, it turns that cell yellow, fades it out and back in over 3 s, and then sets it blue.
 * It then runs the same highlight on position 3. The activity and its inner adapter share
 * holderList, which the adapter clears when it is built and refills during binding.
 */
package com.welmedex.HyperactivityPatient.activity.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.welmedex.HyperactivityPatient.R;

import java.util.ArrayList;
import java.util.List;

//多色记忆
public class Memory2Activity extends AppCompatActivity {

    /**
     * Each bound holder is stored at its adapter position, so a list index matches an adapter
     * position.
     */
    private List<Integer> memoryList = new ArrayList<>();
    private RecyclerView rvMemory;
    /**
     * Shared with the adapter; slots stay null until their position has been bound.
     */
    private List<BaseViewHolder> holderList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory2);

        rvMemory = (RecyclerView) findViewById(R.id.rv_memory);
        // A zero change duration lets a cell be rebound without the item animator's change
        // animation, so only the adapter's own alpha animation is seen.
        rvMemory.getItemAnimator().setChangeDuration(0);
        ImmersionBar.with(this).transparentBar().init();
        rvMemory.setLayoutManager(new GridLayoutManager(this, 2));

        List<Integer> integers = new ArrayList<>();
        Myadapter myadapter = new Myadapter(integers);
        rvMemory.setAdapter(myadapter);
        // The adapter keeps this same list object as its list field, so the four items added after
        // setAdapter are the ones convert counts in its size check.
        for (int i = 0; i < 4; i++) {
            integers.add(i);
        }
        myadapter.notifyItemChanged(0);
    }

    private class Myadapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        private List<Integer> list;
        private int index = 1;
        private int index2 = 3;

        public Myadapter(List<Integer> data) {
            super(R.layout.item_memory, data);
            this.list = data;
            // Starts from an empty record so that the indices line up with the positions this
            // adapter binds.
            holderList.clear();
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Pads with nulls so the set() below has a slot; for example, binding position 3 first
            // grows the list to [null, null, null, holder].
            while (holderList.size() <= helper.getPosition()) {
                holderList.add(null);
            }
            holderList.set(helper.getPosition(), helper);
            // The highlight runs only when all four items are present and only for the cell at
            // index (1); each rebind of that cell starts the sequence again.
            if (list.size() == 4) {
                if (helper.getPosition() == index) {
                    final ImageView imageView = helper.getView(R.id.memory_img);
                    imageView.setImageResource(R.drawable.yellow2_memory);

                   ObjectAnimator animatorAlpha1= ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f, 1f);
                   animatorAlpha1.setDuration(3000);
                    animatorAlpha1.start();
                    animatorAlpha1.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            imageView.setImageResource(R.drawable.blue2_memory);
                            // Position 3's holder is read from holderList, so that cell must have
                            // been bound before the first 3 s fade ends.
                            BaseViewHolder baseViewHolder = holderList.get(index2);
                            ImageView imageView1 = baseViewHolder.getView(R.id.memory_img);
                            imageView1.setImageResource(R.drawable.yellow2_memory);

                            // The same 1 → 0 → 1 alpha over 3000 ms as the first cell; when it
                            // ends this cell is set blue and nothing further is chained.
                            ObjectAnimator animatorAlpha2= ObjectAnimator.ofFloat(imageView1, "alpha", 1f, 0f, 1f);
                            animatorAlpha2.setDuration(3000);
                            animatorAlpha2.start();
                            animatorAlpha2.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    imageView1.setImageResource(R.drawable.blue2_memory);

                                }
                            });

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            }
        }
    }
}
