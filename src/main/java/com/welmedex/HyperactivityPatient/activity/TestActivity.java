/*
 * Draws a multi-series line chart from a score payload that is embedded as a JSON string. onCreate
 * binds the chart view, parses the string into MyPgBean, and copies its x-axis labels, y-axis
 * labels, series rows and colors into fields. getAxisXLables must run before initLineChart,
 * because the bottom axis takes the label list it fills. initLineChart then turns each xdata row
 * into one colored Line, configures both axes, horizontal zoom and scroll, and sets the visible
 * window.
 */
package com.welmedex.HyperactivityPatient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.welmedex.HyperactivityPatient.R;
import com.welmedex.HyperactivityPatient.bean.MyPgBean;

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

public class TestActivity extends AppCompatActivity {

    /**
     * Sample response in the shape MyPgBean expects: a code, a msg and a data object. data holds
     * six colors, six keys, three x-axis labels and xdata, which is six rows of three numeric
     * strings, so the chart gets six lines of three points each. Only xaxis, yaxis, xdata and
     * colors are read.
     */
    private String json = "{\n" +
            "    \"code\": \"200\",\n" +
            "    \"msg\": \"success\",\n" +
            "    \"data\": {\n" +
            "        \"title\": \"Conners行为评定\",\n" +
            "        \"subtitle\": \"单位：（分）\",\n" +
            "        \"yaxisinf\": \"分值\",\n" +
            "        \"yaxis\": [\n" +
            "            \"0\",\n" +
            "            \"0.5\",\n" +
            "            \"1\",\n" +
            "            \"1.5\",\n" +
            "            \"2\",\n" +
            "            \"2.5\",\n" +
            "            \"3\"\n" +
            "        ],\n" +
            "        \"colors\": [\n" +
            "            \"#7B53FC\",\n" +
            "            \"#F66565\",\n" +
            "            \"#F39B11\",\n" +
            "            \"#28A3F6\",\n" +
            "            \"#DC13C9\",\n" +
            "            \"#1DBD9C\"\n" +
            "        ],\n" +
            "        \"colorspic\": [\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva1.png\",\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva2.png\",\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva3.png\",\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva4.png\",\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva5.png\",\n" +
            "            \"http://203.0.113.10:8090/upload/Evaluation/eva6.png\"\n" +
            "        ],\n" +
            "        \"key\": [\n" +
            "            \"品行问题\",\n" +
            "            \"学习问题\",\n" +
            "            \"心身障碍\",\n" +
            "            \"冲动/多动\",\n" +
            "            \"焦虑\",\n" +
            "            \"多动指数\"\n" +
            "        ],\n" +
            "        \"xaxisinf\": \"评估时间\",\n" +
            "        \"xaxis\": [\n" +
            "            \"2021-05-18\",\n" +
            "            \"2021-05-12\",\n" +
            "            \"2021-05-12\"\n" +
            "        ],\n" +
            "        \"xdata\": [\n" +
            "            [\n" +
            "                \"1.92\",\n" +
            "                \"1.5\",\n" +
            "                \"2.3\"\n" +
            "            ],\n" +
            "            [\n" +
            "                \"2\",\n" +
            "                \"1.3\",\n" +
            "                \"1.1\"\n" +
            "            ],\n" +
            "            [\n" +
            "                \"2\",\n" +
            "                \"1.5\",\n" +
            "                \"1.3\"\n" +
            "            ],\n" +
            "            [\n" +
            "                \"2\",\n" +
            "                \"1.6\",\n" +
            "                \"1.7\"\n" +
            "            ],\n" +
            "            [\n" +
            "                \"2\",\n" +
            "                \"1.7\",\n" +
            "                \"2.6\"\n" +
            "            ],\n" +
            "            [\n" +
            "                \"2\",\n" +
            "                \"1.8\",\n" +
            "                \"3\"\n" +
            "            ]\n" +
            "        ]\n" +
            "    }\n" +
            "}";
    /**
     * Non-private so TestActivity_ViewBinding can assign it; it stays null until ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.line)
    LineChartView lineChart;

    /**
     * Filled from the parsed payload in onCreate. Each xaxis entry labels one x position, and each
     * inner list of xdata is one series whose list index is that x position.
     */
    List<String> xaxis;
    List<String> yaxis;
    List<List<String>> xdata;
    /**
     * Replaced by the parsed list, which must hold at least one color per xdata row, since
     * initLineChart looks up colors.get(i) for row i.
     */
    private List<String> colors = new ArrayList<>();

    String[] date = {"10-22", "11-22", "12-22", "1-22", "6-22", "5-23","5-22", "6-22", "5-23","5-22"};
    int[] score = {50, 42, 90, 33, 10, 74,22, 18, 79,20};

    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * One AxisValue per xaxis label, built by getAxisXLables and handed to the bottom axis in
     * initLineChart.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    private List<List<PointValue>> pointValuesList = new ArrayList<>();
    List<PointValue> pList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must come before initLineChart, which calls methods on lineChart.
        ButterKnife.bind(this);
        // fastjson maps the string onto MyPgBean; the next lines read data without a null check,
        // so a payload lacking data fails there with a NullPointerException.
        MyPgBean bean = JSON.parseObject(json, MyPgBean.class);
        MyPgBean.DataBean data = bean.getData();
        xaxis = data.getXaxis();
        yaxis = data.getYaxis();
        xdata = data.getXdata();
        colors = data.getColors();
        //获取x轴的标注
        getAxisXLables();

        initLineChart();//初始化

    }
    /**
     * X 轴的显示
     */
    private void getAxisXLables() {
        // Label i sits at x value i, the same x that initLineChart gives the i-th value of each
        // row, so with three labels the points at x 0, 1 and 2 line up under them.
        for (int i = 0; i < xaxis.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(xaxis.get(i)));
        }
    }

    /**
     * 图表的每个点的显示
     */

    private void getAxisPoints() {
        for (int i = 0; i < xdata.size(); i++) {
            List<String> strings = xdata.get(i);
            for (int i1 = 0; i1 < strings.size(); i1++) {
                Log.i("xbc", "getAxisPoints: "+Float.parseFloat(strings.get(i1)));
                pList.add(new PointValue(i1, Float.parseFloat(strings.get(i1))));
            }
            pointValuesList.add(pList);
            pList.clear();
        }
    }

    /**
     * Builds one Line per xdata row with its own fresh point list, wraps the lines in
     * LineChartData with both axes, enables horizontal zoom and scroll, and finally narrows the
     * current viewport.
     */
    private void initLineChart() {
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < xdata.size(); i++) {
            List<String> strings = xdata.get(i);
            List<PointValue> mPointValues1 = new ArrayList<PointValue>();
            for (int i1=0; i1<strings.size(); i1++){
                // x is the position in the row and y is the parsed score, e.g. row 0 value "2.3"
                // at position 2 becomes point (2, 2.3); a non-numeric string throws
                // NumberFormatException.
                mPointValues1.add(new PointValue(i1, Float.parseFloat(strings.get(i1))));
            }

            // Row i takes colors.get(i), so row 0 uses the first hex string; Color.parseColor
            // throws IllegalArgumentException for a string it cannot read.
            Line line = new Line(mPointValues1).setColor(Color.parseColor(colors.get(i)));  //折线的颜色
            line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状为圆形
            line.setCubic(false);//曲线是否平滑，即是曲线还是折线
            line.setFilled(false);//是否填充曲线的面积
            line.setHasLabels(false);//曲线的数据坐标是否加上备注
            line.setHasLines(true);  //是否用线显示。如果为false 则没有曲线只有点显示
            line.setHasPoints(true);//是否显示数据点
            line.setPointRadius(2);//坐标点的大小（显示在点上的原图大小）
            line.setStrokeWidth(2);//设置线的宽度
            lines.add(line);
        }
        Log.i("xbc", "initLineChart: "+lines.size());


        LineChartData data = new LineChartData();

        data.setLines(lines);

        // 设置x轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true); // X坐标轴上的标注是否是斜着显示的，如果为true，注释是斜着显示的（适用于数据较多，x轴显示不下的情况下）
        axisX.setTextColor(Color.GRAY);
        axisX.setTextSize(6);//x轴上标注的大小
        axisX.setMaxLabelChars(8); //标注最多显示的字符数
        axisX.setValues(mAxisXValues);// 填充x轴的坐标名称
        data.setAxisXBottom(axisX);//显示在底部 （X轴）


        // 设置Y轴
        Axis axisY = new Axis();
        axisY.setName("");// y轴标注
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);  //Y轴设置在左边

        axisY.setHasLines(true);//Y轴画线

        lineChart.setInteractive(true);// 设置图表是可以交互的（拖拽，缩放等效果的前提）
        lineChart.setZoomType(ZoomType.HORIZONTAL); // 设置缩放方向 这个是x轴的缩放  缩放类型，水平
        lineChart.setMaxZoom((float) 2);//最大放大比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        lineChart.setLineChartData(data); // 将数据添加到图表中
        lineChart.setVisibility(View.VISIBLE); // 设置可见

        // 设置当前图表的窗口范围
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        // The window spans x from 0 to 7, so the three x positions (0 to 2) of the sample payload
        // all fall inside it without scrolling.
        v.right = 7;
        lineChart.setCurrentViewport(v);
    }



}
