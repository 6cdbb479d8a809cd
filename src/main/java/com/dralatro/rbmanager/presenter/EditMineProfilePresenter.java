package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.EditMineProfileResponse;
import com.dralatro.rbmanager.mode.response.MySignResponse;
import com.dralatro.rbmanager.mode.response.UploadHeadImgResponse;
import com.dralatro.rbmanager.presenter.view.IEditMineProfileView;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.Subscriber;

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
        addSubscription(request, new Subscriber<EditMineProfileResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(EditMineProfileResponse response) {
                mView.onEditMineProfileSuccess(response);
            }
        });
    }

    public void uploadHeadImg(Map<String, Object> params, MultipartBody.Part headImg) {
        addSubscription(mApiService.uploadHeadImage2(params, headImg), new Subscriber<UploadHeadImgResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(UploadHeadImgResponse response) {
                mView.onUploadHeadImgSuccess(response);
            }
        });
    }

    public void consummate(Map<String, Object> params) {
        addSubscription(mApiService.consummate(params), new Subscriber<MySignResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 4);
            }

            @Override
            public void onNext(MySignResponse response) {
                mView.onConsummateSuccess(response);
            }
        });
    }
}
