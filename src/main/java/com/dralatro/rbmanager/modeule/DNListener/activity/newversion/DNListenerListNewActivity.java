/*
 * Shows the paged list of listener plans for one device (identified by imei) and lets the user
 * switch a plan on or off, mark plans and delete them, or open a plan for editing. Each change
 * goes out as a request through DNListenerPresenter, and the results come back through the
 * IDNListenerView callbacks in this class. initListener wires up the adapter and starts the first
 * refresh. refresh and loadMore both call getDayNightListenerPlan with mOffset;
 * onGetDayNightListenerPlan maps the reply into DNListenerModel rows, passes them to setData and
 * advances mOffset. An EventBus update event, or a pull to refresh, reloads the list from offset
 * zero.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dralatro.rbmanager.modeule.DNListener.adapter.DNListenerNewAdapter;
import com.dralatro.rbmanager.modeule.DNListener.event.DayNightListenerUpdateEvent;
import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;
import com.dralatro.rbmanager.modeule.DNListener.presenter.DNListenerPresenter;
import com.dralatro.rbmanager.modeule.DNListener.presenter.IDNListenerView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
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
 * Implements IDNListenerView so the presenter can report results here; the empty callbacks are
 * part of that interface, and nothing in this screen uses them.
 */
public class DNListenerListNewActivity extends BaseActivity<DNListenerPresenter> implements View.OnClickListener, IDNListenerView {
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows on screen and the selection-mode flag (isSelFlag), which gates item clicks
     * and drives the delete flow in onClick.
     */
    private DNListenerNewAdapter mDNListenerNewAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Sent as the request limit. A page that returns fewer rows than this ends load-more in
     * setData.
     */
    private static final int PAGE_SIZE = 5;
    /**
     * Offset of the next page to request. refresh resets it to 0, each successful load adds the
     * number of rows received (two full pages give 10), and a delete sets it to the remaining row
     * count. A value of 0 when a reply arrives marks that reply as the first page.
     */
    private int mOffset = 0;
    /**
     * Indexed by adapter position in the click, toggle and delete handlers. It starts as the list
     * handed to the adapter and is reassigned to the adapter's getData() after every load and
     * delete.
     */
    private List<DNListenerModel> mDayNightListenerModels;
    private View mNoDataView;
    private TextView mTvSel;
    private ImageButton imageButton;
    /**
     * Latest successful list reply; its entries are read back while being mapped into rows.
     */
    private DNListenerPlanModel mDNListenerPlanModel;
    /**
     * Shown while a delete request runs; onDeleteListenerPlan or onError dismisses it.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Device id sent with every request. It is restored from saved state so a recreated screen
     * keeps querying the same device.
     */
    private String mImei;
    /**
     * Supplies the user id for sn and the access token. While it is null, every request method
     * returns without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Both this flag and support_junior_high are copied from the latest successful list reply and
     * forwarded to the settings screen. They stay at 0 until the first load succeeds.
     */
    private int smart_tutor = 0;
    private int support_junior_high;

    @Override
    public void onBackPressed() {
        // In selection mode the select button shows the delete label, so Back leaves selection
        // mode instead of closing the screen. The label goes back to select, the add button
        // reappears only if rows exist, and every row's mark is cleared so the next selection
        // starts empty.
        if (mTvSel.getText().toString().equals("删除")) {
            mTvSel.setText("选择");
            findViewById(R.id.ib_new_id).setVisibility(mDayNightListenerModels.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            for (DNListenerModel model : mDayNightListenerModels) {
                model.setSelect(0);
            }
            if (mDNListenerNewAdapter.isSelFlag()) {
                mDNListenerNewAdapter.setSelFlag(false);
            }
            mDNListenerNewAdapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener so a destroyed screen stops receiving
        // update events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daynightlistener_new;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initView restore the device id when the activity is recreated.
        outState.putString("imei", mImei);
    }

    @Override
    protected DNListenerPresenter createPresenter() {
        return new DNListenerPresenter(this);
    }

    @Override
    public void initView() {
        // A saved state takes priority over the launching intent. The saved value falls back to an
        // empty string, while the intent extra may be null.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei", "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without stored login data the user is sent to log in again. Every request method then
        // returns early, because this field stays null.
        if (null == mMobileRegisterResponse) {
            relogin();
        }

        DeviceListResponse.DataBean dataBean = MyApp.getInstance().getCurDataBean();
        // Only warns the user: when the current device reports has_listener 0, the list still
        // loads.
        if (null != dataBean && dataBean.getHas_listener() == 0) {
            UIUtils.showToast("将平板的早晚听应用更新到最新版本才可以正常使用");
        }

    }

    @Override
    public void initListener() {
        // Registered before the first refresh so update events from the settings screen reach
        // onDayNightListenerUpdateEvent.
        EventBus.getDefault().register(this);
        mDayNightListenerModels = new ArrayList<>();
        mTvSel = findViewById(R.id.btn_select_id);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);

        // Init Layout Manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //构造加载为空的布局
        mNoDataView = getLayoutInflater().inflate(R.layout.dn_plan_list_no_data_empty_layout,
                (ViewGroup) mRecyclerView.getParent(),
                false);
        // The empty view's add button shares onClick with the toolbar add button; both open the
        // settings screen for a new plan.
        TextView btn_add = mNoDataView.findViewById(R.id.btn_add_empty);
        btn_add.setOnClickListener(this);

        // Init SwipeRefreshLayout
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        // Init Adapter
        mDNListenerNewAdapter = new DNListenerNewAdapter(mDayNightListenerModels, new DNListenerNewAdapter.OnDNLCheckedChangeListener() {
            @Override
            public void onDNLCheckedChanged(SwitchButton view, boolean isChecked, int position) {
                // A switch flip sends status 1 for on and 0 for off. The row's stored status
                // changes only after the server confirms, in onUpdateListenerPlan.
                if (isChecked) {
                    updateListenerPlan(1, position);
                } else {
                    updateListenerPlan(0, position);
                }
            }
        });
        mRecyclerView.setAdapter(mDNListenerNewAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // Load-more requests the next page at the current mOffset and appends it; unlike refresh,
        // it does not reset the offset.
        mDNListenerNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, mRecyclerView);

        mDNListenerNewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete mark changes selection. It flips the row's select value between
                // 0 and 1 and redraws just that row.
                if (view.getId() == R.id.iv_delete) {
                    DNListenerModel dnListenerModel = mDayNightListenerModels.get(position);
                    if (dnListenerModel.getSelect() == 1) {
                        dnListenerModel.setSelect(0);
                    } else {
                        dnListenerModel.setSelect(1);
                    }
                    mDNListenerNewAdapter.notifyItemChanged(position);
                }
            }
        });

        mDNListenerNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps open the editor only outside selection mode, so tapping a row while
                // choosing rows to delete does nothing.
                if (!mDNListenerNewAdapter.isSelFlag()) {
                    enterSettingActivity(position);
                }
            }
        });

        // The spinner is shown by hand because refresh is called directly here, not through a pull
        // gesture.
        mSwipeRefreshLayout.setRefreshing(true);

        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDayNightListenerUpdateEvent(DayNightListenerUpdateEvent event) {
        // Delivered on the main thread, so the spinner and list can be touched directly. The whole
        // list reloads from offset 0.
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_new_id:
            // Position -1 tells enterSettingActivity to open the settings screen without an
            // existing plan.
            case R.id.btn_add_empty:
            {
                enterSettingActivity(-1);
                break;
            }
            case R.id.btn_return:
            {

                finish();
                break;
            }
            case R.id.btn_select_id:
            {
                // Pressing the button while in selection mode leaves that mode and deletes
                // whatever rows are marked. If the list is empty, only the flag and label are
                // reset.
                if (mDNListenerNewAdapter.isSelFlag()) {
                    mDNListenerNewAdapter.setSelFlag(false);
                    mTvSel.setText("选择");
                    int itemCount = mDayNightListenerModels.size();
                    if (itemCount != 0) {
                        boolean isSel = false;
                        List<Integer> positions = new ArrayList<>();
                        String listIds = "";
                        // Builds a comma-joined id string with no leading or trailing comma and
                        // records each marked position in ascending order. For example, marked
                        // rows 1 and 3 with list ids 7 and 9 give "7,9" and positions [1, 3].
                        for (int i = 0; i < itemCount; i++) {
                            DNListenerModel dnListenerModel = (DNListenerModel) mDayNightListenerModels.get(i);
                            if (dnListenerModel.getSelect() == 1) {
                                if (!isSel) {
                                    listIds += dnListenerModel.getList_id();
                                    isSel = true;
                                } else {
                                    listIds += ",";
                                    listIds += dnListenerModel.getList_id();
                                }
                                positions.add(i);
                            }
                        }

                        // With nothing marked, no request is sent. The rows are redrawn without
                        // their delete marks and the add button is shown again.
                        if (isSel) {
                            deleteListenerPlan(listIds, positions);
                        } else {
                            mDNListenerNewAdapter.setSelFlag(false);
                            mDNListenerNewAdapter.notifyDataSetChanged();
                            if (TextUtils.isEmpty(listIds)) {
                                findViewById(R.id.ib_new_id).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // 隐藏添加按钮
                    findViewById(R.id.ib_new_id).setVisibility(View.INVISIBLE);
                    // Entering selection mode hides the add button and relabels the button to
                    // delete. The full redraw lets every row show its delete mark.
                    mDNListenerNewAdapter.setSelFlag(true);
                    mTvSel.setText("删除");
                    mDNListenerNewAdapter.notifyDataSetChanged();
                }
                break;
            }
            default:
                break;
        }
    }

    private void refresh() {
        // A refresh always restarts from the first page. Because mOffset is then 0, the reply
        // replaces the list instead of being appended.
        mOffset = 0;
        getDayNightListenerPlan(mOffset);
    }

    private void loadMore() {
        getDayNightListenerPlan(mOffset);
    }
    /**
     * On refresh the adapter's data is replaced and the empty view installed; otherwise non-empty
     * pages are appended. A page shorter than PAGE_SIZE ends load-more: 3 rows calls loadMoreEnd,
     * while exactly 5 calls loadMoreComplete so one more page may be requested, and a 0-row reply
     * to that ends it.
     */
    private void setData(boolean isRefresh, List<DNListenerModel> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mDNListenerNewAdapter.setNewData(data);
            //构造加载为空的布局
            mDNListenerNewAdapter.setEmptyView(mNoDataView);
        } else {
            if (size > 0) {
                mDNListenerNewAdapter.addData(data);
            }
        }

        if (size < PAGE_SIZE) {
            mDNListenerNewAdapter.loadMoreEnd(false);
        } else {
            mDNListenerNewAdapter.loadMoreComplete();
        }
    }

    /**
     * Position -1 means a new plan and attaches no model. Any other position passes that row's
     * model, read from the adapter's data. The device id sent comes from the current bind info,
     * not from mImei.
     */
    private void enterSettingActivity(int position) {
        String imei = MyApp.getInstance().getBindInfo().getCurBindImei();

        Intent intent = new Intent(this, DNListenerSettingNewActivity.class);
        intent.putExtra("imei", imei);
        intent.putExtra("position", position);
        // These two values come from the last successful list load, or are 0 before one.
        intent.putExtra("smart_tutor", smart_tutor);
        intent.putExtra("support_junior_high", support_junior_high);

        List<DNListenerModel> dnListenerModels = mDNListenerNewAdapter.getData();
        if (position != -1) {
            intent.putExtra("daynightmodel", dnListenerModels.get(position));
        }
        startActivity(intent);
    }

    @Override
    public void onAddListenerPlan(DNListenerStatusModel dnListenerStatusModel) {

    }

    @Override
    public void onGetDayNightListenerPlan(DNListenerPlanModel dnListenerPlanModel) {
        // The spinner stops for both successful and failed replies.
        mSwipeRefreshLayout.setRefreshing(false);

        // The list is left unchanged on failure. A failed first page enables load-more and then
        // ends it, so no further pages are offered; a failed later page reports load-more as
        // failed. errno 8002 also triggers relogin.
        if (dnListenerPlanModel.getErrno() != 0) {
            if (mOffset == 0) {
                mDNListenerNewAdapter.setEnableLoadMore(true);
                mDNListenerNewAdapter.loadMoreEnd();
            } else if (mOffset > 0) {
                mDNListenerNewAdapter.loadMoreFail();
            }
            if (dnListenerPlanModel.getErrno() == 8002) {
                relogin();
            }
            return;
        }

        mDNListenerPlanModel = dnListenerPlanModel;
        // 获取响应结果，并更新UI
        List<DNListenerModel> models = new ArrayList<>();
        // A missing data block or list yields an empty page. It still goes through setData, so a
        // first page shows the empty view.
        if (null != mDNListenerPlanModel.getData() && null != mDNListenerPlanModel.getData().getList()) {
            for (int i = 0; i < mDNListenerPlanModel.getData().getList().size(); ++i) {
                DNListenerModel dnListenerModel = new DNListenerModel();
                DNListenerPlanModel.BookList bookList = mDNListenerPlanModel.getData().getList().get(i);
                dnListenerModel.setList_id(bookList.getId());
                dnListenerModel.setBook_id(bookList.getBook_id());
                dnListenerModel.setBook_name(bookList.getBook_name());
                // Content fields are copied only when the entry has content; otherwise those
                // fields keep their defaults. The play object below is read without a null check,
                // so each entry must carry one.
                if (null != bookList.getContent()) {
                    dnListenerModel.setSubject(bookList.getContent().getSubject());
                    dnListenerModel.setCtype(bookList.getContent().getType());
                    dnListenerModel.setSection_id(bookList.getContent().getSection_id());
                    dnListenerModel.setSection_name(bookList.getContent().getSection_name());
                    dnListenerModel.setStart_page(bookList.getContent().getStart_page());
                    dnListenerModel.setEnd_page(bookList.getContent().getEnd_page());
                    dnListenerModel.setTotal_page(bookList.getContent().getTotal_page());
                    dnListenerModel.setFile(bookList.getContent().getFile());
                    dnListenerModel.setSmart_listener(bookList.getContent().getSmart_listener());
                    dnListenerModel.setCsection_ids(bookList.getContent().getSection_ids());
                    dnListenerModel.setCbook_ids(bookList.getContent().getBook_ids());
                    dnListenerModel.setChapter_ids(bookList.getContent().getChapter_ids());
                    dnListenerModel.setChapter_names(bookList.getContent().getChapter_names());

                    dnListenerModel.setCover_path(bookList.getContent().getCover_path());
                    dnListenerModel.setResource(bookList.getContent().getResource());
                    dnListenerModel.setStage(bookList.getContent().getStage());
                    dnListenerModel.setLast_played_chapter_id(bookList.getContent().getLast_played_chapter_id());
                    dnListenerModel.setStop_time(bookList.getContent().getStop_time());
                    dnListenerModel.setPlay_from_start(bookList.getContent().isPlay_from_start());
                }
                dnListenerModel.setRepeat_day(bookList.getRepeat_day());
                dnListenerModel.setStart_time(bookList.getStart_time());
                dnListenerModel.setPtype(bookList.getPlay().getType());
                dnListenerModel.setDuartion(bookList.getPlay().getDuration());
                dnListenerModel.setRepeat_time(bookList.getPlay().getRepeat_time());
                dnListenerModel.setMode(bookList.getMode());
                dnListenerModel.setStatus(bookList.getStatus());
                dnListenerModel.setContinue_play(bookList.getPlay().getContinue_play());
                dnListenerModel.setFrom_mobile(bookList.getFrom_mobile());
                models.add(dnListenerModel);
            }
        }
        // mOffset still holds the offset that was requested, so 0 means this reply is the first
        // page and replaces the list. Any larger value appends.
        if (mOffset == 0) {
            setData(true, models);
            mDNListenerNewAdapter.setEnableLoadMore(true);
        } else if (mOffset > 0) {
            setData(false, models);
        }

        // Advances by the rows actually received; for example, offset 5 plus a 3-row page gives 8.
        mOffset += models.size();
        // Points at the adapter's list so positions from clicks index the rows on screen.
        mDayNightListenerModels = mDNListenerNewAdapter.getData();
        // 刷新和加载成功后，隐藏和显示添加按钮
        if (mDayNightListenerModels.size() > 0) {
            // The add button shows only when at least one plan exists. An empty list relies on the
            // empty view's own add button.
            findViewById(R.id.ib_new_id).setVisibility(View.VISIBLE);
        } else {
            // 访问完成，隐藏添加按钮
            findViewById(R.id.ib_new_id).setVisibility(View.INVISIBLE);
        }


        // Stored for the next enterSettingActivity call.
        smart_tutor = dnListenerPlanModel.getData().getSmart_tutor();
        support_junior_high = dnListenerPlanModel.getData().getSupport_junior_high();
    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel dnListenerStatusModel) {

    }

    @Override
    public void onUpdateListenerPlan(DNListenerStatusModel dnListenerStatusModel, int status, int position) {
        // On success only that row's status is updated, because the user already flipped the
        // switch.
        if (dnListenerStatusModel.getErrno() == 0) {
            DNListenerModel dayNightListenerModel = mDayNightListenerModels.get(position);
            {
                // 仅仅只修改了状态，其它不用改
                dayNightListenerModel.setStatus(status);
            }
        } else {
            // On failure the row is rebound from its model, whose status was never changed. The
            // user is then sent to log in for 8002, or shown the server message for any other
            // error.
            mDNListenerNewAdapter.notifyItemChanged(position);
            if (dnListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnListenerStatusModel.getErrmsg());
            }
        }
    }

    @Override
    public void onDeleteListenerPlan(DNListenerStatusModel dnListenerStatusModel, List<Integer> positions) {
        // Dismissed only while attached, and before the result is checked, so the dialog closes on
        // failure too.
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        if (dnListenerStatusModel.getErrno() == 0) {
            if (null == positions || positions.size() == 0) {
                return;
            }

            List<Object> models = new ArrayList<>();
            // Removes rows from the highest position down so lower indices stay valid. For
            // positions [1, 3], removing 3 first leaves index 1 on the same row; removing 1 first
            // would shift the old row 3 to index 2.
            for (int i = positions.size() - 1; i >= 0; --i) {
                int position = positions.get(i);
                models.add(mDayNightListenerModels.get(position).getId());
                // 删除已选中的项
                mDayNightListenerModels.remove(position);
            }

            // The next load-more continues after the remaining rows; for example, 10 loaded rows
            // minus 2 deleted gives offset 8.
            mOffset = mDayNightListenerModels.size();

            // A full redraw is used because the removed rows may sit at scattered positions.
            mDNListenerNewAdapter.notifyDataSetChanged();
            mDayNightListenerModels = mDNListenerNewAdapter.getData();
            // 刷新和加载成功后，隐藏和显示添加按钮
            if (mDayNightListenerModels.size() > 0) {
                findViewById(R.id.ib_new_id).setVisibility(View.VISIBLE);
            } else {
                // 访问完成，隐藏添加按钮
                findViewById(R.id.ib_new_id).setVisibility(View.INVISIBLE);
            }
        } else {
            if (dnListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnListenerStatusModel.getErrmsg());
            }
        }
    }

    @Override
    public void onUpdateSmartListener(DNListenerStatusModel dnListenerStatusModel) {
        // Only failures are handled: 8002 leads to relogin, and any other error shows the server
        // message.
        if (dnListenerStatusModel.getErrno() != 0) {
            if (dnListenerStatusModel.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(dnListenerStatusModel.getErrmsg());
            }
        }
    }


    @Override
    public void onError(Throwable throwable, int whichAPi) {
        // Any failing request closes the delete dialog if it is showing and stops the spinner.
        // Only unknown-host and SSL handshake failures show a toast; other errors show nothing.
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // SwipeRefreshLayout
        mSwipeRefreshLayout.setRefreshing(false);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }
    @Override
    public boolean enableSlideClose() {
        return true;
    }
    /**
     * Shared by refresh and loadMore, it sends offset plus PAGE_SIZE as limit. A refresh asks for
     * rows 0 to 4, and after a full page the next load-more asks for rows 5 to 9.
     */
    private void getDayNightListenerPlan(int offset) {
        if (null == mMobileRegisterResponse) {
            return;
        }

        // Generate sn
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        // The sn above is built for each request from the getUid8 form of the numeric user id, the
        // current timestamp and an MD5 of that same form. A non-numeric uid would make
        // Integer.valueOf throw.
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("sn", sn);
        parameterMap.put("token", token);
        parameterMap.put("imei", mImei);

        parameterMap.put("offset", offset);
        parameterMap.put("limit", PAGE_SIZE);
        parameterMap.put("has_guoxue", 20);

        mPresenter.onUnsubscribe();

        mPresenter.getDayNightListenerPlan(parameterMap);
    }

    /**
     * Shows the progress dialog and sends the comma-joined ids. The positions are passed unchanged
     * to onDeleteListenerPlan, which uses them to remove the rows locally.
     */
    private void deleteListenerPlan(String listIds, List<Integer> positions) {
        if (null == mMobileRegisterResponse) {
            return;
        }

        // An already attached dialog is removed first so the add below never meets a fragment that
        // is already added. commitNowAllowingStateLoss applies each step at once, even after state
        // has been saved.
        if (null != mBaseProgressDialog && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }

        //显示等待窗口
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        // Generate sn
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("sn", sn);
        parameterMap.put("token", token);
        parameterMap.put("imei", mImei);
        parameterMap.put("ids", listIds);
        mPresenter.onUnsubscribe();

        mPresenter.deleteListenerPlan(parameterMap, positions);
    }

    /**
     * Resends the whole plan at that position with only status replaced by selStatus. Every other
     * field is copied from the local row.
     */
    private void updateListenerPlan(int selStatus, int position) {
        if (null == mMobileRegisterResponse) {
            return;
        }

        DNListenerModel dayNightListenerModel = mDayNightListenerModels.get(position);

        // Generate sn
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("sn", sn);
        parameterMap.put("token", token);
        parameterMap.put("imei", mImei);

        parameterMap.put("id", dayNightListenerModel.getList_id());
        parameterMap.put("subject", 20);
        parameterMap.put("book_id", dayNightListenerModel.getBook_id());
        parameterMap.put("book_name", dayNightListenerModel.getBook_name());

        JSONObject partitionContent = new JSONObject();
        partitionContent.put("cover_path", dayNightListenerModel.getCover_path());
        partitionContent.put("resource", dayNightListenerModel.getResource());
        partitionContent.put("subject", dayNightListenerModel.getSubject());
        partitionContent.put("stage", dayNightListenerModel.getStage());
        partitionContent.put("last_played_chapter_id", dayNightListenerModel.getLast_played_chapter_id());
        partitionContent.put("stop_time", dayNightListenerModel.getStop_time());
        partitionContent.put("play_from_start", dayNightListenerModel.isPlay_from_start());

        // 非智能听时才附带章节信息
        if (dayNightListenerModel.getSmart_listener() == 1) {
            partitionContent.put("smart_listener", 1);
        } else {
            partitionContent.put("smart_listener", 0);
            partitionContent.put("chapter_ids", dayNightListenerModel.getChapter_ids());
            partitionContent.put("chapter_names", dayNightListenerModel.getChapter_names());
        }
        // content and play are sent as JSON strings, not nested objects. play's type is always 1
        // here, whatever play type the row stores.
        parameterMap.put("content", partitionContent.toJSONString());
        parameterMap.put("repeat_day", dayNightListenerModel.getRepeat_day());
        parameterMap.put("start_time", dayNightListenerModel.getStart_time());
        JSONObject playBean = new JSONObject();
        playBean.put("type", 1);
        playBean.put("duration", dayNightListenerModel.getDuartion());
        parameterMap.put("play", playBean.toJSONString());
        // mode is sent only when the row's subject is 3.
        if (dayNightListenerModel.getSubject() == 3) {
            parameterMap.put("mode", dayNightListenerModel.getMode());
        }
        // 单独改定时任务的开启状态
        parameterMap.put("status", selStatus);
        mPresenter.onUnsubscribe();
        // position and selStatus are passed back so onUpdateListenerPlan can update or redraw the
        // right row.
        mPresenter.updateListenerPlan(parameterMap, position, selStatus);
    }

    @Override
    public void onGetDayNightListenerBookSection(ContentModel content, int position) {

    }

    @Override
    public void onGetChildBook(ChildBookModel childBookModel) {

    }

    @Override
    public void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean bookBean) {

    }

    /**
     * Replaces the row at position in the adapter's list without notifying the adapter; the caller
     * must notify it for the change to show.
     */
    private void updateDNLModel(int position, DNListenerModel dnListenerModel) {
        List<DNListenerModel> dayNightListenerModels = mDNListenerNewAdapter.getData();
        dayNightListenerModels.set(position, dnListenerModel);
    }

    /**
     * Appends to the adapter's list, likewise without notifying the adapter.
     */
    private void insertDNLModel(DNListenerModel dnListenerModel) {
        List<DNListenerModel> dayNightListenerModels = mDNListenerNewAdapter.getData();
        dayNightListenerModels.add(dnListenerModel);
    }
}
