/*
 * Callbacks DNListenerPresenter calls on its view: one per request, each receiving the parsed
 * response plus any caller-supplied value echoed back, and a single onError whose int, from 1 to
 * 7, identifies the failed request.
 */
package com.dralatro.rbmanager.modeule.DNListener.presenter;

import com.dralatro.rbmanager.modeule.DNListener.model.ChildBookModel;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNJuniorHighBookDetailModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerPlanModel;
import com.dralatro.rbmanager.modeule.DNListener.model.DNListenerStatusModel;

import java.util.List;

public interface IDNListenerView {
    void onGetDayNightListenerPlan(DNListenerPlanModel bookEntity);
    void onGetChildBook(ChildBookModel model);
    void onGetDayNightListenerBookSection(ContentModel model, int pos);
    /**
     * May receive null when the server reports success with an empty detail list.
     */
    void onGetJuniorHighBookSection(DNJuniorHighBookDetailModel.BookDetailBean bookDetailBean);

    void onAddListenerPlan(DNListenerStatusModel statusModel);
    void onUpdateListenerPlan(DNListenerStatusModel statusModel);
    /**
     * pos and i are the pos and status given to the three-argument updateListenerPlan.
     */
    void onUpdateListenerPlan(DNListenerStatusModel statusModel, int pos, int i);
    void onDeleteListenerPlan(DNListenerStatusModel statusModel, List<Integer> integerList);
    void onUpdateSmartListener(DNListenerStatusModel statusModel);

    void onError(Throwable e, int tpye);
}
