package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Uploads an annotated homework picture with its voice notes (homework upload_file); requestCode comes back
 * with the answer.
 */
public class InspectPresenter extends BasePresenter<IInspectView> {

    public InspectPresenter(IInspectView view) {
        super(view);
    }

    public void uploadFile(Map<String, Object> params, List<MultipartBody.Part> parts, final int requestCode) {
        request(mApiService.uploadHomeWorkFiles(params, parts), response -> {
            if (mView != null) mView.onUploadFileSuccess(response, requestCode);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, requestCode);
        });
    }
}
