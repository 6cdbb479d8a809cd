/*
 * Shows the details of one store app for one device, identified by the imei extra, and sends
 * remote install commands to that device or to a group of devices picked in GroupCheckActivity. On
 * start it requests the device's installed-app list, reconciles the install statuses kept per
 * package in a local greenDAO table, and then requests the app detail to fill the header texts,
 * icon and screenshot pager. A tap on the accept button, or a successful group pick, sends an
 * install request through the presenter. On success the package is set to status 1, the button is
 * refreshed and an UpdateAppInstallStatusEvent is posted, which this screen also receives. Every
 * request method needs the stored registration response and returns early without it. Error code
 * 8002 leads to relogin, and other error codes show the server message.
 */
package com.dralatro.rbmanager.RemoteAppInstall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.AppMarketControl.Adapter.StoreAppDetailAdapter;
import com.dralatro.rbmanager.AppMarketControl.Model.AppInstallStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.AppMarketControl.dialog.HintPopup;
import com.dralatro.rbmanager.AppMarketControl.entity.AppInstallStatusModelDao;
import com.dralatro.rbmanager.RemoteAppInstall.Interface.IAppInstallView;
import com.dralatro.rbmanager.RemoteAppInstall.Presenter.AppInstallPresenter;
import com.dralatro.rbmanager.RemoteAppInstall.event.UpdateAppInstallStatusEvent;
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
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.activity.group.GroupCheckActivity;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppInstallDetailActivity extends BaseActivity<AppInstallPresenter> implements View.OnClickListener,
        IAppInstallView {
    private String TAG = AppInstallDetailActivity.class.getSimpleName();
    /**
     * Registration result read in initData that supplies the uid and access token for every
     * request; while it is null each request method returns without calling the presenter.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    private ViewPager mViewPager;
    /**
     * One inflated page per screenshot URL, rebuilt on each initPreviewAdapter call and handed to
     * the pager adapter.
     */
    private ArrayList<View> mViewsList;

    private String mImei,mPkgName,mModel;
    private int mAppID, mStatus,mIsAdmin = 0;

    private StoreAppDetailModel mStoreAppDetailModel;
    private BaseProgressDialog mBaseProgressDialog;

    private DownStatusResponse mDownStatusResponse;

    /**
     * Set by the first install tap on an app whose local status is 2 so that later taps are
     * ignored; initData resets it to false.
     */
    private boolean mDisClick = false;
    /**
     * Launch flag that shows the group button, which opens GroupCheckActivity, when true and hides
     * it when false.
     */
    private boolean isGroupAble = false;
    private TextView groupTv;
    public static final int REQUEST_CODE_GROUP  = 500;
    /**
     * Device count returned by GroupCheckActivity, kept so the success hint after a group install
     * can state how many devices received the command.
     */
    private int mCount;

    @Override
    public void onDestroy() {
        // Pairs with the register call in initListener so the bus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the launch parameters are stored; fetched models and mCount are not kept in the
        // bundle.
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("pkgname", mPkgName);
        outState.putInt("appid", mAppID);
        outState.putInt("status", mStatus);
        outState.putInt("isadmin", mIsAdmin);
        outState.putBoolean("isGroupAble", isGroupAble);
    }

    @NonNull
    @Override
    protected AppInstallPresenter createPresenter() {
        return new AppInstallPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_appinstall_detail;
    }

    @Override
    public void initView(){
        // A saved bundle takes priority over the launch intent. Missing numbers default to 0 and
        // missing booleans to false. The bundle path defaults strings to empty, while
        // getStringExtra on the intent path returns null for a missing extra.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            mAppID = savedInstanceState.getInt("appid", 0);
            mStatus = savedInstanceState.getInt("status", 0);
            mPkgName = savedInstanceState.getString("pkgname", "");
            mIsAdmin = savedInstanceState.getInt("isadmin", 0);
            mModel = savedInstanceState.getString("model", "");
            isGroupAble = savedInstanceState.getBoolean("isGroupAble", false);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mAppID = getIntent().getIntExtra("appid", 0);
            mStatus = getIntent().getIntExtra("status", 0);
            mPkgName = getIntent().getStringExtra("pkgname");
            mIsAdmin = getIntent().getIntExtra("isadmin", 0);
            mModel = getIntent().getStringExtra("model");
            isGroupAble = getIntent().getBooleanExtra("isGroupAble", false);
        }
        groupTv = findViewById(R.id.tv_group_op);
        mViewPager = findViewById(R.id.vp_screenshot_id);
        // Keeps up to three screenshot pages on each side of the current one alive, and the 10
        // pixel margin separates neighbouring pages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(10);
        // One dialog instance is reused for each group request; postAppInstallRemoteInstallModel
        // adds it, and the post callback or onError dismisses it.
        mBaseProgressDialog = BaseProgressDialog.newInstance("请稍候");
        LogCat.debug(TAG,"isGroupAble = " + isGroupAble);
        if(isGroupAble){
            groupTv.setVisibility(View.VISIBLE);
        }else{
            groupTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // When no registration is stored, relogin is called and the installed-apps request below
        // returns at once, because it checks the same field.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        mDisClick = false;
        // Starts the load chain: the installed-apps result reconciles statuses and then requests
        // the app detail, whose result fills the views.
        getAppInstallInstalledAppsModel();
    }

    @Override
    public void initListener() {
        // Registration happens here rather than in initView, so events are delivered only after
        // listeners are set up; onDestroy removes it.
        EventBus.getDefault().register(this);
        groupTv.setOnClickListener(AppInstallDetailActivity.this);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * EventBus 用来接收应用状态的消息,刷新状态
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAppInstallStatusEvent(UpdateAppInstallStatusEvent event) {
        // Package names are compared without regard to case, so an event for "Com.X" also
        // refreshes a screen showing "com.x". The new status is written to the DAO before the
        // button is redrawn, because updateStatus reads it back from there.
        if (event.getPack_name().equalsIgnoreCase(mPkgName)) {
            setStatus(mPkgName, event.getStatus());
            updateStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the group picker counts; a cancelled picker or another
        // request code does nothing.
        if(requestCode == REQUEST_CODE_GROUP && resultCode == RESULT_OK){
            mCount = data.getIntExtra("count", 0);
            // A count of 0 sends nothing. The imeis string is passed on unchanged as the request
            // body value.
            if(mCount > 0){
                String imei = data.getStringExtra("imeis");
                postAppInstallRemoteInstallModel(imei);
            }
        }
    }


    /**
     * OnClick Event
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // Sends the single-device install request. Every status is clickable, but for an
            // already installed app (status 2) the request is sent only once per initData.
            case R.id.tv_accept_id:
                getAppInstallRemoteInstallModel();
                break;
            case R.id.tv_group_op:
                // The isAppInstall extra is set to true so the group picker opens for this flow;
                // its result comes back through onActivityResult with REQUEST_CODE_GROUP.
                Intent intent = new Intent(this,GroupCheckActivity.class);
                intent.putExtra("isAppInstall",true);
                startActivityForResult(intent,REQUEST_CODE_GROUP);
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel appInstallRemoteInstallModel) {
        // Error code 8002 triggers relogin. Any other nonzero code shows the server message in a
        // confirm popup without a cancel button, and confirming closes this screen.
        if (appInstallRemoteInstallModel.getErrno() != 0) {
            if (appInstallRemoteInstallModel.getErrno() == 8002) {
                relogin();
            } else {
                XPopup.Builder builder = new XPopup.Builder(this);
                ConfirmPopupView popupView = builder.asConfirm("提示", "" + appInstallRemoteInstallModel.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                popupView.show();
                popupView.hideCancelBtn();
            }
        } else {
            try {
                // An installed app keeps status 2. For any other status the package is moved to 1
                // and the event is posted. Any exception inside the try block is printed and does
                // not reach the caller.
                if (getStatus(mPkgName) != 2) {
                    setStatus(mPkgName, 1);
                    updateStatus();

                    UpdateAppInstallStatusEvent statusEvent = new UpdateAppInstallStatusEvent();
                    statusEvent.setApp_name(mStoreAppDetailModel.getData().getAppName());
                    statusEvent.setPack_name(mStoreAppDetailModel.getData().getPkgName());
                    statusEvent.setStatus(1);
                    statusEvent.setType(17);
                    // Type 17 and status 1 travel with the package name. Because this screen is
                    // subscribed on the main thread, it receives its own event as well and writes
                    // status 1 again.
                    EventBus.getDefault().post(statusEvent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostAppInstallRemoteInstallModel(AppGroupInstallRemoteModel appInstallRemoteInstallModel){
        // The progress dialog is dismissed first, so it closes whether the response reports
        // success or an error.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (appInstallRemoteInstallModel.getErrno() != 0) {
            if (appInstallRemoteInstallModel.getErrno() == 8002) {
                relogin();
            } else {
                XPopup.Builder builder = new XPopup.Builder(this);
                ConfirmPopupView popupView = builder.asConfirm("提示", "" + appInstallRemoteInstallModel.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                popupView.show();
                popupView.hideCancelBtn();
            }
        } else {
            try {
                if (getStatus(mPkgName) != 2) {
                    setStatus(mPkgName, 1);
                    updateStatus();

                    UpdateAppInstallStatusEvent statusEvent = new UpdateAppInstallStatusEvent();
                    // The detail model may not have arrived yet, so the app name falls back to
                    // empty and the package name to mPkgName.
                    statusEvent.setApp_name(mStoreAppDetailModel != null ? mStoreAppDetailModel.getData().getAppName() : "");
                    statusEvent.setPack_name(mStoreAppDetailModel != null ? mStoreAppDetailModel.getData().getPkgName() : mPkgName);
                    statusEvent.setStatus(1);
                    statusEvent.setType(17);
                    EventBus.getDefault().post(statusEvent);
                }
                // Builds the hint from mCount and the size of no_permission. For example, 5
                // devices with 2 lacking permission gives "远程下载指令已发送5台平板,其中2台平板没有远程下载权限，无法安装。".
                StringBuilder sb = new StringBuilder();
                sb.append("远程下载指令已发送");
                sb.append(mCount);
                sb.append("台平板");
                if(appInstallRemoteInstallModel.getData() != null && appInstallRemoteInstallModel.getData().getNo_permission().size() >0){
                    sb.append(",其中");
                    sb.append(appInstallRemoteInstallModel.getData().getNo_permission().size());
                    sb.append("台平板没有远程下载权限，无法安装。");
                }
                XPopup.Builder builder = new XPopup.Builder(mContext);
                // Both button callbacks are empty, so the hint popup only informs the user.
                BasePopupView basePopupView = builder.asCustom(new HintPopup(mContext, new HintPopup.OnClickDlgListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }, sb.toString()));
                basePopupView.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetAppInstallSchRecommendModel(AppInstallSchRecommendModel model) {

    }

    @Override
    public void onGetAppInstallPreSchModel(AppInstallPreSchModel model) {

    }

    @Override
    public void onGetChildInfoSuccess(ChildInfoResponse response) {

    }

    @Override
    public void onGetAppInstallUpdateListModel(AppInstallUpdateListModel model){}

    @Override
    public void onGetAppInstallInstalledAppsModel(AppInstallInstalledAppsModel model) {
        // Errors stop the chain here, so the app detail is requested only after the statuses have
        // been reconciled.
        if (model.getErrno() != 0) {
            if (model.getErrno() == 8002) {
                relogin();
            }else{
                UIUtils.showToast(model.getErrmsg());
            }
        } else {
            // initStatus rewrites the DAO rows from the server lists, and then updateStatus
            // redraws the button from the row for mPkgName.
            initStatus(model);
            updateStatus();
            getStoreAppDetail(mPkgName, 0);
        }
    }

    @Override
    public void onGetStoreAppDetail(StoreAppDetailModel storeAppDetailModel){
        if (storeAppDetailModel.getErrno() != 0) {
            if (storeAppDetailModel.getErrno() == 8002) {
                relogin();
            } else {
                XPopup.Builder builder = new XPopup.Builder(this);
                ConfirmPopupView popupView = builder.asConfirm("提示", "" + storeAppDetailModel.getErrmsg(), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                popupView.show();
                popupView.hideCancelBtn();
            }
        } else {
            // The model is stored before the views are filled, because fillViewWithData,
            // initPreviewAdapter and the install callbacks all read it from the field.
            mStoreAppDetailModel = storeAppDetailModel;
            fillViewWithData();
            initPreviewAdapter();
        }
    }


    @Override
    public void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse, boolean started) {

    }

    @Override
    public void onError(Throwable e,int errorCode) {
        // Any request failure closes the progress dialog. Only an unknown host or an SSL handshake
        // failure shows a toast; other errors are silent.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            mBaseProgressDialog.dismissAllowingStateLoss();
        }
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    public void onGetAppInstallSchModel(AppInstallPreSchModel model) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, int i) {

    }

    @Override
    public void onGetAppInstallRecommendModel(AppInstallRecommendModel model) {

    }

    @Override
    public void onGetAppInstallCategoryModel(AppInstallCategoryModel model) {

    }

    @Override
    public void onGetAppInstallCategoryAppsModel(AppInstallCategoryAppsModel model) {

    }

    @Override
    public void onGetAppInstallRemoteInstallModel(AppInstallRemoteInstallModel model, AppInstallModel appModel, int imeimapstatus, int statusCode) {

    }

    private void getDonwloadStatus(boolean started) {
        if(mMobileRegisterResponse == null){
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        mPresenter.onUnsubscribe();
        mPresenter.getDownloadStatus(map, started);
    }

    private void getStoreAppDetail(String pkgName, int type){
        if(mMobileRegisterResponse == null){
            return;
        }
        // The sn value is derived from the registered uid, the current timestamp and an MD5 of the
        // same uid form, so it is rebuilt for each request. The uid must parse as an int, or
        // Integer.valueOf throws.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", pkgName);
        // onUnsubscribe is called before this request, as in the other request builders here
        // except the installed-apps request.
        mPresenter.onUnsubscribe();
        mPresenter.getStoreAppDetail(map);
    }

    private void getAppInstallRemoteInstallModel(){
        if(mMobileRegisterResponse == null){
            return;
        }
        // For an installed app only the first tap goes through, because the flag stays true until
        // initData. Taps on other statuses are never blocked.
        if (getStatus(mPkgName) == 2) {
            if (mDisClick) {
                return;
            }
            mDisClick = true;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        map.put("pack_name", mPkgName);
        mPresenter.onUnsubscribe();
        mPresenter.getAppInstallRemoteInstallModel(map);
    }

    private void postAppInstallRemoteInstallModel(String imei){
        LogCat.debug(TAG,"imei = " + imei);
        if(mMobileRegisterResponse == null){
            return;
        }
        // The sn, token and package name go in the map, while the selected devices go separately
        // in the form body built below.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("pack_name", mPkgName);
        LogCat.debug(TAG,"map = " + map);
        // The whole imeis string from the picker becomes a single "imei" form field.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("imei",imei);
        LogCat.debug(TAG,"map2 = " + map2);
        final RequestBody requestBody = this.getRequestBody(map2);
        // The dialog fragment is removed if it is still attached, because adding the same fragment
        // instance twice makes FragmentManager throw. commitNow applies each change at once, so
        // the removal is finished before the add.
        if (mBaseProgressDialog != null && mBaseProgressDialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog, "progress").commitNowAllowingStateLoss();

        mPresenter.onUnsubscribe();
        mPresenter.postAppInstallRemoteInstallModel(map,requestBody);
    }

    /**
     * Joins the entries as key=value pairs separated by "&", with values appended as they are. For
     * example, {"imei":"A"} becomes "imei=A&", and the substring then drops the final "&" to give
     * "imei=A". The body is sent as a UTF-8 form-urlencoded request.
     */
    public RequestBody getRequestBody(HashMap<String, String> map) {
        StringBuffer buffer = new StringBuffer();
        if (map != null && map.size() > 0) {
            for (HashMap.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                buffer.append(key).append("=").append(val).append("&");
            }
        }
        String str = buffer.substring(0, buffer.length()-1);
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), str);
    }



    private RequestBody toRequestBody(String params) {
        RequestBody requestBody = RequestBody.create(null, params);
        return requestBody;
    }


    private void getAppInstallInstalledAppsModel(){
        if(mMobileRegisterResponse == null){
            return;
        }
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        map.put("imei", mImei);
        // This request, unlike the others, does not call onUnsubscribe first.
        mPresenter.getAppInstallInstalledAppsModel(map);
    }

    /**
     * 确认最新状态
     */
    public void updateStatus() {
        // Reads the package's status from the DAO, which is 0 when no row exists, and only changes
        // the label text. All four known states use the same background and stay clickable, and an
        // unknown value leaves the button as it was.
        Button btnAccept = findViewById(R.id.tv_accept_id);
        int status = getStatus(mPkgName);
        // 0:没有安装,1:已发指令，2：已安装,3:可更新
        switch (status) {
            case 0:
                btnAccept.setBackgroundResource(R.drawable.btn_detailinstall_selector);
                btnAccept.setText("安装至平板");
                btnAccept.setClickable(true);
                break;
            case 1:
                btnAccept.setBackgroundResource(R.drawable.btn_detailinstall_selector);
                btnAccept.setText("已发指令");
                btnAccept.setClickable(true);
                break;
            case 2:
                btnAccept.setBackgroundResource(R.drawable.btn_detailinstall_selector);
                btnAccept.setText("已安装");
                btnAccept.setClickable(true);
                break;
            case 3:
                btnAccept.setBackgroundResource(R.drawable.btn_detailinstall_selector);
                btnAccept.setText("更新");
                btnAccept.setClickable(true);
                break;
            default:
                break;
        }

    }


    /**
     * 填充数据
     */
    public void fillViewWithData() {
        // Returns without changing anything until the detail request has succeeded.
        if (mStoreAppDetailModel == null) {
            return;
        }
        StoreAppDetailModel.Data sapData = mStoreAppDetailModel.getData();

        ImageView ivAppIcon = findViewById(R.id.iv_appicon_id);
        TextView tvAppName = findViewById(R.id.tv_appname_id);
        TextView tvDownloadTimes = findViewById(R.id.tv_dltimes_id);
        TextView tvFileSize = findViewById(R.id.tv_dlsize_id);
        TextView tvDetail = findViewById(R.id.tv_detail_id);

        Glide.with(this)
                .load(sapData.getLogo())
                .into(ivAppIcon);

        tvAppName.setText("" + sapData.getAppName());
        tvDownloadTimes.setText(sapData.getDownCount() + "次  下载");
        // The size and version labels are filled only when the detail includes an apk object;
        // otherwise they keep their layout text.
        if (null != sapData.getApk()) {
            tvFileSize.setText("" + sapData.getApk().getSize());
        }
        // Trailing line breaks pad the end of the introduction text.
        tvDetail.setText(sapData.getIntroduction() + "\n\r  \n\r  ");

        TextView tv_status = findViewById(R.id.tv_status_id);
        if (null != sapData.getApk()) {
            tv_status.setText("版本号：" + sapData.getApk().getVersionName());
        }

        // The button is redrawn here as well, so it matches the DAO after the detail arrives.
        updateStatus();
    }

    /**
     * 初始化预览
     */
    public void initPreviewAdapter() {


        // 新建一个集合, 准备数据源
        mViewsList = new ArrayList<>();

        // 准备一个布局加载器
        LayoutInflater inflater = getLayoutInflater();
        // Builds one page per screenshot URL and sets a fresh StoreAppDetailAdapter on the pager.
        // With no detail model, the pager is left untouched and the list stays empty.
        if (mStoreAppDetailModel != null) {
            String[] previewImageUrls = mStoreAppDetailModel.getData().getScreenshot();

            //遍历图片数组,包装成View放到集合中
            for (int i = 0; i < previewImageUrls.length; i++) {


                //使用布局加载器, 将布局转换成View 对象
                View view = inflater.inflate(R.layout.list_item_preview_image, null, false);
                mViewsList.add(view);

                ImageView ivItemIcon = mViewsList.get(i).findViewById(R.id.iv_previewimg_id);

                // Each page's image view is looked up through the list entry just added, so the
                // view and its URL share index i.
                Glide.with(this)
                        .asBitmap()
                        .load(previewImageUrls[i])
                        .listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // Returning false lets Glide carry on with its normal failure
                                // handling for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                int w = resource.getWidth();
                                int h = resource.getHeight();
                                Log.d(TAG, "width:" + w);
                                Log.d(TAG, "height:" + h);
                                // The listener only logs the bitmap size; returning false still
                                // lets Glide place the bitmap into the image view.
                                return false;
                            }
                        })
                        .into(ivItemIcon);

            }

            //初始化数据适配器
            StoreAppDetailAdapter mPreviewAdapter = new StoreAppDetailAdapter(mStoreAppDetailModel, mViewsList);
            mViewPager.setAdapter(mPreviewAdapter);
        }

    }

    /**
     * Reconciles the local statuses with the server's installed (pack_names) and updatable
     * (update_list) lists, and returns when the response has no data. For example, take pack_names
     * [a,b], update_list [b] and a local status-1 row for b. Then a becomes 2, and b stays 1
     * because it is updatable but a command is already pending. Without the status-1 row for b, b
     * would become 3.
     */
    private void initStatus(AppInstallInstalledAppsModel model){
        if(model.getData() == null){
            return;
        }
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        //查出已安装状态的应用列表
        List<AppInstallStatusModel> installedList =  appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(2)).list();
        // Step one: any locally installed package (status 2) that the server no longer lists is
        // reset to 0. This comparison ignores case.
        if(installedList != null) {
            for (int i = 0; i < installedList.size(); i++) {
                if(!isExistedInInstalledList(model.getData().getPack_names(),installedList.get(i).getPkgName())){
                    setStatus(installedList.get(i).getPkgName(),0);
                }
            }
        }
            // The status-1 rows are queried after step one. Status-1 packages that are not in
            // update_list are overwritten to 2 below.
            List<AppInstallStatusModel> installingList = appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.Status.eq(1)).list();
            for (int i = 0; i < model.getData().getPack_names().size(); i++) {
                boolean isInstalling = false;
                boolean isUpdated = false;
                if(model.getData().getUpdate_list() != null && model.getData().getUpdate_list().size() > 0){
                    for (int j = 0; j < model.getData().getUpdate_list().size(); j++) {
                        if(installingList != null && installingList.size() > 0){
                            for (int k = 0; k < installingList.size(); k++) {
                                // Case-sensitive comparison: a package counts as pending only if
                                // it is in update_list, has a status-1 row and is the current
                                // server package.
                                if(!TextUtils.isEmpty(model.getData().getUpdate_list().get(j)) && model.getData().getUpdate_list().get(j).equals(installingList.get(k).getPkgName())
                                        && model.getData().getUpdate_list().get(j).equals(model.getData().getPack_names().get(i))){
                                    isInstalling = true;
                                    break;
                                }
                            }
                        }
                        // An updatable package with no pending command is marked 3 and the scan
                        // stops. Once a pending match is found, the loop breaks without writing.
                        if(!isInstalling){
                            if(!TextUtils.isEmpty(model.getData().getPack_names().get(i)) && model.getData().getPack_names().get(i).equals(model.getData().getUpdate_list().get(j))){
                                setStatus(model.getData().getPack_names().get(i),3);
                                isUpdated = true;
                                break;
                            }
                        }else{
                            break;
                        }
                    }
                }
                // A pending package keeps its status 1, so the command sent earlier stays visible
                // on the button.
                if(isInstalling){
                    continue;
                }
                // A listed package that is neither pending nor updatable is marked installed (2).
                if(!isUpdated){
                    setStatus(model.getData().getPack_names().get(i),2);
                }
            }


    }

    /**
     * Linear search that ignores case. It returns false for an empty list and true at the first
     * match.
     */
    private boolean isExistedInInstalledList(List<String> mListInstalled,String pkgName){
        boolean isExisted = false;
        for (int i = 0; i < mListInstalled.size(); i++) {
            if(pkgName.equalsIgnoreCase(mListInstalled.get(i))){
                isExisted = true;
                break;
            }
        }
        return isExisted;
    }

    private void clearStatus(String pkgName){
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list =  appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if(list == null || list.size() == 0){
            return;
        }else{
            appInstallStatusModelDao.delete(list.get(0));
        }
    }

    /**
     * 设置状态
     * @param pkgName
     * @param status
     */
    private void setStatus(String pkgName,int status){
        // Upsert keyed by package name. With no row, a new row holding only the package name and
        // status is inserted; otherwise only the first matching row is updated. No imei is stored,
        // so the same status applies to this package on whichever device is being shown.
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list =  appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if(list == null || list.size() == 0){
            AppInstallStatusModel model = new AppInstallStatusModel();
            model.setPkgName(pkgName);
            model.setStatus(status);
            appInstallStatusModelDao.insert(model);
        }else{
            AppInstallStatusModel model = list.get(0);
            model.setStatus(status);
            appInstallStatusModelDao.update(model);
        }
    }

    /**
     * Returns 0 when the package has no row, which updateStatus shows as not installed. With
     * several rows, only the first one is read.
     */
    private int getStatus(String pkgName){
        AppInstallStatusModelDao appInstallStatusModelDao = ((MyApp)getApplication()).getDaoSession().getAppInstallStatusModelDao();
        List<AppInstallStatusModel> list =  appInstallStatusModelDao.queryBuilder().where(AppInstallStatusModelDao.Properties.PkgName.eq(pkgName)).list();
        if(list == null || list.size() == 0){
            return 0;
        }else{
            return list.get(0).getStatus();
        }
    }
}
