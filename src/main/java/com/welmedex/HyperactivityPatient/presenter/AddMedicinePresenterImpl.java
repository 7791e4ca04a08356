/*
 * Presenter for adding or editing a medication record, sitting between an AddMedicineView and an
 * AddMedicineViewModel. initView must run first, because it registers the LiveData observers,
 * creates the four dose slots and fills the dose and unit option lists that every later method
 * reads. Loaded data, picker choices and resets all update the slot objects. onConfirmClick turns
 * those slots into "value|unit" strings and passes them, with the record id, date, drug id and
 * picture id, to the view model's save. Save and stop results come back through the observers,
 * which tell the view only when the response is non-empty.
 */
package com.welmedex.HyperactivityPatient.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.welmedex.HyperactivityPatient.model.AddMedicineViewModel;
import com.welmedex.HyperactivityPatient.model.MedicineAddData;
import com.welmedex.HyperactivityPatient.model.MedicineInfo;
import com.welmedex.HyperactivityPatient.model.MedicineSaveModel;
import com.welmedex.HyperactivityPatient.view.AddMedicineView;

import java.util.ArrayList;

public class AddMedicinePresenterImpl implements AddMedicinePresenter {
    private AddMedicineView addMedicineView;
    private AddMedicineViewModel viewModel;
    /**
     * Dose options shown in the picker; a slot's default0 is an index into this list.
     */
    private ArrayList<String> values = new ArrayList<>();
    /**
     * Unit options; a slot's default1 is an index into this list.
     */
    private ArrayList<String> unit = new ArrayList<>();

    public AddMedicinePresenterImpl(AddMedicineView addMedicineView,AddMedicineViewModel viewModel,String diaryid,String diarydate) {
        this.addMedicineView = addMedicineView;
        this.viewModel = viewModel;
        this.diaryid = diaryid;
        this.diarydate = diarydate;
    }
    /**
     * One slot per dosing time, addressed as positions 1 to 4 by the click, select and reset
     * methods; the slots are created in initView and stay null until it runs.
     */
    private MedicineSaveModel takeone ;
    private MedicineSaveModel taketwo ;
    private MedicineSaveModel takethree;
    private MedicineSaveModel takefour;

    private String diaryid;//用药记录id
    private String diarydate;//用药记录时间
    /**
     * Id of the chosen drug; while it is empty, confirming and editing reminder times both stop
     * with a toast.
     */
    private String brandid;
    private String picid;//药物的图片id

    @Override
    public void initView() {

        // The view is passed as the lifecycle owner, so these callbacks follow its lifecycle.
        viewModel.getData().observe(addMedicineView, new Observer<MedicineAddData>() {
            @Override
            public void onChanged(MedicineAddData medicineAddData) {
                // Only SUCCESS is handled; data emitted under any other status is ignored.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (medicineAddData != null) {
                            addMedicineView.editGetDataSuccess(medicineAddData);
                            // brandid is overwritten from the loaded data even when that value is
                            // empty, while picid keeps its earlier value when the loaded one is
                            // empty.
                            brandid = medicineAddData.getBrandid();
                            String redmine_pic = medicineAddData.getPicid();
                            if(!TextUtils.isEmpty(redmine_pic)) {
                                picid = redmine_pic;
                            }
                            handEditMedicineData(medicineAddData);
                        }
                        break;
                }
            }
        });

        viewModel.stopMedicineLiveData.observe(addMedicineView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null or empty response counts as no result, and the view is not told.
                if (!TextUtils.isEmpty(s)) {
                    addMedicineView.stopMedicineSuccess();
                }
            }
        });
        viewModel.saveMedicineLiveData.observe(addMedicineView, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    addMedicineView.saveMedicineSuccess();
                }
            }
        });
        // The slots are labelled after breakfast, after lunch, after dinner and before bed,
        // matching positions 1 to 4; each initView call replaces them with fresh objects.
        takeone = new MedicineSaveModel("早饭后", 0, 0, null, null);
        taketwo = new MedicineSaveModel("午饭后", 0, 0, null, null);
        takethree = new MedicineSaveModel("晚饭后", 0, 0, null, null);
        takefour = new MedicineSaveModel("睡前", 0, 0, null, null);
        // Runs after the slots exist; it also hands both lists and diaryid to the view.
        initOptionList();
    }
    /**
     * Clearing first stops repeated calls from adding duplicate entries. Order matters because a
     * stored index points into this list: for example "1/2" is index 5 and "1" is index 8.
     */
    private void  initOptionList() {
        values.clear();
        values.add("1/16");
        values.add("1/8");
        values.add("1/6");
        values.add("1/4");
        values.add("1/3");
        values.add("1/2");
        values.add("2/3");
        values.add("3/4");
        values.add("1");
        values.add("1.25");
        values.add("1.5");
        values.add("1.75");
        values.add("2");
        values.add("2.25");
        values.add("2.5");
        values.add("2.75");
        values.add("3");
        values.add("3.25");
        values.add("3.5");
        values.add("3.75");
        values.add("4");
        values.add("4.5");
        values.add("5");
        values.add("5.5");
        values.add("6");

        unit.clear();
        unit.add("片");
        unit.add("颗");
        addMedicineView.initData(values, unit, diaryid);

    }

    /**
     * Copies each non-null dose from the loaded data into its slot and the view, using the same
     * steps for all four slots. A dose is applied only when both value and unit are non-empty. The
     * picker indexes come from indexOf, so a value not spelled exactly as a list entry, such as
     * "0.75", is stored as -1.
     */
    private void handEditMedicineData(MedicineAddData medicineAddData) {
        MedicineInfo take_dose_one = medicineAddData.getTake_dose_one();
        if(take_dose_one != null) {
            String val = take_dose_one.getVal();
            String unit1 = take_dose_one.getUnit();
            if(!TextUtils.isEmpty(val) && !TextUtils.isEmpty(unit1)) {
                takeone.setDefault0(values.indexOf(val));
                takeone.setDefault1(unit.indexOf(unit1));
                takeone.setValue(val);
                takeone.setUnit(unit1);

                addMedicineView.setSelectMedicineTimeUI(1,val, unit1);
            }

        }

        MedicineInfo take_dose_two = medicineAddData.getTake_dose_two();
        if(take_dose_two != null) {
            String val = take_dose_two.getVal();
            String unit1 = take_dose_two.getUnit();
            if(!TextUtils.isEmpty(val) && !TextUtils.isEmpty(unit1)) {
                taketwo.setDefault0(values.indexOf(val));
                taketwo.setDefault1(unit.indexOf(unit1));
                taketwo.setValue(val);
                taketwo.setUnit(unit1);

                addMedicineView.setSelectMedicineTimeUI(2,val, unit1);
            }

        }

        MedicineInfo take_dose_three = medicineAddData.getTake_dose_three();
        if(take_dose_three != null) {
            String val = take_dose_three.getVal();
            String unit1 = take_dose_three.getUnit();
            if(!TextUtils.isEmpty(val) && !TextUtils.isEmpty(unit1)) {
                takethree.setDefault0(values.indexOf(val));
                takethree.setDefault1(unit.indexOf(unit1));
                takethree.setValue(val);
                takethree.setUnit(unit1);

                addMedicineView.setSelectMedicineTimeUI(3,val, unit1);
            }

        }

        MedicineInfo take_dose_four = medicineAddData.getTake_dose_four();
        if(take_dose_four != null) {
            String val = take_dose_four.getVal();
            String unit1 = take_dose_four.getUnit();
            if(!TextUtils.isEmpty(val) && !TextUtils.isEmpty(unit1)) {
                takefour.setDefault0(values.indexOf(val));
                takefour.setDefault1(unit.indexOf(unit1));
                takefour.setValue(val);
                takefour.setUnit(unit1);

                addMedicineView.setSelectMedicineTimeUI(4,val, unit1);
            }

        }
    }




    @Override
    public void getEditMedicineDate() {
        // The result arrives through the getData observer that initView registers, so initView
        // must have run first.
        viewModel.getEditMedicineData(diaryid,diarydate);
    }

    @Override
    public void stopMedicine() {
        Log.i("xbc", "stopMedicine: " + brandid);
        // With no record id, no stop request is sent.
        if(!TextUtils.isEmpty(diaryid)) {
            viewModel.stopMedicine(diaryid,brandid);
        }

    }

    /**
     * Passes straight through with no checks; onConfirmClick is the path that validates first.
     */
    @Override
    public void saveMedicineDiary(String diaryId, String diaryDate, String brandId, String picId, String takeOne, String takeTwo, String takeThree, String takeFour) {
        viewModel.saveMedicineDiary( diaryId,  diaryDate,  brandId,  picId,  takeOne,  takeTwo, takeThree, takeFour);
    }

    @Override
    public void onMedicineTimeClick(int position) {
        // Positions outside 1 to 4 do nothing.
        switch (position) {
            case 1:
                addMedicineView.showPopDialog(takeone);
                break;
            case 2:
                addMedicineView.showPopDialog(taketwo);
                break;
            case 3:
                addMedicineView.showPopDialog(takethree);
                break;
            case 4:
                addMedicineView.showPopDialog(takefour);
                break;
        }



    }

    @Override
    public void onConfirmClick() {
        String takeoneinfo = "";
        String taketwoinfo = "";
        String takethreeinfo = "";
        String takefourinfo = "";


        if(TextUtils.isEmpty(brandid)) {
            addMedicineView.showNoticeToast("请选择药物");
            return;
        }
        String value1 = takeone.getValue();
        String unit1 = takeone.getUnit();
        if(!TextUtils.isEmpty(value1) && !TextUtils.isEmpty(unit1)) {
            takeoneinfo = value1 + "|" +unit1;
        }

        String value2 = taketwo.getValue();
        String unit2 = taketwo.getUnit();
        if(!TextUtils.isEmpty(value2) && !TextUtils.isEmpty(unit2)) {
            taketwoinfo =value2 + "|" +unit2;
        }

        String value3 = takethree.getValue();
        String unit3 = takethree.getUnit();
        if(!TextUtils.isEmpty(value3) && !TextUtils.isEmpty(unit3)) {
            takethreeinfo =value3 + "|" +unit3;
        }

        String value4 = takefour.getValue();
        String unit4 = takefour.getUnit();
        if(!TextUtils.isEmpty(value4) && !TextUtils.isEmpty(unit4)) {
            takefourinfo =value4 + "|" +unit4;
        }

        if(TextUtils.isEmpty(takeoneinfo) && TextUtils.isEmpty(taketwoinfo) && TextUtils.isEmpty(takethreeinfo) && TextUtils.isEmpty(takefourinfo)) {
            addMedicineView.showNoticeToast("至少选个服药剂量");
            return;
        }
        // Replaces a missing record or picture id with "0". The fields themselves keep "0", so
        // getDiaryId returns "0" afterwards.
        if(TextUtils.isEmpty(diaryid)) {
            diaryid = "0";
        }
        if(TextUtils.isEmpty(picid)) {
            picid = "0";
        }
        saveMedicineDiary(diaryid, diarydate,brandid,picid, takeoneinfo,taketwoinfo,takethreeinfo,takefourinfo);

    }

    @Override
    public void onSelectMedicine(String picId, String brandId) {
        // Both values are stored as given; if brandId is empty, onConfirmClick will stop again at
        // its drug check.
        picid = picId;
        brandid = brandId;
    }

    @Override
    public void selectOptionValue(int position, int default0, int default1) {

        switch (position) {
            case 1:
                setSelectedResutl(position,takeone, default0,default1);
                break;
            case 2:
                setSelectedResutl(position,taketwo, default0,default1);
                break;
            case 3:
                setSelectedResutl(position,takethree, default0,default1);
                break;
            case 4:
                setSelectedResutl(position,takefour, default0,default1);
                break;
        }


    }

    @Override
    public void resetMedicineTimeUi(int position) {

        switch (position) {
            case 1:
                takeone.setValue("");
                takeone.setUnit("");

                break;
            case 2:
                taketwo.setValue("");
                taketwo.setUnit("");

                break;
            case 3:
                takethree.setValue("");
                takethree.setUnit("");

                break;
            case 4:
                takefour.setValue("");
                takefour.setUnit("");

                break;
        }



    }

    @Override
    public String getDiaryId() {
        return diaryid;
    }

    @Override
    public void editRemindTime() {
        // The view receives the drug id, so a drug must be chosen first.
        if(TextUtils.isEmpty(brandid)) {
            addMedicineView.showNoticeToast("请选择药物");
            return;
        }
        addMedicineView.editMedicineRemindTime(brandid);
    }

    /**
     * Stores both indexes, turns them into option text (for example 5 and 0 give "1/2" and "片")
     * and refreshes that position's label in the view.
     */
    private void setSelectedResutl(int position,MedicineSaveModel medicineSaveModel,int default0,int default1) {
        medicineSaveModel.setDefault0(default0);
        medicineSaveModel.setDefault1(default1);
        medicineSaveModel.setValue(values.get(default0));
        medicineSaveModel.setUnit(unit.get(default1));

        addMedicineView.setSelectMedicineTimeUI(position,medicineSaveModel.getValue(),medicineSaveModel.getUnit());
    }
}
