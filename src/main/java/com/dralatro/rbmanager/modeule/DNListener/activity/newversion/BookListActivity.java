/*
 * Shows a three-column grid of books that loads page by page, and returns the tapped book to the
 * caller through the EventBus. The "source" extra picks the mode. In mode 2, refresh first fetches
 * the edition names for the current grade, picks a current edition, and then requests page 1
 * filtered by that edition and grade. In any other mode, it requests page 1 directly. mPage
 * carries the next page number between the success callback and loadMore. A drop-down popup
 * changes the edition or grade, and a change triggers a fresh refresh.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.BookListAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.BookGroupedModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.BookSectionsModel;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionInfo;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionNamesModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookNewPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookNewView;
import com.dralatro.rbmanager.modeule.DNListener.view.BookInfoPopupWindow;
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

public class BookListActivity extends BaseActivity<BookNewPresenter> implements View.OnClickListener,IBookNewView{
    private static final String TAG = "BookActivity";

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MobileRegisterResponse mMobileRegisterResponse;
    private TextView mBookInfoTv;
    private String mTitleName;
    private String mImei;
    private BookListAdapter mBookListAdapter;
    /**
     * Backing list for the adapter. A refresh replaces it and load-more appends to it, and each
     * time it is handed back to the adapter with setNewData.
     */
    private List<BookModel.DataBean.ListBean> books;
    private BookInfoPopupWindow mBookInfoPopupWindow;
    /**
     * The same list object is given to the popup when the popup is built. onGetEditionNamesSuccess
     * clears and refills it instead of creating a new one.
     */
    private List<EditionInfo> mEditionInfos=new ArrayList<>();
    /**
     * Edition sent as "press" in mode 2. Empty means none has been chosen yet, and
     * onGetEditionNamesSuccess then picks the first edition.
     */
    private String mCurEditionName="";
    /**
     * 1-based grade id, used as an index into Constant.GRADE_ARRAY after subtracting 1. It is not
     * saved, so it returns to 1 after recreation, just as the edition returns to empty.
     */
    private int mGrade=1;
    private int mSubject =1;
    private View mNoDataView;
    /**
     * The next page to request. refresh resets it to 1, and each successful page that is not the
     * last one increases it by 1.
     */
    private int mPage=1;
    private int mSource =1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("source", mSource);
        // "tileName" is the key read back in initView and also the name of the intent extra, so
        // all three must stay the same.
        outState.putString("tileName", mTitleName);
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_book_list;
    }

    @Override
    public void initView() {
        super.initView();
        if(savedInstanceState!=null){
            mSource =savedInstanceState.getInt("source",1);
            mTitleName=savedInstanceState.getString("tileName","热门推荐");
            mImei=savedInstanceState.getString("imei","");
        }else {
            mSource =getIntent().getIntExtra("source",1);
            mTitleName=getIntent().getStringExtra("tileName");
            mImei=getIntent().getStringExtra("imei");
        }
        TextView title=(TextView)findViewById(R.id.title);
        title.setText(mTitleName);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        // Three books per row.
        GridLayoutManager layoutManager=new GridLayoutManager(this,3);
        mRecyclerView.setLayoutManager(layoutManager);
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView=mNoDataView.findViewById(R.id.empty_text);
        mBookInfoTv = (TextView)findViewById(R.id.tv_book_info);
        textView.setText("没有更多的数据");
        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swiperefreshlayout);
        // The edition and grade label starts with the closed arrow and stays hidden until a mode-2
        // list request succeeds.
        updateBookInfoDrawableRight(false);
        mBookInfoTv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse= Util.getMobileRegisterResponse();
        // Unlike the other screen, this method goes on after relogin. getBookList and
        // getEditionNames then return without sending anything, because the response is null.
        if(mMobileRegisterResponse==null){
            relogin();
        }
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.tv_book_info).setOnClickListener(this);
        books = new ArrayList<>();
        mBookListAdapter=new BookListAdapter(books);
        mRecyclerView.setAdapter(mBookListAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The adapter calls this when the list nears its end, and loadMore asks for page mPage.
        mBookListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        },mRecyclerView);
        mBookListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookModel.DataBean.ListBean book = (BookModel.DataBean.ListBean) adapter.getData().get(position);
                // Posts the single tapped book as the event, then closes the screen.
                EventBus.getDefault().post(book);
                finish();
            }
        });
    }

    private void refresh(){
        // The page is reset before either branch, so in mode 2 the later getBookList(mPage) also
        // asks for page 1.
        mPage=1;
        if(mSource ==2){
            getEditionNames();
        }else {
            getBookList(1);
        }
    }

    private void loadMore(){
        getBookList(mPage);
    }
    private void showGradePopupWindow(View v){
        // The popup is built once with the grade at that moment and the shared edition list. Later
        // opens only call update, so it shows the refilled list.
        if(mBookInfoPopupWindow ==null){
            mBookInfoPopupWindow=new BookInfoPopupWindow(this,mGrade,mEditionInfos);
            mBookInfoPopupWindow.setBookInfoListener(new BookInfoPopupWindow.BookInfoListener() {
                @Override
                public void onItemSelect(String editionName, GradeInfo grade, boolean isDismiss) {
                    // On dismissal the arrow flips back to closed, even if nothing changed.
                    if(isDismiss){
                        updateBookInfoDrawableRight(false);
                    }
                    // Reloads only when the edition or the grade really changed. In mode 2,
                    // refresh then fetches the editions for the new grade again and keeps the
                    // chosen edition only if that grade still offers it.
                    if(!editionName.equals(mCurEditionName) || grade.getGrade_id() !=mGrade){
                        mCurEditionName=editionName;
                        mGrade=grade.getGrade_id();
                        mBookInfoTv.setText(mCurEditionName+"·"+grade.getGrade());
                        mSwipeRefreshLayout.setRefreshing(true);
                        refresh();
                    }
                }
            });
        }else {
            mBookInfoPopupWindow.update();
        }
        mBookInfoPopupWindow.showAsDropDown(v,-5,20);
        updateBookInfoDrawableRight(true);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.tv_book_info:
                showGradePopupWindow(v);
                break;
        }
    }

    @Override
    public void onGetBookListSuccess(BookModel bookModel, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (bookModel.getErrno() != 0) {
            if(bookModel.getErrno()==8002){
                relogin();
            }else {
                UIUtils.showToast(bookModel.getErrmsg());
            }
        } else {
            if(mSource ==2){
                mBookInfoTv.setVisibility(View.VISIBLE);
                // The label uses the 1-based grade (for example, mGrade 3 reads GRADE_ARRAY[2]).
                mBookInfoTv.setText(mCurEditionName+"·"+Constant.GRADE_ARRAY[mGrade-1]);
            }
            // isRefresh is true exactly when page 1 was requested. A null list becomes empty, and
            // an empty result shows the no-data view.
            if(isRefresh){
                books = bookModel.getData().getList();
                if(books==null){
                    books = new ArrayList<>();
                }
                if(books.size()==0){
                    mBookListAdapter.setEmptyView(mNoDataView);
                }
                mBookListAdapter.setNewData(books);
            }else {
                // A later page with a null list appends nothing.
                if(bookModel.getData().getList()!=null){
                    books.addAll(bookModel.getData().getList());
                    mBookListAdapter.setNewData(books);
                }
            }
            // The server's end flag or a null list stops further loading. Otherwise the next page
            // number is prepared. For example, page 1 loads and mPage becomes 2; loadMore asks for
            // page 2, which is appended, and mPage becomes 3.
            if(bookModel.getData().isIs_end() || bookModel.getData().getList()==null){
                mBookListAdapter.loadMoreEnd();
            }else {
                mBookListAdapter.setEnableLoadMore(true);
                mPage++;
            }
            mBookListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetBookGroupedSuccess(BookGroupedModel bookGroupedModel) {

    }

    @Override
    public void onGetBookSectionSuccess(BookSectionsModel bookSectionsModel) {

    }

    @Override
    public void onGetEditionNamesSuccess(EditionNamesModel editionNamesModel) {
        // The spinner is stopped here only on error or on an empty edition list; on success it
        // keeps turning until the book-list answer arrives.
        if (editionNamesModel.getErrno() != 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            if (editionNamesModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(editionNamesModel.getErrmsg());
            }
        } else {
            if(editionNamesModel.getData()!=null && editionNamesModel.getData().getList().size()>0){
                mEditionInfos.clear();
                for (String editionname: editionNamesModel.getData().getList()
                     ) {
                    EditionInfo editionInfo=new EditionInfo();
                    editionInfo.setEditionName(editionname);
                    mEditionInfos.add(editionInfo);
                }
                // With no current edition, the first one is selected.
                if(TextUtils.isEmpty(mCurEditionName)){
                    mCurEditionName=mEditionInfos.get(0).getEditionName();
                    mEditionInfos.get(0).setSelect(true);
                }else {
                    // With a current edition, only the matching entry is marked. If that edition
                    // is missing from the new list, selection falls back to the first entry.
                    boolean find=false;
                    for (EditionInfo editionInfo: mEditionInfos
                    ) {
                        if(editionInfo.getEditionName().equals(mCurEditionName)){
                            find=true;
                            editionInfo.setSelect(true);
                        }else {
                            editionInfo.setSelect(false);
                        }
                    }

                    if(!find){
                        mCurEditionName=mEditionInfos.get(0).getEditionName();
                        mEditionInfos.get(0).setSelect(true);
                    }
                }
                // Books are requested only after an edition has been chosen, so that "press" is
                // set.
                getBookList(mPage);
            }else {
                // With no editions, the grid is cleared and shows the no-data view without
                // requesting any books.
                mSwipeRefreshLayout.setRefreshing(false);
                books = new ArrayList<>();
                mBookListAdapter.setNewData(books);
                mBookListAdapter.setEmptyView(mNoDataView);
            }

        }
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Marks a pending load-more as failed, so the adapter does not stay in its loading state.
        mBookListAdapter.loadMoreFail();
        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }
        else if(e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void updateBookInfoDrawableRight(boolean isOpen){
        Drawable drawable;
        if(isOpen){
            drawable= getResources().getDrawable(R.drawable.dn_popup_open_icon);
        }else{
            drawable= getResources().getDrawable(R.drawable.dn_popup_close_icon);
        }
        // The arrow is drawn on the right side of the label, with 5 dp of padding.
        mBookInfoTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mBookInfoTv.setCompoundDrawablePadding(Util.dp2px(mContext,5));
    }
    private void getBookList(int page){
        if(mMobileRegisterResponse==null){
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),timestamp,
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token=mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map=new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("source", mSource);
        // The edition and grade filters are sent only in mode 2. Every mode asks for 10 books per
        // page.
        if(mSource ==2){
            map.put("press",mCurEditionName);
            map.put("grade",mGrade);
        }
        map.put("page",page);
        map.put("page_size",10);
        // The second argument tells the success callback whether to replace the list or append to
        // it.
        mPresenter.getBookList(map,page==1);
    }

    private void getEditionNames(){
        if(mMobileRegisterResponse==null){
            return;
        }
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),timestamp,
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token=mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map=new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        // Edition names depend on the grade, so they are requested again whenever the grade
        // changes.
        map.put("grade",mGrade);
        mPresenter.getEditionNames(map);
    }

    @Override
    protected BookNewPresenter createPresenter() {
        return new BookNewPresenter(this);
    }
}
