/*
 * Shows a three-column, paged grid of textbooks for one subject and a chosen grade, and posts the
 * tapped book on the default EventBus before closing. Loading has two stages: refresh first
 * fetches the grade list while none is held, and the grade callback picks the first grade and
 * calls refresh again, which then requests book page 1. Later pages come from the adapter's
 * load-more hook using mPage. Picking another grade in the popup restarts the same refresh path.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.adapter.AiCourseBookAdapter;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiBookResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseTaskResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiSubjectResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.AiCourseTaskPresenter;
import com.dralatro.rbmanager.modeule.aicoursetask.presenter.IAiCourseView;
import com.dralatro.rbmanager.modeule.aicoursetask.view.AiGradePopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AiCourseBookActivity extends BaseActivity<AiCourseTaskPresenter> implements IAiCourseView, View.OnClickListener {

    /**
     * Subject id sent with both the grade and the book requests; it is 1 when neither saved state
     * nor the launching intent supplies "subject".
     */
    private int mSubject = 1;
    /**
     * Next page to request. Refresh resets it to 1, and it grows only after a full page: page 1
     * returning 10 books makes it 2, and page 2 returning 4 books ends loading with it still at 2.
     */
    private int mPage = 1;
    /**
     * Sent as page_size and also used as the threshold for deciding whether another page may
     * exist.
     */
    private static int PAGE_SIZE = 10;
    private View mNoDataView;
    private TextView mGradeTv;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    protected MobileRegisterResponse mMobileRegisterResponse;
    private AiCourseBookAdapter mBookAdapter;
    /**
     * Backing list handed to the adapter; responses clear and fill this same list and then notify
     * the adapter.
     */
    private ArrayList<AiBookResponse.Book> books;
    private AiGradePopupWindow mGradePopupWindow;
    /**
     * Selected grade, null until grades load; the popup and the book request both do nothing while
     * it is null.
     */
    private AiGradeResponse.Grade mGrade;
    /**
     * An empty list makes refresh fetch grades instead of books.
     */
    private List<AiGradeResponse.Grade> mGrades = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_course_book;
    }

    @Override
    protected AiCourseTaskPresenter createPresenter() {
        return new AiCourseTaskPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A saved "subject" value wins, then the intent extra, then 1.
        if (savedInstanceState != null) {
            mSubject = savedInstanceState.getInt("subject", getIntent().getIntExtra("subject", 1));
        } else {
            mSubject = getIntent().getIntExtra("subject", 1);
        }
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        initRecyclerView();
        initSwipeRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Execution continues after relogin; the request helpers then return without sending
            // anything.
            relogin();
        }
        // The grade callback, the book callback and onError turn this spinner off.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTv = mNoDataView.findViewById(R.id.empty_text);
        mGradeTv = findViewById(R.id.tv_grade);
        emptyTv.setText("没有更多的数据");
        books = new ArrayList<>();
        mBookAdapter = new AiCourseBookAdapter(books);
        mRecyclerView.setAdapter(mBookAdapter);
        // Requests page mPage whenever the adapter asks for more rows.
        mBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The book object itself is the event; AiCourseSetActivity.onBookSelEvent receives
                // it on the main thread.
                AiBookResponse.Book book = (AiBookResponse.Book) adapter.getData().get(position);
                EventBus.getDefault().post(book);
                finish();
            }
        });
    }

    private void loadMore() {
        ai_course_subject(mSubject, mPage);
    }

    private void refresh() {
        // Books need mGrade's grade and semester, so grades come first; onGetAiCourseGradeSuc
        // calls refresh again once the list is non-empty.
        if (mGrades.size() == 0) {
            ai_course_grade();
        } else {
            mPage = 1;
            ai_course_subject(mSubject, mPage);
        }
    }

    private void showGradePopupWindow(View v) {
        // No grade means the grade list has not loaded, so there is nothing to offer.
        if (mGrade == null) {
            return;
        }
        AiGradePopupWindow mGradePopupWindow = new AiGradePopupWindow(this, mGrades, mGrade);
        mGradePopupWindow.setGradeListener(new AiGradePopupWindow.GradeListener() {
            @Override
            public void onItemSelect(AiGradeResponse.Grade grade) {
                // Choosing the grade already shown, compared by name ignoring case, skips the
                // reload.
                if (mGrade.getName().equalsIgnoreCase(grade.getName())) {
                    return;
                }
                mGrade = grade;
                mGradeTv.setText(mGrade.getName());
                mSwipeRefreshLayout.setRefreshing(true);
                refresh();
            }
        });
        mGradePopupWindow.showAsDropDown(v,-5,20);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.grade_select).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.grade_select:
                showGradePopupWindow(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelAiCourseTaskSuc(BaseApiResponse rsp) {

    }

    @Override
    public void onError(Throwable e, int type) {
        // Any failure stops the spinner and marks the pending load-more as failed.
        mSwipeRefreshLayout.setRefreshing(false);
        mBookAdapter.loadMoreFail();
        UIUtils.showToast("网络异常，请稍后重试");
    }

    @Override
    public void onGetAiCourseGradeSuc(AiGradeResponse rsp) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (rsp.getErrno() != 0) {
            // Code 8002 leads to relogin; any other non-zero code shows the server message.
            if (rsp.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(rsp.getErrmsg());
            }
        } else {
            // Null data becomes an empty list, so the next refresh fetches grades again.
            mGrades = rsp.getData() != null ? rsp.getData() : new ArrayList<AiGradeResponse.Grade>();
            // With at least one grade, the first is selected and refresh now finds mGrades
            // non-empty and loads book page 1; an empty list stops here.
            if (mGrades != null && mGrades.size() > 0) {
                mGrade = mGrades.get(0);
                mGradeTv.setText(mGrade.getName());
                refresh();
            }
        }
    }

    @Override
    public void onGetAiCourseTaskSuc(AiCourseTaskResponse rsp) {
    }

    @Override
    public void onGetAiCourseSubjectSuc(AiSubjectResponse rsp) {
    }

    @Override
    public void onGetAiCourseBookSuc(AiBookResponse rsp, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (rsp.getErrno() != 0) {
            if (rsp.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(rsp.getErrmsg());
            }
        } else {
            // isRefresh is true when page 1 was requested, so page 1 replaces the rows and later
            // pages append.
            if (isRefresh) {
                books.clear();
            }
            if (rsp.getData() != null)
                books.addAll(rsp.getData());
            // Only a page of at least PAGE_SIZE rows allows another load; null or short data ends
            // paging.
            if (rsp.getData() != null && rsp.getData().size() >= PAGE_SIZE) {
                mBookAdapter.loadMoreComplete();
                mPage++;
            } else {
                mBookAdapter.loadMoreEnd();
            }
            mBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetAiCourseTaskSuc(BaseApiResponse rsp) {
    }

    /**
     * Sends nothing without login data or a grade. The uid must parse as an int; sn combines the
     * id-derived string, a timestamp and its MD5.
     */
    private void ai_course_subject(int subject, int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mGrade == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("token", token);
        paramsMap.put("subject", subject);
        paramsMap.put("grade", mGrade.getGrade());
        paramsMap.put("semester", mGrade.getSemester());
        paramsMap.put("page", page);
        paramsMap.put("page_size", PAGE_SIZE);
        mPresenter.ai_course_books(paramsMap, page == 1);
    }

    /**
     * The grade list depends only on the subject, so no grade or page is sent.
     */
    private void ai_course_grade() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sn", sn);
        paramsMap.put("token", token);
        paramsMap.put("subject", mSubject);
        mPresenter.ai_course_grade(paramsMap);
    }
}
