/*
 * Connects the homework-assignment screen to the API: each public method starts one request
 * through mApiService, registers it with addSubscription, and passes the result to the matching
 * success callback on the IAiAssignHomeworkView. Failures are printed, logged with KLog, and sent
 * to the shared onError with a code from 1 to 7 for each request, so the view can tell which call
 * failed. onCompleted does nothing, so every view update comes from onNext or onError. Callers
 * build the query maps and request bodies, and this class passes them on as given.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.AiChatResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DeleteHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.HomeworkTypeResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.PostHomeworkResponse;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.UploadFileResponse;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class AiAssignHomeworkPresenter extends BasePresenter<IAiAssignHomeworkView> {

    public AiAssignHomeworkPresenter(IAiAssignHomeworkView view) {
        super(view);
    }

    /**
     * Uploads one file as a multipart request, with params as the text parts and pic as the file
     * part; success reaches onUploadFileSuccess, and failure reaches onError with code 1.
     */
    public void aiUploadFile(Map<String, RequestBody> params, MultipartBody.Part pic) {
        addSubscription(mApiService.aiUploadFile(params, pic),
                new Subscriber<UploadFileResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        // Code 1 marks this failure as the upload's, since all seven requests
                        // share one onError.
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(UploadFileResponse uploadFileResponse) {
                        // No status inside the response is checked here; the view receives it as
                        // returned.
                        mView.onUploadFileSuccess(uploadFileResponse);
                    }
                });
    }

    /**
     * Sends a chat request with query params and a raw body; the AiChatResponse reaches
     * onAiChatSuccess, and errors use code 2.
     */
    public void aiChat(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.aiChat(params, body),
                new Subscriber<AiChatResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 2);
                    }

                    @Override
                    public void onNext(AiChatResponse response) {
                        mView.onAiChatSuccess(response);
                    }
                });
    }

    /**
     * Submits a homework through postHomework; the response reaches onPostHomeworkSuccess, and
     * errors report code 3.
     */
    public void postHomework(Map<String, Object> params, RequestBody body) {
        addSubscription(mApiService.postHomework(params, body),
                new Subscriber<PostHomeworkResponse>() {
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
                    public void onNext(PostHomeworkResponse postHomeworkResponse) {
                        mView.onPostHomeworkSuccess(postHomeworkResponse);
                    }
                });
    }

    /**
     * Fetches homework types with query params only and no body; the result reaches
     * onGetHomeworkTypeSuccess, and errors use code 4.
     */
    public void getHomeworkType(Map<String, Object> params) {
        addSubscription(mApiService.getHomeworkType(params),
                new Subscriber<HomeworkTypeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 4);

                    }

                    @Override
                    public void onNext(HomeworkTypeResponse homeworkTypeResponse) {
                        mView.onGetHomeworkTypeSuccess(homeworkTypeResponse);
                    }
                });
    }

    /**
     * Deletes the homework described by params; errors use code 5.
     */
    public void deleteHomework(Map<String, Object> params) {
        addSubscription(mApiService.deleteHomework(params),
                new Subscriber<DeleteHomeworkResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 5);
                    }

                    @Override
                    public void onNext(DeleteHomeworkResponse deleteHomeworkResponse) {
                        mView.onDeleteHomeworkSuccess(deleteHomeworkResponse);
                    }
                });
    }

    /**
     * Calls putHomework, which reuses the DeleteHomeworkResponse type; the result reaches
     * onUpdateHomeworkSuccess, and errors use code 6.
     */
    public void updateHomework(Map<String, Object> params, RequestBody body){
        addSubscription(mApiService.putHomework(params, body),
                new Subscriber<DeleteHomeworkResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 6);
                    }

                    @Override
                    public void onNext(DeleteHomeworkResponse deleteHomeworkResponse) {
                        mView.onUpdateHomeworkSuccess(deleteHomeworkResponse);
                    }
                });
    }

    /**
     * Calls checkHomework, which also reuses DeleteHomeworkResponse; the result reaches
     * onCheckHomeworkSuccess, and errors use code 7.
     */
    public void checkHomework(Map<String, Object> params, RequestBody body){
        addSubscription(mApiService.checkHomework(params, body),
                new Subscriber<DeleteHomeworkResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        mView.onError(e, 7);
                    }

                    @Override
                    public void onNext(DeleteHomeworkResponse deleteHomeworkResponse) {
                        mView.onCheckHomeworkSuccess(deleteHomeworkResponse);
                    }
                });
    }

}
