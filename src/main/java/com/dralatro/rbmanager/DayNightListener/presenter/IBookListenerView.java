/*
 * Callbacks that BookPresenter invokes: one per successful book fetch, plus onError, whose type is
 * 1 for both requests.
 */
package com.dralatro.rbmanager.DayNightListener.presenter;

import com.dralatro.rbmanager.DayNightListener.model.DNBookModel;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;

/**
 * 处理View层需要实现的逻辑
 */

public interface IBookListenerView {

    void onError(Throwable e, int type);

    void onGetBookSuccess(DNBookModel dnBookModel, boolean isRefresh);

    void onGetGuoXueBookSuccess(GuoXueModel guoXueModel);
}
