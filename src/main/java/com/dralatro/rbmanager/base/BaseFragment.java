/*
 * Base fragment that creates its presenter in onCreate, inflates its layout once and reuses that
 * view when the view is recreated, and runs initView, initData and initListener in that order each
 * time it hands out a view. Loading data is put off to loadData, which is triggered on first
 * visibility. onDestroy detaches and drops the presenter and the cached view. The fragment also
 * wraps EventBus registration and a shared loading dialog.
 */
package com.dralatro.rbmanager.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dralatro.rbmanager.ui.widget.LoadDialogUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends LazyLoadFragment {

    protected T mPresenter;
    /**
     * Kept across onCreateView calls and cleared only in onDestroy.
     */
    private View rootView;
    protected BaseActivity mActivity;

    protected LoadDialogUtil loadDialogUtil = new LoadDialogUtil();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
        } else {
            // A reused view may still belong to the previous container, and Android rejects adding
            // a view that already has a parent, so it is removed first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // These hooks run on every onCreateView, also when the cached view is reused, so they must
        // cope with repeated calls.
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        rootView = null;
    }

    /**
     * EventBus的相关方法
     */
    public boolean isEventBusRegisted(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws when a subscriber is registered twice, so registration is skipped when
        // it is already present.
        if(!isEventBusRegisted(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        // Unregistering happens only for a subscriber that is currently registered.
        if(isEventBusRegisted(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 网络等待框
     */
    public void showLoadingDialog(){
        // requireContext throws IllegalStateException when the fragment is not attached.
        loadDialogUtil.showLoadingDialog(requireContext());
    }

    public void dismissLoadingDialog(){
        loadDialogUtil.dismissLoadingDialog();
    }

    /**
     * 创建 Presenter
     *
     * @return Presenter
     */
    protected abstract T createPresenter();

    /**
     * 加载布局
     *
     * @return 布局ID
     */
    @LayoutRes
    protected abstract int provideContentViewId();

    /**
     * 初始化布局
     */
    public void initView(View rootview){

    }

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 初始化数据
     */
    public void initData(){

    }

    /**
     * 初始化监听
     */
    public void initListener(){

    }
}
