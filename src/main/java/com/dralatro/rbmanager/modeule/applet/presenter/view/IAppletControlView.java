/*
 * Callbacks a presenter invokes with the results of applet list, level, state and white-delete
 * requests.
 */
package com.dralatro.rbmanager.modeule.applet.presenter.view;

import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.FixAppletLevelBean;

public interface IAppletControlView {

    void onFetchDataCallSuccess(AppletListBean appletListBean);

    void onSetAppletLevelSuccess(FixAppletLevelBean fixAppletLevelBean);

    void onSetAppletStateSuccess(FixAppletLevelBean fixAppletLevelBean, String appletId);

    void onSetAppletWhiteSuccess(FixAppletLevelBean fixAppletLevelBean, String appletId);

    /**
     * flag tells which request failed; AppletControlPresenter passes 1 to 4 in the order list,
     * level, state, white delete.
     */
    void onError(Throwable ex, int flag);
}
