/*
 * Form screen that adds a saved contact, edits one, or changes the delivery address of an order. A
 * contact holds a name, phone, region, street address and default flag. initView reads the
 * contact, two mode flags and the order number from saved state or the launching intent, and
 * initListener fills the form when a contact is given. The confirm button checks the input, builds
 * signed request parameters and passes them to the presenter. Results come back through the
 * INewContactView callbacks, which dismiss the matching progress dialog, post EventBus events and
 * finish. mType records the last request kind, so that after an expired-token error refreshToken
 * runs and onRefreshTokenSuccess can repeat the same request.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.entity.ContactListItem;
import com.dralatro.rbmanager.jixiu.mode.event.ChangeContactEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateContactInfoEvent;
import com.dralatro.rbmanager.jixiu.mode.event.UpdateContactListEvent;
import com.dralatro.rbmanager.jixiu.mode.response.AddContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ChangeContactResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RegionResponse;
import com.dralatro.rbmanager.jixiu.presenter.NewContactPresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.INewContactView;
import com.dralatro.rbmanager.jixiu.ui.widget.DistrictChoiceDialog;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.RegexUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter built in createPresenter is reached as mPresenter. This activity serves both as
 * its view callback target and as the click listener for the return, district and confirm buttons.
 */
public class NewContactActivity extends BaseActivity<NewContactPresenter> implements INewContactView, View.OnClickListener {

    private TextView mBtnReturn;
    private EditText mUserName;
    private TextView mUserNameError;
    private EditText mUserPhone;
    private TextView mUserPhoneError;
    private View mBtnDistrict;
    private TextView mDistrict;
    private EditText mAddress;
    private TextView mAddressError;
    private TextView mBtnConfirm;
    private SwitchButton mSwitchButton;

    /**
     * Loaded in initData and reloaded after a token refresh. addOrEditContact, changeAddress and
     * refreshToken return at once while it is null.
     */
    private OauthTokenResponse mOauthTokenResponse;

    public ArrayList<RegionResponse.DataBean> districtList;
    /**
     * A value of -1 means no region is chosen, and the add, edit and change paths refuse to send
     * while any id is -1. In edit mode these are copied from the contact. addOrEditContact sends
     * the ids, while changeAddress sends the three names instead.
     */
    public int mCurrentProvinceId;
    public int mCurrentCityId;
    public int mCurrentDistrictId;
    public String mCurProvinceName;
    public String mCurCityName;
    public String mCurDistrictName;

    /**
     * mBaseProgressDialog covers region and token-refresh requests, and mAddContactDialog covers
     * add, edit and change-address requests. Each callback dismisses the one that its request
     * showed.
     */
    private BaseProgressDialog mBaseProgressDialog;
    /**
     * Set to 1 for region, 2 for add, 3 for edit and 4 for change address at the start of each
     * request method, before validation. onRefreshTokenSuccess reads it to repeat the request, and
     * onAddContactSuccess reads it.
     */
    private int mType;
    private BaseProgressDialog mAddContactDialog;

    /**
     * Character caps enforced by the three TextWatchers below. Text beyond the cap is cut off, not
     * rejected.
     */
    private static final int USERNAME_MAX_LENGTH = 20;
    private static final int USERPHONE_MAX_LENGTH = 20;
    private static final int ADDRESS_MAX_LENGTH = 50;

    /**
     * Non-null means edit mode. It is read from the intent or saved state under
     * "contact_list_item".
     */
    private ContactListItem mContactListItem;
    /**
     * When true, a successful add also posts the new contact in an UpdateContactInfoEvent.
     */
    private boolean isNoContact;
    /**
     * When true, confirm calls changeAddress instead of add or edit, whether or not a contact was
     * passed.
     */
    private boolean isChangeAddress;
    private String mOrderSn;

    /**
     * Keeps the name within USERNAME_MAX_LENGTH and shows the error label while the trimmed text
     * is empty.
     */
    private TextWatcher mUserNameWather = new TextWatcher() {
        private int maxNum = USERNAME_MAX_LENGTH;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: pasting 25 characters makes num 25, so delete(20, 25) keeps the first 20
            // and shows a toast. Editing the Editable here calls afterTextChanged again with
            // length 20, and that second call updates the error label.
            int num = s.length();
            if (num > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            } else if (s.toString().trim().length() == 0) {
                mUserNameError.setVisibility(View.VISIBLE);
            } else if (s.toString().trim().length() > 0) {
                mUserNameError.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Same cap-and-empty rule as the name watcher, applied to the phone field with
     * USERPHONE_MAX_LENGTH.
     */
    private TextWatcher mUserPhoneWather = new TextWatcher() {

        private int maxNum = USERPHONE_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = s.length();
            if (num > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            } else if (s.toString().trim().length() == 0) {
                mUserPhoneError.setVisibility(View.VISIBLE);
            } else if (s.toString().trim().length() > 0) {
                mUserPhoneError.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Same rule applied to the street address with the longer ADDRESS_MAX_LENGTH of 50.
     */
    private TextWatcher mAddressWather = new TextWatcher() {

        private int maxNum = ADDRESS_MAX_LENGTH;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = s.length();
            if (num > maxNum) {
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            } else if (s.toString().trim().length() == 0) {
                mAddressError.setVisibility(View.VISIBLE);
            } else if (s.toString().trim().length() > 0) {
                mAddressError.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Saves the four launch values so that initView restores them after recreation instead of
     * reading the intent again. The typed form text is not stored here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contact_list_item", mContactListItem);
        outState.putBoolean("isNoContact", isNoContact);
        outState.putBoolean("isChangeAddress", isChangeAddress);
        outState.putString("order_sn", mOrderSn);
    }

    @Override
    protected NewContactPresenter createPresenter() {
        return new NewContactPresenter(this);
    }

    @Override
    public void initView() {
        // Restored state takes precedence over intent extras. A missing flag defaults to false and
        // a missing contact to null.
        if (savedInstanceState != null) {
            mContactListItem = savedInstanceState.getParcelable("contact_list_item");
            isNoContact = savedInstanceState.getBoolean("isNoContact", false);
            isChangeAddress = savedInstanceState.getBoolean("isChangeAddress", false);
            mOrderSn = savedInstanceState.getString("order_sn");
        } else {
            mContactListItem = getIntent().getParcelableExtra("contact_list_item");
            isNoContact = getIntent().getBooleanExtra("isNoContact", false);
            isChangeAddress = getIntent().getBooleanExtra("isChangeAddress", false);
            mOrderSn = getIntent().getStringExtra("order_sn");
        }

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mUserName = (EditText) findViewById(R.id.username);
        mUserNameError = (TextView) findViewById(R.id.username_error);
        mUserPhone = (EditText) findViewById(R.id.userphone);
        mUserPhoneError = (TextView) findViewById(R.id.userphone_error);
        mBtnDistrict = findViewById(R.id.btn_district);
        mDistrict = (TextView) findViewById(R.id.district);
        mAddress = (EditText) findViewById(R.id.address);
        mAddressError = (TextView) findViewById(R.id.address_error);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mSwitchButton = (SwitchButton) findViewById(R.id.switch_button);

        RelativeLayout defaultContent = (RelativeLayout) findViewById(R.id.default_content);
    }

    @Override
    public void initData() {
        // With no stored token, the user is sent to enterJiXiuActivity, but this method still
        // continues and creates districtList.
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
        districtList = new ArrayList<>();
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnDistrict.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mUserName.addTextChangedListener(mUserNameWather);
        mUserPhone.addTextChangedListener(mUserPhoneWather);
        mAddress.addTextChangedListener(mAddressWather);

        // Edit mode. Integer.valueOf parses the stored region ids from strings and throws
        // NumberFormatException if one is not numeric.
        if (mContactListItem != null) {
            TextView top_title = (TextView) findViewById(R.id.top_title);
            top_title.setText(R.string.new_contact_edit_top_title);
            mCurrentProvinceId = Integer.valueOf(mContactListItem.getProvince());
            mCurrentCityId = Integer.valueOf(mContactListItem.getCity());
            mCurrentDistrictId = Integer.valueOf(mContactListItem.getDistrict());
            mCurProvinceName = mContactListItem.getProvince_name();
            mCurCityName = mContactListItem.getCity_name();
            mCurDistrictName = mContactListItem.getDistrict_name();

            mUserName.setText(mContactListItem.getName());
            mUserPhone.setText(mContactListItem.getPhone());
            // For example, the names "A", "B" and "C" show as "A B C", with one space between
            // each.
            String district = mContactListItem.getProvince_name() + " " + mContactListItem.getCity_name() + " " + mContactListItem.getDistrict_name();
            mDistrict.setText(district);
            mAddress.setText(mContactListItem.getAddress());
            // A default_contact of 0 unchecks the switch and 1 checks it. Any other value leaves
            // the switch in its layout state.
            if (mContactListItem.getDefault_contact() == 0) {
                mSwitchButton.setChecked(false);
            } else if (mContactListItem.getDefault_contact() == 1) {
                mSwitchButton.setChecked(true);
            }
        } else {
            if (isChangeAddress) {
                TextView top_title = (TextView) findViewById(R.id.top_title);
                top_title.setText(R.string.new_contact_edit_address_top_title);
            }
            // Without a contact, every id starts at -1, so a region must be chosen before confirm
            // passes validation.
            mCurrentProvinceId = -1;
            mCurrentCityId = -1;
            mCurrentDistrictId = -1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_district:
                // true asks for the top-level list (level 1), so the pid argument 0 is not sent.
                getRegionInfo(true, 0);
                break;
            case R.id.btn_confirm:
                // Change-address mode wins. Otherwise an existing contact means edit and none
                // means add.
                if (!isChangeAddress) {
                    if (mContactListItem != null) {
                        addOrEditContact(false);
                    } else {
                        addOrEditContact(true);
                    }
                } else {
                    changeAddress();
                }
                break;
        }
    }

    @Override
    public void onGetRegionSuccess(RegionResponse regionResponse) {
        // Dismisses the region dialog before checking ok, so an ok value other than 0 or 1 just
        // closes it silently.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (regionResponse.getOk() == 1) {
            // The listener writes only the chosen address text into mDistrict. It does not set the
            // id or name fields.
            DistrictChoiceDialog districtChoiceDialog = DistrictChoiceDialog.newInstance(new DistrictChoiceDialog.DistrictListener() {
                @Override
                public void onItemSelectFinish(String address) {
                    mDistrict.setText(address);
                }
            }, regionResponse, null);
            // commitNowAllowingStateLoss adds the dialog synchronously, even if state has already
            // been saved.
            getSupportFragmentManager().beginTransaction().add(districtChoiceDialog, "district_dialog").commitNowAllowingStateLoss();
        } else if (regionResponse.getOk() == 0) {
            UIUtils.showToast(R.string.new_contact_get_district_info_error);
            // Either of these two error numbers starts a token refresh. Because mType is 1,
            // onRefreshTokenSuccess then requests the region list again.
            if (regionResponse.getErrno() == 6003
                    || regionResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onAddContactSuccess(AddContactResponse addContactResponse) {
        mAddContactDialog.dismissAllowingStateLoss();
        if (addContactResponse.getOk() == 1) {
            UIUtils.showToast(R.string.new_contact_add_contact_success);
            // Listeners reload their contact list before this screen closes.
            EventBus.getDefault().post(new UpdateContactListEvent());
            if (isNoContact) { //增加一条联系信息
                if (mType == 2) {
                    // Built from the current form values and region fields rather than from the
                    // response, with id set to -1.
                    ContactListItem contactListItem = new ContactListItem();
                    String userName = mUserName.getText().toString().trim();
                    String userPhone = mUserPhone.getText().toString().trim();
                    String address = mAddress.getText().toString().trim();
                    // A checked switch maps to 1 and an unchecked one to 0, matching the
                    // set_default request value.
                    int defautContact = (mSwitchButton.isChecked()) ? 1 : 0;
                    contactListItem.setName(userName);
                    contactListItem.setPhone(userPhone);
                    contactListItem.setAddress(address);
                    contactListItem.setDefault_contact(defautContact);

                    contactListItem.setProvince(String.valueOf(mCurrentProvinceId));
                    contactListItem.setCity(String.valueOf(mCurrentCityId));
                    contactListItem.setDistrict(String.valueOf(mCurrentDistrictId));
                    contactListItem.setProvince_name(mCurProvinceName);
                    contactListItem.setCity_name(mCurCityName);
                    contactListItem.setDistrict_name(mCurDistrictName);

                    contactListItem.setId(-1);
                    EventBus.getDefault().post(new UpdateContactInfoEvent(contactListItem));
                }
            }
            finish();
        } else if (addContactResponse.getOk() == 0) {
            // Shows the server's message. Any ok other than 0 or 1 only closes the dialog and
            // leaves the form open.
            UIUtils.showToast(addContactResponse.getMsg());
            if (addContactResponse.getErrno() == 6003
                    || addContactResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * Same flow as adding: on success it posts a list update and finishes, and on errno 6003 or
     * 7200 it refreshes the token and repeats the edit.
     */
    @Override
    public void onEditContactSuccess(AddContactResponse addContactResponse) {
        mAddContactDialog.dismissAllowingStateLoss();
        if (addContactResponse.getOk() == 1) {
            UIUtils.showToast(R.string.new_contact_edit_contact_success);
            EventBus.getDefault().post(new UpdateContactListEvent());
            finish();
        } else if (addContactResponse.getOk() == 0) {
            UIUtils.showToast(addContactResponse.getMsg());
            if (addContactResponse.getErrno() == 6003
                    || addContactResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    /**
     * On success it posts a ChangeContactEvent instead of a list update. Token errors repeat
     * changeAddress after the refresh.
     */
    @Override
    public void onChangeAddressSuccess(ChangeContactResponse contactResponse) {
        mAddContactDialog.dismissAllowingStateLoss();
        if (contactResponse.getOk() == 1) {
            UIUtils.showToast(R.string.new_contact_edit_change_contact_success);
            EventBus.getDefault().post(new ChangeContactEvent());
            finish();
        } else if (contactResponse.getOk() == 0) {
            UIUtils.showToast(contactResponse.getMsg());
            if (contactResponse.getErrno() == 6003
                    || contactResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            // Util.refreshToken stores the new token data, and the next line reloads it so the
            // repeated request sends the new access token.
            Util.refreshToken(refreshTokenResponse);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }

            if (mType == 1) {
                getRegionInfo(true, 0);
            } else if (mType == 2 || mType == 3) {
                if (mContactListItem != null) {
                    addOrEditContact(false);
                } else {
                    addOrEditContact(true);
                }
            } else if (mType == 4) {
                changeAddress();
            }
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            // An ok of -3 sends the user to enterJiXiuActivity. Any other failure only shows the
            // message.
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int type) {

        // The type tells which request failed: 1 region, 2 add, 3 edit, 4 token refresh, 5 change
        // address. Each type dismisses its own dialog and shows its own toast.
        if (type == 1) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.new_contact_get_district_info_error);
        } else if (type == 2 || type == 3) {
            mAddContactDialog.dismissAllowingStateLoss();
            if (type == 2) {
                UIUtils.showToast(R.string.new_contact_add_contact_fail);
            } else if (type == 3) {
                UIUtils.showToast(R.string.new_contact_edit_contact_fail);
            }
        } else if (type == 4) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.repair_detail_refresh_token_error);
        } else if (type == 5) {
            mAddContactDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.new_contact_edit_change_contact_fail);
        }
        // A second toast can follow. For example, an UnknownHostException during an add shows the
        // add-failure toast and then the no-network toast.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_new_contact;
    }

    private void showProgressDialog() {
        // Removes any attached earlier instance first, so only one "progress" dialog is in the
        // fragment manager. A new instance is then always created and added.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void showAddProgressDialog() {
        // Same replace-then-add pattern as showProgressDialog, using the "add contact" tag and its
        // own message.
        if (mAddContactDialog != null && mAddContactDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mAddContactDialog).commitNowAllowingStateLoss();
            mAddContactDialog = null;
        }

        mAddContactDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.new_contact_add_contact_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mAddContactDialog, "add contact").commitNowAllowingStateLoss();
    }

    /**
     * Each request carries ua, t and sn from Util. On top of these, this one sends either level=1
     * for the top list or pid for the children of a region.
     */
    private void getRegionInfo(boolean isFather, int pid) {
        mType = 1;
        showProgressDialog();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        if (isFather) {
            params.put("level", 1);
        } else {
            params.put("pid", pid);
        }
        // The presenter's onUnsubscribe is called before each new region, add, edit or change
        // request. refreshToken does not call it.
        mPresenter.onUnsubscribe();
        mPresenter.getRegionInfo(params);
    }

    private void addOrEditContact(boolean isAdd) {
        if (mOauthTokenResponse == null) {
            return;
        }

        if (isAdd) {
            mType = 2;
        } else {
            mType = 3;
        }

        // The checks run in a fixed order: name, phone, address, then region. The first failure
        // shows a toast and returns without a dialog or request, with mType already updated.
        String userName = mUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(R.string.new_contact_username_error_title);
            return;
        }

        String userPhone = mUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            UIUtils.showToast(R.string.new_contact_userphone_error_title);
            return;
        } else if (userPhone.length() < 11) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
            return;
        } else {
            if (!RegexUtils.checkMobile(userPhone)) {
                UIUtils.showToast(R.string.tip_phone_regex_not_right);
                return;
            }
        }

        String address = mAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            UIUtils.showToast(R.string.new_contact_address_error_title);
            return;
        }

        // Any region id still at -1 means no region has been chosen.
        if (mCurrentProvinceId == -1 || mCurrentCityId == -1 || mCurrentDistrictId == -1) {
            UIUtils.showToast(R.string.new_contact_district_error);
            return;
        }

        // The dialog appears only after every check passes, so each validation return leaves no
        // dialog to dismiss.
        showAddProgressDialog();
        int defautContact = (mSwitchButton.isChecked()) ? 1 : 0;

        // The region goes into content as numeric ids. If a put throws, the trace is printed and
        // whatever was added so far is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", userName);
            jsonObject.put("phone", userPhone);
            jsonObject.put("province", mCurrentProvinceId);
            jsonObject.put("city", mCurrentCityId);
            jsonObject.put("district", mCurrentDistrictId);
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        // set_default travels as its own parameter, outside the content JSON.
        params.put("set_default", defautContact);
        params.put("content", jsonString);

        mPresenter.onUnsubscribe();

        if (isAdd) { //增加地址
            mPresenter.addContact(params);
        } else {
            // Only editing sends the contact id. Adding leaves the server to assign one.
            params.put("id", mContactListItem.getId());
            mPresenter.editContact(params);
        }
    }

    /**
     * Uses the same validation as addOrEditContact, but the content JSON carries region names
     * instead of ids. It adds order_sn and sends no set_default. Failures arrive in onError as
     * type 5, while mType is 4.
     */
    private void changeAddress() {

        if (mOauthTokenResponse == null) {
            return;
        }

        mType = 4;

        String userName = mUserName.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast(R.string.new_contact_username_error_title);
            return;
        }

        String userPhone = mUserPhone.getText().toString().trim();
        if (TextUtils.isEmpty(userPhone)) {
            UIUtils.showToast(R.string.new_contact_userphone_error_title);
            return;
        } else if (userPhone.length() < 11) {
            UIUtils.showToast(R.string.tip_phone_regex_not_right);
            return;
        } else {
            if (!RegexUtils.checkMobile(userPhone)) {
                UIUtils.showToast(R.string.tip_phone_regex_not_right);
                return;
            }
        }

        String address = mAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            UIUtils.showToast(R.string.new_contact_address_error_title);
            return;
        }

        if (mCurrentProvinceId == -1 || mCurrentCityId == -1 || mCurrentDistrictId == -1) {
            UIUtils.showToast(R.string.new_contact_district_error);
            return;
        }

        showAddProgressDialog();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", userName);
            jsonObject.put("phone", userPhone);
            jsonObject.put("province", mCurProvinceName);
            jsonObject.put("city", mCurCityName);
            jsonObject.put("district", mCurDistrictName);
            jsonObject.put("address", address);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        params.put("order_sn", mOrderSn);
        params.put("content", jsonString);

        mPresenter.onUnsubscribe();
        mPresenter.changeAddress(params);
    }

    /**
     * Shows mBaseProgressDialog, which onRefreshTokenSuccess and onError type 4 dismiss. It sends
     * the stored refresh token with grant_type refresh_token and keeps mType unchanged, so the
     * earlier request can be repeated.
     */
    private void refreshToken() {
        if (mOauthTokenResponse == null) {
            return;
        }

        showProgressDialog();
        String refreshToken = mOauthTokenResponse.getData().getRefresh_token();

        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refreshToken);
        mPresenter.refreshToken(params);
    }
}
