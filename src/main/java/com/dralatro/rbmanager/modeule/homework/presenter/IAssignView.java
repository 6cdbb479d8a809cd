package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;

/**
 * Callbacks of the screens that assign homework to the child's device.
 */
public interface IAssignView {

    void onGetHomeworkParentSuccess(ParentListResponse response);

    void onAddHomeworkSuccess(BaseApiResponse response);

    void onUpdateHomeworkSuccess(BaseApiResponse response);

    /** id is the homework the delete request named. */
    void onDelHomeworkSuccess(BaseApiResponse response, int id);

    /** code: 1 list, 2 add or update, 3 delete. */
    void onError(Throwable e, int code);
}
