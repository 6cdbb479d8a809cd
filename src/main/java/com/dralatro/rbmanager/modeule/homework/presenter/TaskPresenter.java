/*
 * Runs each homework-task request (fetching user tasks, fetching custom tasks, adding, updating,
 * deleting, uploading a file) through the shared mApiService and reports the outcome to the
 * ITaskView supplied at construction. Each method hands the service's observable and an anonymous
 * Subscriber to the inherited addSubscription. The subscriber's onNext passes the response to a
 * view callback for that operation. Its onError logs the failure and calls mView.onError with a
 * fixed code from 1 to 6. onCompleted does nothing, and the presenter keeps no state of its own
 * between calls.
 */
package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.UploadFileResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskAddResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskCustomResponse;
import com.dralatro.rbmanager.modeule.homework.model.TaskListResponse;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class TaskPresenter extends BasePresenter<ITaskView> {

    public TaskPresenter(ITaskView view) {
        super(view);
    }

    /**
     * 获取用户任务
     */
    public void getUserTask(Map<String, Object> params) {
        // The params map goes to the service unchanged; this method adds no keys and does no
        // checks of its own.
        addSubscription(mApiService.getUserTask(params), new Subscriber<TaskListResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 1 marks a failed user-task fetch; the other methods pass 2 to 6 in
                // declaration order, so the view's single onError callback can tell which request
                // failed.
                mView.onError(e, 1);
            }

            @Override
            public void onNext(TaskListResponse training) {
                mView.onGetTaskSuccess(training);
            }
        });
    }

    public void getCustomTask(Map<String, Object> params) {
        addSubscription(mApiService.getCustomTask(params), new Subscriber<TaskCustomResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 2 identifies the custom-task fetch.
                mView.onError(e, 2);
            }

            @Override
            public void onNext(TaskCustomResponse stageLessonResponse) {
                mView.onGetCustomTaskSuccess(stageLessonResponse);
            }
        });
    }

    public void addUserTask(Map<String, Object> params) {
        addSubscription(mApiService.addUserTask(params), new Subscriber<TaskAddResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e, 3);
            }

            @Override
            public void onNext(TaskAddResponse response) {
                // A successful add is reported through onAddCustomTaskSuccess, the same naming
                // used for the update and delete callbacks below.
                mView.onAddCustomTaskSuccess(response);
            }
        });
    }


    public void updateUserTask(Map<String, Object> params) {
        addSubscription(mApiService.updateUserTask(params), new Subscriber<BaseApiResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 4 identifies the update request; its success response is a plain
                // BaseApiResponse with no task payload.
                mView.onError(e, 4);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                mView.onUpdateCustomTaskSuccess(response);
            }
        });
    }

    public void delUserTask(Map<String, Object> params) {
        addSubscription(mApiService.delUserTask(params), new Subscriber<BaseApiResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 5 identifies the delete request.
                mView.onError(e, 5);
            }

            @Override
            public void onNext(BaseApiResponse response) {
                mView.onDelCustomTaskSuccess(response);
            }
        });
    }

    /**
     * 上传文件的方法
     */
    public void uploadTaskFile(Map<String, Object> params, MultipartBody.Part part, int sourceType) {
        // sourceType is not sent to the server; the subscriber captures it so onUploadFileSuccess
        // can tell the view which kind of upload the response belongs to.
        addSubscription(mApiService.uploadHomeWorkFile(params, part), new Subscriber<UploadFileResponse>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Code 6 identifies the upload; sourceType is not passed on the error path.
                mView.onError(e, 6);
            }

            @Override
            public void onNext(UploadFileResponse response) {
                mView.onUploadFileSuccess(response,sourceType);
            }
        });
    }

}
