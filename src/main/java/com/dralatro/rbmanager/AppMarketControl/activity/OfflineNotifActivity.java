/*
 * Shows a notice that the account was signed in on another device, using an OfflineNotifModel
 * passed under the "offline" key. initView takes the model from saved state when there is one,
 * otherwise from the launching intent. onSaveInstanceState writes it back under the same key, so a
 * recreated activity can rebuild it. initData then puts the formatted sign-in time and the device
 * name into the description text. Leaving by back, or through the btn_ok click handler, finishes
 * the activity and then calls relogin.
 */
package com.dralatro.rbmanager.AppMarketControl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralatro.rbmanager.AppMarketControl.Model.OfflineNotifModel;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.statusbar.Eyes;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OfflineNotifActivity extends BaseActivity implements View.OnClickListener {

    private OfflineNotifModel mOfflineNotifModel;

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_offlinenotif;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("offline",mOfflineNotifModel);
    }

    @Override
    public void initView() {
        Eyes.translucentStatusBar(this,true);

        // Restored state is checked before the intent, so the model saved in onSaveInstanceState
        // is the one used after recreation.
        if(savedInstanceState != null){
            mOfflineNotifModel = (OfflineNotifModel)savedInstanceState.getParcelable("offline");
        }else{
            Intent intent = getIntent();
            mOfflineNotifModel = (OfflineNotifModel)intent.getParcelableExtra("offline");
        }
    }

    @Override
    public void initData() {
        TextView tvContent =findViewById(R.id.tv_desc_id);
        // This dereferences mOfflineNotifModel without a check, so initView must have found a
        // model under "offline" first.
        String msg = String.format("您的账号于%s在%s设备上登录，\n若非本人操作，请注意账号安全！",
                timeStamp2Date(mOfflineNotifModel.getLast_check()+"","yyyy年MM月dd日 HH:mm:ss"),
                mOfflineNotifModel.getDevice_name());
        tvContent.setText(msg);

    }

    @Override
    public void initListener() {

    }

    public String timeStamp2Date(String timestampString, String formats) {
        // Concatenating a null value with "" gives the text "null", as initData does with
        // getLast_check(), so that text is treated like an empty timestamp and returns "".
        if(timestampString == null || timestampString.isEmpty()|| timestampString.equals("null")){
            return "";
        }
        if(formats == null || formats.isEmpty()){
            formats = "yyyy-MM-dd HH:mm:ss";
        }
        // timestamp is in seconds
        Long timestamp = Long.valueOf(timestampString+"000");
        // The seconds value becomes milliseconds by appending "000" to the text, e.g. "12" parses
        // as 12000 ms; non-numeric text makes Long.valueOf throw. The formatter uses the default
        // locale and time zone.
        String date = new SimpleDateFormat(formats).format(new Date(timestamp));
        return date;
    }

    @Override
    public void onBackPressed() {
        finish();
        relogin();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                finish();
                relogin();
                break;
        }
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
    
}
