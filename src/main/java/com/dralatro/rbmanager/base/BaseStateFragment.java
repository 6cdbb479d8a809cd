/*
 * Fixes the layout resource id at 0 and leaves the presenter type open.
 */
package com.dralatro.rbmanager.base;

public abstract class BaseStateFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    protected int provideContentViewId() {
        return 0;
    }

}
