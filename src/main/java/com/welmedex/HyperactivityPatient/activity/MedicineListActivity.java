/*
 * Fills three lists from the view model: the usual brands, all active ingredients, and the brands
 * of the selected ingredient. getBaseHttpData returns MedicineData, whose usual brands fill the
 * top list (hidden when empty) and whose ingredients build the full list. Picking an ingredient
 * calls getMedicineList, whose result arrives through medicineTypeListLiveData into the brand
 * list. Both brand lists share one click listener that posts the choice and finishes the screen,
 * while search and photo upload open their own screens and this one closes on
 * finish_medicine_list.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineAllItemAdapter;
import com.welmedex.HyperactivityPatient.adapter.MedicineItemAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineAllModel;
import com.welmedex.HyperactivityPatient.model.MedicineData;
import com.welmedex.HyperactivityPatient.model.MedicineModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.viewmodel.MedicineListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Choosing a medicine for the diary: the patient's usual medicines, all active ingredients with
 * the brands of the chosen one, a search and a photo upload. A chosen brand is posted as
 * "on_selected_medicine" (brandid, name) and the screen closes; search and upload post their own
 * choice and then "finish_medicine_list", which closes it too.
 */
public class MedicineListActivity extends BaseActivity {
    private MedicineListViewModel viewModel;
    private MedicineItemAdapter oftenAdapter;
    private MedicineItemAdapter brandAdapter;
    private MedicineAllItemAdapter allAdapter;
    private View llOften;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_list;
    }

    @Override
    protected void initView() {
        setMyTitle("选择药物");
        llOften = findViewById(R.id.ll_medicine_often);
        // One listener serves both brand lists, so usual and per-ingredient brands report a choice
        // the same way.
        MedicineItemAdapter.OnItemClickListener onSelected = new MedicineItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String brandid, String name) {
                EventBus.getDefault().post(new EventBusModel("on_selected_medicine", brandid, name));
                // removeActivity finishes only when the screen isn't already finishing.
                removeActivity(MedicineListActivity.this);
            }
        };
        RecyclerView rcyOften = findViewById(R.id.rcy_medicine_often);
        rcyOften.setLayoutManager(new LinearLayoutManager(this));
        // Both brand adapters start without data and receive it later through setMedicineModels.
        oftenAdapter = new MedicineItemAdapter(null);
        oftenAdapter.setOnItemClickListener(onSelected);
        rcyOften.setAdapter(oftenAdapter);

        RecyclerView rcyBrand = findViewById(R.id.rcy_medicine_brand);
        rcyBrand.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new MedicineItemAdapter(null);
        brandAdapter.setOnItemClickListener(onSelected);
        rcyBrand.setAdapter(brandAdapter);

        findViewById(R.id.rl_medicine_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MedicineSearchActivity.class);
            }
        });
        findViewById(R.id.ll_medicine_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MedicineUploadPhotoActivity.class);
            }
        });

        viewModel = ViewModelProviders.of(this).get(MedicineListViewModel.class);
        viewModel.getData().observe(this, new Observer<MedicineData>() {
            @Override
            public void onChanged(MedicineData medicineData) {
                // Only SUCCESS fills the lists; any other status leaves them as they are.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (medicineData != null) showMedicineData(medicineData);
                        break;
                    default:
                        break;
                }
            }
        });
        viewModel.medicineTypeListLiveData.observe(this, new Observer<List<MedicineModel>>() {
            @Override
            public void onChanged(List<MedicineModel> medicineModels) {
                // null means the request failed; the brand list is then emptied.
                brandAdapter.setMedicineModels(medicineModels == null ? new ArrayList<MedicineModel>() : medicineModels);
            }
        });
    }

    private void showMedicineData(MedicineData medicineData) {
        List<MedicineModel> mybrand = medicineData.getMybrand();
        llOften.setVisibility(CommentUtil.isEmpty(mybrand) ? View.GONE : View.VISIBLE);
        oftenAdapter.setMedicineModels(mybrand);

        List<MedicineAllModel> chemicals = medicineData.getChemicals();
        // The ingredient list gets a new layout manager and adapter on each successful reply.
        RecyclerView rcyAll = findViewById(R.id.rcy_medicine_all);
        rcyAll.setLayoutManager(new LinearLayoutManager(this));
        // The first ingredient starts selected (the adapter's first selection is row 0) and its
        // brands are loaded at once.
        if (!CommentUtil.isEmpty(chemicals)) {
            chemicals.get(0).setSelect(true);
            // Requests the brands of the first ingredient without waiting for a click.
            viewModel.getMedicineList(chemicals.get(0).getChemicalid());
        }
        allAdapter = new MedicineAllItemAdapter(chemicals);
        allAdapter.setOnItemClickListener(new MedicineAllItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String name, String chemicalid) {
                // Only chemicalid is used: its brands replace brandAdapter's list through the
                // medicineTypeListLiveData observer.
                viewModel.getMedicineList(chemicalid);
            }
        });
        rcyAll.setAdapter(allAdapter);
    }

    @Override
    protected void initHttpData() {
        viewModel.getBaseHttpData();
    }

    /**
     * No resumed check, so the event closes this screen even while the search or upload screen is
     * on top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMedicineList(EventBusModel eventBusModel) {
        // Any other code is ignored here.
        if ("finish_medicine_list".equals(eventBusModel.getCode())) {
            removeActivity(this);
        }
    }
}
