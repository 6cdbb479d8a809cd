/*
 * Admin's own info page: only its fixed layout is shown, with no presenter, no arguments read and
 * no data loaded.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Bundle;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;

/**
 * 功能描述：管理员信息
 **/
public class MemberInfoAdminSelfFragment extends BaseFragment {


    public static MemberInfoAdminSelfFragment newInstance() {

        Bundle bundle = new Bundle();
        MemberInfoAdminSelfFragment fragment = new MemberInfoAdminSelfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this page sends no requests.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_memberinfo_adminself;
    }
}
