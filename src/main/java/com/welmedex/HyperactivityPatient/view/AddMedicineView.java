package com.welmedex.HyperactivityPatient.view;

import androidx.lifecycle.LifecycleOwner;

import com.welmedex.HyperactivityPatient.model.MedicineAddData;
import com.welmedex.HyperactivityPatient.model.MedicineSaveModel;

import java.util.ArrayList;

/**
 * Screen contract for adding or editing a medicine diary entry. As a LifecycleOwner, it also
 * supplies the lifecycle that the presenter's observers bind to.
 */
public interface AddMedicineView extends LifecycleOwner {

    void editGetDataSuccess(MedicineAddData medicineAddData);

    void editMedicineRemindTime(String remindTime);

    void initData(ArrayList<String> values, ArrayList<String> units, String medicineId);

    void saveMedicineSuccess();

    void stopMedicineSuccess();

    void setSelectMedicineTimeUI(int position, String value, String unit);

    void showNoticeToast(String toastText);

    void showPopDialog(MedicineSaveModel model);
}
