/*
 * Shows a paged list of AI study sections for the user id held in mUid, and opens a tapped
 * section's report in PublicWebActivity. initData loads the stored registration, asking for
 * relogin if there is none, then requests the report base URL and the first page. Replies come
 * back through the IAiStudyView callbacks below. sectionBeans is the shared state: refresh clears
 * it, each list reply appends a page, and its size is the offset of the next page.
 * updateLayoutState switches between the loading, empty, failure and list views as requests start
 * and reply, and neither request is sent while no registration is held.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.PublicWebActivity;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class AiStudySecFragment extends BaseFragment<AiStudyPresenter> implements IAiStudyView, View.OnClickListener {

    private final static String TAG = "AiStudySecFragment";

    private RecyclerView recyclerView;
    private RelativeLayout loadPage;
    private RelativeLayout emptyPage;
    private RelativeLayout failPage;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Rows on screen, handed to the adapter when it is built. Every change to the list here is
     * followed by notifyDataSetChanged.
     */
    private List<AiStudyListResponse.DataBean> sectionBeans = new ArrayList<>();

    private AiStudySecAdapter mSecView;

    /**
     * Stored registration of the signed-in account, whose uid and access token sign each request.
     * It is null until initData, and while it is null both request methods return without sending.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private String mUid;
    /**
     * Page size sent as the limit; a page shorter than this ends paging.
     */
    private final static int PAGE_LIMIT = 10;

    /**
     * Base address of the report page. It is null until a successful web URL reply, and until then
     * enterAiReport opens nothing.
     */
    private String ai_report_detail;

    /**
     * Used when the system recreates the fragment; mUid is then read back from the arguments in
     * onCreate.
     */
    public AiStudySecFragment() {
    }

    /**
     * mUid goes into the list request and the report URL. It is kept in the arguments too, so a
     * fragment the system recreates has it.
     */
    public AiStudySecFragment(String uid) {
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
        return R.layout.fragment_ai_study_sec;
    }

    @Override
    protected AiStudyPresenter createPresenter() {
        return new AiStudyPresenter(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);

        recyclerView = view.findViewById(R.id.recyclerview);
        loadPage = view.findViewById(R.id.loading_container);
        failPage = view.findViewById(R.id.fail_container);
        emptyPage = view.findViewById(R.id.empty_container);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

        View retryBtn = view.findViewById(R.id.btn_retry);

        retryBtn.setOnClickListener(this);

        initRefreshLayout();
        initAdapter();

        // The loading view stays until the first reply replaces it.
        updateLayoutState(Constant.NetLoadState.Loading);

    }

    private void initRefreshLayout() {

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void initAdapter() {
        mSecView = new AiStudySecAdapter(sectionBeans);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mSecView);

        mSecView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AiStudyListResponse.DataBean dataBean = sectionBeans.get(position);
                AiStudyListResponse.DataBean dataBean1 = sectionBeans.get(position);
                // Marks the row read before opening it, and the notifyDataSetChanged in
                // enterAiReport redraws it.
                dataBean1.setIs_read(1);
                enterAiReport(dataBean);
            }
        });

        mSecView.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The count held is the offset, so after two full pages of 10 the next request
                // asks from offset 20.
                requestAiCourseList(sectionBeans.size());
            }
        }, recyclerView);

    }


    /**
     * Clearing and redrawing first sends the request with offset 0 and removes stale rows while
     * the first page loads.
     */
    private void refresh() {
        sectionBeans.clear();
        mSecView.notifyDataSetChanged();
        requestAiCourseList(sectionBeans.size());
    }


    /**
     * Builds the report address from the base URL, mUid and the row's section, book and task ids,
     * and opens it titled with the section name. With no base URL yet, a tap only starts a new URL
     * request, and the user must tap again after it arrives.
     */
    private void enterAiReport(AiStudyListResponse.DataBean dataBean) {
        if (ai_report_detail == null) {
            getWebUrl();
            return;
        }

        String url = ai_report_detail + "?uid=" + mUid + "&section_id=" + dataBean.getSection_id() +
                "&book_id=" + dataBean.getBook_id() + "&task_id=" + dataBean.getTask_id();

        LogCat.debug(TAG, "enterAiReport url = " + url);

        Intent intent = new Intent(getActivity(), PublicWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 4);
        intent.putExtra("title", dataBean.getSection_name());
        startActivity(intent);

        mSecView.notifyDataSetChanged();

    }

    @Override
    public void initData() {
        super.initData();

        LogCat.debug(TAG, "mMobileRegisterResponse = " + mMobileRegisterResponse);

        // If there is no registration, relogin is asked for and both requests below return early.
        if ((mMobileRegisterResponse = Util.getMobileRegisterResponse()) == null) {
            mActivity.relogin();
        }

        // getWebUrl shows the loading view, and the list reply from refresh then replaces it.
        getWebUrl();

        refresh();

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse response) {
        LogCat.debug(TAG, "response = " + response);
        // Errno 8002 leads to relogin with no view change. Any other nonzero errno shows the
        // failure view and the server's message.
        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
                return;
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        } else if (response.getData() != null) {
            ai_report_detail = response.getData().getAi_report_detail();
            // getWebUrl showed the loading page; the list already held comes back.
            if (sectionBeans.size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
            }
        }
    }

    @Override
    public void onCourseListSuccess(AiStudyListResponse response) {
        LogCat.debug(TAG, "response = " + response);
        // Stops the swipe spinner on every reply, whether it succeeded or not.
        mSwipeRefreshLayout.setRefreshing(false);

        if (response.getErrno() != 0) {
            if (response.getErrno() == 8002) {
                mActivity.relogin();
                return;
            } else if (response.getErrno() == 7044) {
                updateLayoutState(Constant.NetLoadState.Empty);
            } else {
                UIUtils.showToast(response.getErrmsg());
                updateLayoutState(Constant.NetLoadState.Fail);
            }
        } else {

            int size = response.getData().size();

            sectionBeans.addAll(response.getData());

            // For example, 7 rows returned ends paging through loadMoreEnd. Exactly 10 keeps it
            // open, and a following empty page then ends it.
            if (size < PAGE_LIMIT) {
                mSecView.loadMoreEnd(false);
            } else {
                mSecView.loadMoreComplete();
            }

            mSecView.notifyDataSetChanged();

            // A later empty page keeps the list view while earlier rows are held; only an empty
            // first page shows the empty view.
            if (sectionBeans.size() > 0) {
                updateLayoutState(Constant.NetLoadState.Success);
            } else {
                updateLayoutState(Constant.NetLoadState.Empty);
            }

        }
    }

    @Override
    public void onCourseDetailSuccess(AiStudyResponse response) {

    }

    @Override
    public void onError(Throwable e, int type) {

        // Every error shows the failure view. Only unknown-host and TLS handshake errors also get
        // a toast; other errors show none.
        mSwipeRefreshLayout.setRefreshing(false);

        updateLayoutState(Constant.NetLoadState.Fail);

        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }

    }

    /**
     * 更新layout布局
     *
     * @param state Loading：加载页面  empty：空页面  fail：错误页面  success：加载成功
     */
    private void updateLayoutState(Constant.NetLoadState state) {

        // Each state makes exactly one of the four views visible, and a state that matches no
        // branch changes nothing.
        if (state == Constant.NetLoadState.Success) {
            recyclerView.setVisibility(View.VISIBLE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            recyclerView.setVisibility(View.GONE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Loading) {
            recyclerView.setVisibility(View.GONE);
            loadPage.setVisibility(View.VISIBLE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Empty) {
            recyclerView.setVisibility(View.GONE);
            loadPage.setVisibility(View.GONE);
            failPage.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }

    }


    protected void requestAiCourseList(int offset) {

        LogCat.debug(TAG, "requestAiCourseList");

        if (mMobileRegisterResponse == null) {
            return;
        }

        // The signature is built from the registered account's uid in its uid8 form, a timestamp
        // and the MD5 of that form. The uid param is mUid, the user whose list is shown.
        // Integer.valueOf throws if the stored uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("uid", mUid);
        params.put("offset", offset);
        params.put("limit", PAGE_LIMIT);

        mPresenter.ai_course_list(params);

    }

    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Shows the loading page. A later list response, error or URL reply (with a list held)
        // replaces it.
        updateLayoutState(Constant.NetLoadState.Loading);

        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);

        // The reply arrives in onGetWebUrlSuccess or onError.
        mPresenter.getWebUrl(params);
    }


}
