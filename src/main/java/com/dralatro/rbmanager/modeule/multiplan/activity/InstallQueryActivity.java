/*
 * Lets the user search for apps to install on or remove from one device and pass chosen ones on to
 * other screens. Three request modes share one list. With an empty search box the presenter is
 * asked for recommendations, typing switches to keyword suggestions, and the keyboard's done or
 * enter key switches to a full keyword search; refresh() picks the mode from mSchFlag. Each
 * presenter callback clears mSchLists, refills it from the response and notifies
 * InstallQueryAdapter, which was built around that same list. Requests need
 * mMobileRegisterResponse from initData and the device imei from the intent or saved state.
 */
package com.dralatro.rbmanager.modeule.multiplan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.Presenter.AppInstallPresenter;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppGroupInstallRemoteModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallCategoryModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallInstalledAppsModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallPreSchModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallRemoteInstallModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallSchRecommendModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.AppInstallUpdateListModel;
import com.dralatro.rbmanager.RemoteAppInstall.model.MySection;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiInstallAppBean;
import com.dralatro.rbmanager.modeule.multiplan.adapter.InstallQueryAdapter;
import com.dralatro.rbmanager.util.EmojiFilter;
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

public class InstallQueryActivity extends BaseActivity<AppInstallPresenter> implements View.OnClickListener, IAppInstallView {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private InstallQueryAdapter queryAdapter;
    /**
     * The adapter holds this exact list instance, so every mode refills it in place with clear()
     * and add(); assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<MultiInstallAppBean> mSchLists = new ArrayList<>();//学校推荐列表
    /**
     * Device identifier sent as imei with every request.
     */
    private String mImei;
    private List<MySection> mHotLists;//热门应用列表
    private EditText mEditText;
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Current search box text, kept up to date by mTextWather; while it is empty the keyword
     * helpers send no request.
     */
    private String mKeyWord = "";
    private boolean isInstall = true;//是否是下载或是卸载
    private int mSchFlag = 0;//0,代表是展示推荐列表，1代表联想提示，2代表获取学校APP列表

    /**
     * Runs on every edit: it caps the length, stores the keyword, picks mode 0 or 1 and at once
     * issues a request, so typing sends requests as the text changes.
     */
    private TextWatcher mTextWather = new TextWatcher() {

        // Longest keyword allowed; longer typed or pasted text is cut back to this many
        // characters.
        private int maxNum = 32;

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
                // Deleting from the Editable inside afterTextChanged fires this watcher again with
                // the shortened text; for example a 40-character paste is cut to 32 characters and
                // a toast is shown.
                s.delete(maxNum, s.length());
                UIUtils.showToast(UIUtils.getString(R.string.edit_personal_edittext_more_text));
            }
            mKeyWord = s.toString();
            // Text made only of spaces is not empty, so it still selects suggestion mode 1.
            if (mKeyWord == null || mKeyWord.equalsIgnoreCase("")) {
                mSchFlag = 0;
            } else {
                mSchFlag = 1;
            }
            refresh();
        }
    };

    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_install_query;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initView.
        outState.putBoolean("isInstall", isInstall);
        outState.putString("imei", mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved values take precedence over intent extras, so a recreated activity keeps the
        // device and mode it was opened with; a missing flag defaults to install mode.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            isInstall = savedInstanceState.getBoolean("isInstall", true);
        } else {
            mImei = getIntent().getStringExtra("imei");
            isInstall = getIntent().getBooleanExtra("isInstall", true);
        }
        TextView textView = findViewById(R.id.multi_install_tv);
        // Only the header title depends on isInstall here; the requests below send the same
        // parameters in both modes.
        if (isInstall) {
            textView.setText("远程下载");
        } else {
            textView.setText("远程卸载");
        }
        initRecyclerView();
        initEditView();
        initRefreshLayout();
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without stored registration data the user is sent to log in again; every request helper
        // below also returns early in that case, so no request is built from a null response.
        if (mMobileRegisterResponse==null){
            relogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        // Issues the first request; mSchFlag has not been changed by user input yet, so this takes
        // the recommendations branch.
        refresh();
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflating against the parent with attachToRoot false gives the view proper layout params
        // while leaving it to the adapter to show it when the list is empty.
        View emptyView = this.getLayoutInflater().inflate(R.layout.no_data_empty_parent_layout_white, (ViewGroup) mRecyclerView.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.empty_text);
        textView.setText("没有更多的数据");
        queryAdapter = new InstallQueryAdapter(mSchLists);
        queryAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(queryAdapter);
        queryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_add_id://添加到列表
                        // The cast holds because the adapter's data is mSchLists, a list of
                        // MultiInstallAppBean.
                        MultiInstallAppBean bean = (MultiInstallAppBean) adapter.getData().get(position);
                        // The hasAdded flag makes the post happen once per bean, so a second tap
                        // on the same row does nothing; a reload replaces the beans with new
                        // objects.
                        if (!bean.isHasAdded()) {
                            bean.setHasAdded(true);
                            EventBus.getDefault().post(bean);
                            // Redraws the rows so the tapped item can show its added state.
                            queryAdapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        // A swipe reruns whichever request mode is current.
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                refresh();
            }
        });
    }

    private void initEditView() {
        mEditText = findViewById(R.id.tv_gljb_id);
        // Emoji are filtered out of the input before the text reaches the watcher.
        mEditText.setFilters(new InputFilter[]{new EmojiFilter()});
        mEditText.addTextChangedListener(mTextWather);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, send, or a hardware enter key-down switches to full search mode 2;
                // checking ACTION_DOWN keeps the key-up of the same press from searching again.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    mSchFlag = 2;
                    refresh();
                }
                // Returning false leaves the event unconsumed, so the editor's own action handling
                // still runs.
                return false;
            }
        });
    }


    /**
     * Mode 1 goes to suggestions, mode 2 to the full search, and any other value to
     * recommendations.
     */
    public void refresh() {
        if (mSchFlag == 1) {//联想列表
            getAppInstallPreSchModel();
        } else if (mSchFlag == 2) {//学校的APP列表
            getAppInstallSchModel();
        } else {
            getAppInstallSchRecommendModel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    public void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Each callback checks errno first: 0 is success, 8002 sends the user to log in again, and
        // any other code shows the server message while the current list stays as it was.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            mSchLists.clear();
            // Recommendations arrive grouped, and the groups are flattened in server order; for
            // example, groups of 3 and 2 items give 5 rows.
            for (AppInstallSchRecommendModel.Data data : model.getData()) {
                for (AppInstallSchRecommendModel.Items items : data.getItems()) {
                    MultiInstallAppBean bean = new MultiInstallAppBean(items.getPkgName(), items.getLogo(), items.getAppName());
                    mSchLists.add(bean);
                }
            }
            queryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppInstallPreSchModel(AppInstallPreSchModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            mSchLists.clear();
            // Suggestion results sit one level deeper, under getData().getData().
            for (AppInstallPreSchModel.Data items : model.getData().getData()) {
                MultiInstallAppBean bean = new MultiInstallAppBean(items.getPkgName(), items.getLogo(), items.getAppName());
                mSchLists.add(bean);
            }
            queryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetAppInstallSchModel(AppInstallPreSchModel model) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            mSchLists.clear();
            for (AppInstallPreSchModel.Data items : model.getData().getData()) {
                MultiInstallAppBean bean = new MultiInstallAppBean(items.getPkgName(), items.getLogo(), items.getAppName());
                mSchLists.add(bean);
            }
            queryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable, int flag) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only unknown-host and SSL handshake failures get a message; any other error just stops
        // the spinner and leaves the list unchanged.
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));

        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * 通过关键字获取APP安装列表
     */
    private void getAppInstallPreSchModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mKeyWord == null || mKeyWord.equalsIgnoreCase("")) {
            return;
        }

        String uid = String.valueOf(mMobileRegisterResponse.getUid());
        // The signature combines the uid helper's value, the current timestamp and an MD5 of that
        // helper's value, so it is built again for each request.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(uid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(uid))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("key_word", mKeyWord);
        // Only the first page of results is requested.
        params.put("page", 1);
        mPresenter.getAppInstallPreSchModel(params);
    }

    /**
     * 通过关键字获取APP安装列表
     */
    private void getAppInstallSchModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        if (mKeyWord == null || mKeyWord.equalsIgnoreCase("")) {
            // A swipe can reach this mode with an empty box after done was pressed on no text, so
            // the spinner is stopped here before returning.
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        String uid = String.valueOf(mMobileRegisterResponse.getUid());
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(uid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(uid))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        params.put("key_word", mKeyWord);
        params.put("page", 1);
        mPresenter.getAppInstallSchModel(params);
    }

    /**
     * 获取学校推荐
     */
    private void getAppInstallSchRecommendModel() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        // Recommendations need no keyword, only the login data and the imei.
        String uid = String.valueOf(mMobileRegisterResponse.getUid());
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(uid)), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(uid))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        params.put("imei", mImei);
        mPresenter.getAppInstallSchRecommendModel(params);
    }

    /**
     * The remaining IAppInstallView callbacks have empty bodies, so any result delivered to them
     * is ignored here.
     */
    @Override
    public void onGetAppInstallRecommendModel(AppInstallRecommendModel model) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, AppInstallModel item, int position, int status) {

    }

    @Override
    public void onGetAppInstallCategoryModel(AppInstallCategoryModel model) {
    }

    @Override
    public void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel model) {
    }

    @Override
    public void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel model) {
    }

    @Override
    public void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel model) {

    }

    @Override
    public void onGetAppInstallUpdateListModel(AppInstallUpdateListModel model) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, int position) {
    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel model) {

    }

    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse response, boolean isInit) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {

    }

}
