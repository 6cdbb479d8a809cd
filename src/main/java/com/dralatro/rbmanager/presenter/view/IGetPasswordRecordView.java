/*
 * Callbacks delivering password records to a view, or the error raised while loading them.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.GetPasswordRecordResponse;

public interface IGetPasswordRecordView {
    void onGetPasswordRecordSuccess(GetPasswordRecordResponse getPasswordRecordResponse);

    void onError(Throwable e);
}
