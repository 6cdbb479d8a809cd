/*
 * Shows a study report for one child, section by section. It first asks the presenter for the list
 * of course sections and picks the first one. It then asks for that section's detail and fills
 * three panels: an overall mastery pie chart, a time-per-question line chart and a weak-point
 * list. The presenter reports back through onCourseListSuccess, onCourseDetailSuccess or onError,
 * and updateLayoutState shows exactly one of four containers (content, loading, fail, empty) for
 * each state it handles. sectionBeans and curSectionId are shared by the list callback, the
 * drop-down popup and the click handler, and initData must set the session before either request
 * can be sent.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.ui.activity.AppRecordActivity;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * Serves as both the view the presenter reports to and the click handler for the section-name
 * button and the retry button.
 */
public class AiStudyFragment extends BaseFragment<AiStudyPresenter> implements IAiStudyView,View.OnClickListener {

    private final static String TAG = "AiStudyFragment";
    private PieChart mPieChart;
    private LineChart mLineChart;
    private RecyclerView weakRec;
    private NestedScrollView containerPage;
    private RelativeLayout loadPage;
    private RelativeLayout failPage;
    private RelativeLayout emptyPage;
    private ImageView mHeadImg;
    private TextView mUserName;
    private TextView mSectionName;
    /**
     * Created on the first tap once sections have loaded, then reused for every later tap.
     */
    private AiStudyPopupWindow popupWindow;
    private TextView reLoadBtn;

    /**
     * Session of the logged-in account, read in initData. Its uid and access token sign every
     * request, and while it is null both request methods return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    //总体
    private TextView studyTv;//学习情况
    private TextView testTv;//测试情况
    private TextView scoreTv;//均分（分）
    private TextView upgradeTv;//掌握度已提高（%）
    private TextView correctRateTv;//正确率（%）
    private TextView questionCountTv;//做题数（道）
    private TextView watchVideoTv;//已观看视频
    private TextView testpointTv;//学习
    private TextView keypointTv;//重点

    //薄弱知识点
    private LinearLayout mWeakView;
    private TextView weakStudyTv;//学习情况描述
    private PercentCircleView mWeakBeforeBar;//答题之前进度条
    private PercentCircleView mWeakAfterBar;//答题之后进度条
    private TextView mWeakBeforeTv;//答题之前进度
    private TextView mWeakAfterTv;//答题之后进度
    private WeakPointAdapter weakPointAdapter;

    //学习效率
    private TextView myDurationTv;//我的本章学习用时
    private TextView avgDurationTv;//平均学习时长

    /**
     * Sections from the list response, in the server's order. Index 0 is the default section, and
     * the popup is built from this list.
     */
    private List<AiStudyListResponse.DataBean> sectionBeans;
    /**
     * Id of the section whose detail was last requested. The popup listener compares against it to
     * skip re-picking the same section.
     */
    private long curSectionId;

    /**
     * Line colours chosen by data-set index in initLineChart: index 0 for the child's own
     * durations, index 1 for the average.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(3, 219, 136),
            Color.rgb(1, 178, 255),
    };

    private String mUid;//孩子 uid

    public AiStudyFragment() {}

    /**
     * Uid of the child whose report is requested. It is sent as "uid" with both requests and is
     * separate from the logged-in account uid used to build sn. It is kept in the arguments too, so
     * a fragment the system recreates has it.
     */
    public AiStudyFragment(String uid) {
        mUid = uid;
        Bundle args = new Bundle();
        args.putString("uid", uid);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mUid = args.getString("uid");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_ai_study;
    }

    @Override
    protected AiStudyPresenter createPresenter() {
        return new AiStudyPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        containerPage = (NestedScrollView)view.findViewById(R.id.aistudy_container);
        loadPage = (RelativeLayout)view.findViewById(R.id.loading_container);
        failPage = (RelativeLayout)view.findViewById(R.id.fail_container);
        emptyPage = (RelativeLayout)view.findViewById(R.id.empty_container);
        mHeadImg = (ImageView)view.findViewById(R.id.head_image);
        mUserName = (TextView)view.findViewById(R.id.user_name);
        mSectionName = (TextView)view.findViewById(R.id.btn_section_name);
        reLoadBtn = (TextView)view.findViewById(R.id.btn_retry);

        initOverAll(view);
        initEfficiency(view);
        initWeakPoint(view);
        updateLayoutState(Constant.NetLoadState.Loading);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            mActivity.relogin();
        }
        updateHeadImgAndUsername();
        requestAiCourseList();//获取课程列表
    }

    @Override
    public void initListener() {
        super.initListener();
        mSectionName.setOnClickListener(this);
        reLoadBtn.setOnClickListener(this);
    }

    //显示章节列表窗口
    private void showPopupWindow(View view) {
        if(popupWindow == null && sectionBeans != null){
            popupWindow = new AiStudyPopupWindow(getActivity(),sectionBeans);
            popupWindow.setListener(new AiStudyPopupWindow.Listener() {
                @Override
                public void onItemSelect(AiStudyListResponse.DataBean dataBean) {
                    // Re-picking the current section does nothing, so no duplicate detail request
                    // is sent.
                    if(curSectionId == dataBean.getSection_id())
                        return;
                    curSectionId = dataBean.getSection_id();
                    mSectionName.setText(dataBean.getSection_name());
                    // The detail request puts the page back into the loading state until its
                    // callback arrives.
                    requestAiCourseDetail(curSectionId);
                }
            });
        }
        // Opens the list below the tapped section name, shifted down by 20 pixels.
        popupWindow.showAsDropDown(view,0,20);
    }

    /**
     * Makes one container visible and hides the other three. A state outside the four handled here
     * leaves visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state){
        if(state == Constant.NetLoadState.Success){
            containerPage.setVisibility(View.VISIBLE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Fail){
            containerPage.setVisibility(View.GONE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Loading){
            containerPage.setVisibility(View.GONE);
            loadPage.setVisibility(View.VISIBLE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Empty){
            containerPage.setVisibility(View.GONE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
    }

    //初始化总体模块
    private void initOverAll( View view) {
        mPieChart = (PieChart) view.findViewById(R.id.piechart);
        studyTv = (TextView)view.findViewById(R.id.tv_study_id);
        testTv = (TextView)view.findViewById(R.id.tv_test_id);
        scoreTv = (TextView)view.findViewById(R.id.score_text);
        upgradeTv = (TextView)view.findViewById(R.id.tv_upgrade_id);
        correctRateTv = (TextView)view.findViewById(R.id.tv_correct_rate_id);
        questionCountTv = (TextView)view.findViewById(R.id.tv_question_count_id);
        watchVideoTv = (TextView)view.findViewById(R.id.tv_watch_video_id);
        testpointTv = (TextView)view.findViewById(R.id.tv_study_testpoint_id);
        keypointTv = (TextView)view.findViewById(R.id.tv_study_keypoint_id);
    }

    //填充总体模块数据
    private void initOverAllData(AiStudyResponse.Data.Overal overal){
        studyTv.setText(overal.getStudy_desc());
        // An empty test description hides its line instead of leaving a blank row.
        if(overal.getTest_desc().isEmpty()){
            testTv.setVisibility(View.GONE);
        }else{
            testTv.setVisibility(View.VISIBLE);
            testTv.setText(overal.getTest_desc());
        }

        // Numbers are turned into strings by concatenation, because setText with a bare int would
        // be read as a string resource id.
        scoreTv.setText(overal.getSection_score()+"");
        upgradeTv.setText(overal.getUpgrade()+"");
        correctRateTv.setText(overal.getCorrect_rate()+"");
        questionCountTv.setText(overal.getQuestion_count()+"");
        watchVideoTv.setText(overal.getWatch_video()+"");
        testpointTv.setText(overal.getStudy_testpoint()+"");
        keypointTv.setText(overal.getStudy_keypoint()+"");

        // List 1 takes scores of 80 and up, list 2 scores from 60 to under 80, and list 3 scores
        // under 60. For example, scores 55, 72, 80 and 91 give counts of 2, 1 and 1 for lists 1, 2
        // and 3.
        List<AiStudyResponse.Data.TestPoint> testPointList1 = new ArrayList<>();
        List<AiStudyResponse.Data.TestPoint> testPointList2 = new ArrayList<>();
        List<AiStudyResponse.Data.TestPoint> testPointList3 = new ArrayList<>();
        StringBuilder point1Desc = new StringBuilder();
        StringBuilder point2Desc = new StringBuilder();
        StringBuilder point3Desc = new StringBuilder();
        for (AiStudyResponse.Data.TestPoint testPoint : overal.getTestpoint_list()){
            if(testPoint.getScore() < 60) {
                testPointList3.add(testPoint);
                // Each name gets a leading asterisk and a trailing newline. The toast on slice tap
                // trims the final newline.
                point3Desc.append("*"+testPoint.getTestpoint_name()+"\n");
            }
            else if(testPoint.getScore() < 80) {
                testPointList2.add(testPoint);
                point2Desc.append("*"+testPoint.getTestpoint_name()+"\n");
            }
            else {
                testPointList1.add(testPoint);
                point1Desc.append("*"+testPoint.getTestpoint_name()+"\n");
            }
        }
        // Only the band sizes become slice values; the joined names travel with each slice as
        // entry data.
        initPieChart(testPointList1.size(),testPointList2.size(),testPointList3.size(),point1Desc.toString(),point2Desc.toString(),point3Desc.toString());
    }

    //初始化薄弱知识点模块
    private void initWeakPoint(View view){
        mWeakView = (LinearLayout)view.findViewById(R.id.ll_weak_point);
        mWeakBeforeBar = (PercentCircleView)view.findViewById(R.id.aistudy_before_cb);
        mWeakAfterBar = (PercentCircleView)view.findViewById(R.id.aistudy_after_cb);
        weakStudyTv = (TextView)view.findViewById(R.id.weak_study_desc_tv);
        mWeakBeforeTv = (TextView)view.findViewById(R.id.weak_before_tv);
        mWeakAfterTv = (TextView)view.findViewById(R.id.weak_after_tv);
        weakRec = (RecyclerView)view.findViewById(R.id.weak_recyclerview);
        weakRec.setHasFixedSize(true);
        weakRec.setLayoutManager(new LinearLayoutManager(getContext()));
        weakPointAdapter = new WeakPointAdapter(new ArrayList<>());
        weakRec.setAdapter(weakPointAdapter);
    }

    //填充薄弱知识点模块数据
    private void initWeakPointData(AiStudyResponse.Data.WeakPoint weakPoint){
        if(weakPoint != null){
            mWeakView.setVisibility(View.VISIBLE);
            weakStudyTv.setText(weakPoint.getStudy_desc());
            mWeakBeforeBar.setProgress(weakPoint.getStudy_before());
            mWeakAfterBar.setProgress(weakPoint.getStudy_after());
            // Only the after ring is given an explicit text circle colour here.
            mWeakAfterBar.setTextCircleColor(Color.rgb(1,178,225));
            mWeakBeforeTv.setText(weakPoint.getStudy_before()+"");
            mWeakAfterTv.setText(weakPoint.getStudy_after()+"");
            // Replaces the adapter's rows with the test points of this response.
            weakPointAdapter.setNewData(weakPoint.getTestpoint_list());
            weakPointAdapter.notifyDataSetChanged();
        }else
            mWeakView.setVisibility(View.GONE);
    }

    //初始化学习效率模块
    private void initEfficiency(View view){
        mLineChart = (LineChart)view.findViewById(R.id.line_chart);
        myDurationTv = (TextView)view.findViewById(R.id.aistudy_my_druation_tv);
        avgDurationTv = (TextView)view.findViewById(R.id.aistudy_avg_druation_tv);
    }

    //填充学习效率模块数据
    private void initEfficiencyData(AiStudyResponse.Data.Efficiency efficiency){
        myDurationTv.setText(DateUtil.getAiStudyFormatHm(efficiency.getMy_section_duration()));
        avgDurationTv.setText(DateUtil.getAiStudyFormatHm(efficiency.getAvg_section_duration()));
        List<AiStudyResponse.Data.Question> questionList = efficiency.getQuestion_list();
        initLineChart(questionList);
    }

    //初始化掌握度模块统计图
    private void initPieChart(int point1 , int point2 , int point3 ,String point1Desc,String point2Desc,String point3Desc) {
        LogCat.debug(TAG,"point1 = "+point1+",point2 = "+point2+",point3 = "+point3);
        List<PieEntry> entries = new ArrayList<>();
        PieEntry entry1 = new PieEntry(point1,"熟练");
        PieEntry entry2 = new PieEntry(point2,"一般");
        PieEntry entry3 = new PieEntry(point3,"薄弱");
        entry1.setData(point1Desc);
        entry2.setData(point2Desc);
        entry3.setData(point3Desc);
        entries.add(entry1);
        entries.add(entry2);
        entries.add(entry3);
        PieDataSet Dataset = new PieDataSet(entries, "");
        // Value labels sit outside the slices and are joined to them by two-part lines, sized as
        // fractions of the slice.
        Dataset.setValueLinePart1OffsetPercentage(80.f);
        Dataset.setValueLinePart1Length(0.2f);
        Dataset.setValueLinePart2Length(0.4f);
        Dataset.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE); //设置输入位置在内部或者外部

        Dataset.setSliceSpace(3f);//设置每个item之间的间隔
        Dataset.setSelectionShift(5f);//设置选中区域之间的间隔

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.aistudy_piechart_color1));
        colors.add(getResources().getColor(R.color.aistudy_piechart_color2));
        colors.add(getResources().getColor(R.color.aistudy_piechart_color3));
        Dataset.setColors(colors);

        PieData data = new PieData(Dataset);
        data.setDrawValues(true);
        // AiStudyValueFormatter decides how the slice counts are printed next to each slice.
        data.setValueFormatter(new AiStudyValueFormatter());//设置显示数据的格式
        data.setValueTextSize(10f);//设置字体大小
        data.setValueTextColor(Color.parseColor("#a0a0a0"));//设置字体颜色
        mPieChart.setData(data);

        mPieChart.invalidate();
        Description desc=new Description();
        desc.setEnabled(false);//关闭数据描述信息的打印
        mPieChart.setDescription(desc);
        // The slice labels and the legend are turned off, so band names show only through the
        // toast when a slice is tapped.
        mPieChart.setDrawEntryLabels(false);//关闭对内容的描述
        mPieChart.setTransparentCircleAlpha(0);//设置透明度
        mPieChart.setHoleRadius(70f);//饼状图中间孔洞的半径占整个饼状图半径的百分比
        mPieChart.setRotationAngle(1);//设置旋转角度
        Legend legend = mPieChart.getLegend(); //对应点集合的描述信息
        legend.setEnabled(false);//关闭饼状图描述
        legend.setWordWrapEnabled(true);//设置描述字体是否换行显示
        legend.setForm(Legend.LegendForm.SQUARE);//设置描述集合显示样式为方形
        legend.setFormToTextSpace(11f);//设置描述集合小方块和文字之间的间隔

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//显示在控件哪个垂直位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//显示在控件哪个水平位置
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置描述集合的显示方向
        legend.setDrawInside(false);//设置描述集合是否内部还是外部显示

        legend.setFormSize(13f);//设置小方块的宽度
        legend.setTextSize(74f);//设置描述文字大小
        legend.setYEntrySpace(9f);//设置集合间的垂直间距
        legend.setXEntrySpace(30f);//设置集合间的水平间距

        // Tapping a slice shows its name list as a toast. Every entry's data was set to a String
        // above, so the cast holds for all three slices.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String desc = (String)e.getData();
                if(desc != null)
                    UIUtils.showToast(desc.trim());
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    //初始化趋势模块统计表
    private void initLineChart(List<AiStudyResponse.Data.Question> questionList){
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        for (int i = 0; i < 2; i++) {

            ArrayList<Entry> values = new ArrayList<>();

            for (int j = 0; j < questionList.size(); j++) {
                AiStudyResponse.Data.Question question = questionList.get(j);
                // Stores the position on the question itself. Both passes write the same value, so
                // running it twice changes nothing.
                question.setIndex(j);
                if(i == 0){
                    Entry entry = new Entry(j, question.getDuration());
                    // Each entry keeps its Question as entry data, so the point carries the whole
                    // question and not just the plotted number.
                    entry.setData(questionList.get(j));
                    values.add(entry);
                }else{
                    Entry entry = new Entry(j, question.getAvg_duration());
                    entry.setData(questionList.get(j));
                    values.add(entry);
                }
            }

            LineDataSet d;
            if(i == 0) {
                d = new LineDataSet(values, "我的用时");
            }else {
                d = new LineDataSet(values, "全国平均");
            }
            d.setDrawValues(false);
            d.setLineWidth(1.5f);
            d.setCircleRadius(3f);

            // The colour is picked by series index, so the array needs at least two entries for
            // the two passes.
            int color = VORDIPLOM_COLORS[i];
            d.setColor(color);
            d.setCircleColor(color);
            d.setHighLightColor(color);
            d.setHighlightEnabled(true);

            dataSets.add(d);
        }

        LineData data = new LineData(dataSets);
        mLineChart.setData(data);
        mLineChart.invalidate();

        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setDrawBorders(false);
        // Touch stays on so a point can be highlighted and the marker shown, while drag, scale and
        // pinch are off, which keeps the chart fixed in place.
        mLineChart.setTouchEnabled(true);//设置是否可以触摸
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setPinchZoom(false);

        // The marker gets the question count along with its layout.
        AiMarkerView mv = new AiMarkerView(getContext(), R.layout.aistudy_marker_layout,questionList.size());
        mLineChart.setMarker(mv);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // The x axis is hidden, so questions are told apart only by the marker.
        xAxis.setEnabled(false);
        xAxis.setAxisMinimum(0);
        xAxis.setSpaceMin(1);

        YAxis leftAxis = mLineChart.getAxisLeft();
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Up to five left-axis labels, not forced to an exact count. The axis starts at zero so
        // both lines are measured from the same base.
        leftAxis.setLabelCount(5, false);
        leftAxis.setAxisMinimum(0);

        // Lines draw in from left to right over 750 ms.
        mLineChart.animateX(750);
    }

    /**
     * Reads the avatar and real name from the host activity. The fragment must be attached to an
     * AppRecordActivity, because any other host makes the cast throw ClassCastException.
     */
    private void updateHeadImgAndUsername(){
        GlideUtil.load(getActivity(), Util.getHeadImgUri(((AppRecordActivity) getActivity()).getDataBean().getAvatar()), mHeadImg, GlideUtil.getMineAvadarOptions());
        mUserName.setText(((AppRecordActivity) getActivity()).getDataBean().getReal_name());
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse response) {

    }

    @Override
    public void onCourseDetailSuccess(AiStudyResponse response) {
        if(response.getErrno() !=0){
            if (response.getErrno()==8002){
                mActivity.relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else {
            AiStudyResponse.Data data = response.getData();
            if(data != null){
                updateLayoutState(Constant.NetLoadState.Success);
                initOverAllData(data.getSection_overall());
                initEfficiencyData(data.getStudy_efficiency());
                initWeakPointData(data.getWeek_testpoint());
            }else {
                updateLayoutState(Constant.NetLoadState.Empty);
            }
        }
    }

    @Override
    public void onCourseListSuccess(AiStudyListResponse response) {
        LogCat.debug(TAG,"response = "+response);
        if(response.getErrno() !=0){
            if (response.getErrno()==8002){
                mActivity.relogin();
            }else if (response.getErrno()==7044){//无数据
                updateLayoutState(Constant.NetLoadState.Empty);
            }else{
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else {
              sectionBeans = response.getData();
              if(sectionBeans != null && sectionBeans.size() > 0){
                  mSectionName.setText(sectionBeans.get(0).getSection_name());
                  curSectionId = sectionBeans.get(0).getSection_id();
                  sectionBeans.get(0).setSelected(true);
                  requestAiCourseDetail(sectionBeans.get(0).getSection_id());
              }else
                updateLayoutState(Constant.NetLoadState.Empty);
        }
    }

    @Override
    public void onError(Throwable e, int days) {
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text) ;
        }
    }

    /**
     * sn is built from the logged-in uid, a fresh timestamp and the MD5 of that uid, so each call
     * makes a new one, while the uid param is the child's. This method does not switch to the
     * loading state, so a retry from the fail page keeps the fail page until a response arrives.
     */
    protected void requestAiCourseList(){
        LogCat.debug(TAG,"requestAiCourseList");
        if(mMobileRegisterResponse == null)
            return;
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("uid", mUid);
        mPresenter.ai_course_list(params);
    }

    /**
     * Signs the request the same way as the list request and adds section_id. It switches to
     * loading first, so the previous section's content is hidden while the new one loads.
     */
    protected void requestAiCourseDetail(long section_id){
        if(mMobileRegisterResponse == null)
            return;
        updateLayoutState(Constant.NetLoadState.Loading);
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("section_id",section_id);
        params.put("uid", mUid);
        mPresenter.ai_course_detail(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_section_name:
                if(sectionBeans != null && sectionBeans.size() > 0){
                    showPopupWindow(v);
                }
                break;
            case R.id.btn_retry:
                    requestAiCourseList();
                break;
        }
    }
}
