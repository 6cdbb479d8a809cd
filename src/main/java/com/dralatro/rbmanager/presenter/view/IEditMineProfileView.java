/*
 * Callbacks for editing the user's own profile. They cover saving profile fields,
 * onConsummateSuccess receiving a MySignResponse, and uploading a head image. Failures share
 * onError with a code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.EditMineProfileResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.UploadHeadImgResponse;

public interface IEditMineProfileView {

    void onEditMineProfileSuccess(EditMineProfileResponse editMineProfileResponse);

    void onConsummateSuccess(MySignResponse response);

    void onError(Throwable e, int code);

    void onUploadHeadImgSuccess(UploadHeadImgResponse uploadHeadImgResponse);
}
