/*
 * Lets the user search for doctors. Each text change in the search box is trimmed and passed to a
 * presenter, which calls back one of three view methods: the initial hot-and-all lists, the
 * no-result panel or the matching list. The presenter is built from a ViewModel scoped to this
 * activity. It is queried with an empty string at start and on refresh. Tapping a hot tag or a
 * list row opens DoctorInfoActivity with the doctor's id. The has_anim extra decides whether
 * leaving plays a custom transition.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welmedex.HyperactivityPatient.BaseActivity;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.DoctorAskListAdapter;
import com.welmedex.HyperactivityPatient.model.DoctorInfoModel;
import com.welmedex.HyperactivityPatient.model.EventBusModel;
import com.welmedex.HyperactivityPatient.presenter.DoctorSearchPresenter;
import com.welmedex.HyperactivityPatient.presenter.DoctorSearchPresenterImpl;
import com.welmedex.HyperactivityPatient.view.DoctorSearchView;
import com.welmedex.HyperactivityPatient.view.flowlayout.FlowLayout;
import com.welmedex.HyperactivityPatient.viewmodel.DoctorSearchViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorSearchActivity extends BaseActivity implements DoctorSearchView {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_search_result)
    TextView tv_search_result;
    @BindView(R.id.doctor_search_flowLayout)
    FlowLayout doctorSearchFlowLayout;
    @BindView(R.id.doctor_search_init_show)
    LinearLayout doctorSearchInitShow;
    @BindView(R.id.doctor_search_no_doctor_show)
    LinearLayout doctorSearchNoDoctorShow;

    private DoctorSearchPresenter presenter;
    /**
     * Read from the has_anim extra; when true, both cancel and back play the splash in/out
     * transition on leaving.
     */
    private boolean hasEnterOutAnim = false;

    /**
     * The caller chooses whether this screen leaves with the custom transition; the choice travels
     * as the has_anim extra.
     */
    public static void start(Context context, boolean hasAnim) {
        Intent intent = new Intent(context, DoctorSearchActivity.class);
        intent.putExtra("has_anim", hasAnim);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        hasEnterOutAnim = getIntent().getBooleanExtra("has_anim", false);
        // Every keystroke triggers a search. Text made only of spaces is trimmed to an empty
        // string, the same query used for the initial load.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString().trim();
                presenter.getSearchData(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // ViewModelProviders.of(this) ties the ViewModel to this activity, so it outlives
        // configuration changes while the presenter is created anew.
        presenter = new DoctorSearchPresenterImpl(this, ViewModelProviders.of(this).get(DoctorSearchViewModel.class));
        presenter.initView();
        // The empty query is the one that both start-up and refreshView send.
        presenter.getSearchData("");
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        presenter.getSearchData("");
    }

    @Override
    public void showInitView(final List<DoctorInfoModel> hot, List<DoctorInfoModel> all) {
        // Old hot tags are removed first so repeated calls do not stack duplicate tags in the flow
        // layout.
        doctorSearchFlowLayout.removeAllViews();
        doctorSearchInitShow.setVisibility(View.VISIBLE);
        doctorSearchNoDoctorShow.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        // The full list fills the recycler shown under the hot tags.
        initRecyclerview(all);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < hot.size(); i++) {
            String text = hot.get(i).getName();
            View view = inflater.inflate(R.layout.item_doctor_search_hot, doctorSearchFlowLayout, false);
            TextView textView = (TextView) view.findViewById(R.id.doctor_search_hot_text);
            textView.setText(text);
            // The anonymous listener needs a final copy of the loop index; each tag opens the
            // doctor at its own position in hot.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String doctorid = hot.get(finalI).getDoctorid();
                    Intent intent = new Intent(DoctorSearchActivity.this, DoctorInfoActivity.class);
                    intent.putExtra("doctorid", doctorid);
                    startActivity(intent);
                }
            });
            doctorSearchFlowLayout.addView(view);
        }
    }

    /**
     * Hides both the initial panel and the result list, leaving only the no-result panel visible.
     */
    @Override
    public void showNoDoctorView() {
        doctorSearchInitShow.setVisibility(View.GONE);
        doctorSearchNoDoctorShow.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
    }

    @Override
    public void showHaveDoctorView(List<DoctorInfoModel> data) {
        // The hot tags stay in the flow layout but are hidden along with the initial panel; only
        // the list contents change.
        doctorSearchInitShow.setVisibility(View.GONE);
        doctorSearchNoDoctorShow.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        initRecyclerview(data);
    }

    @OnClick(R.id.rl_cancel)
    public void onViewClicked(View view) {
        // Only rl_cancel is bound here. removeActivity closes the screen, and the transition
        // override, when has_anim was set, replaces the default exit animation.
        switch (view.getId()) {
            case R.id.rl_cancel:
                removeActivity(this);
                if (hasEnterOutAnim) overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAutoSignBusDoc(EventBusModel eventBusModel){

    }

    /**
     * A new layout manager and adapter are created on every call, so each result set fully
     * replaces the previous one.
     */
    private void initRecyclerview(List<DoctorInfoModel> data){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        DoctorAskListAdapter adapter = new DoctorAskListAdapter(this, data);
        // The adapter supplies the doctor id directly, and it is passed as doctorid, the same
        // extra the hot-tag clicks use.
        adapter.setOnItemClickListener(new DoctorAskListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                Intent intent = new Intent(DoctorSearchActivity.this, DoctorInfoActivity.class);
                intent.putExtra("doctorid", id);
                startActivity(intent);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when has_anim was set: the activity finishes with the splash
        // transition and consumes the event. Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (hasEnterOutAnim) {
                finish();
                overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_search;
    }

    @Override
    protected void initHttpData() {

    }
}
