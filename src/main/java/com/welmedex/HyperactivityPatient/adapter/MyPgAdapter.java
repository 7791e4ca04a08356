/*
 * Binds each chart record to a list row by drawing one line chart per item. convert copies the
 * item's axis labels, series and colours into the adapter's fields, builds the X-axis label list
 * from them, then builds the chart from those same fields, so the two helpers must run in that
 * order. Each row's data replaces the previous row's in the shared fields. Each inner list of
 * xdata becomes one line, coloured by the colour at the same index, and the chart opens scrolled
 * to its first eight X positions.
 */
package com.welmedex.HyperactivityPatient.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.FeelPgBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MyPgAdapter extends BaseQuickAdapter<FeelPgBean.DataBean, BaseViewHolder> {

    /**
     * X-axis labels for the row being bound; rebuilt on every bind and handed to that row's axis.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private LineChartView lineChart;
    private List<String> xaxis;
    private List<String> yaxis;
    /**
     * One inner list per plotted line; each string is a Y value for X positions 0, 1, 2 and so on.
     */
    private List<List<String>> xdata ;
    /**
     * Colour strings parallel to xdata: colours.get(i) colours line i.
     */
    private List<String> colors;

    public MyPgAdapter( List<FeelPgBean.DataBean> data) {
        super(R.layout.mypg_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FeelPgBean.DataBean item) {

        // The fields are overwritten on every bind, so they hold the current row's data only while
        // this method runs.
        lineChart = helper.getView(R.id.item_lcv);
        xaxis = item.getXaxis();
        yaxis = item.getYaxis();
        xdata = item.getXdata();
        colors = item.getColors();
        // Must run before initLineChart, which attaches mAxisXValues to the X axis.
        getAxisXLables();

        initLineChart(item);
    }

    private void initLineChart(FeelPgBean.DataBean item) {
        Log.i(TAG, "initLineChart: "+item.toString());
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < xdata.size(); ++i) {
            List<String> ydata = xdata.get(i);

            Log.i(TAG, "initLineChart: "+String.valueOf(xdata.get(i) ) );
            List<PointValue> mPointValues = new ArrayList<PointValue>();

            // The point's X is its index j. Four fixed level words map to Y 1, 2, 3 and 0, and any
            // other string is parsed as a number, e.g. 正常 at index 2 becomes (2, 0) and "4.5" at
            // index 3 becomes (3, 4.5).
            for (int j = 0; j < ydata.size(); j++) {
                Log.i(TAG, "initLineChart: qwe"+ydata.get(j));
                if (ydata.get(j).equals("轻度")){
                    mPointValues.add(new PointValue(j,1));
                }else if(ydata.get(j).equals("中度")){ mPointValues.add(new PointValue(j,2));
                }else if(ydata.get(j).equals("重度")){ mPointValues.add(new PointValue(j,3));
                }else if(ydata.get(j).equals("正常")){ mPointValues.add(new PointValue(j,0));
                }else {
                    mPointValues.add(new PointValue(j,Float.parseFloat(ydata.get(j) )));
                }

            }
            // If the colour at index i is missing or cannot be parsed, the exception is caught and
            // that series is left out of the chart while the others are still drawn.
            try{
                Line line = new Line(mPointValues).setColor(Color.parseColor(colors.get(i)));  // 折线的颜色
                line.setShape(ValueShape.CIRCLE);// 折线图上每个数据点的形状，这里是圆形
                line.setCubic(false); // 曲线是否平滑，即是曲线还是折线
                line.setFilled(false); // 是否填充曲线的面积
                line.setHasLabels(false); // 曲线的数据坐标是否加上备注
                line.setHasLines(true); // 是否用直线显示。如果为false 则没有曲线只有点显示
                line.setHasPoints(true); // 是否显示圆点
                line.setPointRadius(2);
                line.setStrokeWidth(2);
                lines.add(line); // 把折线加入到集合当中
            }catch (Exception e){

            }

        }
        Log.i("xbc", "initLineChart: "+lines.size());
        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.GRAY);
        axisX.setName(item.getXaxisinf());
        axisX.setTextSize(6);
        axisX.setMaxLabelChars(3);
        // Labels sit at X 0..n-1, matching the point indices built above, so label k names the
        // k-th value of every series.
        axisX.setValues(mAxisXValues);
        lineChartData.setAxisXBottom(axisX);
        Axis axisY = new Axis ();
        axisY.setName(item.getYaxisinf());
        axisY.setTextSize(10);
        lineChartData.setAxisYLeft(axisY);
        axisY.setHasLines(true);
        lineChart.setInteractive(true); // 设置图表是否可以与用户互动
        lineChart.setZoomType(ZoomType.HORIZONTAL);  // 设置图表的缩放方向
        lineChart.setMaxZoom(2);//最大放大比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(lineChartData);
        lineChart.setVisibility(View.VISIBLE);
        // Copies the full data range, then narrows X to 0–7 so eight positions show at first;
        // wider data is reached by horizontal scrolling or by zooming up to 2x.
        Viewport viewport = new Viewport(lineChart.getMaximumViewport());
        viewport.left = 0;
        viewport.right = 7;
        lineChart.setCurrentViewport(viewport);
    }

    /**
     * Builds one AxisValue per xaxis entry, using its index as the X position and the string as
     * its label; an empty xaxis gives an axis with no labels.
     */
    private void getAxisXLables() {
        // 每个图表使用自己的X轴标签列表，Axis 会持有该列表的引用
        mAxisXValues = new ArrayList<>();
        for (int i = 0; i < xaxis.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(xaxis.get(i)));
        }
    }
}
