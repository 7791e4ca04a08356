/*
 * Shows one evaluation's chart: a legend grid of labelled colour icons above a horizontally
 * scrolling chart, or a no-data panel when the chart has no x-axis points. initView reads evaid
 * and index from the fragment arguments and starts the request at once. The response is parsed
 * with fastjson into FeelPgBean, and only its first data entry is used. That entry's title and
 * subtitle replace the header texts when non-empty. Its key and colorspic lists become ScoreBean
 * items for a five-column legend, and the entry itself feeds MyPgAdapter.
 */
package com.welmedex.HyperactivityPatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.rest.Response;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.activity.SleepChartWebViewActivity;
import com.welmedex.HyperactivityPatient.adapter.BarChartNewAdapter;
import com.welmedex.HyperactivityPatient.adapter.MyPgAdapter;
import com.welmedex.HyperactivityPatient.adapter.ScoreAdapter;
import com.welmedex.HyperactivityPatient.bean.FeelPgBean;
import com.welmedex.HyperactivityPatient.bean.ScoreBean;
import com.welmedex.HyperactivityPatient.model.BarChartModel;
import com.welmedex.HyperactivityPatient.model.BarChartScoreModel;
import com.welmedex.HyperactivityPatient.utils.HttpUtils;
import com.welmedex.HyperactivityPatient.view.BarChartAxisXY;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepChartFragment extends BaseFragment {

    @BindView(R.id.score_reciclerview)
    RecyclerView recyclerView;
    @BindView(R.id.lineCharAxisY)
    BarChartAxisXY lineCharAxisY;
    @BindView(R.id.chart_rcy)
    RecyclerView chatRcy;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.subtitle)
    TextView tvSubTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_show_bar)
    RelativeLayout rlShowBar;

    private List<BarChartScoreModel> chartScoreModels = new ArrayList<>();
    private String evaid;
    private int index;

    /**
     * Legend items, cleared and refilled on each successful response, then handed to the
     * ScoreAdapter built in initStandardRcy.
     */
    private List<ScoreBean> scoreDataList = new ArrayList<>();

    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        // Requires arguments to be set before the view is built; evaid is the id sent as the
        // request's only parameter.
        evaid = bundle.getString("evaid");
        index = bundle.getInt("index");

        initHttpData();
    }

    @Override
    protected void initHttpData() {
        // onStart, onFailed and onFinish are empty, so a failed request leaves the layout exactly
        // as it was inflated.
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("evaid", evaid);
        new HttpUtils(getFragmentContext()).request("https://api.clinic.example/patient/EvaCount/evaData", reqMap, new com.welmedex.HyperactivityPatient.utils.http.Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String result, String code, Object data) {
                FeelPgBean sleepChartBean = JSON.parseObject(result, FeelPgBean.class);
                // An empty data array returns here, before any view is changed.
                if (sleepChartBean.getData().isEmpty()) {
                    return;
                }
                FeelPgBean.DataBean sleepData = sleepChartBean.getData().get(0);
                if (sleepData == null || sleepData.equals("[]")) {
                    return;
                }
                String title = sleepData.getTitle();
                String subtitle = sleepData.getSubtitle();
                // A missing or empty title or subtitle keeps whatever text the view already shows.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
                if (!TextUtils.isEmpty(subtitle)) {
                    tvSubTitle.setText(subtitle);
                }

                scoreDataList.clear();
                try {
                    List<String> key = sleepData.getKey();
                    List<String> colorsPic = sleepData.getColorspic();
                    // Keys and colours are paired by index: keys [a, b] with colours [c1, c2] give
                    // two items, (a, c1) and (b, c2). If the colour list is shorter, get throws
                    // partway through, the catch skips initStandardRcy, and the method goes on to
                    // build the chart.
                    if (key != null && colorsPic != null) {
                        for (int i = 0; i < key.size(); i++) {
                            String k = key.get(i);
                            String c = colorsPic.get(i);
                            ScoreBean scoreBean = new ScoreBean();
                            scoreBean.setIconPic(c);
                            scoreBean.setTitle(k);
                            scoreDataList.add(scoreBean);
                        }
                        initStandardRcy();
                    }
                } catch (Exception e) {

                }

                List<?> xaxis = sleepData.getXaxis();
                // MyPgAdapter takes a list, so the single entry is wrapped in a one-element list
                // and the whole chart comes from that entry.
                List<FeelPgBean.DataBean> newData = new ArrayList<>();
                newData.add(sleepData);
                Log.i("xbc", "onSucceed: " + xaxis.size());
                // Any x-axis point shows the chart and hides the no-data panel, while zero points
                // do the reverse.
                if (xaxis.size() != 0) {
                    rlShowBar.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // A new layout manager and adapter are set on each successful response,
                    // replacing the previous ones.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);
                    chatRcy.setLayoutManager(layoutManager);
                    MyPgAdapter myPgAdapter = new MyPgAdapter(newData);
                    chatRcy.setAdapter(myPgAdapter);
                } else {
                    rlShowBar.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Lays the legend out five cells per row; seven keys, for example, fill one full row and two
     * cells of a second.
     */
    private void initStandardRcy() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getFragmentContext(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        ScoreAdapter scoreAdapter = new ScoreAdapter(scoreDataList);
        recyclerView.setAdapter(scoreAdapter);
    }

    private void initChartRecyclerView(final List<BarChartModel> data, final float maxValue, final float maxAxisValue) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.HORIZONTAL, false);
        chatRcy.setLayoutManager(layoutManager);
        BarChartNewAdapter barChartNewAdapter = new BarChartNewAdapter(data, chatRcy, getFragmentContext(),
                maxValue,
                (int) (maxValue * lineCharAxisY.getYAxisHeight() / maxAxisValue), new BarChartNewAdapter.BigBarHeightSource() {
            @Override
            public int getBigBarHeight() {
                return (int) (maxValue * lineCharAxisY.getYAxisHeight() / maxAxisValue);
            }
        });
        chatRcy.setAdapter(barChartNewAdapter);
        chatRcy.scrollToPosition(data.size() - 1);
        barChartNewAdapter.setOnItemClickListener(new BarChartNewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getFragmentContext(), SleepChartWebViewActivity.class);
                intent.putExtra("webview_evaid", evaid);
                intent.putExtra("webview_evatime", data.get(position).x);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_chart;
    }
}
