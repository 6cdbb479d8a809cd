/*
 * Shows one question photo and the candidate answers found for it, and lets the user submit one of
 * them as the chosen answer. initView reads the device id, question id and fromMain flag from
 * saved state or the launch intent, and initData asks the presenter for the question detail.
 * onAskGetDetailSuccess shows the photo and hands the answer JSON to parseQus. parseQus turns it
 * into PageTopicBean pages and, depending on the server's aft_status, may query AftAPIManger by
 * stored id or by a downloaded picture before the pages reach HomeAskAdapter in the ViewPager,
 * with PageNavigationGroup kept in step. parseQus stores dslResponse and dslList, and the later
 * AFT callbacks read them, so parseQus must run before those paths. Submitting sends the current
 * page's bank-specific id; on success the screen posts AskSucEvent and closes.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.api.DownLoadManager;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.IdentityPageResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.adapter.HomeAskAdapter;
import com.dralatro.rbmanager.modeule.homework.mathjax.AFTFindResponse;
import com.dralatro.rbmanager.modeule.homework.mathjax.AFTModel;
import com.dralatro.rbmanager.modeule.homework.mathjax.ATFUpResponse;
import com.dralatro.rbmanager.modeule.homework.mathjax.AftAPIManger;
import com.dralatro.rbmanager.modeule.homework.mathjax.SimilarityComparator;
import com.dralatro.rbmanager.modeule.homework.model.AskDetailResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskSucEvent;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.bean.Answer2Bean;
import com.dralatro.rbmanager.modeule.homework.model.bean.PageTopicBean;
import com.dralatro.rbmanager.modeule.homework.model.bean.QuestionBean;
import com.dralatro.rbmanager.modeule.homework.model.bean.ResultTopicBean;
import com.dralatro.rbmanager.modeule.homework.presenter.AskPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAskView;
import com.dralatro.rbmanager.modeule.homework.view.PageNavigationGroup;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.Answer2ImgUtils;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tencent.liteav.trtccalling.model.TUICalling;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAskActivity extends BaseActivity<AskPresenter> implements View.OnClickListener, IAskView {

    private static final String TAG = "HomeAskActivity";

    /**
     * Device identifier sent as "imei" in every request this screen builds and passed on to the
     * activities it opens.
     */
    private String mImei;

    /**
     * Question id from the launch intent (0 if the extra is missing), sent as "id" when loading
     * detail and submitting.
     */
    private int qus_id;

    /**
     * When true, the back button and a successful submit also open AskListActivity before this
     * screen closes.
     */
    private boolean fromMain = false;

    /**
     * The content, loading and fail containers below are switched by updateLayoutState so that one
     * of them shows at a time.
     */
    private View mContentView;

    private View mLoadingView;

    private View mFailView;

    /**
     * Photo URL stored by initQus; tapping the photo opens a preview only when this is non-empty.
     */
    private String file_url;

    private PageNavigationGroup mNavigationGroup;

    private ViewPager mViewpager;

    /**
     * Login data from Util; while it is null, get_question_detail, requestUploadAsk and
     * upload_aft_status return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * One dialog instance, created in initView and re-added through the fragment manager each time
     * it is shown.
     */
    private BaseProgressDialog mBaseProgressDialog;

    private ImageView   mQusIv;

    private TextView    mQusDateTv;

    /**
     * Set only when the detail request returns errno 0; enterMineActivity reads its data for the
     * extras it passes on.
     */
    private AskDetailResponse askDetailResponse;

    /**
     * Read only in initView; while false, the navigation group and pager start hidden there.
     */
    private boolean isShowAnswer = false;

    /**
     * YD and DSL are stored in PageTopicBean.from to tag where a page came from: YD for answer2
     * items and topics with from == 1, DSL for topics with from == 0.
     */
    public static int YD = 1;

    public static int DSL = 2;

    /**
     * Detail response kept by parseQus so the asynchronous AFT callbacks and upload_aft_status can
     * read it later; dslList holds the pages built from the server answer, to be merged with AFT
     * results.
     */
    private AskDetailResponse dslResponse;
    private ArrayList<PageTopicBean> dslList;
    public static final String COKEY = "YOUR_CO_KEY";
    public static final String COID = "YOUR_CO_ID";

    @Override
    protected AskPresenter createPresenter() {
        // The presenter reports results back through the IAskView callbacks this class implements.
        return new AskPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_home_ask;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the three launch values under the keys initView reads, so a recreated activity
        // reloads the same question for the same device.
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("qus_id", qus_id);
        outState.putBoolean("fromMain", fromMain);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener so the bus stops delivering AskSucEvent to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Saved state takes priority because after recreation it holds the values the screen was
        // using; missing intent extras fall back to null, 0 and false.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei");
            qus_id = savedInstanceState.getInt("qus_id");
            fromMain = savedInstanceState.getBoolean("fromMain");
        } else {
            mImei = getIntent().getStringExtra("imei");
            qus_id = getIntent().getIntExtra("qus_id", 0);
            fromMain = getIntent().getBooleanExtra("fromMain", false);
        }

        mContentView = findViewById(R.id.content_layout);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mQusIv = findViewById(R.id.ask_qus_iv);
        mQusDateTv = findViewById(R.id.ask_date_tv);
        mViewpager = findViewById(R.id.ask_viewpager);
        mNavigationGroup = findViewById(R.id.navigationGroup);
        // With isShowAnswer false, the answer pager and its navigation stay GONE after this
        // method.
        if (!isShowAnswer) {
            mNavigationGroup.setVisibility(View.GONE);
            mViewpager.setVisibility(View.GONE);
        } else {
            mNavigationGroup.setVisibility(View.VISIBLE);
            mViewpager.setVisibility(View.VISIBLE);
        }

        // Created once here and shown later by showProgressDialog or requestUploadAsk.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
    }

    /**
     * Records the photo URL for the preview, loads the photo and shows the creation time. The
     * video snapshot view is shown only when with_call is 1 and last_snapshot is non-empty;
     * otherwise it is hidden.
     */
    private void initQus(AskDetailResponse.DataBean dataBean) {
        file_url = dataBean.getFile_url();
        LogCat.debug("initQus", "dataBean" + dataBean.getFile_url());
        GlideUtil.load(this, dataBean.getFile_url(), mQusIv, GlideUtil.getInspectOptions());

        if (dataBean.getWith_call() == 1 && !TextUtils.isEmpty(dataBean.getLast_snapshot())) {
            ImageView mImageView = findViewById(R.id.iv_video_help_record);
            mImageView.setVisibility(View.VISIBLE);
            GlideUtil.load(this, dataBean.getLast_snapshot(), mImageView, GlideUtil.getInspectOptions());
        } else {
            findViewById(R.id.iv_video_help_record).setVisibility(View.GONE);
        }

        // Loads the same URL a second time through loadPhotoView. Both listener methods return
        // false, which in Glide means the request goes on with its normal handling of the result
        // or the error.
        GlideUtil.loadPhotoView(this, dataBean.getFile_url(), mQusIv, GlideUtil.getInspectOptions(), new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        // created_at is in seconds and DateUtil takes milliseconds, e.g. 60 becomes 60000. The
        // long literal 1000l makes the multiplication long, so large second counts do not overflow
        // int.
        mQusDateTv.setText(DateUtil.getDateStr("yyyy-MM-dd HH:mm", dataBean.getCreated_at() * 1000l));
        TextView wzy_commit_tv = findViewById(R.id.ask_wzy_commit);
    }

    /**
     * Fills the pager with server-side pages and must run on the UI thread, which initViewPager
     * ensures. The list is ordered with SimilarityComparator, cut down to the answer the server
     * recorded as checked if there is one, capped at four pages for bank type 2, and then wired to
     * the navigation group.
     */
    private void runOnUiThreadViewPager(final ArrayList list, final AskDetailResponse dataBean) {
        OverScrollDecoratorHelper.setUpOverScroll(mViewpager);

        if (null != list && !list.isEmpty()) {
            Collections.sort(list, new SimilarityComparator());
        }

        // If the detail records a checked answer, the list shrinks to the single page whose id and
        // bank type match it. zh_qid is tried first (bank 0), then zs_qid (bank 2), then aft_qid
        // (bank 1). When no page matches, the list is left as it was.
        AskDetailResponse.DataBean.CheckedAnswerData checkedAnswerData = dataBean.getData().getChecked_answer();
        if (list != null && checkedAnswerData != null && (!TextUtils.isEmpty(checkedAnswerData.getZh_qid()) || !TextUtils.isEmpty(checkedAnswerData.getZs_qid()) || !TextUtils.isEmpty(checkedAnswerData.getAft_qid()))) {
            if (!TextUtils.isEmpty(checkedAnswerData.getZh_qid())) {
                for (int i = 0; i < list.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) list.get(i);
                    if (bean.getQusBankType() == 0 && bean.id.equals(checkedAnswerData.getZh_qid())) {
                        list.clear();
                        list.add(bean);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(checkedAnswerData.getZs_qid())) {
                for (int i = 0; i < list.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) list.get(i);
                    if (bean.getQusBankType() == 2 && bean.id.equals(checkedAnswerData.getZs_qid())) {
                        list.clear();
                        list.add(bean);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(checkedAnswerData.getAft_qid())) {
                for (int i = 0; i < list.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) list.get(i);
                    if (bean.getQusBankType() == 1 && bean.id.equals(checkedAnswerData.getAft_qid())) {
                        list.clear();
                        list.add(bean);
                        break;
                    }
                }
            }
        }

        if (null != list) {
            // Caps answer2-sourced lists at four pages, e.g. six sorted pages become the first
            // four. The sublist is copied before clear() because subList is a view of the same
            // list and would not survive clearing it.
            if (list.size() > 4 && ((PageTopicBean) list.get(0)).getQusBankType() == 2) {
                ArrayList duList = new ArrayList<>(list.subList(0, 4));
                list.clear();
                list.addAll(duList);
            }
        }

        mViewpager.setAdapter(new HomeAskAdapter(this, list, dataBean.getData().getWith_call() == 1, dataBean.getData().getLast_snapshot()));
        if (list != null) {
            // On each page change the navigation is updated, and the submit button is hidden on
            // page 0 when the question has a video snapshot (with_call 1 and a non-empty
            // last_snapshot). It is shown on every other page.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mNavigationGroup.updateNavigation(list.size(), position, dataBean.getData().getWith_call() == 1, dataBean.getData().getLast_snapshot());
                    if (dataBean.getData().getWith_call() == 1 && !TextUtils.isEmpty(dataBean.getData().getLast_snapshot()) && position == 0) {
                        findViewById(R.id.ask_wzy_commit).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ask_wzy_commit).setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Sets the navigation for position 0 right away, so it matches the first page before
            // any swipe.
            mNavigationGroup.updateNavigation(list.size(), 0,dataBean.getData().getWith_call() == 1, dataBean.getData().getLast_snapshot());
            // Tapping a navigation index moves the pager, closing the loop with the page listener
            // above.
            mNavigationGroup.setOnNavigationChangedListener(new PageNavigationGroup.onNavigationChanged() {
                @Override
                public void onNavigationChanged(int index) {
                    mViewpager.setCurrentItem(index);
                }
            });
        } else {
            // With no list there is nothing to submit, so the submit button and header line are
            // hidden and the navigation is given a count of 0.
            findViewById(R.id.ask_wzy_commit).setVisibility(View.GONE);
            findViewById(R.id.ask_header_line).setVisibility(View.GONE);
            mNavigationGroup.updateNavigation(0, 0, dataBean.getData().getWith_call() == 1, dataBean.getData().getLast_snapshot());
            mNavigationGroup.setOnNavigationChangedListener(new PageNavigationGroup.onNavigationChanged() {
                @Override
                public void onNavigationChanged(int index) {
                    mViewpager.setCurrentItem(index);
                }
            });
        }
    }

    /**
     * Called from network and AFT callbacks that may not be on the main thread; runOnUiThread runs
     * the body at once when already on it.
     */
    private void initViewPager(final ArrayList list, final AskDetailResponse dataBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThreadViewPager(list, dataBean);
            }
        });
    }

    /**
     * UI-thread entry for AFT search results; the body merges them with dslList.
     */
    private void initAFTViewPager(final ArrayList<AFTModel.Qus> list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runOnUiThreadViewPager(list);
            }
        });
    }

    /**
     * Recomputes each dslList page's similarity against the detail's pic_ocr text. Only positive
     * scores overwrite, so a page scoring 0 keeps its earlier similarity. It does nothing if the
     * response, its data or dslList is missing.
     */
    private void setDLSSimilarity() {
        if (dslResponse == null || dslResponse.getData() == null || dslList == null) {
            return;
        }

        for (int i = 0; i < dslList.size(); i++) {
            double similarity = AftAPIManger.share().getSimilarity(dslList.get(i), dslResponse.getData().getPic_ocr());
            if (similarity > 0) {
                dslList.get(i).setSimilarity(similarity);
            }
            LogCat.debug(TAG, "--------->dsl similarity = " + similarity);
        }
    }

    /**
     * Merges AFT results with the server pages into one list ordered by SimilarityComparator,
     * applies the checked-answer filter and the four-page cap, and binds the result to the pager.
     * dslResponse is dereferenced without a null check. Every caller is reached only after
     * parseQus has set it.
     */
    private void runOnUiThreadViewPager(final ArrayList<AFTModel.Qus> list) {

        ArrayList aList = new ArrayList();

        ArrayList dList = new ArrayList();
        if (list != null) {
            PageTopicBean pageTopicBean;
            // Each AFT question becomes a bank-type-1 page whose similarity is search_score scaled
            // by 100, e.g. 0.87 becomes 87.0, putting it on the same scale as the server pages.
            for (AFTModel.Qus qus : list) {
                pageTopicBean = new PageTopicBean();
                pageTopicBean.setQusBankType(1);
                pageTopicBean.setAnswer_html_content(qus.getAnswer_html_content());
                double score = qus.getSearch_score() * 100.0F;
                pageTopicBean.setSimilarity(score);
                LogCat.debug(TAG, "--------->aft similarity = " + score);
                dList.add(pageTopicBean);
            }
        }

        // isEE is true when the server pages came from answer2, which parseQus tags as bank type
        // 2.
        boolean isEE = false;
        if (dslList != null && dslList.size() > 0 && dslList.get(0).getQusBankType() == 2) {
            isEE = true;
        }

        Collections.sort(dList, new SimilarityComparator());

        // In that case only the first AFT result after sorting is kept, e.g. three AFT hits shrink
        // to one; otherwise all AFT pages are kept.
        if (dList.size() > 1 && isEE) {
            aList.add(dList.get(0));
        } else {
            aList.addAll(dList);
        }

        // Server pages get their similarity recomputed before being appended, and the combined
        // list is then sorted again so AFT and server pages are ordered by similarity together.
        if (dslList != null && dslList.size() > 0) {
            setDLSSimilarity();
            aList.addAll(dslList);
        }

        Collections.sort(aList, new SimilarityComparator());
        for (Object o : aList) {
            LogCat.debug(TAG, "--------->topic similarity = " + ((PageTopicBean) o).getSimilarity());
        }

        // Same checked-answer filter as the other overload. The final else is reached only when
        // aft_qid is non-empty, because the enclosing condition requires one of the three ids to
        // be set.
        AskDetailResponse.DataBean.CheckedAnswerData checkedAnswerData = dslResponse == null ? null : dslResponse.getData().getChecked_answer();
        if (checkedAnswerData != null && (!TextUtils.isEmpty(checkedAnswerData.getZh_qid()) || !TextUtils.isEmpty(checkedAnswerData.getZs_qid()) || !TextUtils.isEmpty(checkedAnswerData.getAft_qid()))) {
            if (!TextUtils.isEmpty(checkedAnswerData.getZh_qid())) {
                for (int i = 0; i < aList.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) aList.get(i);
                    if (bean.getQusBankType() == 0 && bean.id.equals(checkedAnswerData.getZh_qid())) {
                        aList.clear();
                        aList.add(bean);
                        break;
                    }
                }
            } else if (!TextUtils.isEmpty(checkedAnswerData.getZs_qid())) {
                for (int i = 0; i < aList.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) aList.get(i);
                    if (bean.getQusBankType() == 2 && bean.id.equals(checkedAnswerData.getZs_qid())) {
                        aList.clear();
                        aList.add(bean);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < aList.size(); i++) {
                    PageTopicBean bean = (PageTopicBean) aList.get(i);
                    if (bean.getQusBankType() == 1 && checkedAnswerData.getAft_qid().equals(bean.id)) {
                        aList.clear();
                        aList.add(bean);
                        break;
                    }
                }
            }
        }

        if (null != aList) {
            // Caps the merged list at four when the server pages are answer2 pages, e.g. one AFT
            // hit plus five server pages gives six and keeps the first four.
            if (isEE && aList.size() > 4) {
                ArrayList duList = new ArrayList<>(aList.subList(0, 4));
                aList.clear();
                aList.addAll(duList);
            }
        }

        OverScrollDecoratorHelper.setUpOverScroll(mViewpager);
        mViewpager.setAdapter(new HomeAskAdapter(this, aList, dslResponse.getData().getWith_call() == 1, dslResponse.getData().getLast_snapshot()));
        // The count is captured once, because the listener reports against the list as it was
        // bound here.
        final int qusCount = aList.size();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mNavigationGroup.updateNavigation(qusCount, position, dslResponse.getData().getWith_call() == 1, dslResponse.getData().getLast_snapshot());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNavigationGroup.updateNavigation(qusCount, 0, dslResponse.getData().getWith_call() == 1, dslResponse.getData().getLast_snapshot());
        mNavigationGroup.setOnNavigationChangedListener(new PageNavigationGroup.onNavigationChanged() {
            @Override
            public void onNavigationChanged(int index) {
                mViewpager.setCurrentItem(index);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // A missing login triggers relogin. The detail request below then returns without sending,
        // leaving the loading view shown.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (null == mMobileRegisterResponse) {
            relogin();
        }

        get_question_detail(qus_id);
        updateLayoutState(Constant.NetLoadState.Loading);
    }

    @Override
    public void initListener() {
        super.initListener();

        // The click handlers are dispatched by view id in onClick.
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.ask_mine_btn).setOnClickListener(this);
        findViewById(R.id.ask_wzy_commit).setOnClickListener(this);
        findViewById(R.id.ask_qus_iv).setOnClickListener(this);
        findViewById(R.id.btn_retry).setOnClickListener(this);

        // Registered here and unregistered in onDestroy; onSucEvent is the subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * Opens the user's own answer screen for this question, passing the photo URL and creation
     * time only when the detail data is present.
     */
    private void enterMineActivity() {
        Intent intent = new Intent(this, AskMineActivity.class);
        intent.putExtra("qus_id", qus_id);
        if (askDetailResponse.getData() != null) {
            intent.putExtra("file_url", askDetailResponse.getData().getFile_url());
            intent.putExtra("created_at", askDetailResponse.getData().getCreated_at());
        }

        intent.putExtra("fromMain", fromMain);
        intent.putExtra("imei", mImei);

        startActivity(intent);
    }

    /**
     * Opens the question list only if the app has a current device entry; has_parent_call is
     * copied from that entry.
     */
    private void enterListActivity() {
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        if (dataBean != null) {
            Intent intent = new Intent(this, AskListActivity.class);
            intent.putExtra("qus_id", qus_id);
            intent.putExtra("imei", mImei);
            intent.putExtra("has_parent_call", dataBean.getHas_parent_call());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // When opened from the main screen, the list is opened before this screen closes.
                if (fromMain) {
                    enterListActivity();
                }
                finish();
                break;
            case R.id.ask_qus_iv:
                // Nothing to preview until initQus has stored a non-empty photo URL.
                if (null == file_url || file_url.isEmpty()) {
                    return;
                }

                // The preview library takes a list of HwFileModel; here it holds one item, so
                // index 0 is the photo.
                ArrayList bigImgUrlList = new ArrayList();
                HwFileModel hwFileModel = new HwFileModel();
                hwFileModel.setFile_url(file_url);
                bigImgUrlList.add(hwFileModel);
                GPreviewBuilder.from(this)
                        .setData(bigImgUrlList)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDuration(0)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            case R.id.ask_mine_btn:
                enterMineActivity();
                break;
            case R.id.ask_wzy_commit:
                requestUploadAsk(qus_id);
                break;
            // Retry resends the detail request and shows the loading view again.
            case R.id.btn_retry:
                get_question_detail(qus_id);
                updateLayoutState(Constant.NetLoadState.Loading);
                break;
        }
    }

    @Override
    public void onAskGetDetailSuccess(AskDetailResponse response) {
        // errno 8002 sends the user to log in again; any other non-zero errno shows the server
        // message and the fail view.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else {
            askDetailResponse = response;
            updateLayoutState(Constant.NetLoadState.Success);
            initQus(response.getData());
            int answerType = response.getData().getAnswer_type();
            // Only answer types 0, 1 and 3 build answer pages; for any other type only the photo
            // and date are shown.
            if (answerType == 0 || answerType == 1 || answerType == 3) {
                String result = response.getData().getAnswer();
                String answer2 = response.getData().getAnswer2();
                Log.d(TAG, "answer2 = orig " + answer2);
                // answer2 passes through Answer2ImgUtils before parsing, and both the raw and the
                // processed values are logged.
                answer2 = Answer2ImgUtils.INSTANCE.handleAnswer2Img(answer2);
                LogCat.debug(TAG, "result = " + result);
                Log.d(TAG, "answer2 = " + answer2);
                try {
                    parseQus(result, answer2, response);
                } catch (Exception e) {
                    initViewPager(null, response);
                    e.printStackTrace();
                }
                // Types 1 and 3 show the finished mark and hide the submit button.
                if (answerType == 1 || answerType == 3) {
                    findViewById(R.id.ask_qus_finish_iv).setVisibility(View.VISIBLE);
                    findViewById(R.id.ask_wzy_commit).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Picks where the answer pages come from. If both result and answer2 are empty, it tries AFT
     * by stored id (aft_status 1 with an aft_qid), then a picture search if little_picture is set,
     * and otherwise shows no pages. If either holds pages, answer2 items are used in preference to
     * result topics, and aft_status decides whether AFT is consulted as well. dslResponse is set
     * first because every asynchronous path reads it.
     */
    private void parseQus(final String result, String answer2, AskDetailResponse response) {
        ResultTopicBean resultTopicBean = new Gson().fromJson(result, ResultTopicBean.class);
        Answer2Bean answer2Bean = new Gson().fromJson(answer2, Answer2Bean.class);
        LogCat.debug(TAG, "resultTopicBean = " + resultTopicBean);
        LogCat.debug(TAG, "answer2 = " + answer2);
        dslResponse = response;
        final ArrayList list = new ArrayList();
        if ((resultTopicBean == null || resultTopicBean.getTopics() == null || resultTopicBean.getTopics().size() <= 0) &&
                (answer2Bean == null || answer2Bean.getList() == null || answer2Bean.getList().size() <= 0)) {
            // dslList is not assigned in this branch, so the picture-search fallbacks use whatever
            // it already held (null on the first load).
            if (response.getData().getAft_status() == 1
                    && response.getData().getAft_qid() != null && !response.getData().getAft_qid().isEmpty()) {
                AftAPIManger.share().requestATFDataFromDSL(response.getData().getAft_qid(), new AftAPIManger.AftFindCallBack() {
                    @Override
                    public void onAftFindSuccess(AFTFindResponse response) {
                        initAFTViewPager(response.getData());
                    }

                    @Override
                    public void onAftFindError() {
                        initViewPager(list, response);
                    }
                });
            } else if (response.getData().getLittle_picture() != null && !response.getData().getLittle_picture().isEmpty()) {
                searchAFTQusByDownPicture(response.getData().getLittle_picture());
            } else {
                initViewPager(null, response);
            }
        } else {
            if (answer2Bean != null && answer2Bean.getList() != null && answer2Bean.getList().size() > 0) {
                // Orders items by descending integer similarity: for 90 and 75, comparing them
                // returns 75 - 90 = -15, so 90 comes first.
                Collections.sort(answer2Bean.getList(), new Comparator<Answer2Bean.Answer2ItemBean>() {
                    @Override
                    public int compare(Answer2Bean.Answer2ItemBean o1, Answer2Bean.Answer2ItemBean o2) {
                        return o2.getSimilarity() - o1.getSimilarity();
                    }
                });

                int size = answer2Bean.getList().size();
                for (int i = 0; i < size; i++) {
                    Answer2Bean.Answer2ItemBean item = answer2Bean.getList().get(i);
                    PageTopicBean bean = new PageTopicBean();
                    // answer2 items become bank-type-2 pages tagged YD. Keypoints are copied into
                    // a new list only when present, and the analysis heading is set only when a
                    // solution exists.
                    bean.from = YD;
                    bean.id = item.getId();
                    bean.setQusBankType(2);
                    bean.title = item.getContent();
                    bean.explain = item.getAnswer();
                    bean.isShow = true;
                    bean.isShowText = 0;
                    if (item.getKeypoints() != null && item.getKeypoints().size() > 0) {
                        bean.keypoints = new ArrayList<>(item.getKeypoints());
                    }
                    if (!TextUtils.isEmpty(item.getSolution())) {
                        bean.analysis = item.getSolution();
                        bean.analysisTitle = "分析";
                    }
                    bean.explainTitle = "解答";

                    list.add(bean);
                }
            } else {
                for (QuestionBean questionBean : resultTopicBean.getTopics()) {
                    // Topics with from 0 become DSL-tagged pages and their id is converted with
                    // String.valueOf. Topics with from 1 become YD-tagged pages. Both kinds use
                    // bank type 0, and topics with any other from value are skipped.
                    if (questionBean.from == 0) {
                        PageTopicBean bean = new PageTopicBean();
                        bean.setQusBankType(0);
                        bean.from = DSL;
                        bean.id = String.valueOf(questionBean.id);

                        bean.title = questionBean.title;
                        bean.explain = questionBean.explain;
                        bean.analysis = questionBean.analysis;
                        bean.comment = questionBean.comment;

                        bean.items = questionBean.items;
                        bean.keypoints = questionBean.keypoints;

                        bean.isCollet = questionBean.isCollect;

                        bean.analysisTitle = questionBean.analysisTitle;
                        bean.explainTitle = questionBean.explainTitle;
                        bean.commentTitle = questionBean.commentTitle;

                        bean.isShow = true;
                        bean.video2 = questionBean.video2;
                        bean.grade = questionBean.grade;
                        bean.subject = questionBean.subject;

                        list.add(bean);
                    } else if (questionBean.from == 1) {
                        PageTopicBean bean = new PageTopicBean();
                        bean.setQusBankType(0);
                        bean.from = YD;
                        bean.id = questionBean.id;

                        bean.title = questionBean.content;
                        bean.explain = questionBean.answer;
                        bean.isShow = true;
                        bean.isShowText = resultTopicBean.getIsShowText();
                        bean.keypoints = questionBean.keypoints;
                        if (!TextUtils.isEmpty(questionBean.knowledge)) {
                            bean.comment = questionBean.knowledge;
                            bean.commentTitle = "点评";
                        }
                        if (!TextUtils.isEmpty(questionBean.analysis)) {
                            bean.analysis = questionBean.analysis;
                            bean.analysisTitle = "分析";
                        }
                        bean.explainTitle = "解答";

                        list.add(bean);
                    }
                }
            }

            // Kept for the AFT merge, the similarity recomputation and the picture-search
            // fallbacks.
            dslList = list;

            LogCat.debug(TAG, "status = " + response.getData().getAft_status());
            // aft_status -1 and 2 show the server pages directly. Status 1 fetches the stored AFT
            // question by id and merges it, showing the server pages if that fails. Status 0 and
            // any other value compare the pages with the photo's OCR text when a little_picture
            // exists.
            switch (response.getData().getAft_status()) {
                case -1:
                case 2:
                    initViewPager(list, response);
                    break;
                case 1:
                    AftAPIManger.share().requestATFDataFromDSL(response.getData().getAft_qid(), new AftAPIManger.AftFindCallBack() {
                        @Override
                        public void onAftFindSuccess(AFTFindResponse response) {
                            initAFTViewPager(response.getData());
                        }

                        @Override
                        public void onAftFindError() {
                            initViewPager(list, response);
                        }
                    });
                    break;
                case 0:
                default:
                    if (response.getData() != null
                            && response.getData().getLittle_picture() != null && !response.getData().getLittle_picture().isEmpty()) {
                        try {
                            // When the best similarity is below the server's threshold, the
                            // picture is searched through AFT. Otherwise status 2 is reported and
                            // the server pages are shown, e.g. 40 against a threshold of 60
                            // triggers the search.
                            AftAPIManger.share().getSimilarity(this, list, response.getData().getPic_ocr(), new AftAPIManger.SimilarityCallBack() {
                                @Override
                                public void onSimilarity(double similarity) {
                                    LogCat.debug(TAG, "similarity = " + similarity);
                                    if (similarity < response.getData().getSimilarity()) {
                                        searchAFTQusByDownPicture(response.getData().getLittle_picture());
                                    } else {
                                        upload_aft_status(2, null);
                                        initViewPager(list, response);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            initViewPager(list, response);
                        }
                    } else {
                        initViewPager(list, response);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSucEvent(AskSucEvent event) {
        // Any AskSucEvent closes this screen, including the one it posts itself after a successful
        // submit.
        finish();
    }

    /**
     * 上传问题
     *
     * @param response
     */
    @Override
    public void onAskUploadSuccess(BaseApiResponse response) {
        // The dialog added in requestUploadAsk is dismissed before the result is checked, so it
        // closes on both success and failure.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            // The event carries the question id so that subscribers can tell which question was
            // answered.
            AskSucEvent sucEvent = new AskSucEvent();
            sucEvent.setQus_id(qus_id);
            EventBus.getDefault().post(sucEvent);

            finish();

            if (fromMain) {
                enterListActivity();
            }
        }
    }

    @Override
    public void onError(Throwable e, int what) {
        // The progress dialog is dismissed whichever request failed.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // Only request code 3 switches to the fail view; other codes leave the layout as is and
        // only show a message.
        if (what == 3) {
            updateLayoutState(Constant.NetLoadState.Fail);
        }

        // The message depends on the exception type: unknown host, SSL handshake, or a generic
        // request failure.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast(R.string.request_fail_message);
        }
    }

    /**
     * The IAskView callbacks from here on are left empty because this screen makes none of those
     * requests.
     */
    @Override
    public void onAskGetSuccess(AskQusResponse response) {

    }

    @Override
    public void onCallPushSuccess(BaseApiResponse response, TUICalling.Type type) {

    }

    @Override
    public void onIdentityPageContent(IdentityPageResponse response) {

    }

    @Override
    public void onUpdateAutoAnswer(BaseApiResponse response, int auto) {

    }

    @Override
    public void onUpdateVideHelp(BaseApiResponse response, int help) {

    }

    @Override
    public void onUpdateControlVideo(BaseApiResponse response, int video) {

    }

    /**
     * Makes exactly one container visible for Success, Fail or Loading; any other state leaves the
     * views unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the signed detail request. sn comes from Util.getUid8 of the numeric uid, a timestamp
     * and the MD5 of that same uid8 value. Integer.valueOf throws NumberFormatException if the
     * stored uid is not numeric.
     */
    protected void get_question_detail(int mQusId) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("id", mQusId);
        params.put("imei", mImei);

        mPresenter.get_question_detail(params);
    }

    /**
     * Submits the answer on the currently shown page as the checked answer for qusId. The page's
     * bank type selects the key: 0 gives zh_qid, 2 gives zs_qid and 1 gives aft_qid; any other
     * type sends an empty JSON object.
     */
    private void requestUploadAsk(int qusId) {

        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        HomeAskAdapter adapter = (HomeAskAdapter) mViewpager.getAdapter();
        // Returns before showing the dialog when no pages are bound, so there is no current item
        // to read.
        if (adapter == null || adapter.mList.isEmpty()) {
            return;
        }
        PageTopicBean pageTopicBean = adapter.mList.get(mViewpager.getCurrentItem());
        int qusBankType = pageTopicBean.getQusBankType();
        Map<String, String> map = new HashMap<>();
        if (qusBankType == 0) {
            map.put("zh_qid", pageTopicBean.getId());
        } else if (qusBankType == 2) {
            map.put("zs_qid", pageTopicBean.getId());
        } else if (qusBankType == 1) {
            map.put("aft_qid", pageTopicBean.getId());
        }

        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("id", qusId);
        params.put("answer_type", 1);
        params.put("checked_answer", new Gson().toJson(map));

        // The dialog is removed first if it is already added, because adding the same fragment
        // twice throws IllegalStateException. commitNow completes the removal before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        mPresenter.upload_question_answer(params, null);
    }

    /**
     * Reports the AFT outcome for the question, using the id from dslResponse rather than qus_id.
     * Callers send -1 after a failed search, 1 with uploaded ids, and 2 when the server pages were
     * similar enough. aft_qid may be null.
     */
    private void upload_aft_status(int aft_status, String aft_qid) {
        if (mMobileRegisterResponse == null) {
            return;
        }

        LogCat.debug(TAG, "aft_qid = " + aft_qid);
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("id", dslResponse.getData().getId());
        map.put("aft_status", aft_status);
        map.put("aft_qid", aft_qid);

        mPresenter.upload_aft_status(map);
    }

    /**
     * Downloads the small picture, then runs an AFT picture search on the file. Every failure
     * dismisses the dialog and shows dslList with dslResponse. A successful search shows the
     * merged AFT pages. The upload callback separately reports status 1 with the returned ids.
     */
    private void searchAFTQusByDownPicture(String picture) {
        showProgressDialog();
        DownLoadManager downLoadManager = new DownLoadManager(this, new DownLoadManager.DownCallBack() {
            @Override
            public void error() {
                HomeAskActivity.this.dismiss();
                initViewPager(dslList, dslResponse);
            }

            @Override
            public void suc(File file) {
                try {
                    AftAPIManger.share().searchQuestionByPicture(HomeAskActivity.this, file,
                            new AftAPIManger.AftCallBack() {
                                @Override
                                public void onAftFailure() {
                                    HomeAskActivity.this.dismiss();
                                    upload_aft_status(-1, null);
                                    initViewPager(dslList, dslResponse);
                                }

                                @Override
                                public void onAftSuccess(final AFTModel aftModel) {
                                    HomeAskActivity.this.dismiss();
                                    // initAFTViewPager posts to the UI thread again, so this outer
                                    // post only changes when the work is queued.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initAFTViewPager(aftModel.getData().getSearch_result().getQuestions());
                                        }
                                    });
                                }
                            }, new AftAPIManger.AftUploadCallBack() {
                                @Override
                                public void onAftUploadSuccess(ATFUpResponse upResponse) {
                                    upload_aft_status(1, upResponse.getIds());
                                }
                            });
                } catch (Exception e) {
                    HomeAskActivity.this.dismiss();
                    initViewPager(dslList, dslResponse);
                    e.printStackTrace();
                }
            }
        });

        downLoadManager.downPic(this, picture);
    }

    /**
     * Same remove-then-add pattern as in requestUploadAsk, so a repeated call shows one dialog.
     */
    private void showProgressDialog() {
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void dismiss() {
        // Dismissing only when the dialog is added lets the callbacks call this even if it was
        // never shown.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
    }
}
