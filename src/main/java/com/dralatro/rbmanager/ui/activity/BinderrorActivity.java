/*
 * Shows a bind-failure screen with the existing owner's avatar, name, model and masked phone
 * number. The four strings come from the intent on first launch and from the saved bundle after
 * recreation. They are written to the views once, in initView. The activity has no presenter.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

/**
 * 绑定失败页面
 */
public class BinderrorActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mUserIcon;

    private TextView mUserName;

    private TextView mModel;

    private TextView mCallnum;

    /**
     * Saved in onSaveInstanceState under lower-case keys and restored in initView.
     */
    private String Model;
    private String Mobile;
    private String Real_name;
    private String Avatar;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("model",Model);
        outState.putString("mobile",Mobile);
        outState.putString("real_name",Real_name);
        outState.putString("avatar",Avatar);
    }

    @Override
    public void initView() {
        // Values restored from the bundle default to "" when a key is missing. Values taken from
        // the intent stay null when an extra is absent.
        if(savedInstanceState!=null){
            Model=savedInstanceState.getString("model","");
            Mobile=savedInstanceState.getString("mobile","");
            Real_name=savedInstanceState.getString("real_name","");
            Avatar=savedInstanceState.getString("avatar","");

        }else{
            Model = getIntent().getStringExtra("model");
            Mobile = getIntent().getStringExtra("mobile");
            Real_name = getIntent().getStringExtra("real_name");
            Avatar = getIntent().getStringExtra("avatar");
        }


        Log.e("3214", "Avatar:"+Avatar );
        mUserIcon = (ImageView) findViewById(R.id.user_icon);
        mUserName = (TextView) findViewById(R.id.user_name);
        mModel = (TextView) findViewById(R.id.model);
        mCallnum = (TextView) findViewById(R.id.callnum);
        mUserName.setText(Real_name);
        mModel.setText(Model);
        // Keeps the first three characters and everything from index 7 on. For example,
        // "13812345678" becomes "138****5678". This needs a mobile number at least seven
        // characters long.
        mCallnum.setText(Mobile.substring(0,3)+"****"+Mobile.substring(7,Mobile.length()));
        // The avatar is resolved through Util.getHeadImgUri and loaded with the mine-avatar
        // options.
        GlideUtil.load(mContext, Util.getHeadImgUri(Avatar), mUserIcon, GlideUtil.getMineAvadarOptions());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_binderror;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }
}
