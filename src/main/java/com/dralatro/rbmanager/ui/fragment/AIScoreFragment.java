/*
 * Shows one subject's score, a four-row table of question counts, right answers and right rates
 * for three levels, and a ring pie chart of right versus wrong. The AIResponse and the subject
 * index come from the grandparent fragment through two parent-fragment casts, and updateFace runs
 * from loadData and from each sticky UpdateAIEvent on the main thread. updateFace reads the chosen
 * report section, turns its counts into strings, refills the shared mTestInfoList with a header
 * row and three data rows, and rebuilds the chart data from the overall right rate. The adapter
 * colours table rows alternately by position.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.event.UpdateAIEvent;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIScoreFragment extends BaseFragment {

    private NestedScrollView mNestedScrollView;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with mTestAdapter; updateFace clears and refills this same instance on
     * every refresh.
     */
    private List<TestInfo> mTestInfoList;
    private TestAdapter mTestAdapter;
    private PieChart mPieChart;
    private TextView mScoreText;

    /**
     * Report section of the subject last shown; written by updateFace and read only there.
     */
    private AIResponse.DataBean.ReportBean.ChineseBean chineseBean;
    private AIResponse.DataBean.ReportBean.MathBean mathBean;
    private AIResponse.DataBean.ReportBean.EnglishBean englishBean;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ai_score;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the bus drops its reference to this
        // fragment.
        unregisterEventBus(this);
    }

    @Override
    protected void loadData() {
        updateFace();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateAIEvent event) {
        updateFace();
    }

    @Override
    public void initView(View rootView) {
        mNestedScrollView = rootView.findViewById(R.id.scrollView);
        mRecyclerView = rootView.findViewById(R.id.recyclerview);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The chart and score views found here are used by updateFace, so initView has to run
        // before any refresh.
        mPieChart = (PieChart) rootView.findViewById(R.id.piechart);
        mScoreText = (TextView) rootView.findViewById(R.id.score_text);
    }

    @Override
    public void initData() {
        mTestInfoList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        initAdapter();
        // Registered only after the adapter exists, because a sticky UpdateAIEvent can be
        // delivered at once and updateFace calls mTestAdapter.setNewData.
        registerEventBus(this);
    }

    private void initAdapter() {
        mTestAdapter = new TestAdapter(mTestInfoList);
        mTestAdapter.openLoadAnimation();
        mTestAdapter.setNotDoAnimationCount(0);
        mRecyclerView.setAdapter(mTestAdapter);
    }

    private void updateFace() {
        // Moves the scroll position back to the top before the table and chart are rebuilt.
        mNestedScrollView.fling(0);
        mNestedScrollView.scrollTo(0, 0);

        // Per-level rates are formatted with no fraction digits, rounded by the format's default
        // HALF_EVEN mode and written with the default locale's digits.
        NumberFormat percentFormat = NumberFormat.getInstance();
        percentFormat.setMaximumFractionDigits(0);

        // Every display value starts as an empty string; the branches below fill them only for
        // subject index 0, 1 or 2.
        String score = "";
        String testTotal1 = "";
        String testTotal2 = "";
        String testTotal3 = "";
        String right1 = "";
        String right2 = "";
        String right3 = "";
        String rate1 = "";
        String rate2 = "";
        String rate3 = "";
        // Holds a whole-number string without a percent sign, because it is parsed back into a
        // float for the pie slices.
        String rate = "";//正确率

        // Both casts assume this fragment sits inside a SubjectAIFragment inside a
        // ZhinengFragment; other nesting throws ClassCastException. A null response returns before
        // any view or list changes, so the previous table and chart stay.
        AIResponse aiResponse = ((ZhinengFragment) ((SubjectAIFragment) this.getParentFragment())
                .getParentFragment()).getAiResponse();
        if (aiResponse == null) {
            return;
        }

        int currentItem = ((ZhinengFragment) ((SubjectAIFragment) this.getParentFragment())
                .getParentFragment()).getCurrentItem();
        // The index picks the report section: 0 chinese, 1 math, 2 english; the three branches
        // apply the same rules to their own bean types.
        if (currentItem == 0) {
            chineseBean = aiResponse.getData().getReport().getChinese();
            score = "" + chineseBean.getScore();
            testTotal1 = "" + chineseBean.getLevel().get_$1().getTotal();
            testTotal2 = "" + chineseBean.getLevel().get_$2().getTotal();
            testTotal3 = "" + chineseBean.getLevel().get_$3().getTotal();
            right1 = "" + chineseBean.getLevel().get_$1().getRight();
            right2 = "" + chineseBean.getLevel().get_$2().getRight();
            right3 = "" + chineseBean.getLevel().get_$3().getRight();
            // A level with no questions shows "-" instead of dividing by zero, and the float cast
            // avoids integer division. Example: 7 right of 9 gives 77.77..., formatted as "78" and
            // shown as "78%". A negative total matches neither branch and leaves the rate empty.
            if (chineseBean.getLevel().get_$1().getTotal() == 0) {
                rate1 = "-";
            } else if (chineseBean.getLevel().get_$1().getTotal() > 0) {
                rate1 = percentFormat.format(chineseBean.getLevel().get_$1().getRight()
                        / (float) chineseBean.getLevel().get_$1().getTotal() * 100) + "%";
            }
            if (chineseBean.getLevel().get_$2().getTotal() == 0) {
                rate2 = "-";
            } else if (chineseBean.getLevel().get_$2().getTotal() > 0) {
                rate2 = percentFormat.format(chineseBean.getLevel().get_$2().getRight()
                        / (float) chineseBean.getLevel().get_$2().getTotal() * 100) + "%";
            }
            if (chineseBean.getLevel().get_$3().getTotal() == 0) {
                rate3 = "-";
            } else if (chineseBean.getLevel().get_$3().getTotal() > 0) {
                rate3 = percentFormat.format(chineseBean.getLevel().get_$3().getRight()
                        / (float) chineseBean.getLevel().get_$3().getTotal() * 100) + "%";
            }
            // The overall rate uses Math.round, which rounds halves up: 3 right of 8 gives 37.5,
            // stored as "38". A zero total gives "0", which the chart then draws as all wrong.
            rate = chineseBean.getQuestion_total() == 0 ? "0"
                    : String.valueOf(Math.round(chineseBean.getQuestion_right() / (float) chineseBean.getQuestion_total() * 100));
        } else if (currentItem == 1) {
            mathBean = aiResponse.getData().getReport().getMath();
            score = "" + mathBean.getScore();
            testTotal1 = "" + mathBean.getLevel().get_$1().getTotal();
            testTotal2 = "" + mathBean.getLevel().get_$2().getTotal();
            testTotal3 = "" + mathBean.getLevel().get_$3().getTotal();
            right1 = "" + mathBean.getLevel().get_$1().getRight();
            right2 = "" + mathBean.getLevel().get_$2().getRight();
            right3 = "" + mathBean.getLevel().get_$3().getRight();
            // Same per-level rule as the first branch: "-" for a zero total, otherwise a rounded
            // percentage.
            if (mathBean.getLevel().get_$1().getTotal() == 0) {
                rate1 = "-";
            } else if (mathBean.getLevel().get_$1().getTotal() > 0) {
                rate1 = percentFormat.format(mathBean.getLevel().get_$1().getRight()
                        / (float) mathBean.getLevel().get_$1().getTotal() * 100) + "%";
            }
            if (mathBean.getLevel().get_$2().getTotal() == 0) {
                rate2 = "-";
            } else if (mathBean.getLevel().get_$2().getTotal() > 0) {
                rate2 = percentFormat.format(mathBean.getLevel().get_$2().getRight()
                        / (float) mathBean.getLevel().get_$2().getTotal() * 100) + "%";
            }
            if (mathBean.getLevel().get_$3().getTotal() == 0) {
                rate3 = "-";
            } else if (mathBean.getLevel().get_$3().getTotal() > 0) {
                rate3 = percentFormat.format(mathBean.getLevel().get_$3().getRight()
                        / (float) mathBean.getLevel().get_$3().getTotal() * 100) + "%";
            }
            // Same overall-rate rule as the first branch, with "0" for a math report with no
            // questions.
            rate = mathBean.getQuestion_total() == 0 ? "0"
                    : String.valueOf(Math.round(mathBean.getQuestion_right() / (float) mathBean.getQuestion_total() * 100));
        } else if (currentItem == 2) {
            englishBean = aiResponse.getData().getReport().getEnglish();
            score = "" + englishBean.getScore();
            testTotal1 = "" + englishBean.getLevel().get_$1().getTotal();
            testTotal2 = "" + englishBean.getLevel().get_$2().getTotal();
            testTotal3 = "" + englishBean.getLevel().get_$3().getTotal();
            right1 = "" + englishBean.getLevel().get_$1().getRight();
            right2 = "" + englishBean.getLevel().get_$2().getRight();
            right3 = "" + englishBean.getLevel().get_$3().getRight();
            // Same per-level rule as the first branch, applied to the english levels.
            if (englishBean.getLevel().get_$1().getTotal() == 0) {
                rate1 = "-";
            } else if (englishBean.getLevel().get_$1().getTotal() > 0) {
                rate1 = percentFormat.format(englishBean.getLevel().get_$1().getRight()
                        / (float) englishBean.getLevel().get_$1().getTotal() * 100) + "%";
            }
            if (englishBean.getLevel().get_$2().getTotal() == 0) {
                rate2 = "-";
            } else if (englishBean.getLevel().get_$2().getTotal() > 0) {
                rate2 = percentFormat.format(englishBean.getLevel().get_$2().getRight()
                        / (float) englishBean.getLevel().get_$2().getTotal() * 100) + "%";
            }
            if (englishBean.getLevel().get_$3().getTotal() == 0) {
                rate3 = "-";
            } else if (englishBean.getLevel().get_$3().getTotal() > 0) {
                rate3 = percentFormat.format(englishBean.getLevel().get_$3().getRight()
                        / (float) englishBean.getLevel().get_$3().getTotal() * 100) + "%";
            }
            rate = englishBean.getQuestion_total() == 0 ? "0"
                    : String.valueOf(Math.round(englishBean.getQuestion_right() / (float) englishBean.getQuestion_total() * 100));
        }

        // The score is shown exactly as the report's value turned into text, with no formatting.
        mScoreText.setText(score);

        mTestInfoList.clear();

        // Row 0 is a fixed header of level labels, followed in order by the count, right and rate
        // rows; with the adapter's parity colouring the header takes itemBgColors[0].
        TestInfo title = new TestInfo();
        title.type = "难度";
        title.leve1 = "基础";
        title.leve2 = "提高";
        title.leve3 = "培优";
        mTestInfoList.add(title);

        TestInfo testTotal = new TestInfo();
        testTotal.type = "题目数";
        testTotal.leve1 = testTotal1;
        testTotal.leve2 = testTotal2;
        testTotal.leve3 = testTotal3;
        mTestInfoList.add(testTotal);

        TestInfo totalRight = new TestInfo();
        totalRight.type = "做对题";
        totalRight.leve1 = right1;
        totalRight.leve2 = right2;
        totalRight.leve3 = right3;
        mTestInfoList.add(totalRight);

        TestInfo rightRate = new TestInfo();
        rightRate.type = "正确率";
        rightRate.leve1 = rate1;
        rightRate.leve2 = rate2;
        rightRate.leve3 = rate3;
        mTestInfoList.add(rightRate);

        // The same list instance is handed back, so the adapter and this fragment keep sharing one
        // list.
        mTestAdapter.setNewData(mTestInfoList);

        // The two slices always add up to 100: a rate of "78" makes slices of 78 and 22, coloured
        // by the two colours below in the same order.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(Float.valueOf(rate).floatValue(), "做对题"));
        entries.add(new PieEntry(100 - Float.valueOf(rate).floatValue(), "做错题"));

        PieDataSet dataSet = new PieDataSet(entries, "");

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.list_item_ai_score_piechar_right_color));
        colors.add(getResources().getColor(R.color.list_item_ai_score_piechar_wrong_color));
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12);
        pieData.setValueTextColor(Color.parseColor("#009D9D9D"));

        // setData replaces the data from any earlier refresh; the settings after invalidate are
        // all made in this same main-thread call, before the chart is redrawn.
        mPieChart.setData(pieData);
        mPieChart.invalidate();

        Description description = new Description();
        description.setEnabled(false);
        mPieChart.setDescription(description);
        mPieChart.setDrawEntryLabels(false);//是否展示为标签

        mPieChart.setTransparentCircleAlpha(0);//设置内部透明圆的透明度 0表示完全透明
        mPieChart.setHoleRadius(65);//设置圆环的半径值

        Legend mLegend = mPieChart.getLegend();  //比例图
        mLegend.setEnabled(false);
        mLegend.setWordWrapEnabled(true);

        mLegend.setForm(Legend.LegendForm.SQUARE);//设置比例块形状
        mLegend.setFormToTextSpace(11f);//设置比例块与文字之间的间隔

        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setFormSize(13f);//设置比例块大小
        mLegend.setTextSize(74f);//设置文本大小
        mLegend.setYEntrySpace(9f);//设置比例块所有行间的间距
        mLegend.setXEntrySpace(30f);//设置比例块所有列间的间距

    }

    /**
     * One table row: type is the row label and leve1 to leve3 are the three level columns, all
     * held as display strings.
     */
    public static class TestInfo {
        public String type;     //类别
        public String leve1;    //基础
        public String leve2;    //提高
        public String leve3;    //培优
    }

    public static class KeyPoint {
        public String key_point_name;
        public int key_point_mastery;
        public int question_total;
        public int question_right;
    }

    /**
     * Binds the four-row score table, alternating two background colours by row position.
     */
    public static class TestAdapter extends BaseQuickAdapter<TestInfo, BaseViewHolder> {
        private int[] itemBgColors = {R.color.list_item_ai_test_list_dan_textcolor, R.color.list_item_ai_test_list_shuang_textcolor};

        public TestAdapter(List<TestInfo> data) {
            super(R.layout.list_item_ai_score_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestInfo item) {

            // Parity of the layout position alternates the backgrounds: positions 0 and 2 use
            // itemBgColors[0], positions 1 and 3 use itemBgColors[1].
            int i = helper.getLayoutPosition() % 2;
            switch (i) {
                case 0://单色
                    helper.setBackgroundColor(R.id.root, UIUtils.getColor(itemBgColors[0]));
                    break;
                case 1://双色
                    helper.setBackgroundColor(R.id.root, UIUtils.getColor(itemBgColors[1]));
                    break;
            }

            // Every cell is set on each bind, so a recycled row view never keeps text from another
            // row.
            helper.setText(R.id.type, item.type);
            helper.setText(R.id.level1, item.leve1);
            helper.setText(R.id.level2, item.leve2);
            helper.setText(R.id.level3, item.leve3);

        }
    }

}
