/*
 * Fragment whose view is only the fragment_base_info layout, inflated without attaching it to the
 * container so the fragment manager can add it.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welmedex.HyperactivityPatient.R;

public class BaseInfoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_info, container, false);

    }
}
