/*
 * Lets the user find a machine model by name and open the price accessory screen for it. A search
 * runs as soon as the listeners are set, again whenever the field text moves away from the chosen
 * model, and when the empty field gains focus. Results fill a RecyclerView inside a card that is
 * visible only while there is something to pick. Tapping a result stores its model_id and name,
 * writes the name into the field and hides the card; the confirm button then passes both to
 * Util.enterPriceAccessoryActivity. Errno 6003 or 7200 from a search triggers a token refresh
 * through the same presenter, after which the search repeats.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SearchMachineResponse;
import com.dralatro.rbmanager.jixiu.presenter.SearchMachinePresenter;
import com.dralatro.rbmanager.jixiu.presenter.view.ISearchMachineView;
import com.dralatro.rbmanager.jixiu.ui.adapter.SearchMachineRvAdapter;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.CleanEditText;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class SearchMachineActivity extends BaseActivity<SearchMachinePresenter> implements ISearchMachineView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnSearch;
    private CleanEditText mEditText;
    /**
     * Container of the result list, and its visibility also acts as state. Confirm treats VISIBLE
     * as a choice still open, and INVISIBLE as either a chosen model or no results.
     */
    private View mCardView;

    private RecyclerView mRecyclerView;
    private SearchMachineRvAdapter mSearchMachineRvAdapter;

    /**
     * -1 means no model is chosen. The text watcher resets it to -1 on any edit that departs from
     * mModelName.
     */
    private int mModelId = -1;
    /**
     * Name of the chosen model. It is compared against the trimmed field text to tell a user edit
     * from the setText done on item click.
     */
    private String mModelName;
    private BaseProgressDialog mBaseProgressDialog;
    private OauthTokenResponse mOauthTokenResponse;

    @Override
    protected SearchMachinePresenter createPresenter() {
        return new SearchMachinePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_machine;
    }

    @Override
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnSearch = (TextView) findViewById(R.id.btn_confirm);
        mEditText = (CleanEditText) findViewById(R.id.editview);
        mCardView = findViewById(R.id.cardView);
        // Hidden until a search returns at least one result.
        mCardView.setVisibility(View.INVISIBLE);
        initRV();
    }

    @Override
    public void initData() {
        mOauthTokenResponse = Util.getOauthTokenResponse();
        if (mOauthTokenResponse == null) {
            Util.enterJiXiuActivity(mContext);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        mEditText.addTextChangedListener(mTextWather);
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Refocusing an empty field repeats the search with an empty name, so the list can
                // be reloaded without typing.
                if (hasFocus && TextUtils.isEmpty(mEditText.getText().toString())) {
                    searchMachine();
                }
            }
        });
        // Starts a search right away with whatever the field holds.
        searchMachine();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Direct path: a model was picked (name set, id not -1) and the list is hidden.
                // With the list shown, a single result is taken without a tap, and several results
                // prompt the user to pick one. With the list hidden and nothing picked, the button
                // does nothing.
                if (!TextUtils.isEmpty(mModelName) && mModelId != -1 && (mCardView.getVisibility() == View.INVISIBLE)) {
                    Util.enterPriceAccessoryActivity(mContext, mModelId, mModelName, true);
                } else if (mCardView.getVisibility() == View.VISIBLE) {
                    if (mCardView.getVisibility() == View.VISIBLE && mSearchMachineRvAdapter.getData().size() == 1) {
                        // Example: a name matching only one model leaves one row visible, so
                        // confirm uses that row's model_id and name as if it had been tapped.
                        mModelId = mSearchMachineRvAdapter.getData().get(0).getModel_id();
                        mModelName = mSearchMachineRvAdapter.getData().get(0).getName();
                        Util.enterPriceAccessoryActivity(mContext, mModelId, mModelName, true);
                    } else {
                        UIUtils.showToast(R.string.search_machine_select_search_item);
                    }
                }
                break;
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchMachineSuccess(SearchMachineResponse searchMachineResponse) {
        if (searchMachineResponse.getOk() == 1) {
            // The card is made visible before the size check, so an empty result hides it again
            // and shows the no-data toast instead of an empty card.
            mCardView.setVisibility(View.VISIBLE);
            mSearchMachineRvAdapter.setNewData(searchMachineResponse.getData());
            if (searchMachineResponse.getData().size() == 0) {
                mCardView.setVisibility(View.INVISIBLE);
                UIUtils.showToast(R.string.search_machine_no_data_text);
            }
        } else if (searchMachineResponse.getOk() == 0) {
            // Every ok 0 response hides the list and shows the server message. Errno 7013 also
            // clears the list data, and 6003 or 7200 start a token refresh.
            mCardView.setVisibility(View.INVISIBLE);
            UIUtils.showToast(searchMachineResponse.getMsg());
            if (searchMachineResponse.getErrno() == 7013) {
                mSearchMachineRvAdapter.setNewData(null);
            } else if (searchMachineResponse.getErrno() == 6003 || searchMachineResponse.getErrno() == 7200) {
                refreshToken();
            }
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResponse refreshTokenResponse) {
        // Closes the dialog opened by refreshToken, the only request here that shows one.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if (refreshTokenResponse.getOk() == 1) {
            Util.refreshToken(refreshTokenResponse);
            mOauthTokenResponse = Util.getOauthTokenResponse();
            if (mOauthTokenResponse == null) {
                Util.enterJiXiuActivity(mContext);
            }
            // Repeats the search with the new access_token. searchMachine returns at its guard if
            // the reloaded token set is null.
            searchMachine();
        } else {
            UIUtils.showToast(refreshTokenResponse.getMsg());
            if (refreshTokenResponse.getOk() == -3) {
                Util.enterJiXiuActivity(mContext);
            }
        }
    }

    @Override
    public void onError(Throwable e, int flag) {
        // Flag 1 hides the result card and flag 2 closes the progress dialog; both show the same
        // lookup error. Network or SSL failures then add a second, more specific toast.
        if (flag == 1) {
            mCardView.setVisibility(View.INVISIBLE);
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        } else if (flag == 2) {
            mBaseProgressDialog.dismissAllowingStateLoss();
            UIUtils.showToast(R.string.add_device_find_device_info_error);
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private TextWatcher mTextWather = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A search runs unless the trimmed text equals the chosen name and an id is set.
            // Example: tapping a row with id 12 and name A5 calls setText("A5"), this check finds
            // a match, and nothing is searched. Typing one more letter breaks the match, resets
            // the id to -1 and searches again.
            if (TextUtils.isEmpty(mModelName) || mModelId == -1 || !mModelName.equals(s.toString().trim())) {
                mModelId = -1;
                searchMachine();
            }
        }
    };

    private void initRV() {
        mSearchMachineRvAdapter = new SearchMachineRvAdapter();
        mSearchMachineRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Id and name are stored before setText, because setText fires afterTextChanged,
                // which needs them to recognise the new text as the chosen model.
                mModelId = ((SearchMachineResponse.DataBean)adapter.getData().get(position)).getModel_id();
                mModelName = ((SearchMachineResponse.DataBean)adapter.getData().get(position)).getName();
                mEditText.setText(mModelName);
                // Hiding the card marks the choice as made, which the confirm button checks for
                // its direct path.
                mCardView.setVisibility(View.INVISIBLE);
            }
        });

        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSearchMachineRvAdapter);
    }

    private void showProgressDialog() {
        // Removes any added dialog synchronously before adding the replacement under the tag
        // progress, so two dialogs never stack.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
            mBaseProgressDialog = null;
        }
        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.add_device_find_dialog_text));
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();
    }

    private void searchMachine() {
        // No request goes out without a token. Unlike refreshToken, a search opens no progress
        // dialog, so only the card and toasts show its outcome.
        if (mOauthTokenResponse == null) return;
        String name = mEditText.getText().toString().trim();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("access_token", mOauthTokenResponse.getData().getAccess_token());
        params.put("name", name);
        // The presenter's onUnsubscribe is called before every search, which can be started by
        // each keystroke that changes the text.
        mPresenter.onUnsubscribe();
        mPresenter.searchMachine(params);
    }

    private void refreshToken() {
        if (mOauthTokenResponse == null) return;
        showProgressDialog();
        // Sends the stored refresh token with grant_type refresh_token, and no access_token or
        // name.
        String refresh_token = mOauthTokenResponse.getData().getRefresh_token();
        String ua = Util.getOauthUA(mContext);
        String t = Util.getTimestamp();
        String sn = Util.getOauthSN(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("ua", ua);
        params.put("t", t);
        params.put("sn", sn);
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh_token);
        mPresenter.refreshToken(params);
    }
}
