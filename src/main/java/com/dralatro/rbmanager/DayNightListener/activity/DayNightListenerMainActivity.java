/*
 * Shows the list of day/night listening plans for one device, identified by an imei, and lets the
 * user page through them, switch each plan on or off, open a plan for editing, or delete several
 * plans at once. Every server call goes through the presenter, whose results come back through the
 * IDayNightListenerView callbacks. The shared `mOffset` counts the rows already loaded. After the
 * first successful load, `mDayNightListenerModels` points at the adapter's own list, so edits to
 * it change the rows on screen. Events posted on the EventBus replace or append rows, so
 * `initListener` must register before they can arrive, and `onDestroy` unregisters.
 */
package com.dralatro.rbmanager.DayNightListener.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.AppMarketControl.Model.DayNightListenerModel;
import com.dralatro.rbmanager.DayNightListener.adapter.DayNightListenerAdapter;
import com.dralatro.rbmanager.DayNightListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.DayNightListener.model.ChildBookModel;
import com.dralatro.rbmanager.DayNightListener.model.ContentModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerPlanModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerStatusModel;
import com.dralatro.rbmanager.DayNightListener.presenter.DayNightListenerPresenter;
import com.dralatro.rbmanager.DayNightListener.presenter.IDayNightListenerView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayNightListenerMainActivity extends BaseActivity<DayNightListenerPresenter>
        implements View.OnClickListener,IDayNightListenerView {

    private TextView mTvSel;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DayNightListenerAdapter mDayNightListenerAdapter;
    private View mNoDataView;
    /**
     * Number of rows loaded so far. It is sent as the request offset. Zero means the next response
     * is handled as a fresh first page; any larger value means it is appended as a further page.
     */
    private int mOffset = 0;
    private List<DayNightListenerModel> mDayNightListenerModels;
    /**
     * Device id sent with every list, update and delete request. It comes from the launching
     * intent, or from the saved state after the activity is recreated.
     */
    private String           mImei;
    /**
     * Session credentials used to sign each request. While this is null, every request method
     * returns without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private DayNightListenerPlanModel mDayNightListenerPlanModel;
    /**
     * Rows asked for per request. A response shorter than this is taken to mean the server has no
     * more rows.
     */
    private static final int PAGE_SIZE = 5;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daynightlistener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in `initListener`, so events stop reaching this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the device id across recreation; `initView` reads it back under the same "imei"
        // key.
        outState.putString("imei", mImei);
    }

    @Override
    protected DayNightListenerPresenter createPresenter() {
        return new DayNightListenerPresenter(this);
    }

    @Override
    public void initView() {
        // A saved state takes priority over the intent, and a missing saved value becomes an empty
        // string rather than null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
    }

    @Override
    public void initData() {
        // If no credentials are stored, relogin is started, but the method carries on; the request
        // methods then return early on the null check.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if( mMobileRegisterResponse == null ){
            relogin();
        }
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        if(dataBean!=null) {
            // A value of 0 means the device reports no listener support, so the user is told to
            // update the listening app on the tablet. The screen still loads normally.
            int has_listen = dataBean.getHas_listener();
            if (has_listen == 0) {
                UIUtils.showToast("将平板的早晚听应用更新到最新版本才可以正常使用");
            }
        }
    }

    @Override
    public void initListener() {
        // Registered before the list is built, so plan updates posted by the settings screen reach
        // `onDayNightListenerUpdateEvent`.
        EventBus.getDefault().register(this);
        mDayNightListenerModels = new ArrayList<>();
        mTvSel = (TextView) findViewById(R.id.btn_select_id);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is inflated without attaching it. `setData` only installs it after a
        // refresh, so no empty message shows before the first response.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                (ViewGroup) mRecyclerView.getParent(), false);
        ((TextView) mNoDataView.findViewById(R.id.empty_text)).setText("没有更多的数据");

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // The adapter starts on this empty list. Toggling a row's switch sends that row's full
        // plan with status 1 when checked and 0 when unchecked.
        mDayNightListenerAdapter = new DayNightListenerAdapter(mDayNightListenerModels,
                new DayNightListenerAdapter.OnDNLCheckedChangeListener() {
            @Override
            public void onDNLCheckedChanged(SwitchButton view, boolean isChecked, int position) {
                if(isChecked){
                    updateListenerPlan(1,position);
                } else {
                    updateListenerPlan(0,position);
                }
            }
        });
        mRecyclerView.setAdapter(mDayNightListenerAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        mDayNightListenerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);
        // Tapping a row's icon flips its select flag between 0 and 1. The delete branch of
        // `onClick` reads these flags later; only that row is redrawn.
        mDayNightListenerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.app_icon) {
                    DayNightListenerModel item = mDayNightListenerModels.get(position);
                    if (item.getSelect() == 1) {
                        item.setSelect(0);
                    } else {
                        item.setSelect(1);
                    }
                    DayNightListenerMainActivity.this.mDayNightListenerAdapter.notifyItemChanged(position);
                }
            }
        });
        // A plain row tap opens the settings screen to edit the plan at that position.
        mDayNightListenerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                enterSettingActivity(position);
            }
        });
        // The first page is requested only after the adapter and all its listeners exist, so the
        // callback has a place to put the data.
        refresh();
    }

    /**
     * Delivered on the main thread because it changes adapter data. A position of -1 appends a new
     * plan; any other position replaces the row there. An event with no model is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateEvent(DayNightListenerUpdateEvent dayNightListenerUpdateEvent) {
        DayNightListenerModel daynightmodel = null;
        if(dayNightListenerUpdateEvent != null &&(daynightmodel =
                dayNightListenerUpdateEvent.getDayNightListenerModel()) != null){
            if(dayNightListenerUpdateEvent.getPosition() != -1){
                //更 新
                updateDNLModel(dayNightListenerUpdateEvent.getPosition(), daynightmodel);
                mDayNightListenerAdapter.notifyItemChanged(dayNightListenerUpdateEvent.getPosition());
            } else {
                //新 增
                insertDNLModel(daynightmodel);
                mDayNightListenerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the row in place, so `pos` must be a valid index into the adapter's current list.
     */
    private void updateDNLModel(int pos, DayNightListenerModel daynightmodel){
        List<DayNightListenerModel> list = mDayNightListenerAdapter.getData();
        list.set(pos, daynightmodel);
    }

    /**
     * Appends at the end of the adapter's list. `mOffset` is not changed here, so it stays at the
     * count of rows that came from the server.
     */
    private void insertDNLModel(DayNightListenerModel entity){
        List<DayNightListenerModel> list = mDayNightListenerAdapter.getData();
        list.add(entity);
    }

    private void deletDNLEntitys() {

    }

    private void deletDNLEntity(List<Long> ids) {

    }

    private void updateDNLEntity(DayNightListenerModel entity) {

    }

    private void insertDNLEntity(final List<DayNightListenerModel> entitys) {

    }

    private void insertDNLEntity(DayNightListenerModel entity){

    }

    /**
     * The select button toggles selection mode. On entering it, the button label changes to the
     * delete wording. On leaving it, the selected rows' list ids are joined with commas and sent
     * for deletion. For example, if rows 0 and 2 are selected with list ids 11 and 14, the request
     * gets "11,14" and the positions [0, 2].
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_select_id) {
            if (mDayNightListenerAdapter.isSelFlag()) {
                mDayNightListenerAdapter.setSelFlag(false);
                mTvSel.setText("选择");
                String imgCodes = "";
                List<Integer> list = new ArrayList<>();
                int size = mDayNightListenerModels.size();
                // With no rows, it returns after leaving selection mode but without redrawing the
                // adapter.
                if (size == 0) {
                    return;
                }
                // Marks whether an id has already been written, so commas go only between ids and
                // never before the first.
                boolean first = false;
                for (int i = 0; i < size; i++) {
                    DayNightListenerModel bean = mDayNightListenerModels.get(i);
                    if (bean.getSelect() == 1) {
                        if (!first) {
                            first = true;
                            imgCodes += bean.getList_id();
                        } else {
                            imgCodes += ",";
                            imgCodes += bean.getList_id();
                        }
                        list.add(i);
                    }
                }
                // If nothing was selected, no request is sent; the rows are only redrawn to leave
                // selection mode.
                if(first) {
                    deleteListenerPlan(imgCodes, list);
                } else {
                    mDayNightListenerAdapter.notifyDataSetChanged();
                }
            } else {
                mDayNightListenerAdapter.setSelFlag(true);
                mTvSel.setText("删除");
                mDayNightListenerAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.ib_new_id) {
            // Position -1 opens the settings screen with no plan attached, which means a new plan
            // is being created.
            enterSettingActivity(-1);
        } else if (id == R.id.btn_return) {
            finish();
        }
    }

    /**
     * Resetting the offset to 0 makes `onGetDayNightListenerPlan` replace the list instead of
     * appending. The spinner is stopped before the request is sent.
     */
    private void refresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        mOffset = 0;
        getDayNightListenerPlan(mOffset);
    }

    /**
     * Asks for the next page, starting right after the rows already loaded.
     */
    private void loadMore() {
        getDayNightListenerPlan(mOffset);
    }

    /**
     * A refresh replaces all rows and installs the empty view, while a later page is appended only
     * if it has rows. A null list counts as 0 rows. A page shorter than PAGE_SIZE ends load-more:
     * 3 rows ends it, while 5 rows leaves it open for another request.
     */
    private void setData(boolean isRefresh, List<DayNightListenerModel> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mDayNightListenerAdapter.setNewData(data);
            mDayNightListenerAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mDayNightListenerAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mDayNightListenerAdapter.loadMoreEnd(false);
        } else {
            mDayNightListenerAdapter.loadMoreComplete();
        }
    }
    private void enterSettingActivity(int position){
        // The device id here is read from the current binding, not from `mImei`. The plan is
        // passed only when an existing row is opened.
        String imeicurreent = MyApp.getInstance().getBindInfo().getCurBindImei();
        Intent intent = new Intent(this, DayNightSettingActivity.class);
        intent.putExtra("imei", imeicurreent);
        intent.putExtra("position", position);
        List<DayNightListenerModel> list = mDayNightListenerAdapter.getData();
        DayNightListenerModel entity = null;
        if(position != -1){
            entity = list.get(position);
            intent.putExtra("daynightmodel", entity);
        }
        startActivity(intent);
    }

    /**
     * Each request is signed the same way. The uid is turned into uid8, an MD5 of uid8 is taken,
     * and `Util.getSn` combines both with the current timestamp. The access token and the device
     * id go with it, and `onUnsubscribe` is called on the presenter before each new request.
     */
    private void getDayNightListenerPlan(final int offset) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("offset", offset);
        params.put("limit", PAGE_SIZE);
        params.put("has_guoxue", 2);
        mPresenter.onUnsubscribe();
        mPresenter.getDayNightListenerPlan(params);
    }

    /**
     * `ids` holds the comma-joined list ids, and `list` holds the matching row positions in
     * ascending order. The presenter hands `list` back in `onDeleteListenerPlan`, which uses it to
     * remove the rows.
     */
    private void deleteListenerPlan(String ids, final List<Integer> list) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("ids", ids);
        mPresenter.onUnsubscribe();
        mPresenter.deleteListenerPlan(params, list);
    }

    /**
     * Sends the whole plan back to the server, changing only its status, so every stored field of
     * the row has to be rebuilt into the request. The switch callback supplies `pos`, which must
     * index `mDayNightListenerModels`.
     */
    private void updateListenerPlan(final int status, final int pos) {
        DayNightListenerModel entity = null;
        if (mMobileRegisterResponse == null) {
            return;
        }
        entity = mDayNightListenerModels.get(pos);
        String uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        String timestamp = Util.getTimestamp();
        String md5 = MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())));
        String sn = Util.getSn(uid8, timestamp, md5);
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("id", entity.getList_id());
        params.put("subject", entity.getSubject());
        params.put("book_id", entity.getBook_id());   //book_Id
        params.put("book_name", entity.getBook_name());           //Bookname
        // The content JSON always carries type, file and total_page. The other keys depend on the
        // content type: 1 adds section id and name, 2 adds start and end page, 4 adds book ids and
        // section ids, 3 adds the smart-listen mode, and any other type adds nothing more.
        JSONObject ct = new JSONObject();
        ct.put("type", entity.getCtype());           //类型 1.章节 2.页码

        ct.put("file", entity.getFile());
        if(entity.getCtype() == 1) {
            ct.put("section_id", entity.getSection_id());
            ct.put("section_name", entity.getSection_name());
        } else if(entity.getCtype() == 2) {
            ct.put("start_page", entity.getStart_page());
            ct.put("end_page", entity.getEnd_page());
        } else if(entity.getCtype() == 4) {
            ct.put("book_ids", entity.getCbook_ids());
            ct.put("section_ids", entity.getCsection_ids());
        } else if(entity.getCtype() == 3) {
            ct.put("smart_listener", entity.getSmart_listener());       //智能听模式
        }
        ct.put("total_page", entity.getTotal_page());  //总页码

        params.put("content", ct.toJSONString());         //json
        params.put("repeat_day", entity.getRepeat_day());        //重复日期
        params.put("start_time", entity.getStart_time());        //开始时间
        // When the play type is 1, the play JSON carries a duration, plus continue_play only for
        // subjects 4 and 5. Every other play type carries repeat_time instead.
        JSONObject pl = new JSONObject();
        pl.put("type", entity.getPtype());                       //类型 1 时长  2次数
        if(entity.getPtype() == 1) {
            pl.put("duration", entity.getDuartion());     //时长
            if(entity.getSubject() == 4 || entity.getSubject() == 5)
                pl.put("continue_play", entity.getContinue_play());
        }else{
            pl.put("repeat_time", entity.getRepeat_time());      //次数
        }
        params.put("play", pl.toJSONString());                   //json
        // The read-along mode is sent only for subject 3 plans whose file path ends in "ftz2". A
        // null path counts as not matching.
        boolean isftz2 = entity.getFile_path() == null ? false:entity.getFile_path().endsWith("ftz2");
        if(isftz2 && entity.getSubject() == 3){
            params.put("mode", entity.getMode());                //跟读模式
        }
        params.put("status", status);
        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(params);
    }

    @Override
    public void onAddListenerPlan(DayNightListenerStatusModel model) {

    }

    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel model) {

    }

    /**
     * On an error, a first-page request stops the spinner and ends load-more, while a later page
     * marks load-more as failed so it can be retried. Error 8002 also starts relogin.
     */
    @Override
    public void onGetDayNightListenerPlan(DayNightListenerPlanModel model) {
        if (model.getErrno()!=0) {
            if (mOffset == 0) {
                mDayNightListenerAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mDayNightListenerAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mDayNightListenerAdapter.loadMoreFail();
            }
            if (model.getErrno() == 8002) {
                relogin();
            }
        } else {
            mDayNightListenerPlanModel = model;
            // Each server item is copied field by field into a row model. Items are cast to
            // `BookList` and read through their content and play parts, and a missing list yields
            // an empty page.
            List<DayNightListenerModel> data = new ArrayList<>();
            if(model.getData()!=null&&model.getData().getList()!=null) {
                for (int i = 0; i < model.getData().getList().size(); i++) {
                    DayNightListenerModel entity = new DayNightListenerModel();
                    DayNightListenerPlanModel.BookList bookList = (DayNightListenerPlanModel.BookList) model.getData().getList().get(i);
                    entity.setList_id(bookList.getId());
                    entity.setSubject(bookList.getSubject());
                    entity.setBook_id(bookList.getBook_id());   //book_Id
                    entity.setBook_name(bookList.getBook_name());           //Bookname
                    entity.setCtype(bookList.getContent().getType());           //类型 1.章节 2.页码
                    entity.setSection_id(bookList.getContent().getSection_id());     //section_id
                    entity.setSection_name(bookList.getContent().getSection_name());     //section_name
                    entity.setStart_page(bookList.getContent().getStart_page());
                    entity.setEnd_page(bookList.getContent().getEnd_page());
                    entity.setTotal_page(bookList.getContent().getTotal_page());  //总页码
                    entity.setRepeat_day(bookList.getRepeat_day());           //重复日期
                    entity.setStart_time(bookList.getStart_time());        //开始时间
                    entity.setPtype(bookList.getPlay().getType());                       //类型 1 时长  2次数
                    entity.setDuartion(bookList.getPlay().getDuration());     //时长
                    entity.setRepeat_time(bookList.getPlay().getRepeat_time());      //次数
                    entity.setMode(bookList.getMode());                //跟读模式
                    entity.setStatus(bookList.getStatus());      //启用
                    entity.setFile(bookList.getContent().getFile());
                    entity.setSmart_listener(bookList.getContent().getSmart_listener());       //智能听模式
                    entity.setCsection_ids(bookList.getContent().getSection_ids());
                    entity.setCbook_ids(bookList.getContent().getBook_ids());
                    entity.setContinue_play(bookList.getPlay().getContinue_play());
                    Log.i("Guan", "dayNightListenerModel =" + entity);
                    data.add(entity);
                }
            }
            // The offset from before the response decides replace versus append. It then grows by
            // the page size: a first page of 5 sets it to 5, and the next load-more asks from 5.
            if (mOffset == 0) {
                setData(true, data);
                mDayNightListenerAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else if (mOffset > 0) {
                setData(false, data);
            }
            mOffset += data.size();
            // From here on, the field and the adapter share one list, so position-based lookups in
            // the other callbacks match the rows on screen.
            mDayNightListenerModels = mDayNightListenerAdapter.getData();
        }
    }

    /**
     * On success, only the local select flag of the row at `position` is set. Errors show the
     * server message, except 8002, which starts relogin instead.
     */
    @Override
    public void onUpdateListenerPlan(DayNightListenerStatusModel model, int select, int position) {
        if (model.getErrno()!=0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            DayNightListenerModel currentItem = mDayNightListenerModels.get(position);
            currentItem.setSelect(select);
        }
    }

    /**
     * Delete errors are reported the same way as update errors. On success, the positions
     * collected in `onClick` are removed from the shared list.
     */
    @Override
    public void onDeleteListenerPlan(DayNightListenerStatusModel model, List<Integer> list) {
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            if (list == null) {
                return;
            }
            int size = list.size();
            if (size == 0) {
                return;
            }
            List<Long> daynightids = new ArrayList<>();
            // Removing from the highest position down keeps the lower positions valid. With [0,
            // 2], row 2 goes first, then row 0, whereas removing 0 first would shift the old row 2
            // to index 1.
            for (int i = size-1; i >=0; i--) {
                int position = list.get(i);
                daynightids.add(mDayNightListenerModels.get(position).getId());
                mDayNightListenerModels.remove(position);
            }
            // The offset is set to the number of rows left, so the next load-more starts right
            // after the rows still shown.
            mOffset = mDayNightListenerModels.size();
            mDayNightListenerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Success needs no local change here; only errors are reported, with 8002 starting relogin and
     * others showing the server message.
     */
    @Override
    public void onUpdateSmartListener(DayNightListenerStatusModel model) {
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        }
    }

    @Override
    public void onGetChildBook(ChildBookModel model) {

    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel contentModel, int from) {

    }

    @Override
    public void onError(Throwable t, int tag) {
        // Any failure stops the spinner and marks the load-more footer failed so it can be retried.
        // Only unknown-host and SSL-handshake failures also show a message.
        mSwipeRefreshLayout.setRefreshing(false);
        mDayNightListenerAdapter.loadMoreFail();
        if(t instanceof UnknownHostException)
        {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }
        else if(t instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return;
        }
    }
}
