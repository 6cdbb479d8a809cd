/*
 * Lets the user pick items from one category of nested book content and hands the picked books
 * back to the previous screen. The category comes from the "subject" extra, or from the saved
 * state after recreation; initView maps it to a request type and a title. initData needs a stored
 * registration response before it calls refresh, which sends a signed request through
 * BookPresenter. The result arrives in onGetGuoXueBookSuccess, which fills GuoXueAdapter. When the
 * save button is pressed, selBooks gathers every book with a selection at any of three levels,
 * posts that list on the EventBus and closes the screen.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.GuoXueAdapter;
import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.BookPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IBookListenerView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

public class GuoxueContentActivity extends BaseActivity<BookPresenter> implements View.OnClickListener,IBookListenerView {
    private static final String TAG = "GuoxueContentActivity";
    /**
     * Category code taken from the intent or the saved state, defaulting to 1; only the values 4
     * to 8 change the title and the request type.
     */
    private int mSubject;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Value sent as "type" in the request. It stays 1 for any subject outside 4 to 8, and then the
     * title keeps whatever the layout sets.
     */
    private int mType=1;
    private View mNoDataView;
    private GuoXueAdapter adapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "subject" key must match the one read back in initView, or a recreated screen falls
        // back to subject 1 and type 1.
        outState.putInt("subject",mSubject);
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation, the saved subject wins over the intent extra.
        if(savedInstanceState!=null){
            mSubject = savedInstanceState.getInt("subject",1);
        }else {
            mSubject=getIntent().getIntExtra("subject",1);
        }

        TextView tv=(TextView)findViewById(R.id.title);
        // Maps subject to type by subtracting 3 (for example, subject 6 becomes type 3 with the
        // title 早安音乐). A subject outside these cases hits no case and changes nothing.
        switch (mSubject){
            case 4:
                mType=1;
                tv.setText("国学");
                break;
            case 5:
                mType=2;
                tv.setText("睡前故事");
                break;
            case 6:
                mType=3;
                tv.setText("早安音乐");
                break;
            case 7:
                mType=4;
                tv.setText("晚安音乐");
                break;
            case 8:
                mType=5;
                tv.setText("必背古诗文（小学）");
                break;
        }
        mSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swiperefreshlayout);
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView=mNoDataView.findViewById(R.id.empty_text);
        textView.setText("暂无课文内容");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse= Util.getMobileRegisterResponse();
        // getGuoXueBooks sends nothing while this is null, so no refresh is started (its spinner
        // would never stop) until a registration response exists.
        if(mMobileRegisterResponse==null){
            relogin();
            return;
        }
        // The spinner is switched on by hand here because calling refresh directly does not show
        // it. The pull gesture shows it on its own.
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
        // The adapter is created here, and both selBooks and onGetGuoXueBookSuccess read or write
        // its book list.
        adapter=new GuoXueAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * Adds a top-level book once if the book itself, any direct child, or any grandchild is
     * selected. For example, if book A has an unselected child whose second grandchild is
     * selected, A is added once and the scan moves on to book B. Returns an empty list when the
     * adapter has no books.
     */
    private ArrayList<GuoXueModel.Book> selBooks(){
        ArrayList<GuoXueModel.Book> selBooks=new ArrayList<>();
        if(adapter.getBooks()!=null){
            for (GuoXueModel.Book book:adapter.getBooks()
                 ) {
                if(book.isSel()){
                    selBooks.add(book);
                }else if(book.getChildren()!=null){
                    // Set only by the grandchild loop, so that a match found there also stops the
                    // child loop and the book is not added again.
                    boolean found=false;
                    for (GuoXueModel.Children child:book.getChildren()
                         ) {
                        if(child.isSel()){
                            selBooks.add(book);
                            // Stops at the first selected child so the book is added only once.
                            break;
                        }else if (child.getChildren()!=null){
                            for (GuoXueModel.Children child1:child.getChildren()
                                 ) {
                                if(child1.isSel()){
                                    found=true;
                                    selBooks.add(book);
                                    break;
                                }
                            }
                        }
                        if(found){
                            break;
                        }
                    }
                }
            }
        }
        return selBooks;
    }
    private void refresh() {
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
                ArrayList<GuoXueModel.Book> selBooks=selBooks();
                if(selBooks.size()==0){
                    UIUtils.showToast("请选择内容");
                    return;
                }
                // Posts the list itself as the event, so a subscriber must accept this list type.
                // The screen closes only after a non-empty selection.
                EventBus.getDefault().post(selBooks);
                finish();
                break;
        }
    }

    @Override
    public void onGetBookSuccess(DNBookModel bookModel, boolean isRefresh) {

    }

    @Override
    public void onGetJuniorHighBookSuccess(DNJuniorHighBookModel juniorHighBookModel) {

    }

    @Override
    public void onGetGuoXueBookSuccess(GuoXueModel guoXueModel) {
        Log.i(TAG, "onGetGuoXueBookSuccess: "+guoXueModel);
        // Stops the spinner on every answer, whether it carries an error or data.
        mSwipeRefreshLayout.setRefreshing(false);
        if (guoXueModel.getErrno() != 0) {
            // Errno 8002 sends the user to log in again; any other non-zero errno shows the
            // server's message.
            if(guoXueModel.getErrno()==8002){
                relogin();
            }else {
                UIUtils.showToast(guoXueModel.getErrmsg());
            }
        } else {
            // Replaces the whole book list with the response; there is no paging on this screen.
            adapter.setBooks(guoXueModel.getData().getBooks());
            adapter.notifyDataChanged();
        }
    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Stops the spinner for any failure. Only unknown-host and SSL handshake failures show a
        // toast; other errors pass silently.
        mSwipeRefreshLayout.setRefreshing(false);
        if(e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }
        else if(e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    protected BookPresenter createPresenter() {
        return new BookPresenter(this);
    }
    private void getGuoXueBooks(int type){
        if(mMobileRegisterResponse==null){
            return;
        }
        // The sn signature is rebuilt for each request from a fresh timestamp, the uid and an MD5
        // of the uid, and is sent together with the access token.
        String timestamp = Util.getTimestamp();
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),timestamp,
                MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token=mMobileRegisterResponse.getAccess_token();
        Map<String,Object> map=new HashMap<>();
        map.put("sn",sn);
        map.put("token",token);
        map.put("type",type);
        mPresenter.getGuoXueBooks(map);
    }
}
