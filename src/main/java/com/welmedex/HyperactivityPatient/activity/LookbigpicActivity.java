/*
 * Shows a full-screen gallery of images that the user swipes through, with one ImageDetailFragment
 * page per URL passed in the launching intent. init reads the start page from the "position" extra
 * and lets a page saved by a recreated instance override it. It then hands the "list" extra to the
 * pager adapter. onSaveInstanceState stores the current page under STATE_POSITION so it survives
 * recreation, and finish plays a custom exit animation.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.ninegrid.preview.HackyViewPager;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.HistoryMessageBean;
import com.welmedex.HyperactivityPatient.fragment.ImageDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class LookbigpicActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    @BindView(R.id.activity_lookbigpic)
    LinearLayout activityLookbigpic;
    @BindView(R.id.pager)
    HackyViewPager mPager;
    private static final String STATE_POSITION = "STATE_POSITION";
    int pagerPosition;
    List<HistoryMessageBean.ChatlistBean> listmessage = new ArrayList<>();
    List<String> imgurl = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView; together with the fullscreen flag
        // it hides both the title and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_lookbigpic);
        // Fields marked with BindView are filled here, so mPager is non-null only after this call,
        // which is why init runs afterwards.
        ButterKnife.bind(this);
        init(savedInstanceState);
    }


    private void init(Bundle savedInstanceState) {
        // Falls back to page 0 when the extra is absent.
        pagerPosition = getIntent().getIntExtra("position", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // The "list" extra must hold a serializable list of URL strings; a null list gives the
        // adapter zero pages.
        imgurl = (List<String>) getIntent().getExtras().getSerializable("list");
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imgurl);
        mPager.setAdapter(mAdapter);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // Runs after the adapter is set, so the pager has pages to move to; ViewPager clamps an
        // index past the last page to the last page.
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // init reads this back on recreation, and it takes precedence over the intent's position.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.activityout, R.anim.activityout1);
    }

    /**
     * FragmentStatePagerAdapter drops page fragments that move out of range and keeps only their
     * saved state, which suits a long list of images.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter  {
        List<HistoryMessageBean.ChatlistBean> listmessage1 = new ArrayList<>();
        List<String> imgurl = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fm, List<String> imgurl) {
            super(fm);
            this.imgurl = imgurl;
        }

        @Override
        public int getCount() {

            // A null list gives zero pages instead of a crash.
            return imgurl == null ? 0 : imgurl.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new fragment built from the URL at its position; with three URLs,
            // positions 0 to 2 map to them in order.
            String url = imgurl.get(position).toString();
            return ImageDetailFragment.newInstance(url);
        }





    }

}
