/*
 * Callbacks BookPresenter calls: one success method per request, plus onError, whose int is the
 * code the presenter picked (1 or 10).
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import com.dralatro.rbmanager.modeule.DNListener.model.DNBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;

public interface IBookListenerView {
    void onGetBookSuccess(DNBookModel bookEntity, boolean isRefesh);
    void onGetJuniorHighBookSuccess(DNJuniorHighBookModel bookModel);
    void onGetGuoXueBookSuccess(GuoXueModel guoXueModel);
    void onError(Throwable e, int tpye);
}
