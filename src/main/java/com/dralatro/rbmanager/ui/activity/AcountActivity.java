/*
 * Account settings screen that shows the signed-in user's profile as a set of tappable items
 * (password, mobile, WeChat, ctdid, identity check, unregister, exit) and sends each tap to
 * another activity, a dialog or a logout. The profile comes from the app-wide bind info, or from
 * the saved state bundle after recreation, in which case it is written back to the bind info.
 * initView looks up the views, initData fills the item labels, and initListener wires the clicks
 * and registers for the event bus. initListener relies on the views initView found, so initView
 * must run first. The labels are refilled whenever an UpdateMineProfileInfoEvent arrives, and the
 * WeChat item chooses between binding and unbinding by the label text it currently shows.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent;
import com.dralatro.rbmanager.mode.response.MineProfileResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.widget.NoticeDialog;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current profile snapshot, replaced from the bind info on each UpdateMineProfileInfoEvent and
     * saved under "mineprofile" across recreation. initView dereferences it without a null check,
     * while updateItemsTip does nothing when it is null.
     */
    private MineProfileResponse mMineProfileResponse;

    private View mChangePasswordItem;
    private View mChangeMobileItem;
    private View mWechatItem;
    private View mCtdidItem;
    private View mUnregisterItem;
    private View mExitItem;

    private TextView mMobileTip;
    private TextView mWechatTip;
    private LinearLayout llAuthItem;
    private TextView tvAuthTip;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the subscriber method stops being called
        // once the activity is destroyed.
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView can restore the profile, and push it back into the app-wide bind info,
        // when the activity is recreated.
        outState.putParcelable("mineprofile", mMineProfileResponse);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_count;
    }

    @Override
    public void initView() {

        // After recreation the saved copy wins and overwrites the bind info's profile; on a fresh
        // start the bind info supplies it.
        if (savedInstanceState != null) {
            mMineProfileResponse = savedInstanceState.getParcelable("mineprofile");
            MyApp.getInstance().getBindInfo().setMineProfileResponse(mMineProfileResponse);
        } else {
            mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        }
        View contentView = findViewById(R.id.content_layout);
        View lineView = findViewById(R.id.line);
        boolean isVerifyCodeLogin = PreUtils.getBoolean("is_verify_code_login", false);
        // When the stored flag says the login was by verification code, content_layout is hidden
        // and the view with id line is shown; otherwise the reverse.
        if(isVerifyCodeLogin) {
            contentView.setVisibility(View.GONE);
            lineView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
        }

        View ctdidLayout = findViewById(R.id.ctdid_layout);
        // The ctdid section is shown only when the profile has a non-empty ctdid pid; this call
        // needs mMineProfileResponse to be non-null.
        if (!TextUtils.isEmpty(mMineProfileResponse.getCtdid_pid())) {
            ctdidLayout.setVisibility(View.VISIBLE);
        } else {
            ctdidLayout.setVisibility(View.GONE);
        }

        mChangePasswordItem = findViewById(R.id.chang_password_item);
        mChangeMobileItem = findViewById(R.id.chang_mobile_item);
        mWechatItem = findViewById(R.id.wechat_item);
        mCtdidItem = findViewById(R.id.ctdid_item);
        mUnregisterItem = findViewById(R.id.unregister_item);
        mExitItem = findViewById(R.id.exit_item);

        mMobileTip = (TextView) findViewById(R.id.chang_mobile_tip);
        mWechatTip = (TextView) findViewById(R.id.wechat_tip);
        llAuthItem = (LinearLayout) findViewById(R.id.ll_auth_item);
        tvAuthTip = findViewById(R.id.tv_auth_tip);
    }

    @Override
    public void initData() {
        updateItemsTip();
    }

    @Override
    public void initListener() {
        TextView btnBack = (TextView) findViewById(R.id.btn_return);
        btnBack.setOnClickListener(this);
        mChangePasswordItem.setOnClickListener(this);
        mChangeMobileItem.setOnClickListener(this);
        mWechatItem.setOnClickListener(this);
        mCtdidItem.setOnClickListener(this);
        mUnregisterItem.setOnClickListener(this);
        mExitItem.setOnClickListener(this);

        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.chang_password_item:
                enterChangePasswordActivity();
                break;
            case R.id.chang_mobile_item:
                enterChangeMobileActivity();
                break;
            case R.id.wechat_item:
                // Binding versus unbinding is decided by comparing the shown tip text with the two
                // string resources that updateItemsTip sets, so the label itself carries the
                // state; text matching neither does nothing.
                if (mWechatTip.getText().equals(UIUtils.getString(R.string.count_bind_wechat))) {
                    // The three preference flags are written before Util.wxLogin() is called, so
                    // they are already stored when the login flow starts.
                    PreUtils.putBoolean("weixin_login_or_mobile_signup", false);
                    PreUtils.putBoolean(
                            "acount_or_login_activity", true);
                    PreUtils.putBoolean("is_wx_login", false);
                    Util.wxLogin();
                } else if (mWechatTip.getText().equals(UIUtils.getString(R.string.count_unbind_wechat))) {
                    enterUnbindWechatActivity();
                }
                break;
            case R.id.ctdid_item:
                enterUnbindCtdidActivity();
                break;
            case R.id.unregister_item:
                showUnregisterNoticeDialog();
                break;
            case R.id.exit_item:
                logOff();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMineProfileInfoEvent(UpdateMineProfileInfoEvent event) {
        // Re-reads the profile from the bind info rather than from the event, so the event only
        // signals a change; it runs on the main thread because it updates views.
        mMineProfileResponse = MyApp.getInstance().getBindInfo().getMineProfileResponse();
        updateItemsTip();
    }

    @Override
    protected ScorePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    private void updateItemsTip() {
        if (mMineProfileResponse != null) {
            // The mobile is shown as its first three characters plus everything from index 7 on,
            // passed into the phone_number_text format; for "13812345678" the pieces are "138" and
            // "5678". A mobile shorter than 7 characters makes substring throw.
            String mobileTipString =  String.format(mContext.getResources().getString(R.string.phone_number_text),
                    mMineProfileResponse.getMobile().substring(0, 3),
                    mMineProfileResponse.getMobile().substring(7));
            mMobileTip.setText(mobileTipString);

            // An empty WeChat field means not bound, so the tip offers binding; any other value
            // makes it offer unbinding.
            String tipString = TextUtils.isEmpty(mMineProfileResponse.getWeixin()) ?
                    UIUtils.getString(R.string.count_bind_wechat) : UIUtils.getString(R.string.count_unbind_wechat);
            mWechatTip.setText(tipString);
            //自定义字段identity判断身份认证是否打开
            if (mMineProfileResponse.getIdentity().isIdentity_verify()) {
                llAuthItem.setVisibility(View.VISIBLE);
                //is_auth 为1表示已认证
                tvAuthTip.setText(mMineProfileResponse.getIdentity().getIs_auth()==1?"已认证":"未认证");
                // The listener reads is_auth from the field at tap time, so it follows later
                // profile refreshes, and it is replaced on every call. Not authenticated opens
                // IdentityAuthActivity; authenticated shows the info dialog.
                llAuthItem.setOnClickListener(v->{
                    //未认证
                    if(1!=mMineProfileResponse.getIdentity().getIs_auth()){
                        startActivity(new Intent(mContext, IdentityAuthActivity.class));
                    }else{
                        //已认证，弹窗
                        popAuthedDialog();
                    }
                });
            }else{
                // Hidden when identity verification is off; a GONE view receives no taps, so any
                // listener set earlier has no effect.
                llAuthItem.setVisibility(View.GONE);
            }
        }
    }


    private void popAuthedDialog(){
        new AlertDialog.Builder(mContext)
                .setTitle("授权查看答案")
                .setMessage("家长已实名认证可授权学生查看平板搜题题目的解析答案家长可随意设置应用的答案显示状态。")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }


    private void enterChangePasswordActivity() {
        Intent intent = new Intent(mContext, ChangePasswordActivity.class);
        startActivity(intent);
    }

    private void enterChangeMobileActivity() {
        Intent intent = new Intent(mContext, ChangeMobileActivity.class);
        startActivity(intent);
    }

    private void enterUnbindWechatActivity() {
        Intent intent = new Intent(mContext, UnbindWechatActivity.class);
        startActivity(intent);
    }

    private void enterUnbindCtdidActivity() {
        Intent intent = new Intent(mContext, UnbindCtdidActivity.class);
        startActivity(intent);
    }

    private void showUnregisterNoticeDialog() {
        String noticeMessage = "在您注销账号前，请阅读以下注意事项：\n " +
                "1、账号权限解除：\n当前账号若为绑定平板的管理员，请先转让管理员给其他绑定成员，若注销前未转让管理员身份则解除当前账号的管理员身份，并默认转让给第二绑定成员； \n\n" +
                "2:家长助手学分清空:\n当前账号注销后，将清空学分 \n\n" +
                "【特别提醒】注销账号为不可恢复操作，注销后您无法找回您账号的一切内容和信息数据";
        NoticeDialog noticeDialog = NoticeDialog.newInstance(new NoticeDialog.Listener() {
            @Override
            public void onConfirm() {
                enterUnregisterActivity();
            }
            @Override
            public void onCancel() {
            }
        }, "提示", noticeMessage, "注销账号", "取消", true);
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the state was
        // already saved. Confirm opens UnregisterActivity; cancel only closes the dialog.
        getSupportFragmentManager().beginTransaction()
                .add(noticeDialog, "notice_dialog")
                .commitNowAllowingStateLoss();
    }

    private void enterUnregisterActivity() {
        Intent intent = new Intent(mContext, UnregisterActivity.class);
        startActivity(intent);
    }

    private void logOff() {
        // The WeChat bind tip preference is reset to false before the inherited logOut runs.
        PreUtils.putBoolean("dontShowWxBindTip", false);
        logOut();

    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }
}
