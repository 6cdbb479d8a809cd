/*
 * Base activity that puts a subclass's view binding inside a fixed frame made of a title bar and a
 * multi-state container with loading, error and content screens. initView gets the binding and
 * both views, then sets up the title bar from the builder the subclass returns from tiltebuilder,
 * and hides the bar when that builder is null. The show methods switch the container between its
 * states, and showContent places the binding's root inside it. errorCheck shows a toast for two
 * network failures and returns true for them, so callers can tell handled errors apart.
 */
package com.dralatro.rbmanager.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.TitleBarView;
import com.dralatro.rbmanager.util.UIUtils;

import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class BaseExActivity<T extends BasePresenter, K extends ViewBinding> extends BaseActivity<T>{

    /**
     * Assigned only in initView, while showLoading, showError and showContent dereference it, so
     * those must run after initView.
     */
    private MultipleStatusView rootStatusView;
    private TitleBarView tilteBar;
    //具体的数据子类
    protected K mBinding;
    /**
     * Created on the first showError and reused afterwards, so each retry tap goes to
     * onRetryClick.
     */
    private View.OnClickListener mRetryClickListener;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_ex;
    }


    @Override
    public void initView() {
        super.initView();
        // The binding is fetched here so that showContent finds it non-null later.
        mBinding = getViewBinding();
        rootStatusView = findViewById(R.id.multiple_status_view);
        tilteBar = findViewById(R.id.title_bar);
        if(tilteBar!=null){
            tilteBar.setOnBackClickListener(v -> finish());
            // A null builder means the subclass wants no title bar, which the else branch handles
            // by hiding it.
            TitleBarConfig.TitleBarConfigBuilder tiltebuilder = tiltebuilder();
            if(tiltebuilder!=null){
                // build throws when the title is missing, so a subclass that returns a builder
                // must set a title.
                TitleBarConfig titleBarConfig = tiltebuilder.build();
                tilteBar.setTitleText(titleBarConfig.getTitle());
                // Empty text and a colour of 0 count as unset and leave the title bar's own values
                // in place.
                if(!TextUtils.isEmpty(titleBarConfig.getRightText()))
                    tilteBar.setRightText(titleBarConfig.getRightText());
                if(titleBarConfig.getRightColor()!=0)
                    tilteBar.setRightColor(titleBarConfig.getRightColor());
                // The builder's rightVisible defaults to false, so the right part stays hidden
                // unless setRightVisible(true) was called.
                tilteBar.setRightVisibility(titleBarConfig.isRightVisible());
                tilteBar.setRightClickListener(titleBarConfig.getRightClickListener());
            }else{
                tilteBar.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void initListener() {

    }



    protected abstract TitleBarConfig.TitleBarConfigBuilder tiltebuilder();

    protected void showLoading(){
        rootStatusView.showLoading();
    }

    protected void showError(){
        if (mRetryClickListener == null) {
            mRetryClickListener = view -> onRetryClick();
        }
        rootStatusView.setOnRetryClickListener(mRetryClickListener);
        rootStatusView.showError();
    }

    protected void showContent(){
        // Throws if initView has not run or getViewBinding returned null.
        if(mBinding==null)
            throw new RuntimeException("mBinding is null");
        // The binding's root fills the container at full width and height.
        rootStatusView.showContent(mBinding.getRoot(),new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    //重试操作
    protected void onRetryClick() {

    }

    protected K getViewBinding() {
        return Binding.INSTANCE.getBinding(this,getLayoutInflater());
    }

    /**
     * Does nothing while the title bar is absent, for example before initView has run.
     */
    protected void setRightClickListener(View.OnClickListener clickListener){
        if(tilteBar!=null){
            tilteBar.setRightClickListener(clickListener);
        }
    }

    @Override
    protected T createPresenter() {
        return Binding.INSTANCE.getPresenter(this,null);
    }

    /**
     * 错误判断
     * @param throwable
     * @return true 发生了错误
     */
    protected boolean errorCheck(Throwable throwable){
        // instanceof also matches subclasses, and a null throwable fails both checks, so it
        // returns false with no toast.
        if(throwable instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
            return true;
        }
        if(throwable instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
            return true;
        }
        // Any other error is left to the caller, and no toast is shown.
        return false;
    }



    /**
     * Both constructors are private, so instances come only from TitleBarConfigBuilder. initView
     * reads the config once, so setters called afterwards do not change the bar.
     */
    public static class TitleBarConfig{
        private String title;
        private String rightText;
        private boolean rightVisible;
        private int rightColor;
        private View.OnClickListener rightClickListener;

        private TitleBarConfig() {

        }

        private TitleBarConfig(String title, String rightText, boolean rightVisible, int rightColor,View.OnClickListener rightClickListener) {
            this.title = title;
            this.rightText = rightText;
            this.rightVisible = rightVisible;
            this.rightColor = rightColor;
            this.rightClickListener = rightClickListener;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public boolean isRightVisible() {
            return rightVisible;
        }

        public void setRightVisible(boolean rightVisible) {
            this.rightVisible = rightVisible;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }

        public View.OnClickListener getRightClickListener() {
            return rightClickListener;
        }

        public void setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
        }

        /**
         * Each setter returns this so that calls chain, e.g. new
         * TitleBarConfigBuilder().setTitle(t).setRightVisible(true).build().
         */
        public static  class TitleBarConfigBuilder{
            private String title;
            private String rightText;
            private boolean rightVisible;
            private int rightColor;
            private View.OnClickListener rightClickListener;

            public TitleBarConfigBuilder setTitle(String title){
                this.title = title;
                return this;
            }

            public TitleBarConfigBuilder setRightText(String rightText){
                this.rightText = rightText;
                return this;
            }

            public TitleBarConfigBuilder setRightVisible(boolean rightVisible){
                this.rightVisible = rightVisible;
                return this;
            }

            public TitleBarConfigBuilder setRightColor(int rightColor){
                this.rightColor = rightColor;
                return this;
            }

            public TitleBarConfigBuilder setRightClickListener(View.OnClickListener rightClickListener){
                this.rightClickListener = rightClickListener;
                return this;
            }

            /**
             * TextUtils.isEmpty rejects both null and empty titles, while the other fields may
             * stay at their defaults of null, false and 0.
             */
            public TitleBarConfig build(){
                if(TextUtils.isEmpty(title)){
                    throw  new RuntimeException("title is null");
                }
                return new TitleBarConfig(title,rightText,rightVisible,rightColor,rightClickListener);
            }

        }
    }

}
