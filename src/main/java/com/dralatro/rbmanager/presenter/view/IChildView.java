/*
 * Callbacks for a child overview screen. Banners, a month outline and a day schedule each arrive
 * through their own success method, while failures from any of them share onError with an int
 * code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.mode.response.DaySheduleResponse;
import com.dralatro.rbmanager.mode.response.MonthOutlineResponse;

public interface IChildView {
    void onGetBannersInfoSuccess(BannersResponse bannersResponse);

    void onError(Throwable e, int code);

    void onGetMonthOutlineSuccess(MonthOutlineResponse outlineResponse);

    void onDaySheduleSuccess(DaySheduleResponse sheduleResponse);


}
