/*
 * Extends IView with one callback, which receives the response after a question upload succeeds.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.base.IView;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;

public interface IAskFragmentView extends IView {

    void onAskUploadSuccess(BaseApiResponse response);

}
