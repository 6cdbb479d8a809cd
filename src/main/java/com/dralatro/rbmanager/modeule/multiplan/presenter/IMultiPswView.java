/*
 * Receives the control-password reply, or its failure, from IMultiPswPresenter.
 */
package com.dralatro.rbmanager.modeule.multiplan.presenter;

import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiPswResponse;

public interface IMultiPswView {

    void onGetPswSuccess(MultiPswResponse multiPswResponse);

    void onError(Throwable throwable, int requestType);
}
