/*
 * Searches medicines as the user types and returns the chosen one to other screens through
 * EventBus. Each text change with non-blank input asks MedicineSearchViewModel to search. Its data
 * observer then shows either the result list or a no-match message naming the current query.
 * Picking a result posts the selection and a request to finish the medicine list screen, then
 * closes this page. Cancel and the back key both close the page with the same transition
 * animation.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.MedicineItemAdapter;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.model.MedicineModel;
import com.welmedex.HyperactivityPatient.utils.CommentUtil;
import com.welmedex.HyperactivityPatient.viewmodel.MedicineSearchViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_cancel)
    RelativeLayout rl_cancel;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MedicineSearchViewModel viewModel;
    private MedicineItemAdapter medicineItemAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medicine_search;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBus(EventBusModel eventBusModel) {
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        initData();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicineSearchViewModel.class);
        viewModel.getData().observe(this, new Observer<List<MedicineModel>>() {
            @Override
            public void onChanged(List<MedicineModel> medicineModels) {
                // Only SUCCESS results are shown; other statuses leave the current list and
                // message as they are.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        handSearchData(medicineModels);
                        break;
                    default:
                        break;
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change with non-blank trimmed text starts a search. Clearing the box, or
                // typing only spaces, hides both the list and the message instead of searching.
                String key = s.toString().trim();
                if (!key.equals("")) {
                    viewModel.searchMedicine(key);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    tv_search_result.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void handSearchData(List<MedicineModel> medicineModels) {
        if (CommentUtil.isEmpty(medicineModels)) {
            recyclerview.setVisibility(View.GONE);
            tv_search_result.setVisibility(View.VISIBLE);
            // The message reads the search box when the result arrives, so it names the text that
            // is there at that moment.
            String key = et_search.getText().toString().trim();
            tv_search_result.setText("没有查询到 “" + key + "”相关结果");
        } else {
            recyclerview.setVisibility(View.VISIBLE);
            tv_search_result.setVisibility(View.GONE);
            initRecyclerview(medicineModels);
        }
    }

    private void initRecyclerview(List<MedicineModel> medicineModels) {
        // The first non-empty result creates the adapter and the layout manager; later results
        // only replace the adapter's list.
        if (medicineItemAdapter != null) {
            medicineItemAdapter.setMedicineModels(medicineModels);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(MedicineSearchActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            medicineItemAdapter = new MedicineItemAdapter(medicineModels);
            medicineItemAdapter.setOnItemClickListener(new MedicineItemAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position, String brandid, String brandname) {
                    // Posts the chosen brand first, then the finish_medicine_list event, and
                    // closes this page last.
                    EventBusModel eventBusModel = new EventBusModel("on_selected_medicine", brandid, brandname);
                    EventBus.getDefault().post(eventBusModel);
                    EventBusModel finish = new EventBusModel("finish_medicine_list", null);
                    EventBus.getDefault().post(finish);
                    removeActivity(MedicineSearchActivity.this);
                }
            });
            recyclerview.setAdapter(medicineItemAdapter);
        }

    }

    @OnClick(R.id.rl_cancel)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_cancel) {
            removeActivity(MedicineSearchActivity.this);
            // Applied right after closing, so this exit uses the same animation as the back key
            // path.
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
        }
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returns true so the default back handling does not also run; other keys fall through
            // to super.
            MedicineSearchActivity.this.finish();
            overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
