/*
 * Shows one image full screen: newInstance puts the url into the arguments, onCreate reads it
 * back, and onCreateView builds a black, fit-centred ImageView in code and loads the url into it
 * with Glide. Keeping the url in the arguments lets the system recreate the fragment with the same
 * image.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One full-screen page of LookbigpicActivity: the image at "url", scaled to fit. A tap closes the
 * viewer.
 */
public class ImageDetailFragment extends Fragment {
    private String url;

    public static Fragment newInstance(String url) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment has no arguments, as when it is made with the constructor instead
        // of newInstance.
        url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Glide.with(this) ties the request to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(url).into(imageView);
        return imageView;
    }
}
