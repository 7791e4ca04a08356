package com.welmedex.HyperactivityPatient.adapter;

import android.content.Context;

import com.welmedex.HyperactivityPatient.model.TextData;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Prescription lines of a revisit: the items of first, then those of second marked as added later,
 * drawn as the line items of a phone order.
 */
public class DoctorMedicineStep3Adapter extends PhoneOrderDescAdapter {

    public DoctorMedicineStep3Adapter(Context context, List<TextData> first, List<TextData> second) {
        super(join(first, second), context);
    }

    private static List<TextData> join(List<TextData> first, List<TextData> second) {
        List<TextData> dataList = new ArrayList<>();
        if (!CommentUtil.isEmpty(first)) dataList.addAll(first);
        if (!CommentUtil.isEmpty(second)) {
            for (TextData textData : second) {
                textData.laterInsert = true;
                dataList.add(textData);
            }
        }
        return dataList;
    }
}
