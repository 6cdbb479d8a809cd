/*
 * Callbacks that DayNightListenerPresenter invokes: one per request result, plus onError, whose
 * type runs from 1 to 7 depending on the request.
 */
package com.dralatro.rbmanager.DayNightListener.presenter;

import com.dralatro.rbmanager.DayNightListener.model.ChildBookModel;
import com.dralatro.rbmanager.DayNightListener.model.ContentModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerPlanModel;
import com.dralatro.rbmanager.DayNightListener.model.DayNightListenerStatusModel;

import java.util.List;

/**
 * 处理View层需要实现的逻辑
 */

public interface IDayNightListenerView {

    void onError(Throwable e, int type);

    void onGetDayNightListenerPlan(DayNightListenerPlanModel dayNightListenerPlanModel);

    void onGetChildBook(ChildBookModel childBookModel);

    /**
     * type is the value the caller passed to getDayNightListenerBookSection, returned exactly as
     * given.
     */
    void onGetDayNightListenerBookSection(ContentModel dayNightListenerBookSectionModel, int type);

    void onAddListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel);

    void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel);

    /**
     * Called only by the three-argument updateListenerPlan; the two-argument request lands in the
     * single-parameter overload above.
     */
    void onUpdateListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel, int status, int position);

    void onDeleteListenerPlan(DayNightListenerStatusModel dayNightListenerStatusModel, List<Integer> idList);

    void onUpdateSmartListener(DayNightListenerStatusModel dayNightListenerStatusModel);
}
