/*
 * Lists the user's groups and lets them add, rename and delete groups. initListener wires the
 * header button and the adapter callbacks, then starts a list fetch. Each add, rename or delete
 * request shows one shared progress dialog, builds a signed parameter map from the stored
 * registration and goes through the presenter. The presenter's callbacks dismiss the dialog,
 * reload the list or call relogin(), and post a GroupEditUpdateEvent on success.
 * mMobileRegisterResponse is the state every request reads, and each request method returns early
 * while it is null.
 */
package com.dralatro.rbmanager.ui.activity.group;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.GroupAddPopupView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.GroupEditUpdateEvent;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;
import com.dralatro.rbmanager.presenter.GroupPresnter;
import com.dralatro.rbmanager.presenter.view.IGroupView;
import com.dralatro.rbmanager.ui.adapter.GroupEditAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

/**
 * Only the list, add, rename and delete callbacks of IGroupView do work here; the remaining ones
 * are empty because this screen never issues those requests.
 */
public class GroupEditActivity extends BaseActivity<GroupPresnter> implements View.OnClickListener, IGroupView {

    private static final String TAG = "GroupEditActivity";
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GroupEditAdapter mGroupEditAdapter;
    /**
     * Stays null until the first successful fetch; onGetGroupSuccess replaces it with the server's
     * list and passes that list to the adapter.
     */
    private ArrayList<GroupDeviceResponse.DataBean> mDataBeanList;
    /**
     * One dialog fragment is reused by the add, rename and delete requests; the list fetch shows
     * the swipe spinner instead.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Supplies the uid and access token for every request; while it is null, all four request
     * methods return without sending anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected GroupPresnter createPresenter() {
        return new GroupPresnter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_group_edit_layout;
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);

        // The dialog is only created here; it is first shown when one of the request methods adds
        // it to the fragment manager.
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.bind_list_progress_dialog_text));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // With no stored registration the user is sent to log in again, and every later request
        // becomes a no-op.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.header_id).setOnClickListener(this);

        // The adapter must exist before refresh(), because onGetGroupSuccess calls into
        // mGroupEditAdapter. setRefreshing(true) only shows the spinner and does not trigger
        // OnRefreshListener, so the first load calls refresh() directly.
        initRefreshLayout();
        initAdapter();
        mSwipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // The header opens a popup for a new group name, and the entered text is logged and
            // passed on as group_name.
            case R.id.header_id:
                XPopup.Builder builder = new XPopup.Builder(this);
                GroupAddPopupView groupAddPopupView = new GroupAddPopupView(this, new GroupAddPopupView.OnGroupAddClickListener() {
                    @Override
                    public void onGroupClick(String text) {
                        Log.i(TAG, "onClick: text = " + text);
                        requestAddGroup(text);
                    }
                });
                builder.asCustom(groupAddPopupView).show();
                break;
        }
    }

    /**
     * Called by pull-to-refresh, the first load, a successful add or delete, and a rename rejected
     * for an empty name.
     */
    private void refresh() {
        requestGroup();
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void initAdapter() {
        // At this point mDataBeanList is normally still null because no fetch has returned yet;
        // rows arrive later through setNewData.
        mGroupEditAdapter = new GroupEditAdapter(mDataBeanList) {
            @Override
            public void onCommitUpdateGroupName(GroupDeviceResponse.DataBean dataBean, String text) {
                // An empty name is rejected locally and the list is reloaded from the server,
                // which replaces the cleared text. Focus is dropped in both branches so the edited
                // row stops editing.
                if (!text.isEmpty()) {
                    requestUpdateGroupName(dataBean.getId(),text);
                } else {
                    UIUtils.showToast("组名不能为空");
                    refresh();
                }
                mRecyclerView.clearFocus();
            }

            @Override
            public void onCommitDeleteGroupName(GroupDeviceResponse.DataBean dataBean) {
                // Deletion goes through a confirmation dialog; only its positive button sends the
                // request.
                showDeleteDialog("提示","确定删除该分组吗?删除后该组成员将分为默认。",dataBean);
            }
        };
        mRecyclerView.setAdapter(mGroupEditAdapter);
    }

    /**
     * Builds a modal confirmation with CircleDialog, styled from colour, integer and dimension
     * resources. Back and outside touches are disabled, so the user must pick a button. The button
     * labels are passed as empty strings here and set from string resources in configPositive and
     * configNegative.
     */
    private void showDeleteDialog(String titleString, String bodyString, GroupDeviceResponse.DataBean dataBean) {
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                        params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);
                        params.canceledOnTouchOutside = false;
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                        params.styleText = 1;
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                        params.text = titleString;
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)
                        };
                    }
                })
                .setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)
                        };
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = bodyString;
                    }
                })
                .setPositive("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the id of the row whose delete action opened this dialog.
                        requestDeleteGroup(dataBean.getId());
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .setNegative("", new View.OnClickListener() {
                    // Does no work, so choosing the negative button sends no request.
                    @Override
                    public void onClick(View v) {

                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                        params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                        params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                        params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void onGetGroupDeviceSuccess(GroupDeviceResponse response) {

    }

    /**
     * The spinner stops for every outcome. errno 0 replaces the list, 8002 calls relogin(), and
     * any other errno shows the server's errmsg while leaving the current rows in place.
     */
    @Override
    public void onGetGroupSuccess(GroupDeviceResponse response) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (response.getErrno() == 0) {
            mDataBeanList = response.getData();
            mGroupEditAdapter.setNewData(mDataBeanList);
            mGroupEditAdapter.notifyDataSetChanged();
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onUpdateGroupNameSuccess(GroupResponse response) {
        // isAdded() guards the dismissal, so a callback that arrives without the dialog showing
        // does nothing here.
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // On success the list is not reloaded; the event lets other subscribers update. On failure
        // the rows are rebound from mDataBeanList, which still holds the data last fetched.
        if (response.getErrno() == 0) {

            EventBus.getDefault().post(new GroupEditUpdateEvent());
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
            mGroupEditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUpdateGroupDeviceSuccess(GroupResponse response) {

    }

    @Override
    public void onAddGroupSuccess(GroupResponse response) {
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (response.getErrno() == 0) {
            // After a successful add, the list is reloaded with the spinner showing, and the event
            // is posted for subscribers outside this screen.
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
            EventBus.getDefault().post(new GroupEditUpdateEvent());
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }

    }

    @Override
    public void onDeleteGroupSuccess(GroupResponse response) {
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        // Delete success follows the same path as add: reload with the spinner, then post the
        // event.
        if (response.getErrno() == 0) {
            mSwipeRefreshLayout.setRefreshing(true);
            refresh();
            EventBus.getDefault().post(new GroupEditUpdateEvent());
        } else if (response.getErrno() == 8002) {
            relogin();
        } else {
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onGetNewGroupDeviceSuccess(NewGroupDeviceResponse response) {

    }

    @Override
    public void onUnBindDeviceSuccess(DeviceBindSyncResponse response, String sn) {

    }

    @Override
    public void onGetPadStatusModel(PadStatusModel model) {

    }

    @Override
    public void onError(Throwable throwable, int code) {
        // Any failure clears both the spinner and the progress dialog. A missing host or a
        // TLS handshake failure shows its own toast; other errors show a general failure toast.
        mSwipeRefreshLayout.setRefreshing(false);
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        } else {
            UIUtils.showToast("请求失败，请稍后重试");
        }
    }

    /**
     * Fetches the group list, with only sn and token as parameters. Integer.valueOf throws
     * NumberFormatException if the stored uid is not numeric.
     */
    private void requestGroup() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        String sn;
        String uid8;
        uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        // sn combines uid8, a timestamp from Util.getTimestamp() and the MD5 of uid8. The MD5
        // argument recomputes the same uid8 value from the uid.
        sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // Earlier presenter subscriptions are dropped before each new request is issued.
        mPresenter.onUnsubscribe();
        mPresenter.requestGetGroupList(params);
    }
    /**
     * Adds a group with group_name taken as typed in the popup.
     */
    private void requestAddGroup(String groupName) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // A fragment cannot be added while it is already added, so a showing dialog is removed
        // first. commitNowAllowingStateLoss runs synchronously, so the removal is complete before
        // the add, and it does not throw if state has already been saved.
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn;
        String uid8;
        uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("group_name", groupName);
        mPresenter.onUnsubscribe();
        mPresenter.requestAddGroup(params);
    }

    /**
     * Renames a group, sending its id and the new name. The adapter callback only reaches this
     * method with a non-empty name.
     */
    private void requestUpdateGroupName(int group_id, String group_name) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn;
        String uid8;
        uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("id", group_id);
        params.put("group_name", group_name);
        mPresenter.onUnsubscribe();
        mPresenter.requestUpdateGroupName(params);
    }

    /**
     * Deletes a group by id; it is reached only from the positive button of showDeleteDialog.
     */
    private void requestDeleteGroup(int group_id) {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if ((mBaseProgressDialog != null) && (mBaseProgressDialog.isAdded())) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
        String sn;
        String uid8;
        uid8 = Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()));
        sn = Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("id", group_id);
        mPresenter.onUnsubscribe();
        mPresenter.requestDeleteGroup(params);
    }
}
