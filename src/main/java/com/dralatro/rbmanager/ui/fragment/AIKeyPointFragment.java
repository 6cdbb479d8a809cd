/*
 * Shows the knowledge-point rows of one subject's report as a list sorted by mastery, tinting each
 * row by its mastery band. The data comes from an AIResponse held by the grandparent fragment,
 * reached through two parent-fragment casts, and the subject is chosen by that fragment's current
 * item index (0, 1 or 2). updateFace rebuilds the shared mTestInfoList and hands it to
 * TestAdapter; it runs from loadData and from every sticky UpdateAIEvent delivered on the main
 * thread. The adapter is created in initListener before the EventBus registration, so a sticky
 * event that arrives on registering finds it ready.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.event.UpdateAIEvent;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AIKeyPointFragment extends BaseFragment {

    private NestedScrollView mNestedScrollView;
    private RecyclerView mRecyclerView;
    /**
     * Backing list shared with mTestAdapter; updateFace clears and refills this same instance,
     * then passes it back through setNewData.
     */
    private List<TestInfo> mTestInfoList;

    private TestAdapter mTestAdapter;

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
        return R.layout.fragment_ai_key_point;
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
        // Scrolling is left to the enclosing NestedScrollView, which updateFace moves back to the
        // top on each refresh.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        mTestInfoList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        initAdapter();
        // Registered only after the adapter exists: as the subscriber is sticky, EventBus can
        // deliver the latest UpdateAIEvent at once, and updateFace then calls
        // mTestAdapter.setNewData.
        registerEventBus(this);
    }

    private void initAdapter() {
        mTestAdapter = new TestAdapter(mTestInfoList);
        mTestAdapter.openLoadAnimation();
        mTestAdapter.setNotDoAnimationCount(0);
        mRecyclerView.setAdapter(mTestAdapter);
    }

    private void updateFace() {
        // Moves the scroll position back to the top before the rows are replaced.
        mNestedScrollView.fling(0);
        mNestedScrollView.scrollTo(0, 0);
        List<KeyPoint> keyPoints = new ArrayList<>();

        // Both casts assume this fragment sits inside a SubjectAIFragment that itself sits inside
        // a ZhinengFragment; any other nesting throws ClassCastException. A null response returns
        // before the list is cleared, so the rows already shown stay.
        AIResponse aiResponse = ((ZhinengFragment) ((SubjectAIFragment) this.getParentFragment())
                .getParentFragment()).getAiResponse();
        if (aiResponse == null) {
            return;
        }

        int currentItem = ((ZhinengFragment) ((SubjectAIFragment) this.getParentFragment())
                .getParentFragment()).getCurrentItem();
        // The index picks the report section: 0 chinese, 1 math, 2 english. Any other value leaves
        // keyPoints empty, so the list below is cleared and the adapter shows no rows. The three
        // loops copy the same four fields because each section has its own key-point bean type.
        if (currentItem == 0) {
            chineseBean = aiResponse.getData().getReport().getChinese();
            for (AIResponse.DataBean.ReportBean.ChineseBean.KeyPointsBean keyPointsBean : chineseBean.getKey_points()) {
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = keyPointsBean.getKey_point_mastery();
                keyPoint.key_point_name = keyPointsBean.getKey_point_name();
                keyPoint.question_right = keyPointsBean.getQuestion_right();
                keyPoint.question_total = keyPointsBean.getQuestion_total();
                keyPoints.add(keyPoint);
            }
        } else if (currentItem == 1) {
            mathBean = aiResponse.getData().getReport().getMath();
            for (AIResponse.DataBean.ReportBean.MathBean.KeyPointsBeanX keyPointsBeanX : mathBean.getKey_points()) {
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = keyPointsBeanX.getKey_point_mastery();
                keyPoint.key_point_name = keyPointsBeanX.getKey_point_name();
                keyPoint.question_right = keyPointsBeanX.getQuestion_right();
                keyPoint.question_total = keyPointsBeanX.getQuestion_total();
                keyPoints.add(keyPoint);
            }
        } else if (currentItem == 2) {
            englishBean = aiResponse.getData().getReport().getEnglish();
            for (AIResponse.DataBean.ReportBean.EnglishBean.KeyPointsBeanXX keyPointsBeanXX : englishBean.getKey_points()) {
                KeyPoint keyPoint = new KeyPoint();
                keyPoint.key_point_mastery = keyPointsBeanXX.getKey_point_mastery();
                keyPoint.key_point_name = keyPointsBeanXX.getKey_point_name();
                keyPoint.question_right = keyPointsBeanXX.getQuestion_right();
                keyPoint.question_total = keyPointsBeanXX.getQuestion_total();
                keyPoints.add(keyPoint);
            }
        }

        mTestInfoList.clear();
        for (KeyPoint keyPoint : keyPoints) {
            TestInfo testInfo = new TestInfo();
            // Each row carries the name, the question total turned into text, and the mastery
            // value used for sorting and colouring.
            testInfo.value1 = keyPoint.key_point_name;
            testInfo.value2 = "" + keyPoint.question_total;
            testInfo.value3 = keyPoint.key_point_mastery;
            mTestInfoList.add(testInfo);
        }
        // Ascending order puts the lowest mastery first: masteries 90, 40, 70 become rows 40, 70,
        // 90.
        Comparator<TestInfo> comparator = new CompareMastery(true);
        Collections.sort(mTestInfoList, comparator);
        mTestAdapter.setNewData(mTestInfoList);
    }

    /**
     * One list row: value1 is the key-point name, value2 the question total as text, value3 the
     * mastery that drives sorting and row colour.
     */
    public static class TestInfo {
        public String value1;
        public String value2;
        public float value3;
    }

    public static class KeyPoint {
        public float key_point_mastery;
        public String key_point_name;
        public int question_right;
        public int question_total;
    }

    /**
     * Orders rows by value3; isAscend false swaps the operands so the order reverses. Equal
     * masteries compare as 0, and Collections.sort is stable, so such rows keep their insertion
     * order.
     */
    private final class CompareMastery implements Comparator<TestInfo> {
        private boolean isAscend;

        public CompareMastery(boolean isAscend) {
            this.isAscend = isAscend;
        }

        @Override
        public int compare(TestInfo o1, TestInfo o2) {
            float one;
            float two;
            if (isAscend) {
                one = o1.value3;
                two = o2.value3;
            } else {
                one = o2.value3;
                two = o1.value3;
            }
            if (one > two) {
                return 1;
            } else if (one == two) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    public static class TestAdapter extends BaseQuickAdapter<TestInfo, BaseViewHolder> {
        private int[] itemBgColors = {R.color.list_item_ai_test_list_dan_textcolor, R.color.list_item_ai_test_list_shuang_textcolor};

        public TestAdapter(List<TestInfo> data) {
            super(R.layout.list_item_ai_key_point_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TestInfo item) {

            // Bands: [0,60) one colour, [80,100] another, [60,80) a third; a mastery of 75 fails
            // the first two tests and takes the last branch. A value below 0 or above 100 matches
            // no branch, so no background is set for that row.
            if (item.value3 >= 0 && item.value3 < 60) {
                helper.setBackgroundColor(R.id.root, UIUtils.getColor(R.color.list_item_ai_key_point_no_master_color));
            } else if (item.value3 >= 80 && item.value3 <= 100) {
                helper.setBackgroundColor(R.id.root, UIUtils.getColor(R.color.list_item_ai_key_point_have_master_color));
            } else if (item.value3 >= 60 && item.value3 < 80) {
                helper.setBackgroundColor(R.id.root, UIUtils.getColor(R.color.list_item_ai_key_point_yiban_master_color));
            }

            helper.setText(R.id.value1, item.value1);
            helper.setText(R.id.value2, item.value2);
            // The float keeps its decimal part in the text, so a mastery of 75 is shown as
            // "75.0%".
            helper.setText(R.id.value3, item.value3 + "%");

        }
    }

}
