/*
 * Shows a paged, pull-to-refresh list of listening plans for the device in mImei. Plans are
 * fetched, switched on or off and deleted through DNListenerPresenter, whose results come back
 * through the IDNListenerView callbacks. Each fetch sends an offset and limit, and
 * onGetDayNightListenerPlan turns every returned BookList into a DNListenerModel row. It replaces
 * the rows when mOffset is 0, appends them otherwise, then advances mOffset. Row switches, the
 * select/delete button and item taps start requests or open DNListenerSettingActivity, and a
 * main-thread EventBus subscriber folds edited or new plans back into the list.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.DNListener.adapter.DNListenerAdapter;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.DNListenerPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IDNListenerView;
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

/**
 * @Desc 早晚听应用主界面
 *
 */

public class DNListenerListActivity extends BaseActivity<DNListenerPresenter> implements View.OnClickListener, IDNListenerView {

    private ImageButton imageButton;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private DNListenerAdapter mDNListenerAdapter;
    private TextView mTvSel;
    private DNListenerPlanModel mDNListenerPlanModel;
    /**
     * Rows addressed by adapter position. This starts as the list handed to the adapter and is
     * re-pointed at the adapter's data after each successful load.
     */
    private List<DNListenerModel> mDayNightListenerModels;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Page size used to detect the last page. The request's limit is the literal 5 and must stay
     * equal to this, or a full page would be read as the end.
     */
    private static final int PAGE_SIZE = 5;

    /**
     * Number of rows loaded so far, sent as the next page's offset. A value of 0 also marks a
     * response or error as belonging to a refresh rather than a load-more.
     */
    private int mOffset = 0;
    private String mImei;
    private View mNoDataView;
    /**
     * smart_tutor and support_junior_high are copied from the latest successful list response and
     * handed to the setting screen. Both stay 0 until such a response arrives.
     */
    private int smart_tutor = 0;
    private int support_junior_high;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initListener, so a destroyed activity receives no more
        // update events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView can restore the same device id after the activity is recreated,
        // instead of reading it from the intent.
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daynightlistener;
    }

    /**
     * 创建对应的presenter
     * @return 你要创建的presenter
     */
    @Override
    protected DNListenerPresenter createPresenter() {
        return new DNListenerPresenter(DNListenerListActivity.this);
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initView() {
        // Prefers the value saved in onSaveInstanceState, defaulting to an empty string, over the
        // launching intent's extra.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
    }

    /**
     * 初始化模型层的数据
     */
    @Override
    public void initData() {
        // Without stored registration every request helper returns early, so the user is sent to
        // log in again instead.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // 检查是否支持早晚听
        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        // Only warns: a has_listener of 0 on the current device does not stop the list from
        // loading.
        if(dataBean!=null && dataBean.getHas_listener()==0){
            UIUtils.showToast("将平板的早晚听应用更新到最新版本才可以正常使用");
        }
    }

    /**
     * 初始化事件监听
     */
    @Override
    public void initListener() {
        EventBus.getDefault().register(this);
        // A fresh list handed to the adapter. Until the first successful load, position lookups
        // read this same list.
        mDayNightListenerModels = new ArrayList<>();
        mTvSel = findViewById(R.id.btn_select_id);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(DNListenerListActivity.this));

        // Inflated against the RecyclerView's parent for layout params but not attached. setData
        // installs it as the adapter's empty view on each refresh.
        mNoDataView = getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white,
                (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mNoDataView.findViewById(R.id.empty_text);
        emptyText.setText("没有更多的数据");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        // A switch change sends the row's whole plan with status 1 or 0. The row model's status
        // changes only once the server accepts it, in onUpdateListenerPlan.
        mDNListenerAdapter = new DNListenerAdapter(mDayNightListenerModels, new DNListenerAdapter.OnDNLCheckedChangeListener() {
            @Override
            public void onDNLCheckedChanged(SwitchButton view, boolean isChecked, int position) {
                if (isChecked) {
                    updateListenerPlan(1, position);
                } else {
                    updateListenerPlan(0, position);
                }
            }
        });
        mRecyclerView.setAdapter(mDNListenerAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // 设置加载更多监听
        mDNListenerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Fires when the list scrolls to its end; loadMore asks for the page starting at
            // mOffset.
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        // 设置监听
        mDNListenerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the icon flips the row's select flag between 0 and 1 for a later delete,
                // and only that row is redrawn.
                if (view.getId() == R.id.app_icon) {
                    DNListenerModel dayNightListenerModel = mDayNightListenerModels.get(position);
                    if (dayNightListenerModel.getSelect() == 1) {
                        dayNightListenerModel.setSelect(0);
                    } else {
                        dayNightListenerModel.setSelect(1);
                    }
                    mDNListenerAdapter.notifyItemChanged(position);
                }
            }
        });
        mDNListenerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the setting screen with the tapped plan, while the new button
                // passes -1 instead.
                enterSettingActivity(position);
            }
        });

        // Loads the first page once the views and listeners are ready.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateEvent(DayNightListenerUpdateEvent event) {
        // Ignored when no model is carried.
        if (event == null || (event.getDayNightListenerModel() == null)) {
            return;
        }
        // A position of -1, the value enterSettingActivity uses for a new plan, appends the model;
        // any other position replaces that row.
        if (event.getPosition() != -1) {
            updateDNLModel(event.getPosition(), event.getDayNightListenerModel());
            mDNListenerAdapter.notifyItemChanged(event.getPosition());
        } else {
            insertDNLModel(event.getDayNightListenerModel());
            mDNListenerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_id:
                // Two-click flow: the first click enters selection mode and relabels the button.
                // The second click leaves selection mode and deletes every row whose select is 1.
                if (mDNListenerAdapter.isSelFlag()) {
                    mDNListenerAdapter.setSelFlag(false);
                    mTvSel.setText("选择");
                    boolean selFlag = false;
                    int size = mDayNightListenerModels.size();
                    if (size != 0) {
                        List<Integer> list = new ArrayList<>();
                        String ids = "";
                        // Builds a comma-separated id string and the matching row indices. For
                        // example, rows 0 and 2 selected with list ids 11 and 15 give ids "11,15"
                        // and list [0, 2], in ascending order.
                        for (int i = 0; i < size; i++) {
                            DNListenerModel DNListenerModel = mDayNightListenerModels.get(i);
                            if (DNListenerModel.getSelect() == 1) {
                                if (!selFlag) {
                                    selFlag = true;
                                    ids += DNListenerModel.getList_id();
                                } else {
                                    ids += ",";
                                    ids += DNListenerModel.getList_id();
                                }
                                list.add(i);
                            }
                        }

                        // With nothing selected, the list is only redrawn to hide the selection
                        // controls. Otherwise the rows stay until onDeleteListenerPlan confirms
                        // the delete.
                        if (selFlag) {
                            deleteListenerPlan(ids, list);
                        } else {
                            mDNListenerAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    mDNListenerAdapter.setSelFlag(true);
                    mTvSel.setText("删除");
                    mDNListenerAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ib_new_id:
                enterSettingActivity(-1);
                break;
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void refresh() {
        // Stops the pull spinner at once; the adapter's load state is then settled by the response
        // handlers.
        mSwipeRefreshLayout.setRefreshing(false);
        // Resetting to 0 makes the response replace the rows instead of appending them.
        mOffset = 0;
        getDayNightListenerPlan(0);
    }

    private void loadMore() {
        getDayNightListenerPlan(mOffset);
    }

    /**
     * On refresh this replaces the rows and reinstalls the empty view; on load-more it appends.
     * Paging ends when a page holds fewer than PAGE_SIZE rows, so 5 rows leave load-more on, while
     * 3 rows or a null list end it.
     */
    private void setData(boolean isRefresh, List<DNListenerModel> data) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mDNListenerAdapter.setNewData(data);
            mDNListenerAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mDNListenerAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            mDNListenerAdapter.loadMoreEnd(false);
        } else {
            mDNListenerAdapter.loadMoreComplete();
        }
    }

    private void enterSettingActivity(int position) {
        // Passes the bound device's imei from the app's bind info, not mImei, plus the flags from
        // the last list response. The row model goes along only for an existing position.
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();
        Intent intent = new Intent(this, DNListenerSettingActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("position", position);
        intent.putExtra("smart_tutor", smart_tutor);
        intent.putExtra("support_junior_high", support_junior_high);
        List<DNListenerModel> list = mDNListenerAdapter.getData();
        if (position != -1) {
            intent.putExtra("daynightmodel", list.get(position));
        }
        startActivity(intent);
    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel model) {
        // A failed fetch on the first page stops refreshing and ends paging. On later pages it
        // marks load-more as failed so it can be retried, and errno 8002 also forces a new login.
        if (model.getErrno() != 0) {
            if (mOffset == 0) {
                mDNListenerAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                mDNListenerAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mDNListenerAdapter.loadMoreFail();
            }
            if (model.getErrno() == 8002) {
                relogin();
            }
            return;
        }

        // The new-plan button appears only after a successful fetch.
        findViewById(R.id.ib_new_id).setVisibility(View.VISIBLE);
        mDNListenerPlanModel = model;
        List<DNListenerModel> listSchoolAppModel = new ArrayList<>();
        List<DNListenerPlanModel.BookList> list = null;
        // A missing data object or list yields an empty page, which still resets or ends paging
        // below.
        if (mDNListenerPlanModel.getData() != null && mDNListenerPlanModel.getData().getList() != null) {
            list = mDNListenerPlanModel.getData().getList();
            DNListenerPlanModel.BookList bookList = null;
            for (int i = 0; i < list.size(); i++) {
                DNListenerModel schoolAppModel = new DNListenerModel();
                bookList = list.get(i);
                schoolAppModel.setList_id(bookList.getId());
                schoolAppModel.setSubject(bookList.getSubject());
                schoolAppModel.setBook_id(bookList.getBook_id());
                schoolAppModel.setBook_name(bookList.getBook_name());

                // Content fields are copied only when content is present; otherwise the row keeps
                // its defaults.
                if (bookList.getContent() != null) {
                    schoolAppModel.setCtype(bookList.getContent().getType());
                    schoolAppModel.setSection_id(bookList.getContent().getSection_id());
                    schoolAppModel.setSection_name(bookList.getContent().getSection_name());

                    schoolAppModel.setStart_page(bookList.getContent().getStart_page());
                    schoolAppModel.setEnd_page(bookList.getContent().getEnd_page());
                    schoolAppModel.setTotal_page(bookList.getContent().getTotal_page());
                    schoolAppModel.setFile(bookList.getContent().getFile());
                    schoolAppModel.setSmart_listener(bookList.getContent().getSmart_listener());
                    schoolAppModel.setCsection_ids(bookList.getContent().getSection_ids());
                    schoolAppModel.setCbook_ids(bookList.getContent().getBook_ids());
                }

                schoolAppModel.setRepeat_day(bookList.getRepeat_day());
                schoolAppModel.setStart_time(bookList.getStart_time());

                // Play settings fill ptype, duration, repeat time and the continue flag, which
                // updateListenerPlan reads back when it rebuilds the plan.
                schoolAppModel.setPtype(bookList.getPlay().getType());
                schoolAppModel.setDuartion(bookList.getPlay().getDuration());
                schoolAppModel.setRepeat_time(bookList.getPlay().getRepeat_time());

                schoolAppModel.setMode(bookList.getMode());

                schoolAppModel.setStatus(bookList.getStatus());

                schoolAppModel.setContinue_play(bookList.getPlay().getContinue_play());

                schoolAppModel.setFrom_mobile(bookList.getFrom_mobile());

                listSchoolAppModel.add(schoolAppModel);
            }
        }
        if (mOffset == 0) {
            setData(true, listSchoolAppModel);
            mDNListenerAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
        } else if (mOffset > 0) {
            setData(false, listSchoolAppModel);
        }
        // Advances by the rows received. A first page of 5 gives offset 5, and a following page of
        // 3 gives 8.
        mOffset = mOffset + listSchoolAppModel.size();

        // Re-points the row list at the adapter's data, which setNewData replaced on refresh, so
        // later position lookups match the displayed rows.
        mDayNightListenerModels = mDNListenerAdapter.getData();
        if (mDNListenerPlanModel.getData() != null) {
            smart_tutor = mDNListenerPlanModel.getData().getSmart_tutor();
            support_junior_high = mDNListenerPlanModel.getData().getSupport_junior_high();
        }
    }

    @Override
    public void onAddListenerPlan(DNListenerStatusModel model) {

    }
    /**
     * 更新早晚听状态
     *
     * @param model
     */
    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel model, int select, int position) {
        // On success the row's status takes the value passed in. On failure the row is redrawn from
        // its unchanged model, and error 8002 forces a new login instead of a toast.
        if (model.getErrno() != 0) {
            mDNListenerAdapter.notifyItemChanged(position);
            if (model.getErrno() == 8002) {
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }

        } else {
            mDayNightListenerModels.get(position).setStatus(select);
        }
    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel model) {

    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel model, List<Integer> list) {
        // On success the selected indices, ascending from onClick, are removed from the end
        // backwards so each removal leaves the lower indices valid. For [0, 2], row 2 goes first,
        // then row 0.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            if (list != null && list.size() != 0) {
                DNListenerModel dayNightListenerModel;
                List<String> ids = new ArrayList<>();
                for (int i = list.size() - 1; i >= 0; i--) {
                    int index = list.get(i);
                    dayNightListenerModel = mDayNightListenerModels.get(index);
                    ids.add(String.valueOf(dayNightListenerModel.getId()));
                    mDayNightListenerModels.remove(index);
                }
                // The next page is requested from the new row count, so the offset matches the
                // rows that remain.
                mOffset = mDayNightListenerModels.size();

                mDNListenerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel model) {
        // Only failures are reported; success changes nothing here.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }
        }
    }

    @Override
    public void onGetChildBook(ChildBookModel model) {

    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel model, int ctype) {

    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean bookDetailBean) {

    }

    @Override
    public void onError(Throwable e, int errorCode) {
        // Unknown-host and SSL handshake failures get their own toasts; other exceptions show
        // nothing.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
        // With errorCode 1 after the first page, load-more is marked failed so it can be retried;
        // a first-page failure leaves the list as it is.
        if (errorCode == 1 && mOffset > 0) {
            mDNListenerAdapter.loadMoreFail();
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }


    private void getDayNightListenerPlan(int offset) {
        // Returns without a request when no registration exists, since initData has already sent
        // the user to log in.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // 参数
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        // The parameters carry the signature built from the user id and current timestamp, the
        // token, the imei and the paging values; has_guoxue is sent as the constant 4.
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        param.put("token", token);
        param.put("imei", mImei);
        param.put("offset", offset);
        param.put("limit", 5);
        param.put("has_guoxue", 4);

        // onUnsubscribe is called before each new request, the same order the delete and update
        // helpers use.
        mPresenter.onUnsubscribe();
        mPresenter.getDayNightListenerPlan(param);
    }

    private void deleteListenerPlan(String ids, List<Integer> list) {
        // ids is the comma-joined string from onClick. list goes to the presenter and comes back
        // in onDeleteListenerPlan as the row indices to remove.
        if (mMobileRegisterResponse == null) {
            return;
        }
        // 参数
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        param.put("token", token);
        param.put("imei", mImei);
        param.put("ids", ids);

        mPresenter.onUnsubscribe();
        mPresenter.deleteListenerPlan(param, list);
    }

    /**
     * Sends the row's full plan with status isSet. position is passed to the presenter and comes
     * back in onUpdateListenerPlan, which uses it to update or redraw that row.
     */
    private void updateListenerPlan(int isSet, int position) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        DNListenerModel dayNightListenerModel = mDayNightListenerModels.get(position);
        // 参数
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> param = new HashMap<>();
        param.put("sn", sn);
        param.put("token", token);
        param.put("imei", mImei);
        param.put("id", dayNightListenerModel.getList_id());
        param.put("subject", dayNightListenerModel.getSubject());
        param.put("book_id", dayNightListenerModel.getBook_id());
        param.put("book_name", dayNightListenerModel.getBook_name());

        JSONObject content = new JSONObject();
        content.put("type", dayNightListenerModel.getCtype());
        content.put("file", dayNightListenerModel.getFile());
        content.put("total_page", dayNightListenerModel.getTotal_page());
        // Content keys depend on ctype: 1 sends the section id and name, 2 the page range, 4 the
        // book and section id lists, and 3 the smart_listener value. Any other type sends only
        // type, file and total_page.
        if (dayNightListenerModel.getCtype() == 1) {
            content.put("section_id", dayNightListenerModel.getSection_id());
            content.put("section_name", dayNightListenerModel.getSection_name());
        } else if (dayNightListenerModel.getCtype() == 2) {
            content.put("start_page", dayNightListenerModel.getStart_page());
            content.put("end_page", dayNightListenerModel.getEnd_page());
        } else if (dayNightListenerModel.getCtype() == 4) {
            // 中学
            content.put("book_ids", dayNightListenerModel.getCbook_ids());
            content.put("section_ids", dayNightListenerModel.getCsection_ids());
        } else if (dayNightListenerModel.getCtype() == 3) {
            content.put("smart_listener", dayNightListenerModel.getSmart_listener());
        }
        param.put("content", content.toJSONString());

        param.put("repeat_day", dayNightListenerModel.getRepeat_day());
        param.put("start_time", dayNightListenerModel.getStart_time());

        JSONObject play = new JSONObject();
        play.put("type", dayNightListenerModel.getPtype());
        // Play type 1 sends duration, plus continue_play for subjects 4 and 5 only; every other
        // type sends repeat_time.
        if (dayNightListenerModel.getPtype() == 1) {
            play.put("duration", dayNightListenerModel.getDuartion());
            if (dayNightListenerModel.getSubject() == 4 || dayNightListenerModel.getSubject() == 5) {
                play.put("continue_play", dayNightListenerModel.getContinue_play());
            }
        } else {
            play.put("repeat_time", dayNightListenerModel.getRepeat_time());
        }
        param.put("play", play.toJSONString());

        // mode is sent only for subject 3 when the file path ends with ftz2.
        boolean isFtz2 = dayNightListenerModel.getFile_path() != null && dayNightListenerModel.getFile_path().endsWith("ftz2");
        if (isFtz2) {
            if (dayNightListenerModel.getSubject() == 3) {
                param.put("mode", dayNightListenerModel.getMode());
            }
        }
        param.put("status", isSet);

        mPresenter.onUnsubscribe();
        mPresenter.updateListenerPlan(param, position, isSet);
    }

    private void updateDNLModel(int position, DNListenerModel dayNightListenerModel) {
        // Writes into the adapter's list directly, and the caller does the notify.
        List<DNListenerModel> list = mDNListenerAdapter.getData();
        list.set(position, dayNightListenerModel);
    }

    private void insertDNLModel(DNListenerModel dayNightListenerModel) {
        List<DNListenerModel> list = mDNListenerAdapter.getData();
        list.add(dayNightListenerModel);
    }
}
