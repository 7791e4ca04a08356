package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;

import com.welmedex.HyperactivityPatient.model.TextData;

import java.util.List;

/**
 * Medicine lines of one shipment, drawn as the line items of a phone order.
 */
public class DoctorMedicineStep4Adapter extends PhoneOrderDescAdapter {

    public DoctorMedicineStep4Adapter(Context context, List<TextData> dataList) {
        super(dataList, context);
    }
}
