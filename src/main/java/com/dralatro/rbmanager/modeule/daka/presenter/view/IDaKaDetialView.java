/*
 * Callback contract for the check-in detail screen. Each request kind has one success method that
 * receives its parsed result, and onError carries the failure plus an int errorType that tells
 * failures apart.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.view;

import com.dralatro.rbmanager.modeule.daka.model.MarkTemplateModel;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.AddDailyMarkBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;

/**
 * What the check-in detail screen shows from DaKaDetialPresenter.
 */
public interface IDaKaDetialView {

    void onAddDailyMarkSuccess(AddDailyMarkBean bean);

    void onGetMonthMarkSuccess(DakaCalendarBean bean);

    void onGetDayMarkSuccess(GetDayMarkBean bean);

    void onGetMarkTemplate(MarkTemplateModel markTemplateModel);

    void onError(Throwable e, int errorType);
}
