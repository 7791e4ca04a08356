package com.welmedex.HyperactivityPatient.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmedex.HyperactivityPatient.Interface.ZJKYInterface;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.adapter.Adapterzjky;
import com.welmedex.HyperactivityPatient.model.Zjkybean;
import com.welmedex.HyperactivityPatient.presenter.ZJKYPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Page 1 of DispensingNew2Activity: the prescription orders the doctor opened for this patient,
 * with their status. A failed request shows the base retry panel, whose retry loads again.
 */
public class FragmentZJKY extends BaseFragment implements ZJKYInterface {
    private RecyclerView recycler;
    private View viewNoData;
    private ZJKYPresenter presenter;
    /**
     * The adapter holds this same list, so it is only changed in place.
     */
    private List<Zjkybean> list = new ArrayList<>();
    private Adapterzjky adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_zjky;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        recycler = view.findViewById(R.id.recycler);
        viewNoData = view.findViewById(R.id.view_no_data);
        recycler.setLayoutManager(new LinearLayoutManager(getFragmentContext()));
        adapter = new Adapterzjky(R.layout.item_my_ask_ordernew, list, getFragmentContext());
        recycler.setAdapter(adapter);
        presenter = new ZJKYPresenter(this);
    }

    @Override
    protected void initHttpData() {
        presenter.getdata(getFragmentContext(), new HashMap<String, String>());
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        initHttpData();
    }

    @Override
    public void onsuccess(List<Zjkybean> bean) {
        showHaveDateView();
        // Each load replaces the rows; an empty result shows the no-data view instead of the list.
        list.clear();
        if (bean != null) list.addAll(bean);
        adapter.notifyDataSetChanged();
        viewNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailed() {
        showNoDateView();
    }
}
