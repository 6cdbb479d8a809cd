/*
 * Shows a book's table of contents and lets the user pick one section to send back to the previous
 * screen. initData requests the section tree for mBookID. The response flattens that tree into
 * dataList, which is the same list the adapter displays. The entry whose id equals mSectID is
 * highlighted. Clicking a leaf remembers its position and calls clickBlack, which closes the
 * screen and posts a DayNightListenerUpdateUnitEvent with that section's id, name and the book's
 * total page count.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.DayNightListener.event.DayNightListenerUpdateUnitEvent;
import com.dralatro.rbmanager.DayNightListener.model.ChildBookModel;
import com.dralatro.rbmanager.DayNightListener.model.ContentModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerPlanModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerStatusModel;
import com.dralatro.rbmanager.DayNightListener.presenter.DayNightListenerPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IDayNightListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.adapter.ContentAdapter;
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

/**
 * 昼夜听目录列表页
 */

public class ContentActivity extends BaseActivity<DayNightListenerPresenter> implements View.OnClickListener, IDayNightListenerView {

    private static final String TAG = "ContentActivity";

    private TextView mCurriculum;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mContentView;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Last successful response; clickBlack reads total_page from it, so it must be set before any
     * position is chosen.
     */
    ContentModel mContentModel = null;
    /**
     * Flat list of every tree node, parents before their children; the adapter holds this same
     * reference, so refilling it and notifying updates the rows.
     */
    List<ContentModel.children> dataList = new ArrayList<>();
    ContentAdapter contentAdapter = new ContentAdapter();


    private String bookName;
    private String editionName;
    /**
     * Book whose contents are requested; it travels under the key page_id in both the intent and
     * the saved state.
     */
    private long mBookID;
    /**
     * Section to pre-highlight; when none is given it is -1.
     */
    private long mSectID;

    /**
     * 标记 上次置位模块位置，每次点击置位，清空上次置位模块
     */
    private int mPosition = -1;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both ids are saved so that a recreated screen refetches the same book and highlights the
        // same section.
        outState.putLong("page_id",mBookID);
        outState.putLong("sect_id",mSectID);
    }

    /**
     * 设置布局文件id
     *
     * @return
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_content;
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected DayNightListenerPresenter createPresenter() {
        return new DayNightListenerPresenter(this);
    }

    /**
     * view点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                clickBlack();
                break;
        }
    }

    public void clickBlack() {
        // finish only schedules the close, so the rest of the method still runs and the event is
        // posted afterwards.
        finish();
        // Leaving without picking a leaf, for example through the back button at -1, posts no
        // event.
        if (mPosition == - 1){
            return;
        }
        DayNightListenerUpdateUnitEvent dayNightListenerUpdateUnitEvent = new DayNightListenerUpdateUnitEvent();
        // mPosition indexes the flattened list, so it is only valid while dataList holds the
        // response it was chosen from.
        ContentModel.children datas = dataList.get(mPosition);
        dayNightListenerUpdateUnitEvent.setSection_id(datas.getId());
        dayNightListenerUpdateUnitEvent.setSection_name(datas.getName());
        dayNightListenerUpdateUnitEvent.setTotal_page(mContentModel.getData().getTotal_page());
        EventBus.getDefault().post(dayNightListenerUpdateUnitEvent);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        if (savedInstanceState != null) {
            // Restored state takes priority over the intent; missing values fall back to book 0
            // and section -1.
            mBookID = savedInstanceState.getLong("page_id",0);
            mSectID = savedInstanceState.getLong("sect_id",-1);
        } else {
            mBookID = getIntent().getLongExtra("page_id",0);
            mSectID = getIntent().getLongExtra("sect_id",-1);
        }
        mCurriculum = ((TextView) findViewById(R.id.curriculum));
        mSwipeRefreshLayout = ((SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout));
        mRecyclerView = ((RecyclerView) findViewById(R.id.recyclerview));
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        // Inflated against the list's parent for correct layout parameters but not attached; only
        // its label is set here.
        mContentView = getLayoutInflater().
                inflate(R.layout.no_data_empty_parent_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView text = ((TextView) mContentView.findViewById(R.id.empty_text));
        text.setText("暂无课文内容");
        mRecyclerView.setAdapter(contentAdapter);
        // Handing over the field itself lets later clear/add calls on dataList change what the
        // adapter shows.
        contentAdapter.setNewData(dataList);

        //点击叶子节点时选中该项，并返回上一页
        contentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only leaves, whose children are null, can be picked; clicks on group rows do
                // nothing, even when a group's child list is empty but non-null.
                if (dataList.get(position).getChildren() == null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setSele(false);
                    }
                    // The position is stored before clickBlack runs so that the event carries this
                    // row.
                    mPosition = position;
                    dataList.get(position).setSele(true);
                    contentAdapter.notifyDataSetChanged();
                    clickBlack();
                }
            }
        });

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no login data the request below returns early and the list stays empty.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        getDayNightListenerBookSection(mBookID);

    }

    //多级类别转会一级类别
    public void DataList(ContentModel.children datas) {
        if (datas.getChildren() != null) {
            dataList.add(datas);
            for (ContentModel.children data : datas.getChildren()) {
                DataList(data);
            }
        } else {
            dataList.add(datas);
        }
    }

    /**
     * 请求函数回调
     *
     * @param contentModel
     * @param action
     */
    @Override
    public void onGetDayNightListenerBookSection(ContentModel contentModel, int action) {
        Log.i(TAG, "onGetDayNightListenerBookSection: " + contentModel);
        if (contentModel.getErrno() != 0) {
            if (contentModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(contentModel.getErrmsg());
            }
        } else {
            // A successful reply without a tree leaves the current list and title untouched.
            if (contentModel == null || contentModel.getData() == null || contentModel.getData().getChildren() == null) {
                return;
            }
            mContentModel = contentModel;
            // Cleared first so that a repeated response does not append a second copy of every
            // row.
            dataList.clear();
            for (int i = 0; i < mContentModel.getData().getChildren().size(); i++) {
                DataList(mContentModel.getData().getChildren().get(i));
            }
            // Stops at the first node with a matching id; with mSectID at -1 nothing is
            // highlighted unless a node's id is -1.
            for (int a = 0; a < dataList.size(); a++) {
                ContentModel.children data = dataList.get(a);
                if (data.getId() == mSectID){
                    data.setSele(true);
                    break;
                }
            }
            contentAdapter.setNewData(dataList);
            contentAdapter.notifyDataSetChanged();
            String book_name = contentModel.getData().getBook_name();
            String edition_name = contentModel.getData().getEdition_name();
            Log.e(TAG, "book_name " + book_name);
            // The title reads "(edition)book", for example "(E)B" for edition name E and book name
            // B.
            mCurriculum.setText("(" + edition_name + ")" + book_name);
        }
    }

    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {

    }

    @Override
    public void onGetDayNightListenerPlan(DayNightListenerPlanModel dayNightListenerPlanModel) {

    }

    @Override
    public void onAddListenerPlan(DayNightListenerStatusModel dayNightListenerModel) {

    }

    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerModel) {

    }

    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerModel, int type, int book_id) {

    }

    @Override
    public void onDeleteListenerPlan(DayNightListenerStatusModel dayNightListenerModel, List<Integer> list) {

    }

    @Override
    public void onUpdateSmartListener(DayNightListenerStatusModel dayNightListenerModel) {

    }


    /**
     * 错误信息
     *
     * @param e
     * @param code
     */
    @Override
    public void onError(Throwable e, int code) {
        // Only unknown-host and SSL-handshake failures show a message; other errors leave the
        // screen as it is, with no toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 获取昼夜听教材目录
     *
     */
    private void getDayNightListenerBookSection(Long cid) {
        Log.d("Guan", "bookID = " + cid);
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Same signature scheme as the barcode screen: Util.getUid8 of the numeric uid, a
        // timestamp and its MD5, with the access token sent alongside.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> data = new HashMap<>();
        data.put("sn", sn);
        data.put("token", access_token);
        data.put("book_id", cid);
        // The action value 1 is returned in onGetDayNightListenerBookSection, where the reply is
        // flattened and shown.
        mPresenter.getDayNightListenerBookSection(data, 1);
    }


}
