/*
 * Provides a textbook picker that shows a three-column grid filtered by subject and grade. The
 * chosen book is posted on the default EventBus and then the screen closes. Subject, grade and
 * imei come from saved state if there is any, otherwise from the launching Intent. Subjects 10 and
 * 11 load one unpaged junior-high list, which is converted to the shared Book type. Other subjects
 * load a paged list with pull-to-refresh and load-more through BookPresenter, which reports back
 * through onGetBookSuccess, onGetJuniorHighBookSuccess or onError. initData and initListener use
 * the views that initView looks up.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.BookAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel.Book;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.ui.widget.GradePopupWindow;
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

import org.greenrobot.eventbus.EventBus;

public class BookActivity extends BaseActivity<BookPresenter> implements View.OnClickListener, IBookListenerView {

    private static final String TAG = "BookActivity";
    private GradePopupWindow mGradePopupWindow;
    /**
     * 0 means all grades and 1 to 9 are the grade labels set in initData. initData turns any other
     * value into 0.
     */
    private int mGrade = 1;
    private int mSubject = 1;
    private RxPermissions mRxPermissions;

    private MobileRegisterResponse mMobileRegisterResponse;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BookAdapter mBookAdapter;
    private TextView mGradeTv;
    private View mNoDataView;
    /**
     * The next page that load-more requests. refresh resets it to 1, and each successful page that
     * is not the last adds one to it. For example, after page 1 succeeds with more data left it
     * becomes 2, and loadMore then asks for page 2.
     */
    private int mPage = 1;
    /**
     * Backs the adapter. A refresh replaces it, load-more appends to it, and selBook scans it for
     * the marked book.
     */
    private ArrayList<Book> books;
    private String mImei;

    @Override
    protected BookPresenter createPresenter() {
        return new BookPresenter(this);
    }

    /**
     * Stores grade, subject and imei so that initView can restore them when the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("grade", mGrade);
        outState.putInt("subject", mSubject);
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book;
    }

    @Override
    public void initView() {
        super.initView();

        // Saved state wins over the Intent. Subject is read first because the default grade
        // depends on it: 7 for subjects 10 and 11 and 1 otherwise. For example, subject 11 with no
        // grade value starts at grade 7.
        if (savedInstanceState != null) {
            mSubject = savedInstanceState.getInt("subject", 1);
            mGrade = savedInstanceState.getInt("grade", mSubject == 10 || mSubject == 11 ? 7 : 1);
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mSubject = getIntent().getIntExtra("subject", 1);
            mGrade = getIntent().getIntExtra("grade", mSubject == 10 || mSubject == 11 ? 7 : 1);
        }

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);

        // Inflated against the RecyclerView's parent so it gets layout params, but the false
        // argument keeps it from being attached here.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyTexView = mNoDataView.findViewById(R.id.empty_text);

        mGradeTv = findViewById(R.id.tv_grade);
        emptyTexView.setText("没有更多的数据");

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        mRxPermissions = new RxPermissions(this);

        // Subjects 10 and 11 use the junior high book list, which has no barcode scan
        if (mSubject == 10
                || mSubject == 11) {
            findViewById(R.id.barcode_scan).setVisibility(View.GONE);
        } else {
            findViewById(R.id.barcode_scan).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();

        mMobileRegisterResponse = Util.getMobileRegisterResponse();

        // Without cached login data, both request helpers return early and send nothing, so no
        // list ever loads on this path.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // Maps the grade to its label. The default branch also resets an unknown grade to 0, so a
        // grade of 12 is both shown and later sent as all grades.
        switch (mGrade) {
            case 0:
                mGradeTv.setText("全部");
                break;
            case 1:
                mGradeTv.setText("一年级");
                break;
            case 2:
                mGradeTv.setText("二年级");
                break;
            case 3:
                mGradeTv.setText("三年级");
                break;
            case 4:
                mGradeTv.setText("四年级");
                break;
            case 5:
                mGradeTv.setText("五年级");
                break;
            case 6:
                mGradeTv.setText("六年级");
                break;
            case 7:
                mGradeTv.setText("七年级");
                break;
            case 8:
                mGradeTv.setText("八年级");
                break;
            case 9:
                mGradeTv.setText("九年级");
                break;
            default:
                mGradeTv.setText("全部");
                mGrade = 0;
                break;
        }

        // Shows the spinner by hand because calling refresh directly does not trigger the
        // SwipeRefreshLayout indicator.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.grade_select).setOnClickListener(this);
        findViewById(R.id.barcode_scan).setOnClickListener(this);
        findViewById(R.id.book_save).setOnClickListener(this);

        // The adapter shares this list instance until a refresh swaps in a new one.
        books = new ArrayList<>();
        mBookAdapter = new BookAdapter(books);
        mRecyclerView.setAdapter(mBookAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Passing the RecyclerView lets the adapter call loadMore as the user scrolls to the end
        // of the grid.
        mBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        // A tap posts the book and closes at once. Unlike book_save, this path does not stamp the
        // current grade on the book.
        mBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick: " + position);
                Book book = (Book) adapter.getData().get(position);
                EventBus.getDefault().post(book);
                finish();
            }
        });
    }

    /**
     * Restarts at page 1. Junior-high subjects use a separate request with no page parameter, so
     * their list arrives in one reply.
     */
    private void refresh() {
        mPage = 1;

        if (mSubject == 10
                || mSubject == 11
        ) {
            getJuniorHighBookList(mSubject, mGrade);
        } else {
            getBookList(mSubject, mGrade, 1);
        }
    }

    /**
     * Uses mPage, which onGetBookSuccess has already advanced past the last page it loaded.
     */
    private void loadMore() {
        getBookList(mSubject, mGrade, mPage);
    }

    /**
     * The popup is built once, with the subject that is current at that time, and later clicks
     * reuse it.
     */
    private void showGradePopupWindow(View view) {

        if (mGradePopupWindow == null) {
            mGradePopupWindow = new GradePopupWindow(this, "", mSubject);

            mGradePopupWindow.setGradeListener(new GradePopupWindow.GradeListener() {
                @Override
                public void onItemSelect(GradeInfo gradeInfo) {

                    // The check compares label text, so picking the grade already shown does not
                    // reload anything.
                    if (gradeInfo.getGrade().equals(mGradeTv.getText())) {
                        return;
                    }

                    mGrade = gradeInfo.getGrade_id();
                    mGradeTv.setText(gradeInfo.getGrade());
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            });
        }

        mGradePopupWindow.showAsDropDown(view, -5, 20);
    }

    /**
     * Returns the first book whose selection flag is set, or null when there is none or the list
     * is null.
     */
    private Book selBook() {
        if (books != null) {
            for (Book book : books) {
                if (book.isSel()) {
                    return book;
                }
            }
        }

        return null;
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
            case R.id.barcode_scan:
                // Asks for camera permission. If it is granted, the scanner opens with the current
                // subject and this screen closes. If it is refused, a dialog offers to open the
                // app settings.
                mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(BookActivity.this, BookBarCodeActivity.class);
                        intent.putExtra("subject", mSubject);
                        startActivity(intent);
                        finish();
                    } else {
                        Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title),
                                UIUtils.getString(R.string.permission_dialog_body));
                    }
                });
                break;
            case R.id.book_save:
                Book book = selBook();

                if (book == null) {
                    UIUtils.showToast("请选择教材");
                    return;
                }

                // Overwrites the book's own grade with the grade chosen on this screen before the
                // book is posted.
                book.setGrade(mGrade);

                if (book != null) {
                    EventBus.getDefault().post(book);
                    finish();
                } else {
                    UIUtils.showToast("未选择教材");
                }

                break;
            default:
                break;
        }
    }

    /**
     * isRefresh is true when the request asked for page 1. That result replaces the list, while
     * later pages are appended to it. Error 8002 leads to relogin, and any other non-zero errno
     * shows the server message.
     */
    @Override
    public void onGetBookSuccess(DNBookModel dnBookModel, boolean isRefresh) {

        Log.i(TAG, "onGetBookSuccess: ");

        mSwipeRefreshLayout.setRefreshing(false);

        if (dnBookModel.getErrno() != 0) {

            if (dnBookModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnBookModel.getErrmsg());
            }

        } else {

            if (isRefresh) {
                books = dnBookModel.getData().getBooks();
                mBookAdapter.setNewData(books);
            } else {
                if (dnBookModel.getData().getBooks() != null) {
                    books.addAll(dnBookModel.getData().getBooks());
                    mBookAdapter.setNewData(books);
                }
            }

            // loadMoreEnd stops any further load-more calls once the server reports the end or
            // sends no books. Otherwise load-more stays enabled and the page counter moves
            // forward.
            if (dnBookModel.getData().isIs_end() || (dnBookModel.getData().getBooks() == null)) {
                mBookAdapter.loadMoreEnd();
            } else {
                mBookAdapter.setEnableLoadMore(true);
                mPage++;
            }

            mBookAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetGuoXueBookSuccess(GuoXueModel guoXueModel) {

    }


    /**
     * Always stops the spinner. Only unknown-host and SSL handshake errors show a toast, and other
     * failures pass silently.
     */
    @Override
    public void onError(Throwable throwable, int flag) {

        mSwipeRefreshLayout.setRefreshing(false);

        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * ok equal to 1 means success. The whole list arrives at once, so load-more is closed right
     * away.
     */
    @Override
    public void onGetJuniorHighBookSuccess(DNJuniorHighBookModel o) {
        mSwipeRefreshLayout.setRefreshing(false);

        if (o.getOk() != 1) {
            UIUtils.showToast(o.getMsg());
        } else {
            books = new ArrayList<>(juniorHighBook2DNBook(o.getData()));
            mBookAdapter.setNewData(books);
            mBookAdapter.loadMoreEnd();
        }

    }

    /**
     * Prefixes each cover with a fixed base URL and turns numeric ids into strings by joining them
     * with an empty string, so id 42 becomes "42". It also clears every selection flag.
     */
    private List<DNBookModel.Book> juniorHighBook2DNBook(List<DNJuniorHighBookModel.DataBean> data) {
        List<DNBookModel.Book> books = new ArrayList<>();
        for (DNJuniorHighBookModel.DataBean dataBean : data) {
            DNBookModel.Book book = new DNBookModel.Book();
            book.setName(dataBean.getName());
            book.setGrade(dataBean.getGrade());
            book.setCover("https://content.example/" + dataBean.getCover());
            book.setEdition(new DNBookModel.Edition(dataBean.getEdition().getId() + "", dataBean.getEdition().getName()));
            book.setSel(false);
            book.setId(dataBean.getId() + "");

            books.add(book);
        }

        return books;
    }

    private void getBookList(int subject, int grade, int page) {

        if (this.mMobileRegisterResponse == null) {
            return;
        }

        // The sn is built from the uid in the form Util.getUid8 gives, a timestamp and the MD5 of
        // that same uid. Integer.valueOf throws NumberFormatException if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("stage", 1);
        map.put("token", token);
        map.put("subject", subject);
        map.put("grade", grade);
        map.put("page", page);
        map.put("imei", mImei);

        // page == 1 becomes the isRefresh flag that onGetBookSuccess uses to choose between
        // replacing the list and appending to it.
        mPresenter.getDNBookList(map, page == 1);
    }

    private void getJuniorHighBookList(int subject, int grade) {

        if (this.mMobileRegisterResponse == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

        // Subject 10 sends courseId 53 and subject 11 sends 55. Any other subject sends no
        // courseId, but refresh calls this method only for 10 and 11.
        if (subject == 10) {
            map.put("courseId", 53);
        } else if (subject == 11) {
            map.put("courseId", 55);
        }

        map.put("grade", grade);
        // This request sends a fixed sn and no token, unlike the paged request, which computes its
        // sn.
        map.put("sn", "tikuutil");

        mPresenter.getDNJuniorHighBookList(map);
    }

}
