/*
 * Shows a reading feed in a pull-to-refresh list, fetched through a fixed chain of four presenter
 * calls. The calls run in order: article types, then daily recommended articles, then hot
 * articles, then recommended videos. Each success callback saves its response in a field and
 * starts the next request, so the final callback can build the rows from all four responses. Any
 * non-zero errno ends the chain early: 8002 hands off to the activity's relogin, and any other
 * code stops the spinner and shows the server message. EventBus events change view and approve
 * counts in place on rows already shown.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant.NetLoadState;
import com.dralatro.rbmanager.mode.entity.ReadMultipleEntity;
import com.dralatro.rbmanager.mode.event.UpdateArticalEvent;
import com.dralatro.rbmanager.mode.response.ArticalTypesResponse;
import com.dralatro.rbmanager.mode.response.DailyRecommendArticals;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.RecommendVideosResponse;
import com.dralatro.rbmanager.presenter.ReadPresenter;
import com.dralatro.rbmanager.presenter.view.IReadView;
import com.dralatro.rbmanager.ui.activity.CourseListActivity;
import com.dralatro.rbmanager.ui.activity.DailyGoodMoreActivity;
import com.dralatro.rbmanager.ui.activity.DailyRecommendMoreActivity;
import com.dralatro.rbmanager.ui.activity.HotNewsMoreActivity;
import com.dralatro.rbmanager.ui.activity.ReadActivity;
import com.dralatro.rbmanager.ui.adapter.ReadAdapter;
import com.dralatro.rbmanager.ui.widget.PrivacyPopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host activity must be a ReadActivity, because initData casts getActivity() to it to read the
 * login response that signs every request.
 */
public class ReadFragment extends BaseFragment<ReadPresenter> implements IReadView, View.OnClickListener {
    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ReadAdapter mReadAdapter;
    /**
     * Backing rows for the adapter: index 0 is the type-1 header, and each later index is a type-2
     * daily good article row; the item click listener relies on this layout.
     */
    private List<ReadMultipleEntity> mReadMutipleEntityList;



    private RxPermissions mRxPermissions;
    /**
     * Stays null if the host activity had no login response; every request builder then returns
     * without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * The next three fields cache the earlier responses of the chain, and
     * onGetRecommendVideosSuccess reads all of them. They are replaced only when their own request
     * returns errno 0.
     */
    private DailyRecommendArticals mDailyRecommendArticals;
    private HotArticalsResponse mHotArticalsResponse;
    private ArticalTypesResponse mArticalTypesResponse;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_read;
    }
    /**
     * Registers for UpdateArticalEvent before the first request and shows the swipe spinner,
     * relying on initView having already assigned mSwipeRefreshLayout.
     */
    @Override
    protected void loadData() {
        registerEventBus(this);
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }
    @Override
    protected ReadPresenter createPresenter() {
        return new ReadPresenter(this);
    }

    /**
     * Unregisters in onDestroy to pair with the registration in loadData, so events stop reaching
     * a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void initView(View rootView) {
        // The state containers must be looked up first, because updateLayoutState on the next line
        // sets their visibility.
        initContainer(rootView);
        updateLayoutState(NetLoadState.Loading);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.read_list);
        mRecyclerView.setHasFixedSize(true);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData() {
        // A null response makes the fragment ask the activity to log in again; the adapter and
        // permissions helper are still created so later listener setup has objects to use.
        mMobileRegisterResponse = ((ReadActivity) getActivity()).getMobileRegisterResponse();
        if(mMobileRegisterResponse == null) {
            mActivity.relogin();
        }
        mReadMutipleEntityList = new ArrayList<>();
        mReadAdapter = new ReadAdapter(mReadMutipleEntityList);
        // The whole feed arrives from one request chain, so the adapter's load-more paging is
        // turned off.
        mReadAdapter.setEnableLoadMore(false);
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        mRecyclerView.setAdapter(mReadAdapter);
        mReadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the header row, which has no daily good article, so only positions
                // 1 and above open an article from their dailyGoodArticlesBean.
                if(position >= 1) {
                    Util.enterArticalContentActivity(getActivity(),
                            mReadMutipleEntityList.get(position).dailyGoodArticlesBean.getArticle_id(),
                            mReadMutipleEntityList.get(position).dailyGoodArticlesBean.getArticle_title(),
                            mReadMutipleEntityList.get(position).dailyGoodArticlesBean.getArticle_type());
                }
            }
        });
        mReadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks come from header views, so the clicked entity is the type-1 row
                // holding the recommended, hot and video lists.
                ReadMultipleEntity readMutipleEntity = (ReadMultipleEntity) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.recommend_text:{
                        // The header shows only the first recommended and first hot article, so
                        // index 0 is opened, and an empty list makes the click do nothing.
                        if(readMutipleEntity.dailyRecommendArticleBeanList.size() > 0) {
                            int articalId = readMutipleEntity.dailyRecommendArticleBeanList.get(0).getId();
                            String articalTitle = readMutipleEntity.dailyRecommendArticleBeanList.get(0).getTitle();
                            String articalType = UIUtils.getString(R.string.read_remmend_item_name);
                            Util.enterArticalContentActivity(getActivity(), articalId, articalTitle,
                                    articalType);
                        }
                        break;
                    }
                    case R.id.hot_text:{
                        if(readMutipleEntity.dailyHotArticleBeanList.size() > 0) {
                            int articalId = readMutipleEntity.dailyHotArticleBeanList.get(0).getId();
                            String articalTitle = readMutipleEntity.dailyHotArticleBeanList.get(0).getTitle();
                            String articalType = UIUtils.getString(R.string.read_hot_item_name);
                            Util.enterArticalContentActivity(getActivity(), articalId, articalTitle,
                                    articalType);
                        }

                        break;
                    }

                    case R.id.btn_more_recommend: //更多推荐文章
                        enterDailyRecommendMoreActivity();
                        break;
                    case R.id.btn_more_hot: //热点信息更多
                        enterHotNewsMoreActivity();
                        break;
                    case R.id.btn_more_news: //每日好文更多
                        enterDailyGoodMoreActivity();
                        break;
                    case R.id.btn_more_course: //每日课程更多
                        enterCourseListActivity();
                        break;

                    case R.id.btn_course_one:
                    case R.id.course_one_title:{
                        // Both course slots act only when exactly two videos came back; with one
                        // or three videos, neither slot responds.
                        if(readMutipleEntity.dataBeanList.size() == 2) {
                            playVideoPermission(getActivity(), readMutipleEntity.dataBeanList.get(0).getCourse_id(),
                                    readMutipleEntity.dataBeanList.get(0).getAli_vid(),
                                    readMutipleEntity.dataBeanList.get(0).getVideo_title(),
                                    readMutipleEntity.dataBeanList.get(0).getVideo_id());
                        }
                        break;
                    }
                    case R.id.btn_course_two:
                    case R.id.course_two_title:{
                        if(readMutipleEntity.dataBeanList.size() == 2) {
                            playVideoPermission(getActivity(), readMutipleEntity.dataBeanList.get(1).getCourse_id(),
                                    readMutipleEntity.dataBeanList.get(1).getAli_vid(),
                                    readMutipleEntity.dataBeanList.get(1).getVideo_title(),
                                    readMutipleEntity.dataBeanList.get(1).getVideo_id());
                        }

                        break;
                    }
                    default:
                        break;
                }
            }
        });
        initRefreshLayout();
    }

    /**
     * Retry only restarts the chain; getArticalTypes switches back to the loading view itself when
     * the list is still empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry: {
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();

                break;
            }
        }
    }

    /**
     * First step of the chain. On errno 0 the types are cached and the daily recommended request
     * is sent; otherwise the chain stops here.
     */
    @Override
    public void onGetArticalTypesSuccess(ArticalTypesResponse articalTypesResponse) {
        if (articalTypesResponse.getErrno() == 0) {
            mArticalTypesResponse = articalTypesResponse;
            getDailyRemmendArticals();
        } else {

            // On 8002 the spinner is left running and the view state is left alone, since relogin
            // takes over; other codes stop the spinner and show the fail view only when nothing is
            // on screen yet.
            if(articalTypesResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mReadAdapter.getData().size() == 0) {
                    updateLayoutState(NetLoadState.Fail);
                }
                UIUtils.showToast(articalTypesResponse.getErrmsg());
            }

        }
    }

    /**
     * Second step: caches the daily recommended response, whose good, recommended and hot lists
     * are all read when rows are built, and then requests hot articles.
     */
    @Override
    public void onGetDailyRecommendArticalsSuccess(DailyRecommendArticals dailyRecommendArticals) {
        if (dailyRecommendArticals.getErrno() == 0) {
            mDailyRecommendArticals = dailyRecommendArticals;
            getHotArticals();
        } else {
            if(dailyRecommendArticals.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mReadAdapter.getData().size() == 0) {
                    updateLayoutState(NetLoadState.Fail);
                }
                UIUtils.showToast(dailyRecommendArticals.getErrmsg());
            }
        }
    }

    /**
     * Final step of the chain, and the only place the rows are built, so a refresh shows new data
     * only when all four requests have succeeded.
     */
    @Override
    public void onGetRecommendVideosSuccess(RecommendVideosResponse recommendVideosResponse) {
        if (recommendVideosResponse.getErrno() == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            // The content view is switched in only when the adapter was empty, which is the first
            // successful load; on later refreshes content is already showing.
            if (mReadAdapter.getData().size() == 0) {
                updateLayoutState(NetLoadState.Success);
            }
            // The list is rebuilt from scratch on every successful chain. It holds one type-1
            // header (all article types, all recommended videos, up to two hot articles, the daily
            // recommended and daily hot articles) followed by one type-2 row per daily good
            // article. Each of those rows gets its own copy of the type list.
            mReadMutipleEntityList.clear();
            // The header takes type 1; the type value is what onUpdateArticalEvent uses to choose
            // which list of a row to search.
            ReadMultipleEntity readMutipleEntity = new ReadMultipleEntity(1);
            for (ArticalTypesResponse.DataBean dataBean : mArticalTypesResponse.getData()) {
                readMutipleEntity.articalTypesList.add(dataBean);
            }

            for (RecommendVideosResponse.DataBean dataBean : recommendVideosResponse.getData()) {
                readMutipleEntity.dataBeanList.add(dataBean);
            }
            // The counter stops the loop once two items are added: with five hot articles, i is 0
            // and 1 for the first two adds and the loop breaks at i equal to 2.
            int i = 0;
            for (HotArticalsResponse.DataBean dataBean: mHotArticalsResponse.getData()) {
                if(i > 1) {
                    break;
                }
                readMutipleEntity.hotDataBeanList.add(dataBean);
                i++;
            }
            // The full recommended and hot lists are stored even though the header click only
            // opens their first entries.
            readMutipleEntity.dailyRecommendArticleBeanList.addAll(mDailyRecommendArticals.getData().getDaily_recommend_article());
            readMutipleEntity.dailyHotArticleBeanList.addAll(mDailyRecommendArticals.getData().getDaily_hot_article());
            mReadMutipleEntityList.add(readMutipleEntity);


            // Rows follow the server's order, so item position n maps to the (n-1)th daily good
            // article.
            for (DailyRecommendArticals.DataBean.DailyGoodArticlesBean dailyGoodArticlesBean : mDailyRecommendArticals.getData().getDaily_good_articles()) {
                ReadMultipleEntity readEntity = new ReadMultipleEntity(2);
                readEntity.dailyGoodArticlesBean = dailyGoodArticlesBean;
                for (ArticalTypesResponse.DataBean dataBean : mArticalTypesResponse.getData()) {
                    readEntity.articalTypesList.add(dataBean);
                }
                mReadMutipleEntityList.add(readEntity);
            }
            // Hands the rebuilt list to the adapter, which redraws the feed with the new rows.
            mReadAdapter.setNewData(mReadMutipleEntityList);
        } else {
            if(recommendVideosResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mReadAdapter.getData().size() == 0) {
                    updateLayoutState(NetLoadState.Fail);
                }
                UIUtils.showToast(recommendVideosResponse.getErrmsg());
            }
        }
    }

    /**
     * Third step: caches the hot articles, trimmed to two only when the header is built, and then
     * requests videos.
     */
    @Override
    public void onGetHotArticalsSuccess(HotArticalsResponse hotArticalsResponse) {
        if (hotArticalsResponse.getErrno() == 0) {
            mHotArticalsResponse = hotArticalsResponse;
            getRemmendVideos();
        } else {
            if(hotArticalsResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (mReadAdapter.getData().size() == 0) {
                    updateLayoutState(NetLoadState.Fail);
                }
                UIUtils.showToast(hotArticalsResponse.getErrmsg());
            }
        }
    }

    /**
     * Handles transport failures for any step, stopping the chain. Only unknown host and SSL
     * handshake errors show a toast; other exceptions just stop the spinner and, if the list is
     * empty, show the fail view.
     */
    @Override
    public void onError(Throwable e, int id) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mReadAdapter.getData().size() == 0) {
            updateLayoutState(NetLoadState.Fail);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 更新文章的阅读数和点赞数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateArticalEvent(UpdateArticalEvent event) {
        // The view event is checked before approve events, so an event with updateViewEvent of 1
        // never changes approve counts. Only the first type-2 row with a matching id is changed,
        // and the adapter is redrawn even when nothing matched.
        if (event.getUpdateViewEvent() == 1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 2 && event.getArticalId() == readEntity.dailyGoodArticlesBean.getArticle_id()) {
                    readEntity.dailyGoodArticlesBean.setView(readEntity.dailyGoodArticlesBean.getView() + 1);
                    break;
                }
            }
            mReadAdapter.notifyDataSetChanged();
        } else if (event.getUpdateApproveEvent() == -1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 2 && event.getArticalId() == readEntity.dailyGoodArticlesBean.getArticle_id()) {
                    int approve = readEntity.dailyGoodArticlesBean.getApprove() - 1;
                    readEntity.dailyGoodArticlesBean.setApprove(approve < 0 ? 0 : approve);
                    break;
                }
            }
            mReadAdapter.notifyDataSetChanged();
        } else if (event.getUpdateApproveEvent() == 1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 2 && event.getArticalId() == readEntity.dailyGoodArticlesBean.getArticle_id()) {
                    readEntity.dailyGoodArticlesBean.setApprove(readEntity.dailyGoodArticlesBean.getApprove() + 1);
                    break;
                }
            }
            mReadAdapter.notifyDataSetChanged();
        }

        //热点信息
        if (event.getUpdateViewEvent() == 1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 1) {
                    for (HotArticalsResponse.DataBean dataBean : readEntity.hotDataBeanList) {
                        if (event.getArticalId() == dataBean.getArticle_id()) {
                            dataBean.setView(dataBean.getView() + 1);
                            mReadAdapter.notifyDataSetChanged();
                            // Returns after the first hot match, which also skips the later
                            // branches, since only one of these branches applies per event anyway.
                            return;
                        }
                    }
                }
            }
        } else if (event.getUpdateApproveEvent() == -1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 1) {
                    for (HotArticalsResponse.DataBean dataBean : readEntity.hotDataBeanList) {
                        if (event.getArticalId() == dataBean.getArticle_id()) {
                            int approve = dataBean.getApprove() - 1;
                            dataBean.setApprove(approve >= 0 ? approve : 0);
                            mReadAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        } else if (event.getUpdateApproveEvent() == 1) {
            for (ReadMultipleEntity readEntity : mReadAdapter.getData()) {
                if (readEntity.type == 1) {
                    for (HotArticalsResponse.DataBean dataBean : readEntity.hotDataBeanList) {
                        if (event.getArticalId() == dataBean.getArticle_id()) {
                            dataBean.setApprove(dataBean.getApprove() + 1);
                            mReadAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the three mutually exclusive containers that updateLayoutState switches between, and
     * wires the retry button to onClick.
     */
    private void initContainer(View rootView) {
        mContentView = rootView.findViewById(R.id.content_container);
        mLoadingView = rootView.findViewById(R.id.loading_container);
        mFailView = rootView.findViewById(R.id.fail_container);
        mBtnRetry = (TextView) rootView.findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one container is visible after each call; any other state leaves visibility
     * unchanged.
     */
    private void updateLayoutState(NetLoadState state) {
            if (state == NetLoadState.Success) {
                mContentView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mFailView.setVisibility(View.GONE);
            } else if (state == NetLoadState.Fail) {
                mContentView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mFailView.setVisibility(View.VISIBLE);
            } else if (state == NetLoadState.Loading) {
                mContentView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mFailView.setVisibility(View.GONE);
            }
    }

    /**
     * 进入所有推荐页
     */
    private void enterDailyRecommendMoreActivity(){
        Intent intent = new Intent(getActivity(), DailyRecommendMoreActivity.class);
        startActivity(intent);
    }

    /**
     * 进入每日好文-更多页
     */
    private void enterDailyGoodMoreActivity(){
        Intent intent = new Intent(getActivity(), DailyGoodMoreActivity.class);
        startActivity(intent);
    }

    /**
     * 进入课程更多页
     */
    private void enterCourseListActivity(){
        Intent intent = new Intent(getActivity(), CourseListActivity.class);
        startActivity(intent);
    }

    /**
     * 进入热点信息更多
     */
    private void enterHotNewsMoreActivity(){
        Intent intent = new Intent(getActivity(), HotNewsMoreActivity.class);
        startActivity(intent);
    }

    /**
     * A pull gesture restarts the same chain; the library shows the spinner itself, so no
     * setRefreshing(true) is needed here.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Every refresh starts from the article type request, so all four responses are fetched again
     * rather than reused.
     */
    private void refresh() {
        getArticalTypes();
    }

    /**
     * Opening a course needs WRITE_EXTERNAL_STORAGE; when it is missing, a popup that can't be
     * closed by touching outside or pressing back explains why before the system request.
     */
    private void playVideoPermission(Context context, int courseId, String vid, String title, int videoId) {
        if (!mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //没有授权，编写申请权限代码
            new XPopup.Builder(getContext()).dismissOnTouchOutside(false).
                    dismissOnBackPressed(false).
                    asCustom(new PrivacyPopupWindow(getContext(),
                    new SpannableString(UIUtils.getString(R.string.read_write_permission_text)),
                    new PrivacyPopupWindow.OnListener() {
                        @Override
                        public void onAgree() {
                            // The system request happens only after the user agrees in the popup.
                            // If permission is granted the course opens; if it is denied a dialog
                            // points to app settings. Refusing the popup does nothing.
                            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                                    aBoolean -> {
                                        if (aBoolean) {
                                            Util.enterCourseDetailActivity(context, courseId, vid, title, videoId);
                                        }else{
                                            //做一个弹窗警告用户
                                            Util.showOpenAppSettingDiloag(context, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                                        }
                                    });
                        }

                        @Override
                        public void onRefuse() {
                        }
                    })).show();

        } else {
            //已经授权，执行操作代码
            Util.enterCourseDetailActivity(context, courseId, vid, title, videoId);
        }
    }

    /**
     * Every request builder sends the same two fields: a freshly computed sn from the uid and the
     * current timestamp, plus the access token. Integer.valueOf throws NumberFormatException if
     * the uid is not numeric.
     */
    private void getArticalTypes() {
        if(mMobileRegisterResponse == null) { return; }
        // The loading view is shown only before the first success; on later refreshes the old rows
        // stay visible under the spinner.
        if (mReadAdapter.getData().size() == 0) {
            updateLayoutState(NetLoadState.Loading);
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        mPresenter.getArticalTypes(data);
    }

    private void getDailyRemmendArticals() {
        if(mMobileRegisterResponse == null) { return; }
        if (mReadAdapter.getData().size() == 0) {
            updateLayoutState(NetLoadState.Loading);
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        mPresenter.getDailyRecommendArticals(data);
    }

    /**
     * No loading-state change here or in getHotArticals, because the earlier steps of the chain
     * have already set it.
     */
    private void getRemmendVideos() {
        if(mMobileRegisterResponse == null) { return; }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);
        mPresenter.getRecommendVideos(data);
    }

    /**
     * Builds the same sn and token map as the other steps; its response is handled in
     * onGetHotArticalsSuccess, which sends the video request.
     */
    private void getHotArticals() {
        if(mMobileRegisterResponse == null) { return; }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", token);

        mPresenter.getHotArticals(data);
    }

    private void enterXmlyActivity() {
    }
}
