/*
 * Shows the user's contact list and lets them pick, add, edit or delete a contact, renewing the
 * OAuth access token when the server reports it expired. Each request is built here from ua, t, sn
 * and a token, sent through ContactListPresenter, and answered through the IContactListView
 * callbacks below. mType records whether the last request was a list query (1) or a delete (2), so
 * after a successful token refresh that same request is sent again; the refresh itself leaves
 * mType alone. Four containers are switched by updateLayoutState so that exactly one of them shows
 * for each load state.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateContactInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateContactListEvent;
import com.dralatro.rbmanager.jixiu.mode.response.ContactListResponse;
import com.dralatro.rbmanager.jixiu.mode.response.DeleteContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.presenter.ContactListPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.IContactListView;
import com.dralatro.rbmanager.jixiu.ui.adapter.ContactListAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also subscribed on EventBus while alive, so other screens can make it reload through
 * UpdateContactListEvent.
 */
public class ContactListActivity extends BaseActivity<ContactListPresenter> implements IContactListView, View.OnClickListener {

    private View mContentView;//content container
    private View mLoadingView;//加载容器
    private View mFailView;//失败容器
    private View mEmptyView;//空数据容器

    private TextView mBtnReturn;
    private TextView mBtnAdd;
    private TextView mBtnRetry;
    private RecyclerView mRecyclerView;


    /**
     * Backing list handed to mContactListAdapter; onGetContactListSuccess clears and refills this
     * same instance rather than replacing it.
     */
    private ArrayList<ContactListItem> mContactArrayList;
    private ContactListAdapter mContactListAdapter;
    private BaseProgressDialog mBaseProgressDialog;

    /**
     * Token set read from Util; every request takes its access or refresh token from here, and
     * each request method returns without sending anything while it is null.
     */
    private OauthTokenResponse mOauthTokenResponse;

    /**
     * 1 after getContactList, 2 after deleteContact; read by onRefreshTokenSuccess and onError to
     * know which request the refresh interrupted.
     */
    private int mType;
    /**
     * Passed to the adapter at construction and kept across recreation; -1 when neither the saved
     * state nor the intent carries it.
     */
    private int mContactId;//contact_id
    /**
     * Set before the confirm dialog opens so onRefreshTokenSuccess can resend the same delete
     * after a token renewal.
     */
    private int mDeleteId;//delete Id

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key initView reads, so a recreated activity hands the adapter the
        // same id.
        outState.putInt("contactId", mContactId);
    }

    @Override
    protected ContactListPresenter createPresenter() {
        return new ContactListPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener.
        unregisterEventBus(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void initView() {

        // Restored state wins over the intent extra, so the id survives recreation even if the
        // intent lacks it.
        if (savedInstanceState != null) {
            mContactId = savedInstanceState.getInt("contactId", -1);
        } else {
            mContactId = getIntent().getIntExtra("contactId", -1);
        }

        // Also wires the retry button, which sits inside the fail container.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnAdd = findViewById(R.id.btn_add);

        mRecyclerView = findViewById(R.id.recyclerview);
        initRecyclerView();
    }

    @Override
    public void initData() {

        mOauthTokenResponse = Util.getOauthTokenResponse();

        // With no stored token the user is sent on, but this activity is not finished;
        // getContactList then sends nothing because mOauthTokenResponse stays null.
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {

        mBtnReturn.setOnClickListener(this);
        mBtnAdd.setOnClickListener(this);

        // Registered before the first load so a list-update event arriving at any point afterwards
        // triggers a reload.
        registerEventBus(this);
        getContactList();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Retry resends the list query, which switches back to the loading container.
            case R.id.btn_retry://重试
                getContactList();
                break;
            case R.id.btn_return://返回
                finish();
                break;
            case R.id.btn_add://添加联系人
                // The only argument that differs from the edit case in initRecyclerView is the
                // item, null here.
                Util.enterNewContactActivity(mContext,
                        null,
                        false,
                        false,
                        null);
                break;
            default:
                break;
        }
    }

    /**
     * Any UpdateContactListEvent reloads the list on the main thread, resetting the layout to
     * loading first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateContactListEvent(UpdateContactListEvent event) {
        getContactList();
    }

    /**
     * 查询联系人列表成功
     */
    @Override
    public void onGetContactListSuccess(ContactListResponse contactListResponse) {

        // ok 1 is success and ok 0 carries an errno; any other ok value changes nothing, so the
        // loading container stays shown.
        if (contactListResponse.getOk() == 1) {//查询成功

            // An ok 1 response shows the content container even before the loop, whatever the
            // number of contacts.
            updateLayoutState(Constant.NetLoadState.Success);

            // Cleared before refilling so a reload never duplicates rows.
            mContactArrayList.clear();

            for (ContactListResponse.DataBean.ContactsBean contactsBean : contactListResponse.getData().getContacts()) {

                ContactListItem contactListItem = new ContactListItem();
                contactListItem.setProvince(contactsBean.getProvince());
                contactListItem.setCity(contactsBean.getCity());
                contactListItem.setName(contactsBean.getName());
                contactListItem.setDistrict(contactsBean.getDistrict());
                contactListItem.setPhone(contactsBean.getPhone());
                contactListItem.setAddress(contactsBean.getAddress());
                contactListItem.setCity_name(contactsBean.getCity_name());
                contactListItem.setDistrict_name(contactsBean.getDistrict_name());
                contactListItem.setId(contactsBean.getId());
                contactListItem.setProvince_name(contactsBean.getProvince_name());

                // Marks only the contact whose id equals data.defaultX; for example defaultX 12
                // gives default_contact 1 to id 12 and 0 to every other contact.
                if (contactsBean.getId() == contactListResponse.getData().getDefaultX()) {
                    contactListItem.setDefault_contact(1);
                } else {
                    contactListItem.setDefault_contact(0);
                }
                mContactArrayList.add(contactListItem);
            }

            // Passes the adapter the same list it already holds, now refilled in place.
            mContactListAdapter.setNewData(mContactArrayList);

        } else if (contactListResponse.getOk() == 0) {

            // 7013 is treated as an empty list and shown in the empty container rather than as a
            // failure.
            if (contactListResponse.getErrno() == 7013) {//没有联系人
                updateLayoutState(Constant.NetLoadState.Empty);
            } else if (contactListResponse.getErrno() == 6003 || contactListResponse.getErrno() == 7200) {//access_token 失效，需要刷新
                // mType is still 1 from getContactList, so a successful refresh reloads the list.
                refreshToken();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(R.string.contact_list_get_contact_list_error);
            }
        }
    }

    /**
     * 删除联系人成功
     */
    @Override
    public void onDeleteContactSuccess(DeleteContactResponse deleteContactResponse) {
        // Closes the progress dialog opened by deleteContact before any outcome is handled.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (deleteContactResponse.getOk() == 1) {
            UIUtils.showToast(R.string.contact_list_delete_item_success);
            // The reload shows the list as the server now holds it, passing through the loading
            // container.
            getContactList();
        } else if (deleteContactResponse.getOk() == 0) {
            UIUtils.showToast(deleteContactResponse.getMsg());
            // The server message is shown first; for an expired token a refresh then starts with
            // mType still 2, so onRefreshTokenSuccess resends the delete for mDeleteId.
            if (deleteContactResponse.getErrno() == 6003 || deleteContactResponse.getErrno() == 7200) { //access_token 失效，需要刷新
                refreshToken();
            }
        }
    }

    /**
     * 刷新token成功
     */
    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        // Closes the progress dialog opened by refreshToken.
        mBaseProgressDialog.dismissAllowingStateLoss();

        if (refreshTokenResponse.getOk() == 1) {
            // Util.refreshToken stores the new tokens, and the set is read back so later requests
            // carry the new access token.
            Util.refreshToken(refreshTokenResponse);

            mOauthTokenResponse = Util.getOauthTokenResponse();

            if (mOauthTokenResponse == null) {
                // The replay below still runs, but with a null token getContactList and
                // deleteContact return at once without sending.
                Util.enterJiXiuActivity(mContext);
            }

            // Resends whichever request met the expired token, chosen by mType.
            if (mType == 1) {
                getContactList();
            } else if (mType == 2) {
                deleteContact(mDeleteId);
            }
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            // Only a list query has a layout to reset; a failed delete leaves the shown list as it
            // was.
            if (mType == 1) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }

            // An ok value of -3 sends the user back through enterJiXiuActivity. Other failure
            // values show the message and, for a list query, the fail container.
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    /**
     * type 1, 2 and 3 are handled as list, delete and refresh failures, the first two matching the
     * mType values.
     */
    @Override
    public void onError(Throwable e, int type) {

        // A failed list query has no progress dialog to close, only the layout to switch to the
        // fail container.
        if (type == 1) {
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(R.string.contact_list_get_contact_list_error);
        } else if (type == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.contact_list_delete_item_fail);
        } else if (type == 3) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            // During a refresh mType still names the interrupted request, so only a list query
            // falls back to the fail container.
            if (mType == 1) {
                updateLayoutState(Constant.NetLoadState.Fail);
            }
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        }

        // A network cause adds a second toast after the type-specific one.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 查询联系人
     */
    private void getContactList() {

        // Without a token nothing is sent and the layout is left unchanged.
        if (mOauthTokenResponse == null) {
            return;
        }
        // Recorded before sending so a token refresh started by the response knows to reload the
        // list.
        mType = 1;
        updateLayoutState(Constant.NetLoadState.Loading);

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        // Every request carries ua, timestamp t and sn from Util; the list query adds the current
        // access_token.
        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());

        mPresenter.onUnsubscribe();
        mPresenter.getContactList(map);
    }

    /**
     * 删除联系人
     */
    private void deleteContact(int id) {
        if (mOauthTokenResponse == null) {
            return;
        }
        // Recorded before sending so a token refresh started by the response resends this delete.
        mType = 2;
        // Stays up until onDeleteContactSuccess, onRefreshTokenSuccess or onError dismisses it.
        showProgressDialog();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        map.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        // Only the delete request adds the contact id to the common fields.
        map.put("id", id);

        mPresenter.deleteContact(map);
    }

    /**
     * 刷新token
     */
    private void refreshToken() {

        if (mOauthTokenResponse == null) {
            return;
        }

        // Reuses the progress dialog; mType is not touched, so the request that met the expired
        // token is still remembered.
        showProgressDialog();

        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("ua", ua);
        map.put("t", t);
        map.put("sn", sn);
        // The refresh sends grant_type refresh_token and the stored refresh token in place of an
        // access_token.
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", refresh_token);
        mPresenter.refreshToken(map);
    }

    /**
     * 初始化各状态容器
     */
    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mEmptyView = findViewById(R.id.empty_container);

        // The shared empty container gets its contact-specific text here.
        TextView textView = findViewById(R.id.empty_text);
        textView.setText(R.string.contact_list_empty_text);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * 更新各状态容器的显示
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        // Each branch shows exactly one container and hides the other three; an unlisted state
        // changes nothing.
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * RecyclerView初始化
     */
    private void initRecyclerView() {

        // Created once here and shared with the adapter for the activity's lifetime.
        mContactArrayList = new ArrayList<>();

        // The adapter receives mContactId, so initView must set it before this runs.
        mContactListAdapter = new ContactListAdapter(mContactArrayList, mContactId);

        mContactListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each child click first resolves the contact at the tapped row.
                ContactListItem contactListItem = (ContactListItem) adapter.getItem(position);

                switch (view.getId()) {

                    case R.id.content:
                        // Tapping the row body hands the chosen contact back through
                        // UpdateContactInfoEvent and closes the list.
                        EventBus.getDefault().post(new UpdateContactInfoEvent(contactListItem));//修改联系人信息
                        finish();
                        break;

                    case R.id.btn_edit:
                        Util.enterNewContactActivity(mContext,
                                contactListItem,
                                false,
                                false,
                                null);
                        break;
                    case R.id.btn_delete:
                        String title = mContext.getResources().getString(R.string.contact_list_delete_dialog_title);
                        String body = mContext.getResources().getString(R.string.contact_list_delete_dialog_body);
                        // Stored before the dialog so a delete replayed after token refresh uses
                        // this id.
                        mDeleteId = contactListItem.getId();
                        showDeleteDialog(title, body, contactListItem.getId());
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView its own size does not depend on the adapter contents.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mContactListAdapter);
    }

    /**
     * 删除联系人dialog
     */
    private void showDeleteDialog(final String titleString, final String textString, final int id) {
        // The confirm dialog cannot be cancelled by an outside touch or the back key.
        new CircleDialog.Builder().configDialog(new ConfigDialog() {
            @Override
            public void onConfig(DialogParams params) {
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_bg_color);
                params.radius = mContext.getResources().getInteger(R.integer.confirm_dialog_bg_radius);//背景圆角
                params.canceledOnTouchOutside = false;//点击不取消
                params.cancelable = false;//回退按钮是否屏蔽
            }
        }).configTitle(new ConfigTitle() {
            @Override
            public void onConfig(TitleParams params) {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                params.height = 0;
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_title_textsize);
                params.styleText = Typeface.BOLD;
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_title_color);
                params.text = titleString;//提示信息
                // Padding is given in left, top, right, bottom order, each read from a dimension
                // resource and truncated to int.
                params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),
                        (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};
            }
        }).setWidth(0.7f)
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);//内容区域高度
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);
                        params.padding = new int[]{(int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),
                                (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom)};
                        params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = textString;
                    }
                }).setPositive("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends the delete for the id captured when the dialog was built.
                deleteContact(id);
            }
        }).configPositive(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = mContext.getResources().getString(R.string.confirm_dialog_button_postive_text);
            }
        }).setNegative("", new View.OnClickListener() {
            // The negative listener does nothing itself; cancelling sends no request.
            @Override
            public void onClick(View v) {

            }
        }).configNegative(new ConfigButton() {
            @Override
            public void onConfig(ButtonParams params) {
                params.height = (int) mContext.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                params.textSize = mContext.getResources().getInteger(R.integer.confirm_dialog_button_textsize);
                params.textColor = mContext.getResources().getColor(R.color.confirm_dialog_button_text_color);
                params.backgroundColor = mContext.getResources().getColor(R.color.confirm_dialog_button_normal_color);
                params.backgroundColorPress = mContext.getResources().getColor(R.color.confirm_dialog_button_press_color);
                params.text = mContext.getResources().getString(R.string.confirm_dialog_button_negative_text);
            }
        }).show(getSupportFragmentManager());
    }

    /**
     * 显示进度条
     */
    private void showProgressDialog() {
        // Any progress dialog still attached is removed first, so at most one stays attached;
        // commitNowAllowingStateLoss runs the transaction at once and does not fail after the
        // state is saved.
        if (mBaseProgressDialog != null
                && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mBaseProgressDialog)
                    .commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        // The delete progress text is shown for token refreshes as well, since refreshToken uses
        // this same dialog.
        String progressText = UIUtils.getString(R.string.contact_list_delete_progress_text);
        mBaseProgressDialog = BaseProgressDialog.newInstance(progressText);
        getSupportFragmentManager().beginTransaction()
                .add(mBaseProgressDialog, "progress")
                .commitNowAllowingStateLoss();
    }
}
