// Stands in for NineGridView's full-screen preview (com.lzy.ninegrid.preview.ImagePreviewActivity): pages through the given images.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {

    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private TextView tvPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null) imageInfo = new ArrayList<>();
        int currentItem = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        HackyViewPager viewPager = new HackyViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        tvPager = new TextView(this);
        tvPager.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        root.addView(tvPager, lp);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageInfo info = imageInfo.get(position);
                String url = info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl();
                // Glide is called directly here, while the library loads through the image loader
                // set on NineGridView and shows the picture in a zoomable view.
                Glide.with(ImagePreviewActivity.this).load(url).into(imageView);
                // A tap anywhere on the picture closes the preview.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        if (currentItem >= 0 && currentItem < imageInfo.size()) viewPager.setCurrentItem(currentItem);
        showPosition(viewPager.getCurrentItem());
    }

    private void showPosition(int position) {
        tvPager.setText(imageInfo.isEmpty() ? "" : (position + 1) + "/" + imageInfo.size());
    }
}
