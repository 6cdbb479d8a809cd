/*
 * Shows a screen of book categories and lets the user pick a book from it. On start it reads the
 * stored registration and builds a signed request for grouped books, which BookNewPresenter sends.
 * The presenter answers through onGetBookGroupedSuccess or onError. A successful reply is rebuilt
 * into five category rows that share the `books` list with BookNewAdapter. Tapping a book posts
 * its ListBean on the default EventBus and closes the screen, while tapping a category title opens
 * BookListActivity. The activity also subscribes to ListBean events, so any ListBean posted on the
 * bus while it is registered closes it.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.BookNewAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookNewPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookNewView;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookNewActivity extends BaseActivity<BookNewPresenter> implements
        View.OnClickListener, IBookNewView {
    private static final String TAG = "BookActivity";

    private View mNoDataView;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private BookNewAdapter mBookNewAdapter;
    /**
     * Rows shown by BookNewAdapter. The adapter gets this same list object, so
     * onGetBookGroupedSuccess clears and refills it in place and then notifies the adapter, and
     * the field must not be reassigned after the adapter is built.
     */
    private ArrayList<BookGroupedModel.DataBean> books;

    /**
     * Taken from saved state first and otherwise from the launching intent, then written back in
     * onSaveInstanceState so it survives the activity being recreated.
     */
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Grade and subject are sent with each grouped-book request and stay at 1 in this class.
     */
    private int mGrade = 1;
    private int mSubject = 1;
    private int mPage = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book_new;
    }

    @Override
    protected BookNewPresenter createPresenter() {
        return new BookNewPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener, so the activity stops receiving ListBean
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A recreated activity restores the saved value; a fresh launch reads the intent extra
        // instead.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
		mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing the parent with attachToRoot false gives the view layout params without adding
        // it to the hierarchy.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) mNoDataView.findViewById(R.id.empty_text)).setText("没有更多的数据");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no registration is stored, refresh still runs, but getBookGrouped checks the same
        // field and sends no request.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registration happens here, before any ListBean can be posted by the adapter below.
        EventBus.getDefault().register(this);
        findViewById(R.id.btn_return).setOnClickListener(this);

        books = new ArrayList<>();
        // The anonymous subclass supplies the two callbacks the adapter fires for book taps and
        // category-title taps.
        mBookNewAdapter = new BookNewAdapter(mContext,books) {
            @Override
            public void onItemClick(BookModel.DataBean.ListBean listBean) {
                // The chosen book goes to every subscriber of ListBean, including this activity's
                // own onListBeanSelectedEvent.
                EventBus.getDefault().post(listBean);
                BookNewActivity.this.finish();
            }

            @Override
            public void onTitleNameClick(int position, String title) {
                // Position is 1-based and matches the type 1 to 5 set on each row in
                // onGetBookGroupedSuccess. For example, position 3 sends source 3 and the title
                // names[2].
                String[] names ={"热门推荐","同步专题","趣味英语","国学鉴赏","故事合集"};
                Intent intent =new Intent(BookNewActivity.this.mContext, BookListActivity.class);
                intent.putExtra("source",position);
                intent.putExtra("tileName",names[position-1]);
                BookNewActivity.this.mContext.startActivity(intent);
            }

        };
        mRecyclerView.setAdapter(mBookNewAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


        mBookNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemClick: " + position);
            }
        });
    }

    /**
     * Single entry point for both the first load in initData and pull-to-refresh.
     */
    private void refresh() {
        getBookGrouped();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish is called safely from UI code whoever posts the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListBeanSelectedEvent(BookModel.DataBean.ListBean bean) {
        finish();
    }

    /**
     * 所有一级标题的书籍
     */
    @Override
    public void onGetBookGroupedSuccess(BookGroupedModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Errno 0 means success and 8002 triggers a fresh login. Any other code shows the server's
        // message.
        if (model.getErrno() == 0) {
            //获取书籍信息成功
            books.clear();

            // Always builds exactly five rows. Row i gets type i+1 and only the matching group
            // from the reply, so for i=2 the row has type 3 and holds only the _$3 group.
            for (int i =0;i<5;i++){
                BookGroupedModel.DataBean dataBean =new BookGroupedModel.DataBean();
                dataBean.setType((i+1));
                if (i==0){
                    dataBean.set_$1(model.getData().get_$1());
                }else if (i==1){
                    dataBean.set_$2(model.getData().get_$2());
                }else if (i==2){
                    dataBean.set_$3(model.getData().get_$3());
                }else if (i==3){
                    dataBean.set_$4(model.getData().get_$4());
                }else if (i==4){
                    dataBean.set_$5(model.getData().get_$5());
                }
                books.add(dataBean);
            }
            // The list was changed in place, so a full redraw is needed for the adapter to show
            // it.
            mBookNewAdapter.notifyDataSetChanged();
        } else if (model.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(model.getErrmsg());
        }
    }

    @Override
    public void onGetBookListSuccess(BookModel model, boolean isAppend) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // The spinner stops for every error, but only an unknown host or a TLS handshake failure
        // shows a toast.
        mSwipeRefreshLayout.setRefreshing(false);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Converts junior-high book entries into DNBookModel.Book. The numeric id and edition id
     * become strings by concatenating them with an empty string. The cover is prefixed with a
     * fixed base address, and every book starts unselected.
     */
    private List<DNBookModel.Book> juniorHighBook2DNBook(List<DNJuniorHighBookModel.DataBean> books) {
        List<DNBookModel.Book> bookList = new ArrayList<>();
        for (DNJuniorHighBookModel.DataBean juniorHighBook : books) {
            DNBookModel.Book book = new DNBookModel.Book();
            book.setName(juniorHighBook.getName());
            book.setGrade(juniorHighBook.getGrade());
            book.setCover("https://contres.example/" + juniorHighBook.getCover());
            book.setEdition(new DNBookModel.Edition("" + juniorHighBook.getEdition().getId(), juniorHighBook.getEdition().getName()));
            book.setSel(false);//默认不选中
            book.setId("" + juniorHighBook.getId());
            bookList.add(book);
        }
        return bookList;
    }

    @Override
    public void onGetBookSectionSuccess(BookSectionsModel model) {

    }

    @Override
    public void onGetEditionNamesSuccess(EditionNamesModel model) {

    }

    /**
     * 所有一级标题的书籍
     */
    private void getBookGrouped(){
        // Without a registration there is no uid or token to sign with, so nothing is sent.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // The uid is converted by Util.getUid8. Its MD5 and the current timestamp then feed
        // Util.getSn to produce the sn signature. Integer.valueOf throws NumberFormatException if
        // the uid is not numeric.
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String secretUid8 = MD5Util.getMd5(uid8);
        String sn = Util.getSn(uid8, timestamp, secretUid8);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> parms = new HashMap<>();
        parms.put("sn", sn);
        parms.put("token", token);
        parms.put("subject", mSubject);
        parms.put("grade", mGrade);
        // The server is asked for five books per category.
        parms.put("page_size", 5);
        mPresenter.getBookGrouped(parms);
    }
}
