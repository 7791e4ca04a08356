package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;

/**
 * Privilege cards of a doctor's page. They have the shape of the service cards
 * (DoctorInfoData.Inquiry), so they are drawn by DoctorServiceAdapter, which already takes this
 * class's listener type.
 */
public class DoctorPrivilegeAdapter extends DoctorServiceAdapter {

    public DoctorPrivilegeAdapter(Context context) {
        super(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
