/*
 * Activity base that creates its presenter before super.onCreate runs, so the presenter already
 * exists during the parent's creation steps; onStop only adds a debug log.
 */
package com.dralatro.rbmanager.base;

import android.os.Bundle;

import com.dralatro.rbmanager.util.LogCat;

public abstract class BaseSafeActivity<T extends BasePresenter> extends BaseActivity {

    private static final String TAG = "BaseSafeActivity";
    protected T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogCat.debug(TAG,"==  onStop == ");
    }


    /**
     * 创建 Presenter
     *
     * @return Presenter
     */
    @Override
    protected abstract T createPresenter();

}
