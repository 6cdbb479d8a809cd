/*
 * Callbacks AiFilePresenter makes on the screen it serves: one success method per request, each
 * taking that request's response, plus a shared error method.
 */
package com.dralatro.rbmanager.modeule.aifile.presenter;

import com.dralatro.rbmanager.modeule.aifile.model.AiDeleteFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiFileUploadFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.AiRenameFileResponse;
import com.dralatro.rbmanager.modeule.aifile.model.FilesResponse;

public interface IAiFileView {

    /**
     * type is the presenter's request code: 1 listing, 2 upload, 3 delete, 4 rename.
     */
    void onError(Throwable throwable, int type);

    void onGetFilesByParentSuccess(FilesResponse filesResponse);

    void onAiFileUploadFileSuccess(AiFileUploadFileResponse aiFileUploadFileResponse);

    void onAiDeleteFileSuccess(AiDeleteFileResponse aiDeleteFileResponse);

    void onAiRenameFileSuccess(AiRenameFileResponse aiRenameFileResponse);
}
