/*
 * Shows and toggles a device's eye-care display status for the imei passed in the launching
 * intent. Once listeners are attached, the activity fetches the current status through
 * DisplayStatusPresenter and switches among the loading, content and fail containers. A tap on the
 * care button sends the toggled status and shows a progress dialog until the presenter calls back.
 * Both requests are signed with an sn built from the stored registration's uid plus its access
 * token, so a missing registration stops each request and calls relogin. The fetched response is
 * cached, and the toggle reads the current status from that cache.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DisplayStatusResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.DisplayStatusPresenter;
import com.dralatro.rbmanager.presenter.view.IDisplayStatusView;
import com.dralatro.rbmanager.ui.widget.BaseProgressDialog;
import com.dralatro.rbmanager.ui.widget.SpreadView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

/**
 *护眼模式设置
 */
public class EyesCareActivity extends BaseActivity<DisplayStatusPresenter> implements IDisplayStatusView,View.OnClickListener{

    /**
     * Kept across recreation via onSaveInstanceState and sent as the imei parameter of both
     * requests.
     */
    private String mImei;
    private TextView mBtnReturn;
    private ImageView mBtnEyseCare;
    private SpreadView mSpreadView;
    private TextView mStatus;//判断状态

    /**
     * Last successful fetch result; setDisplayStatus reads its status to pick the value to send,
     * and a successful set writes the new status back only when getIsAdmin() is 1.
     */
    private DisplayStatusResponse mDisplayStatusResponse;
    /**
     * Stored registration loaded in initData; while it is null, both request methods return early.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Created once in initView and re-added for each set request; dismissed in
     * onSetDisplayStatusSuccess and in onError for errorType 2.
     */
    private BaseProgressDialog mBaseProgressDialog;

    @Override
    protected DisplayStatusPresenter createPresenter() {
        return new DisplayStatusPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that initView reads back when the activity is recreated.
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_eyes_care;
    }

    @Override
    public void initView() {

        // Saved state takes priority over the intent; a restored bundle without the key yields an
        // empty string, while the intent path can yield null.
        if(savedInstanceState != null){
            mImei = savedInstanceState.getString("imei","");
        }else {
            mImei = getIntent().getStringExtra("imei");
        }

        // Must run before getDisplayStatus, which toggles these containers' visibility.
        initContainer();
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnEyseCare = (ImageView) findViewById(R.id.btn_care);

        mSpreadView = (SpreadView) findViewById(R.id.spreadview);
        mStatus = (TextView) findViewById(R.id.status);

        mBaseProgressDialog = BaseProgressDialog.newInstance(UIUtils.getString(R.string.display_status_set_display_status_tip));
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a registration no sn or token can be built, so relogin is called.
        if(mMobileRegisterResponse == null){
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnEyseCare.setOnClickListener(this);
        // The initial fetch starts here, so it depends on initData having already set the
        // registration; otherwise it returns without touching the layout.
        getDisplayStatus();
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_care:
                setDisplayStatus();
                break;
            case R.id.btn_retry:
                getDisplayStatus();
                break;
            default:break;
        }
    }

    @Override
    public void onGetDisplayStatusSuccess(DisplayStatusResponse response) {
        // Any nonzero errno shows the fail container, whose retry button refetches; errno 8002
        // calls relogin instead of toasting the server message.
        if(response.getErrno() != 0){
            updateLayoutState(Constant.NetLoadState.Fail);
            if(response.getErrno() == 8002){
                relogin();
            }else {
                UIUtils.showToast(response.getErrmsg());
            }
        }else{
            updateLayoutState(Constant.NetLoadState.Success);
            // Cached only on success, so a failed fetch leaves any earlier response in place.
            mDisplayStatusResponse = response;
            updateStatusText(response.getData().getStatus());
        }
    }

    @Override
    public void onGetDisplayStatusSuccessString(ResponseBody response) {

    }

    @Override
    public void onSetDisplayStatusSuccess(DeviceBindSyncResponse response, int status) {
        // Dismissed before errno is checked, so every reply removes the dialog.
        mBaseProgressDialog.dismissAllowingStateLoss();
        if(response.getErrno() != 0){
            if(response.getErrno() == 8002){
                relogin();
            }else {
                showDiloag(mContext,UIUtils.getString(R.string.download_status_dialog_title_text),
                        response.getErrmsg());
            }
        }else {
            UIUtils.showToast(R.string.download_status_set_download_status_success);
            // The text and button always switch to the sent status, but the cached status follows
            // only when the fetched response has getIsAdmin() equal to 1; otherwise the next tap
            // computes its toggle from the earlier cached value.
            if(mDisplayStatusResponse != null && mDisplayStatusResponse.getData().getIsAdmin() == 1){
                mDisplayStatusResponse.getData().setStatus(status);
            }
            updateStatusText(status);
        }
    }

    @Override
    public void onError(Throwable throwable,int errorType) {
        // errorType picks what to roll back: 1 shows the fail container as a failed fetch does, 2
        // dismisses the progress dialog as a failed set does, and other values change neither.
        if(errorType == 1){
            updateLayoutState(Constant.NetLoadState.Fail);
        }else if(errorType == 2){
            mBaseProgressDialog.dismissAllowingStateLoss();
        }

        // A network or SSL cause gets its own toast; the failure dialog appears only for errorType
        // 2 with any other cause.
        if(throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if(throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }else {
            if(errorType == 2){
                showDiloag(mContext,UIUtils.getString(R.string.download_status_dialog_title_text),
                        UIUtils.getString(R.string.download_status_set_download_status_fail));
            }
        }
    }

    /**
     * 获取护眼模式的状态信息
     */
    private void getDisplayStatus(){
        if(mMobileRegisterResponse == null){
            return;
        }

        updateLayoutState(Constant.NetLoadState.Loading);
        // sn combines getUid8 of the uid, the current timestamp and the MD5 of that same getUid8
        // value; Integer.valueOf throws NumberFormatException if the uid is not a decimal integer.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())))) ;
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> param = new HashMap<>();
        param.put("sn",sn);
        param.put("token",token);
        param.put("imei",mImei);
        mPresenter.getDisplayStatus(param);
    }

    /**
     * 设置护眼状态
     */
    private void setDisplayStatus(){
        if(mMobileRegisterResponse == null){
            return;
        }

        // Adding a fragment that is already added throws IllegalStateException, so any earlier
        // instance is removed first; commitNow runs each transaction immediately, and
        // AllowingStateLoss permits it after state has been saved.
        if(mBaseProgressDialog != null && mBaseProgressDialog.isAdded()){
            getSupportFragmentManager().beginTransaction().remove(mBaseProgressDialog).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mBaseProgressDialog,"progress").commitNowAllowingStateLoss();

        // Toggle rule: cached 0 sends 1, cached 1 sends 0, and any other value also sends 0; it
        // reads the response cached by a successful fetch.
        int status = mDisplayStatusResponse.getData().getStatus() == 0 ? 1 : (mDisplayStatusResponse.getData().getStatus() == 1 ? 0 : 0);
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())))) ;
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String,Object> param = new HashMap<>();
        param.put("sn",sn);
        param.put("token",token);
        param.put("imei",mImei);
        param.put("status",status);
        // The presenter's onUnsubscribe runs before the new request; status is passed along so the
        // success callback knows which value was sent.
        mPresenter.onUnsubscribe();
        mPresenter.setDisplayStatus(param,status);
    }

    /**
     * 更新显示控件
     */
    private void updateStatusText(int status){
        // Status values other than 0 or 1 clear the text but leave the spread view and the button
        // background as they were.
        String text = "";
        if(status == 0){
            text = UIUtils.getString(R.string.eyes_care_close_text);
            mSpreadView.setVisibility(View.GONE);
            mBtnEyseCare.setBackground(mContext.getDrawable(R.drawable.btn_eyes_care_close_selector));
        }else if(status == 1){
            text = UIUtils.getString(R.string.eyes_care_open_text);
            mSpreadView.setVisibility(View.VISIBLE);
            mBtnEyseCare.setBackground(mContext.getDrawable(R.drawable.btn_eyes_care_selector));
        }
        mStatus.setText(text);
    }

    /**
     * 初始化网络加载视图布局
     */
    private void initContainer(){
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView =  findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * 展示网络加载数据状态布局
     */
    private void updateLayoutState(Constant.NetLoadState state){
        // Each of the three known states leaves exactly one container visible; any other value,
        // including null, changes nothing.
        if(state == Constant.NetLoadState.Success){
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        }else if(state == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }else if(state == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }


    /**
     * 弹出提示框
     */
    private void showDiloag(Context context,String title,String body){
        // The dialog cannot be cancelled by the back key or an outside tap, and its only button is
        // the positive one.
        new CircleDialog.Builder()
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_bg_color);// 背景色
                        params.radius = context.getResources().getInteger(R.integer.confirm_dialog_bg_radius);// 圆角弧度
                        params.canceledOnTouchOutside = false;//点击空白时是否消失
                        params.cancelable = false;
                    }
                })
                .configTitle(new ConfigTitle() {
                    @Override
                    public void onConfig(TitleParams params) {
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.height = 0;//高度
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_title_textsize);//字体大小
                        params.styleText =Typeface.BOLD;//字体样式
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_title_color);// 字体颜色
                        params.text = title;
                        params.padding = new int[]{(int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_left),(int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_top),(int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_right),(int)context.getResources().getDimension(R.dimen.confirm_dialog_title_padding_bottom)};//文字的内边距
                    }
                })
                .setWidth(0.70f) //对话框宽度
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.height =(int) context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_min_height);
                        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_body_textview_textsize);//字体大小
                        params.padding =new int[]{(int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_left),(int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_top),(int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_right),(int)context.getResources().getDimension(R.dimen.confirm_dialog_body_textview_padding_bottom) };
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_body_text_color);
                        params.text = body;
                    }
                })//内容
                .setPositive("",null)
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height =(int) context.getResources().getDimension(R.dimen.confirm_dialog_button_height);
                        params.textSize = context.getResources().getInteger(R.integer.confirm_dialog_button_textsize);//字体大小
                        params.textColor = context.getResources().getColor(R.color.confirm_dialog_button_text_color);//字体颜色
                        params.backgroundColor = context.getResources().getColor(R.color.confirm_dialog_button_normal_color);//按钮色
                        params.backgroundColorPress = context.getResources().getColor(R.color.confirm_dialog_button_press_color);//按钮按下颜色
                        params.text = context.getResources().getString(R.string.confirm_dialog_button_postive_text);
                    }
                })
                .show(getSupportFragmentManager());
    }


}
