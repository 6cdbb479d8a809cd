package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.UploadFileResponse;

/**
 * Callbacks of the annotation editor: the annotated picture and voice notes were uploaded.
 */
public interface IInspectView {

    void onUploadFileSuccess(UploadFileResponse bean, int requestCode);

    void onError(Throwable t, int requestCode);
}
