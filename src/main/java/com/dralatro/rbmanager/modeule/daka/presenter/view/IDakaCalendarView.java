/*
 * Callbacks for the calendar: month marks, one day's mark and the user's activity each get a
 * success method, and every failure goes to onError with an int type.
 */
package com.dralatro.rbmanager.modeule.daka.presenter.view;

import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaCalendarBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.DakaUserBean;
import com.dralatro.rbmanager.modeule.daka.presenter.bean.GetDayMarkBean;

/**
 * What the check-in calendar shows from DakaCalendarPresenter.
 */
public interface IDakaCalendarView {

    void onGetMonthMarkSuccess(DakaCalendarBean bean);

    void onGetDayMarkSuccess(GetDayMarkBean bean);

    void onGetDakaUserMsgSuccsess(DakaUserBean bean);

    void onError(Throwable t, int type);
}
