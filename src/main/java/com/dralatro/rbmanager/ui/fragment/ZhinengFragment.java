/*
 * Shows an AI study report for the child whose data the host ZhinengActivity holds: a header with
 * avatar and name, a date button that picks a report period, three synchronized radio groups and a
 * pager of three subject pages. loadData and the retry button call getAI with the current period
 * status, and AIPresenter answers through onGetAISuccess or onError, which switch among four
 * containers. A successful report is stored, written into the radio button labels and announced
 * with a sticky UpdateAIEvent. The radio groups mirror each other's selection, only the first one
 * moves the pager, and page changes check that group back and post the event again. Setup relies
 * on initView, initData and initListener running in that order, since each uses views or lists
 * made by the one before.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.ZhinengInfo;
import com.dralatro.rbmanager.mode.event.UpdateAIEvent;
import com.dralatro.rbmanager.mode.response.AIResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.AIPresenter;
import com.dralatro.rbmanager.presenter.view.IAIView;
import com.dralatro.rbmanager.ui.activity.ZhinengActivity;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.NoFlingViewPager;
import com.dralatro.rbmanager.ui.widget.ZhinengPopupWindow;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class ZhinengFragment extends BaseFragment<AIPresenter> implements IAIView, View.OnClickListener {

    private TextView mUserName;
    private ImageView mHeadImg;
    private View mLoadingView;
    private View mFailView;
    private View mContentView;
    private View mEmptyView;
    private TextView mBtnRetry;

    private RadioGroup mRadioGroup;
    private RadioGroup mRadioGroup1;
    private RadioGroup mRadioGroup2;

    private TextView mBtnDate;
    private NoFlingViewPager mVpContent;

    /**
     * Three subject pages at positions 0 to 2, matching the radio buttons that update fills for
     * Chinese, math and English in that order.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Period choices; the same list object is given to the popup window, which reports the chosen
     * entry back.
     */
    private List<ZhinengInfo> mZhinengInfoList;
    /**
     * Status of the selected period, sent as report_type; loadData and retry reuse it, and it
     * starts at 0 for the first entry.
     */
    private int mCurStatus;

    private ZhinengPopupWindow mZhinengPopupWindow;
    /**
     * Last successful report, null until the first one arrives; read through getAiResponse.
     */
    private AIResponse mAIResponse;

    @Override
    protected AIPresenter createPresenter() {
        return new AIPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhineng;
    }

    @Override
    protected void loadData(){
        // Requests the report for whichever period is selected, 0 on the first load.
        getAI(mCurStatus);
    }

    @Override
    public void initView(final View view) {
        // The views found here are used by initData and initListener, so this must run first;
        // mVpContent is looked up before initRadioGroup, whose first-group listener moves it.
        mVpContent = (NoFlingViewPager) view.findViewById(R.id.viewpager);
        mBtnDate = (TextView) view.findViewById(R.id.btn_date);
        mHeadImg = (ImageView) view.findViewById(R.id.head_image);
        mUserName = (TextView) view.findViewById(R.id.user_name);

        initContainer(view);
        initRadioGroup(view);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Setup goes on without returning so the period list and pages are still built; getAI
            // then does nothing while the field stays null.
            mActivity.relogin();
        }
        // Two entries with statuses 0 and 1; mCurStatus and the button text start at the first
        // one.
        mZhinengInfoList = new ArrayList<>();
        ZhinengInfo zhinengInfo = new ZhinengInfo("上周", 0, true);
        mZhinengInfoList.add(zhinengInfo);
        zhinengInfo = new ZhinengInfo("本周", 1, false);
        mZhinengInfoList.add(zhinengInfo);
        mCurStatus = 0;
        updateDate(mZhinengInfoList.get(0).getDate());

        // One page per subject radio button; the count must match the three buttons in each group.
        mFragments = new ArrayList<>();
        mFragments.add(new SubjectAIFragment());
        mFragments.add(new SubjectAIFragment());
        mFragments.add(new SubjectAIFragment());
        updateHeadImgAndUsername();
    }

    @Override
    public void initListener() {
        mBtnDate.setOnClickListener(this);
        // initPager needs mFragments from initData.
        initPager();

        // Only the loading view shows until the request from loadData returns.
        updateLayoutState(Constant.NetLoadState.Loading);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_date:
                showZhinengPopupWindow(v);
                break;
            // Retry repeats the request for the currently selected period.
            case R.id.btn_retry:
                getAI(mCurStatus);
                break;
            default:
        }
    }

    @Override
    public void onGetAISuccess(AIResponse aiResponse) {
        // 8002 asks for a new login without changing the containers, 8000 shows the empty
        // container, and other nonzero codes show the fail container with the server message; for
        // example errno 8000 leaves only the empty view visible.
        if (aiResponse.getErrno() != 0) {
            if (aiResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else if (aiResponse.getErrno() == 8000) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(aiResponse.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            // Stored before update, which reads it.
            mAIResponse = aiResponse;
            update();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error shows the fail container; only no-host and SSL handshake errors add a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void showZhinengPopupWindow(View v) {
        // The popup and its listener are built once and then reused for every later click.
        if (mZhinengPopupWindow == null) {
            mZhinengPopupWindow = new ZhinengPopupWindow(getActivity(), mZhinengInfoList);
            mZhinengPopupWindow.setZhinengListener(new ZhinengPopupWindow.ZhinengListener() {
                @Override
                public void onItemSelect(ZhinengInfo zhinengInfo) {
                    // Returns early when the chosen date equals the button's current text, leaving
                    // status, labels and page unchanged.
                    if (zhinengInfo.getDate().equals(mBtnDate.getText())) {
                        return;
                    }
                    // A new period updates the status and button text, requests its report, and
                    // resets the subject selection to the first button, which through the group
                    // listeners also moves the pager to page 0.
                    mCurStatus = zhinengInfo.getStatus();
                    updateDate(zhinengInfo.getDate());

                    getAI(mCurStatus);

                    ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);
                }
            });
        }
        // Drops the list below the date button, offset 20 pixels down.
        mZhinengPopupWindow.showAsDropDown(v, 0, 20);
    }

    /**
     * Called from initData; the casts require the host activity to be a ZhinengActivity, and
     * mHeadImg and mUserName must already be found by initView.
     */
    private void updateHeadImgAndUsername() {
        // The host is the ZhinengActivity that the AI report entry opens with the child's device.
        // Avatar and real name come from its data bean.
        GlideUtil.load(getActivity(), Util.getHeadImgUri(((ZhinengActivity) getActivity()).getDataBean().getAvatar()), mHeadImg, GlideUtil.getMineAvadarOptions());
        mUserName.setText(((ZhinengActivity) getActivity()).getDataBean().getReal_name());
    }

    /**
     * The popup listener compares the chosen date against the text set here.
     */
    private void updateDate(String date) {
        mBtnDate.setText(date);
        mBtnDate.setSelected(true);
    }

    /**
     * The retry button is wired to onClick, which repeats getAI for the current period.
     */
    private void initContainer(final View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
        mEmptyView = view.findViewById(R.id.empty_container);
        mBtnRetry = (TextView) view.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the four containers is visible for each of Success, Fail, Loading and Empty.
     */
    private void updateLayoutState(Constant.NetLoadState type) {
        if (type == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (type == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (type == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (type == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initRadioGroup(View view) {
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        mRadioGroup1 = (RadioGroup) view.findViewById(R.id.radio_group1);
        mRadioGroup2 = (RadioGroup) view.findViewById(R.id.radio_group2);
        // Each group must have at least three children; giving them ids 0, 1 and 2 makes the
        // checked id passed to the listeners equal the child index, so it works directly with
        // getChildAt and setCurrentItem.
        for (int i = 0; i < 3; i++) {
            mRadioGroup.getChildAt(i).setId(i);
            mRadioGroup1.getChildAt(i).setId(i);
            mRadioGroup2.getChildAt(i).setId(i);
        }

        // Bind the radiogroup with the viewpager
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, final int position) {
                // This is called when a new item is selected.
                if (!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
                }

                // The isChecked guards end the mutual updates: a change in one group checks the
                // same index in the others, whose listeners find it already checked and go no
                // further.
                if (!((RadioButton)mRadioGroup1.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup1.getChildAt(position)).setChecked(true);
                }
                if (!((RadioButton)mRadioGroup2.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup2.getChildAt(position)).setChecked(true);
                }
                // Only this group drives the pager, so tapping index 1 in the third group checks
                // index 1 here and this listener moves the pager to page 1.
                if (mVpContent != null) {
                    mVpContent.setCurrentItem(position, true);
                }
            }
        });

        // Mirrors the second group's selection into the other two; the pager moves through the
        // first group's listener.
        mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, final int position) {
                // This is called when a new item is selected.
                if (!((RadioButton)mRadioGroup1.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup1.getChildAt(position)).setChecked(true);
                }

                if (!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
                }
                if (!((RadioButton)mRadioGroup2.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup2.getChildAt(position)).setChecked(true);
                }
            }
        });

        // Same mirroring, starting from the third group.
        mRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup radioGroup, final int position) {
                // This is called when a new item is selected.
                if (!((RadioButton)mRadioGroup2.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup2.getChildAt(position)).setChecked(true);
                }
                if (!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
                }
                if (!((RadioButton)mRadioGroup1.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup1.getChildAt(position)).setChecked(true);
                }
            }
        });

        ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);
    }

    private void initPager() {
        // Set the ViewPagerAdapter into ViewPager
        mTabAdapter = new MainTabAdapter(mFragments, getChildFragmentManager());
        // Swiping to a page checks the matching button in the first group, whose listener syncs
        // the other groups.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    final int position, final float positionOffset, final int positionOffsetPixels) {}

            @Override
            public void onPageSelected(final int position) {
                // This method will be invoked when a new page becomes selected.
                if (!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
                }
                // The update event is posted on each page selection as well as after each report.
                postUpdateAIEvent();
            }

            @Override
            public void onPageScrollStateChanged(final int state) {}
        });
        // A limit equal to the page count keeps all three subject pages alive while switching.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    /**
     * Fills the first group with each subject's duration number, so num 35 becomes the text 35,
     * and the second group with each format string applied to the duration unit; the report must
     * hold all three subjects with their durations.
     */
    private void update() {
        ((RadioButton)mRadioGroup.getChildAt(0)).setText("" + mAIResponse.getData().getReport().getChinese().getDuration().getNum());
        ((RadioButton)mRadioGroup.getChildAt(1)).setText("" + mAIResponse.getData().getReport().getMath().getDuration().getNum());
        ((RadioButton)mRadioGroup.getChildAt(2)).setText("" + mAIResponse.getData().getReport().getEnglish().getDuration().getNum());

        // Uses getActivity, so the fragment must still be attached when a result arrives.
        String str = getActivity().getResources().getString(R.string.study_stat_zhineng_yuwen_text);
        str = String.format(str, mAIResponse.getData().getReport().getChinese().getDuration().getUnit());
        ((RadioButton)mRadioGroup1.getChildAt(0)).setText(str);

        str = getActivity().getResources().getString(R.string.study_stat_zhineng_shuxue_text);
        str = String.format(str, mAIResponse.getData().getReport().getMath().getDuration().getUnit());
        ((RadioButton)mRadioGroup1.getChildAt(1)).setText(str);

        str = getActivity().getResources().getString(R.string.study_stat_zhineng_yingyu_text);
        str = String.format(str, mAIResponse.getData().getReport().getEnglish().getDuration().getUnit());
        ((RadioButton)mRadioGroup1.getChildAt(2)).setText(str);

        // Posted after the labels are set.
        postUpdateAIEvent();
    }

    /**
     * A sticky post keeps this latest event in EventBus, so a subscriber that registers later for
     * sticky events still receives it.
     */
    private void postUpdateAIEvent() {
        UpdateAIEvent updateAIEvent = new UpdateAIEvent();
        updateAIEvent.setIsRelogin(true);
        EventBus.getDefault().postSticky(updateAIEvent);
    }

    public AIResponse getAiResponse(){
        // Null until the first successful report.
        return mAIResponse;
    }

    /**
     * Index of the shown subject page, 0 to 2; needs initView to have run.
     */
    public int getCurrentItem() {
        return mVpContent.getCurrentItem();
    }

    /**
     * reportType is the period status, 0 or 1 from the popup entries.
     */
    private void getAI(int reportType){
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // Integer.valueOf throws NumberFormatException on a non-numeric uid; the sn signature
        // combines the getUid8 form, the timestamp and the MD5 of that form.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);
        // The report is for the child held by the host activity, not the logged-in uid used in sn.
        map.put("uid", ((ZhinengActivity) getActivity()).getDataBean().getUid());
        map.put("report_type", reportType);

        mPresenter.onUnsubscribe();
        // Results come back through onGetAISuccess or onError.
        mPresenter.getAI(map);
    }

}
