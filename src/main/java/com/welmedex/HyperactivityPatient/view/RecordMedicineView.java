/*
 * Callbacks that a record-medicine screen offers to the code driving it. Extending LifecycleOwner
 * lets that code tie its work to the screen's lifecycle.
 */
package com.welmedex.HyperactivityPatient.view;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.RecordMedicineModel;

public interface RecordMedicineView extends LifecycleOwner {

    void showHaveData(RecordMedicineModel recordMedicineModel);

    void showHttpError();

    void showCanNotEdit();

    void showGuideView();

    void hideGuideView();

    void showErrorMsg(String msg);

    void freshItemData(int adapterPosition, String currentDate);
}
