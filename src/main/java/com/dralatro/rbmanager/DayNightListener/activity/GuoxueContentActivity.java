/*
 * Shows a selectable, expandable list of content books for one subject and hands the chosen books
 * back over EventBus. The subject comes from saved state or the intent extra and is mapped to a
 * request type and a title. refresh() sends that type, with a signature and token, through
 * BookPresenter. The presenter answers through onGetGuoXueBookSuccess or onError, which stop the
 * refresh spinner and then either fill GuoXueAdapter or show a message. Pressing save gathers
 * every book that has a selection at any level, using selBooks, posts that list and closes the
 * screen.
 */
package com.dralatro.rbmanager.DayNightListener.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralatro.rbmanager.DayNightListener.adapter.GuoXueAdapter;
import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.DayNightListener.presenter.BookPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class GuoxueContentActivity extends BaseActivity<BookPresenter>  implements View.OnClickListener, IBookListenerView {

    private static final String TAG = "GuoxueContentActivity";

    private RecyclerView mRecyclerView;
    private View mNoDataView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Login data; while it is null, getGuoXueBooks sends no request and only stops the spinner.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private GuoXueAdapter adapter;

    /**
     * Subject code, kept across recreation by onSaveInstanceState; the codes 4 to 7 choose the
     * list type.
     */
    private int mSubject;
    /**
     * Request type sent to the server; it stays 1 unless the subject is 5, 6 or 7.
     */
    private int mType = 1;

    @Override
    protected BookPresenter createPresenter() {
        return new BookPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_subject;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that initView reads back, so a recreated activity asks for the
        // same list.
        outState.putInt("subject",mSubject);
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null){
            mSubject = savedInstanceState.getInt("subject",1);
        }else {
            mSubject = getIntent().getIntExtra("subject",1);
        }

        TextView tv_title = findViewById(R.id.title);
        // Subject maps to type and title: 4→1, 5→2, 6→3, 7→4. Any other code, including the
        // default 1, keeps type 1 and leaves the title text as the layout set it.
        switch (mSubject){
            case 4:
                mType = 1;
                tv_title.setText("国学");
                break;
            case 5:
                mType = 2;
                tv_title.setText("睡前故事");
                break;
            case 6:
                mType = 3;
                tv_title.setText("早安音乐");
                break;
            case 7:
                mType = 4;
                tv_title.setText("晚安音乐");
                break;
        }

        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);

        // Empty-state view is inflated against the list's parent so it gets the right layout
        // params, but it is not attached here.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText("暂无课文内容");

    }

    @Override
    public void initData() {
        super.initData();

        // Login data is read once here, and every later refresh uses it.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();

        // relogin() is called, but the refresh below still runs; with no login data,
        // getGuoXueBooks just turns the spinner off again.
        if ( mMobileRegisterResponse == null ) {
            relogin();
        }

        // The spinner is turned on by hand because setRefreshing does not fire the pull-to-refresh
        // listener.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.content_save).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The adapter must exist before a response reaches onGetGuoXueBookSuccess, which calls
        // setBooks on it.
        adapter = new GuoXueAdapter(GuoxueContentActivity.this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Collects the books that have a selection at their own level, a child's level or a
     * grandchild's level. Each book is added at most once, because the inner loop breaks as soon
     * as any selected child or grandchild is found. Example: book A is unselected, its child A1 is
     * unselected and A1's item A1a is selected, so A is returned; book B, with nothing selected,
     * is not. Returns an empty list if no data has loaded yet.
     */
    private ArrayList<GuoXueModel.Book> selBooks(){
        ArrayList<GuoXueModel.Book> mSelectBooks = new ArrayList<>();
        if (adapter.getBooks() == null) {
            return mSelectBooks;
        }

        for (GuoXueModel.Book book: adapter.getBooks()) {
            if (book.isSel()) {
                mSelectBooks.add(book);
                continue;
            }
            if (book.getChildren() == null) {
                continue;
            }
            boolean flag = false;
            for (GuoXueModel.Children children: book.getChildren()) {
                if (children.isSel()) {
                    flag = true;
                } else if (children.getChildren() != null) {
                    for (GuoXueModel.Children children2: children.getChildren()) {
                        if (children2.isSel()) {
                            flag = true;
                            break;
                        }
                    }
                }

                if (flag) {
                    mSelectBooks.add(book);
                    break;
                }
            }
        }

        return mSelectBooks;
    }

    private void refresh(){
        getGuoXueBooks(mType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.content_save:
                Log.i(TAG, "onClick: ");
                // An empty selection keeps the screen open with a prompt. Otherwise the list is
                // posted as an ArrayList event, so subscribers must take that type.
                ArrayList<GuoXueModel.Book> books = selBooks();
                if (books.size() == 0) {
                    UIUtils.showToast("请选择内容");
                    return;
                }
                EventBus.getDefault().post(books);
                finish();
                break;
            default:break;
        }
    }


    @Override
    public void onGetBookSuccess(DNBookModel dnBookModel, boolean sel) {

    }
    @Override
    public void onGetGuoXueBookSuccess(GuoXueModel guoXueModel) {
        Log.i(TAG, "onGetGuoXueBookSuccess: " + guoXueModel);
        mSwipeRefreshLayout.setRefreshing(false);
        // errno 0 means success. errno 8002 calls relogin(), and any other code shows the server's
        // errmsg.
        if (guoXueModel.getErrno() != 0){
            if (guoXueModel.getErrno() == 8002){
                relogin();
            }else{
                UIUtils.showToast(guoXueModel.getErrmsg());
            }
        }else {
            // setBooks does not redraw, so the change is announced right after it.
            adapter.setBooks(guoXueModel.getData().getBooks());
            adapter.notifyDataChanged();
        }
    }
    @Override
    public void onError(Throwable ex, int what) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (ex instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (ex instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 按类型获取可选书籍
     */
    private void getGuoXueBooks(int type) {
        // With no login data no request is made, so the spinner is stopped here or it would keep
        // spinning.
        if (mMobileRegisterResponse == null){
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // The sn signature is built from getUid8 of the uid, the current timestamp and the MD5 of
        // that same getUid8 value.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        // Request keys are sn, token and type; the presenter replies through
        // onGetGuoXueBookSuccess or onError.
        Map<String, Object> requestValue = new HashMap<>();
        requestValue.put("sn", sn);
        requestValue.put("token", token);
        requestValue.put("type", type);
        mPresenter.getGuoXueBooks(requestValue);
    }

}
