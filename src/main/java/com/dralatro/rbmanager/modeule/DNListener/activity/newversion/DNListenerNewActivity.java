/*
 * Shows a screen with a return button and two large buttons, each opening a different book list
 * activity with the imei string this screen received. initView sizes both buttons to the full
 * screen width at a fixed aspect ratio. It also recovers mImei, either from saved state or from
 * the launching intent, and onSaveInstanceState writes it back under the same "imei" key.
 * initListener routes all three clicks to onClick, which picks the action by view id.
 */
package com.dralatro.rbmanager.modeule.DNListener.activity.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.modeule.DNListener.activity.DNListenerListActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.stx.xhb.xbanner.XBannerUtils;

public class DNListenerNewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Kept across recreation under the key "imei". It may be null when the launching intent
     * carried no such extra.
     */
    private String mImei;
    private TextView mBtnReturn;
    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dnl_new;
    }

    @Override
    public void initView() {
        mBtnReturn = findViewById(R.id.btn_return);
        // Saved state wins over the intent, so a recreated screen keeps the value it had. A
        // missing key there yields an empty string rather than null.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei","");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }
        int width = XBannerUtils.getScreenWidth(this);
        // Integer arithmetic keeps a 745:504 width-to-height ratio. For example, a width of 1080
        // gives 1080 * 504 / 745 = 730, with the fraction dropped.
        int height = width * 504 / 745;
        View newbtn = findViewById(R.id.btn_new);
        ViewGroup.LayoutParams newparams = newbtn.getLayoutParams();
        // The cast needs the button's parent to be a LinearLayout; any other parent throws
        // ClassCastException here. The same holds for the second button below.
        LinearLayout.LayoutParams newparam = (LinearLayout.LayoutParams) newparams;
        newparam.height = height;
        newparam.width = width;
        newbtn.setLayoutParams(newparam);
        View oldbtn = findViewById(R.id.btn_old);
        ViewGroup.LayoutParams oldparams = oldbtn.getLayoutParams();
        LinearLayout.LayoutParams oldparam = (LinearLayout.LayoutParams) oldparams;
        oldparam.height = height;
        oldparam.width = width;
        oldbtn.setLayoutParams(oldparam);


    }
    @Override
    public void initData() {

    }
    @Override
    public void initListener() {
        // mBtnReturn is assigned only in initView, so this must run after initView or it throws
        // NullPointerException.
        mBtnReturn.setOnClickListener(this);
        findViewById(R.id.btn_new).setOnClickListener(this);
        findViewById(R.id.btn_old).setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_return) {
            finish();
        } else if (view.getId() == R.id.btn_new){
            toNewZWT();
        } else if (view.getId() == R.id.btn_old){
            toOldZWT();
        }
    }
    private void toNewZWT() {
        Intent intent = new Intent(DNListenerNewActivity.this, DNListenerListNewActivity.class);
        // The same imei value goes to whichever list screen is opened, so both targets read the
        // extra under the same key.
        intent.putExtra("imei",mImei);
        startActivity(intent);
    }
    private void toOldZWT(){
        Intent intent = new Intent(DNListenerNewActivity.this, DNListenerListActivity.class);
        intent.putExtra("imei", mImei);
        startActivity(intent);
    }
}
