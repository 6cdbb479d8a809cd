/*
 * Shows one bound member's details: avatar, real name and phone number, followed by a fragment
 * chosen by the member's role. The member and the admin flag come from the intent on first launch
 * and from the saved state after recreation. initView restores them, and initData fills the views
 * and adds the fragment. initData needs both fields to be set first.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.statusbar.Eyes;
import com.dralatro.rbmanager.ui.fragment.MemberInfoAdminContrFragment;
import com.dralatro.rbmanager.ui.fragment.MemberInfoAdminSelfFragment;
import com.dralatro.rbmanager.ui.fragment.MemberInfoNormalFragment;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

/**
 * @desc: 绑定详情页
 */
public class BindParentInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mUserHeadImg;
    private TextView mNickNameTv;
    private TextView mPhoneTv;

    /**
     * Written to outState in onSaveInstanceState and read back in initView, so a recreated
     * activity shows the same member with the same admin flag.
     */
    private BindListResponse.DataBean dataBean;
    private boolean isAdmin=false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("dataBean",dataBean);
        outState.putBoolean("isAdmin",isAdmin);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.translucentStatusBar(this, true);
        // A saved bundle takes precedence over the intent. After recreation, the values saved in
        // onSaveInstanceState are the ones used.
        if(savedInstanceState!=null){
            dataBean=savedInstanceState.getParcelable("dataBean");
            isAdmin=savedInstanceState.getBoolean("isAdmin");
        }else{
            dataBean = getIntent().getParcelableExtra("dataBean");
            isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        }
        mUserHeadImg = (ImageView) findViewById(R.id.head_image);
        mNickNameTv = (TextView) findViewById(R.id.parent_nick_name_tv);
        mPhoneTv = (TextView) findViewById(R.id.parent_phone_tv);
    }

    @Override
    public void initData() {
        super.initData();
        // With no member data nothing is filled in and no fragment is added, so the screen keeps
        // its layout defaults.
        if (dataBean == null) {
            return;
        }
        GlideUtil.load(mContext, Util.getHeadImgUri(dataBean.getAvatar()), mUserHeadImg, GlideUtil.getTeacherCircleOptions());
        mNickNameTv.setText(dataBean.getReal_name());
        // Admins see the full mobile number. Everyone else gets the result of
        // Util.getMidHidePhone, which is meant to hide the middle digits.
        if(isAdmin){
            mPhoneTv.setText(dataBean.getMobile());
        }else{
            mPhoneTv.setText(Util.getMidHidePhone(dataBean.getMobile()));
        }

        // After recreation the FragmentManager has already restored the earlier fragment into
        // parent_content. Returning here stops a second fragment being stacked on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.parent_content) != null) {
            return;
        }
        // Power 1 is checked before isAdmin, so an admin viewing their own entry gets the self
        // fragment, not the management one.
        if (dataBean.getPower() == 1) {//自己
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.parent_content, MemberInfoAdminSelfFragment.newInstance())
                    .commit();
        } else if (isAdmin) {//管理员可以管理
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.parent_content, MemberInfoAdminContrFragment.newInstance(dataBean))
                    .commit();
        } else {//普通成员
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.parent_content, MemberInfoNormalFragment.newInstance(dataBean))
                    .commit();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_parent_info;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return://返回
                finish();
                break;
        }
    }
}
