/*
 * Runs four AI-file requests (list by parent, upload, batch delete and rename) through the
 * inherited mApiService and passes each result to the IAiFileView held in mView. Every method
 * hands the service's observable and an anonymous Subscriber to addSubscription. onNext forwards
 * the response to the matching success callback. onError prints the stack trace, logs the message
 * with KLog and calls mView.onError with a fixed code: 1 list, 2 upload, 3 delete, 4 rename.
 * onCompleted does nothing, so a request that ends without emitting reaches no view callback.
 */
package com.dralatro.rbmanager.modeule.aifile.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.aifile.model.AiDeleteFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiFileUploadFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiRenameFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;
import com.socks.library.KLog;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;

import rx.Subscriber;

public class AiFilePresenter extends BasePresenter<IAiFileView> {

    public AiFilePresenter(IAiFileView iAiFileView) {
        super(iAiFileView);
    }

    /**
     * parentId and map go to the service unchanged, and the parsed FilesResponse arrives in
     * onGetFilesByParentSuccess.
     */
    public void getFilesByParent(String parentId,Map<String, Object> map) {

        addSubscription(mApiService.getFilesByParent(parentId,map), new Subscriber<FilesResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,1);
            }

            @Override
            public void onNext(FilesResponse o) {
                // The response reaches the view as received; no status field is checked here, so
                // the view must judge whether the server accepted the request.
                mView.onGetFilesByParentSuccess(o);
            }
        });
    }

    /**
     *上传AI文档
     * @param signMap
     * @param files
     */
    public void aiFileUploadFile(Map<String, Object> signMap,
                                 @Part List<MultipartBody.Part> files) {
        // signMap and the multipart file parts pass straight to the service, and a success
        // delivers AiFileUploadFileResponse to onAiFileUploadFileSuccess.
        addSubscription(mApiService.aiFileUploadFile(signMap, files), new Subscriber<AiFileUploadFileResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,2);
            }

            @Override
            public void onNext(AiFileUploadFileResponse aiFileUploadFileResponse) {
                mView.onAiFileUploadFileSuccess(aiFileUploadFileResponse);
            }
        });
    }

    /**
     * 删除AI文档
     * @param signMap
     * @param requestBody
     */
    public void aiDeleteFilesBatch(Map<String, Object> signMap,
                                        @Body RequestBody requestBody) {
        // The RequestBody is sent exactly as the caller built it; this method never looks at which
        // files it names.
        addSubscription(mApiService.aiDeleteFilesBatch(signMap, requestBody), new Subscriber<AiDeleteFileResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,3);
            }

            @Override
            public void onNext(AiDeleteFileResponse aiDeleteFileResponse) {
                mView.onAiDeleteFileSuccess(aiDeleteFileResponse);
            }
        });
    }

    /**
     * 重命名文档名
     * @param fileId
     * @param signMap
     * @param requestBody
     */
    public void aiRenameFileNameById(String fileId, Map<String, Object> signMap,
                                    @Body RequestBody requestBody) {
        // fileId selects the file in the request, and the rest of the data travels in requestBody
        // as the caller built it.
        addSubscription(mApiService.aiRenameFileNameById(fileId,signMap, requestBody), new Subscriber<AiRenameFileResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e,4);
            }

            @Override
            public void onNext(AiRenameFileResponse aiRenameFileResponse) {
                mView.onAiRenameFileSuccess(aiRenameFileResponse);
            }
        });
    }
}
