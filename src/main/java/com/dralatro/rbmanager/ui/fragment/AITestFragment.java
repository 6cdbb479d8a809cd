/*
 * Shows a summary of the AI report for one subject: a four-row table (subject, total questions,
 * key point count, accuracy) and a bar chart of accuracy per key point. updateFace does all the
 * work. It reads the AIResponse and the selected tab index from the grandparent ZhinengFragment,
 * through the parent SubjectAIFragment. It then rebuilds mTestInfoList, which the adapter wraps,
 * and the chart data. It runs from loadData and again on each sticky UpdateAIEvent delivered on
 * the main thread. The EventBus subscription is made in initListener and removed in onDestroy.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.event.UpdateAIEvent;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AITestFragment extends BaseFragment {

    private NestedScrollView mNestedScrollView;
    private RecyclerView mRecyclerView;
    private TestAdapter mTestAdapter;
    private List<TestInfo> mTestInfoList;
    private BarChart mBarChart;

    /**
     * Hold the report section for the subject last shown; each is assigned only in its own branch
     * of updateFace.
     */
    private AIResponse.DataBean.ReportBean.ChineseBean chineseBean ;
    private AIResponse.DataBean.ReportBean.EnglishBean englishBean ;
    private AIResponse.DataBean.ReportBean.MathBean mathBean ;

    /**
     * Bar colours, picked by key point index modulo 10, so the eleventh key point (index 10)
     * reuses the first colour.
     */
    private String[] mColorArray = {"#7460ee", "#11a0f8", "#7ace4c", "#ffbb44", "#f33155", "#996efa", "#ccd5da",
            "#1496a6", "#a3a3a3", "#e6f8ff"};

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ai_test;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void loadData() {
        updateFace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView(View rootView) {
        mNestedScrollView = rootView.findViewById(R.id.scrollView) ;
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        // With nested scrolling off, the list moves with the enclosing NestedScrollView instead of
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBarChart = rootView.findViewById(R.id.barchart);
    }

    @Override
    public void initData() {
        mTestInfoList = new ArrayList<>();
    }

    /**
     * Because the subscription is sticky, the latest UpdateAIEvent is delivered as soon as the
     * fragment registers, even if it was posted earlier, so the view is refreshed straight away.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateAIEvent event) {
        updateFace();
    }

    @Override
    public void initListener() {
        // The adapter is built before registering, because a sticky event can call updateFace at
        // once, and updateFace uses mTestAdapter.
        initAdapter();
        registerEventBus(this);
    }

    private void initAdapter() {
        mTestAdapter = new TestAdapter(mTestInfoList);
        mTestAdapter.openLoadAnimation();
        mTestAdapter.setNotDoAnimationCount(0);
        mRecyclerView.setAdapter(mTestAdapter);
    }

    /**
     * Rebuilds the table rows and chart bars for the subject selected in the grandparent. If the
     * grandparent has no response yet, it returns early and leaves the previous content as it was.
     */
    private void updateFace() {
        // Stops any running fling first, so the scroll view does not keep moving after it jumps
        // back to the top.
        mNestedScrollView.fling(0);
        mNestedScrollView.scrollTo(0,0);
        String totalNum = "";
        String pointNum = "";
        String accuracy = "";
        List<KeyPoint> keyPoints = new ArrayList<>();
        // Display format in the default locale with exactly one decimal, e.g. 2 right of 3 gives
        // "66.7".
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(1);//最大保留一位小数
        numberFormat.setMinimumFractionDigits(1);
        // Key point values are parsed back as floats, so they are formatted with a fixed locale.
        NumberFormat keyPointFormat = NumberFormat.getInstance(Locale.US);
        keyPointFormat.setMaximumFractionDigits(1);
        keyPointFormat.setMinimumFractionDigits(1);
        // Requires this fragment to sit inside a SubjectAIFragment whose own parent is a
        // ZhinengFragment; any other hosting fails the casts.
        AIResponse aiResponse = ((ZhinengFragment)((SubjectAIFragment) this.getParentFragment()).getParentFragment()).getAiResponse() ;
        if(aiResponse == null) {
            return;
        }
        String type = "" ;
        // Tab 0 is Chinese, 1 is Math and 2 is English. Any other index leaves every value empty
        // and keyPoints empty, so the table shows blanks and the chart has no bars.
        int current =((ZhinengFragment)((SubjectAIFragment) this.getParentFragment()).getParentFragment()).getCurrentItem() ;
        if(current == 0){
            chineseBean = aiResponse.getData().getReport().getChinese();
            //总题数
            totalNum +=chineseBean.getQuestion_total();
            //知识点数量
            pointNum += chineseBean.getKey_point_total();
            //准确率
            if(chineseBean.getQuestion_total()!=0)
                accuracy = numberFormat.format((float)chineseBean.getQuestion_right()/(float)chineseBean.getQuestion_total()*100)+"%";
            else
                accuracy = "-";
            for(AIResponse.DataBean.ReportBean.ChineseBean.KeyPointsBean key_points:chineseBean.getKey_points()){
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = key_points.getKey_point_mastery();
                keyPoint.key_point_name = key_points.getKey_point_name();
                keyPoint.question_right = key_points.getQuestion_right();
                keyPoint.question_total = key_points.getQuestion_total();
                // The per-point percentage is rounded to one decimal by formatting and parsing it
                // back, e.g. 1 of 3 gives 33.333…, then "33.3", then 33.3f. A point with no
                // questions gets 0.
                if(key_points.getQuestion_total()==0)
                    keyPoint.key_point_accuracy = 0 ;
                else
                    keyPoint.key_point_accuracy = Float.valueOf(keyPointFormat.format((float)key_points.getQuestion_right()/(float)key_points.getQuestion_total()*100));
                keyPoints.add(keyPoint);
            }
            type = "语文" ;
        }else if(current == 1){
            mathBean = aiResponse.getData().getReport().getMath();
            //总题数
            totalNum += mathBean.getQuestion_total();
            //知识点数量
            pointNum += mathBean.getKey_point_total();
            //准确率
            if(mathBean.getQuestion_total()!=0)
                accuracy = numberFormat.format((float)mathBean.getQuestion_right()/(float)mathBean.getQuestion_total()*100)+"%";
            else
                accuracy = "-";
            // Same mapping as the Chinese branch, applied to the math key points.
            for(AIResponse.DataBean.ReportBean.MathBean.KeyPointsBeanX key_points:mathBean.getKey_points()){
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = key_points.getKey_point_mastery();
                keyPoint.key_point_name = key_points.getKey_point_name();
                keyPoint.question_right = key_points.getQuestion_right();
                keyPoint.question_total = key_points.getQuestion_total();
                if(key_points.getQuestion_total()==0)
                    keyPoint.key_point_accuracy = 0 ;
                else
                    keyPoint.key_point_accuracy = Float.valueOf(keyPointFormat.format((float)key_points.getQuestion_right()/(float)key_points.getQuestion_total()*100));
                keyPoints.add(keyPoint);
            }
            type = "数学" ;
        }else if(current == 2){
            englishBean = aiResponse.getData().getReport().getEnglish();
            //总题数
            totalNum += englishBean.getQuestion_total();
            //知识点数量
            pointNum += englishBean.getKey_point_total();
            //准确率
            if(englishBean.getQuestion_total()!=0)
                accuracy = numberFormat.format((float)englishBean.getQuestion_right()/(float)englishBean.getQuestion_total()*100)+"%";
            else
                accuracy = "-";
            // Same mapping as the Chinese branch, applied to the English key points.
            for(AIResponse.DataBean.ReportBean.EnglishBean.KeyPointsBeanXX key_points:englishBean.getKey_points()){
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = key_points.getKey_point_mastery();
                keyPoint.key_point_name = key_points.getKey_point_name();
                keyPoint.question_right = key_points.getQuestion_right();
                keyPoint.question_total = key_points.getQuestion_total();
                if(key_points.getQuestion_total()==0)
                    keyPoint.key_point_accuracy = 0 ;
                else
                    keyPoint.key_point_accuracy = Float.valueOf(keyPointFormat.format((float)key_points.getQuestion_right()/(float)key_points.getQuestion_total()*100));
                keyPoints.add(keyPoint);
            }
            type = "英语" ;
        }

        // Clears and refills the very list the adapter holds, then hands it back through
        // setNewData, so the four rows always replace the old ones rather than adding to them.
        mTestInfoList.clear();
        TestInfo testInfo = new TestInfo();
        testInfo.type = "学科";
        testInfo.value = type;
        mTestInfoList.add(testInfo);

        TestInfo testInfo1 = new TestInfo();
        testInfo1.type = "题目总数";
        testInfo1.value = totalNum ;
        mTestInfoList.add(testInfo1);

        TestInfo testInfo2 = new TestInfo();
        testInfo2.type = "知识点数量";
        testInfo2.value = pointNum ;
        mTestInfoList.add(testInfo2);

        TestInfo testInfo3 = new TestInfo();
        testInfo3.type = "正确率";
        testInfo3.value = accuracy;
        mTestInfoList.add(testInfo3);
        mTestAdapter.setNewData(mTestInfoList);

        // All chart settings are applied again on every refresh, which keeps repeated calls
        // consistent.
        mBarChart.setDrawBorders(false);  //是否在柱状图上添加边框
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(false);
        mBarChart.setMaxVisibleValueCount(200);
        mBarChart.setPinchZoom(false);  //设置按比例放缩柱状图
        mBarChart.setScaleEnabled(false);

        // Keeps the x axis zoomed to at least 1.2 times; scaling by gesture is turned off above.
        mBarChart.setScaleMinima(1.2f, 1f);

        mBarChart.setDrawGridBackground(false);
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setDrawLabels(true);//绘制标签
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.parseColor("#ededed"));
        // The alpha byte of this colour is 00, so the x axis label text is drawn fully
        // transparent.
        xAxis.setTextColor(Color.parseColor("#009D9D9D"));
        xAxis.setGridColor(Color.parseColor("#ededed"));
        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        // The y axis is fixed from 0 to 100 and labelled as percentages, matching
        // key_point_accuracy, which is a percentage.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setAxisMaxValue(100);
        leftAxis.setAxisLineColor(Color.parseColor("#ededed"));
        leftAxis.setTextColor(Color.parseColor("#80000000"));
        leftAxis.setGridColor(Color.parseColor("#ededed"));

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The legend shows one circle and name per key point, because each key point is its own
        // data set below.
        Legend l = mBarChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormToTextSpace(7f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(7f);
        l.setTextSize(10f);
        l.setYEntrySpace(9f);
        l.setXEntrySpace(30f);

        List<IBarDataSet> iBarDataSetList = new ArrayList<>();
        // Each key point becomes a data set with a single bar at x = index. Doing this gives every
        // bar its own colour and its own legend label, named after the key point.
        for (int index = 0; index < keyPoints.size(); index++) {
            BarEntry entry = new BarEntry(index, keyPoints.get(index).key_point_accuracy);
            List<BarEntry> entryList = new ArrayList<>();
            entryList.add(entry);
            BarDataSet dataSet = new BarDataSet(entryList, keyPoints.get(index).key_point_name);
            int color = index % mColorArray.length;
            dataSet.setColor(ColorTemplate.rgb(mColorArray[color]));
            dataSet.setFormLineWidth(1f);
            dataSet.setFormSize(15.f);
            dataSet.setDrawValues(false);
            iBarDataSetList.add(dataSet);
        }

        BarData data = new BarData(iBarDataSetList);
        // Bars are one x unit apart, so a width of 0.4 leaves gaps between them.
        data.setBarWidth(0.4f);
        mBarChart.setData(data);
        mBarChart.requestLayout();
    }

    /**
     * Binds TestInfo rows into label/value cells and alternates the row background by position.
     */
    public static class TestAdapter extends BaseQuickAdapter<TestInfo, BaseViewHolder> {

        private int[] itemBgColors = new int[]{R.color.list_item_ai_test_list_dan_textcolor,
                R.color.list_item_ai_test_list_shuang_textcolor};

        public TestAdapter(List<TestInfo> list) {
            super(R.layout.list_item_ai_test_list, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AITestFragment.TestInfo item) {
            int currentPosition = helper.getLayoutPosition();
            // Even positions take the first colour and odd positions the second. A position of -1
            // gives a remainder of -1, so no background is set for it.
            int remainder = currentPosition % 2;
            if (remainder == 0) {
                helper.setBackgroundColor(R.id.root, UIUtils.getColor(itemBgColors[0]));
            } else if (remainder == 1) {
                helper.setBackgroundColor(R.id.root, UIUtils.getColor(itemBgColors[1]));
            }

            helper.setText(R.id.type, item.type);
            helper.setText(R.id.value, item.value);
        }
    }

    /**
     * One table row: a label in type and its text in value.
     */
    public static class TestInfo {
        public String type;
        public String value;
    }

    /**
     * Per key point data copied from the report. key_point_accuracy is a percentage with one
     * decimal. In the shown code, only the name and the accuracy feed the chart.
     */
    public static class  KeyPoint {
        public String key_point_name;
        public float key_point_mastery;
        public int question_total;
        public int question_right;
        public float key_point_accuracy ;
    }
}
