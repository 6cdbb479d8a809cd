package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.EditMineProfileResponse;
import com.dralatro.rbmanager.presenter.view.IEditMineProfileView;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * Edits the profile (with a new avatar when one is given), uploads the avatar to the account host, and
 * signs in for completing the profile. Error types: 1 profile edit, 2 avatar upload, 4 consummate.
 */
public class EditMineProfilePresenter extends BasePresenter<IEditMineProfileView> {

    public EditMineProfilePresenter(IEditMineProfileView view) {
        super(view);
    }

    public void editMineProfile(Map<String, Object> params, MultipartBody.Part headImg) {
        Observable<EditMineProfileResponse> request = headImg == null
                ? mApiService.editMineProfile(params) : mApiService.uploadHeadImage(params, headImg);
        request(request, 1, response -> mView.onEditMineProfileSuccess(response));
    }

    public void uploadHeadImg(Map<String, Object> params, MultipartBody.Part headImg) {
        request(mApiService.uploadHeadImage2(params, headImg), 2, response -> mView.onUploadHeadImgSuccess(response));
    }

    public void consummate(Map<String, Object> params) {
        request(mApiService.consummate(params), 4, response -> mView.onConsummateSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
