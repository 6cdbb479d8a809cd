/*
 * Declares what a task screen must handle: one success callback per request, each with its own
 * response type, and a single onError whose method number names the request that failed.
 */
package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskAddResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskCustomResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;

/**
 * Callbacks of the homework-island task screens (TaskPresenter).
 */
public interface ITaskView {

    void onGetTaskSuccess(TaskListResponse response);

    void onGetCustomTaskSuccess(TaskCustomResponse response);

    void onAddCustomTaskSuccess(TaskAddResponse response);

    void onUpdateCustomTaskSuccess(BaseApiResponse response);

    void onDelCustomTaskSuccess(BaseApiResponse response);

    /**
     * Only the upload callback carries an extra value beside its response, the taskType.
     */
    void onUploadFileSuccess(UploadFileResponse response, int taskType);

    /** method: 1 tasks, 2 custom tasks, 3 add, 4 update, 5 delete, 6 upload. */
    void onError(Throwable e, int method);
}
