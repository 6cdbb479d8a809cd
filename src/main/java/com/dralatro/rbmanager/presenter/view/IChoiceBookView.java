/*
 * Callbacks delivering the featured course list to a view, or the throwable raised while loading
 * it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ChoiceBookListResponse;

public interface IChoiceBookView {

    /**
     * 获取精选课程成功
     *
     * @param choiceBookListResponse
     */
    void onGetSourceListSuccess(ChoiceBookListResponse choiceBookListResponse);

    void onError(Throwable e);


}
