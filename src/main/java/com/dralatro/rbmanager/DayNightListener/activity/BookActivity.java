/*
 * Shows a three-column grid of books for one subject and grade, fetched page by page through
 * BookPresenter, and lets the user mark one book and hand it back. initView takes subject and
 * grade from saved state or the launching Intent, initData labels the grade and starts the first
 * load, and initListener binds the adapter, pull-to-refresh, load-more and item clicks.
 * getBookList builds the request map, and the presenter answers through onGetBookSuccess or
 * onError; mPage is shared between them as the next page to ask for. Saving posts the selected
 * Book on the default EventBus and closes the screen.
 */
package com.dralatro.rbmanager.DayNightListener.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.DayNightListener.adapter.BookAdapter;
import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.DNBookModel.Book;
import com.dralatro.rbmanager.DayNightListener.model.GradeInfo;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.DayNightListener.presenter.BookPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.widget.GradePopupWindow;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示某个年级的全部书列表
 */
public class BookActivity extends BaseActivity<BookPresenter> implements View.OnClickListener, IBookListenerView {
	private static final java.lang.String TAG = "BookActivity";
	private int mGrade = 1;
    private int mSubject = 1;
    /**
     * Next page to request. refresh sets it to 1, and each successful page that is not the last
     * increments it, so loadMore asks for the following page; onError compares it with 1 to tell a
     * failed next page from a failed refresh.
     */
    private int mPage=1;
    private BookAdapter mBookAdapter;
    private MobileRegisterResponse mMobileRegisterResponse;
    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private TextView mGradeTv;

    private GradePopupWindow mGradePopupWindow;
    private RxPermissions mRxPermissions;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Backing list shared with mBookAdapter. Refresh results replace it and are passed to
     * setNewData, while later pages are appended to it, so adapter positions and indexes here
     * refer to the same books.
     */
    private ArrayList<Book> books;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book;
    }

    @Override
    protected BookPresenter createPresenter() {
        return new BookPresenter(this);
    }
    
    /**
     * Only subject and grade survive recreation, and initView reads them back under the same keys;
     * the book list and the selection are not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putInt("subject",mSubject);
    	outState.putInt("grade", mGrade);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes priority over the Intent extras, so a recreated screen keeps a grade
        // chosen in the popup; either source falls back to 1 when the key is absent.
        if (savedInstanceState != null) {
            mSubject = savedInstanceState.getInt("subject",1);
            mGrade = savedInstanceState.getInt("grade", 1);
        } else {
            mSubject = getIntent().getIntExtra("subject", 1);
            mGrade = getIntent().getIntExtra("grade", 1);
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(BookActivity.this, 3);
        mRecyclerView.setLayoutManager(manager);
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);

        TextView textView = (TextView) mNoDataView.findViewById(R.id.empty_text);
        mGradeTv = findViewById(R.id.tv_grade);
        textView.setText("没有更多的数据");

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a registration response, relogin is started and getBookList returns without
        // sending a request.
        if (mMobileRegisterResponse == null){
            relogin();
        }
        // Maps grades 0 to 6 to their labels. Any other value, such as 7 or -1, is reset to 0, the
        // value paired with the 全部 label, before the request uses it.
        switch (mGrade){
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
            default:
                mGrade = 0;
                mGradeTv.setText("全部");
        }
        // The spinner is turned on by hand because setRefreshing does not call the refresh
        // listener; refresh then sends the page-1 request.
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

        books = new ArrayList<>();
        mBookAdapter = new BookAdapter(books);
        mRecyclerView.setAdapter(mBookAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mBookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        mBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick: "+position);
                // Single selection: every selected book is cleared and redrawn before the clicked
                // one toggles. Tapping a book that is already selected clears it in the loop and
                // then toggles it back to true, so it stays selected; tapping an unselected book
                // selects it alone.
                Book book = (Book) adapter.getData().get(position);
                for (int i = 0; i < books.size(); i++) {
                    Book tmpBook = books.get(i);
                    if (tmpBook.isSel()){
                        tmpBook.setSel(false);
                        mBookAdapter.notifyItemChanged(i);
                    }
                }
                book.setSel(!book.isSel());
                mBookAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refresh() {
        // Resetting to page 1 makes getBookList pass true as the refresh flag, so the response
        // replaces the list instead of being appended to it.
        mPage=1;
        getBookList(mSubject, mGrade,mPage);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Uses mPage as it stands, which onGetBookSuccess has already moved past the last loaded
        // page.
        getBookList(mSubject, mGrade,mPage);
    }

    /**
     * 显示年级的选择框
     */
    private void showGradePopupWindow(View view) {
        if (null == mGradePopupWindow) {
            mGradePopupWindow = new GradePopupWindow(this, "");
            mGradePopupWindow.setGradeListener(new GradePopupWindow.GradeListener() {
                @Override
                public void onItemSelect(GradeInfo info) {
                    // Picking the grade whose label is already shown is ignored, so no reload
                    // happens; otherwise the new grade id drives a fresh page-1 load.
                    if (info.getGrade().equals(mGradeTv.getText())) {
                        return;
                    }
                    mGrade = info.getGrade_id();
                    mGradeTv.setText(info.getGrade());
                    mSwipeRefreshLayout.setRefreshing(true);
                    refresh();
                }
            });
        }
        mGradePopupWindow.showAsDropDown(view, -5, 20);
    }

    /**
     * Returns the first book flagged as selected, or null when the list is null or nothing is
     * flagged; the item-click handler clears the other flags on each click.
     */
    private Book selBook(){
        if (books == null){
            return null;
        }
        for (Book book : books) {
            if (book.isSel()){
                return book;
            }
        }
        return null;
    }

    @SuppressLint("AutoDispose")
	@Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grade_select:
                showGradePopupWindow(v);
                break;
            case R.id.barcode_scan:
                // The scanner opens only after the CAMERA permission is granted; it receives the
                // subject, and this screen closes. A denial shows a dialog that points to the app
                // settings.
                mRxPermissions.request("android.permission.CAMERA").subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                		if (aBoolean) {
                			Intent intent = new Intent(BookActivity.this, BookBarCodeActivity.class);
                            intent.putExtra("subject", mSubject);
                            startActivity(intent);
							finish();
						} else {
                        	Util.showOpenAppSettingDiloag(mContext, UIUtils.getString(R.string.permission_dialog_title), UIUtils.getString(R.string.permission_dialog_body));
                        }
                    }
                });

                break;
            case R.id.btn_return:
                finish();
                break;

            case R.id.book_save:
                // With no selection, a toast asks the user to choose a book and the screen stays
                // open; otherwise the grade currently set is stamped on the book before it is
                // posted, so subscribers receive both.
                Book book = selBook();
                if (book == null){
                    UIUtils.showToast("请选择教材");
                    return;
                }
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

    @Override
    public void onGetBookSuccess(DNBookModel dnBookModel,boolean isRefresh) {
        Log.i(TAG, "onGetBookSuccess: ");
        mSwipeRefreshLayout.setRefreshing(false);
        // A non-zero errno means the request failed: 8002 triggers relogin and any other code
        // shows errmsg, while the list and mPage stay unchanged.
        if (dnBookModel.getErrno() != 0) {
            if (dnBookModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnBookModel.getErrmsg());
            }
        } else {
            if (isRefresh){
                // A refresh takes the returned list itself as the new backing list, dropping the
                // old books along with their selection.
                books = dnBookModel.getData().getBooks();
                mBookAdapter.setNewData(books);
            } else {
                // Later pages are appended only when the returned books are non-null; setNewData
                // then hands the same grown list back to the adapter.
                if (dnBookModel.getData().getBooks() != null){
                    books.addAll(dnBookModel.getData().getBooks());
                    mBookAdapter.setNewData(books);
                }
            }
            // Paging stops when the server flags the end or returns no books. Otherwise load-more
            // stays enabled and mPage advances; for example, a first page that is not the end
            // leaves mPage at 2 for the next load.
            if (dnBookModel.getData().isIs_end() || dnBookModel.getData().getBooks() == null){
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

    @Override
    public void onError(Throwable e, int code) {
        // The spinner always stops, and a failed next page marks the load-more footer failed so it
        // can be retried. Only unknown-host and SSL handshake failures show a toast.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mPage > 1) {
            mBookAdapter.loadMoreFail();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 获取教材列表数据
     */
    private void getBookList(int subject,int grade,int page) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // sn is built by Util from the uid passed through getUid8, the current timestamp and the
        // MD5 of that same uid value; Integer.valueOf throws NumberFormatException if the uid
        // string is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));

        String accessToken = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();

        map.put("sn", sn);
        // stage is always sent as 1, and page==1 is passed to the presenter as the refresh flag.
        map.put("stage", 1);
        map.put("token",accessToken);
        map.put("subject", subject);
        map.put("grade", grade);
        map.put("page", page);
        mPresenter.getDNBookList(map,page==1);

    }
}
