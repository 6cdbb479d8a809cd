package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * The homework a parent assigns. Files go as multipart parts only when there are some (a multipart body with no
 * part can't be built); the island plans travel as a form field. Failures reach the view with 1 (list),
 * 2 (add or update) or 3 (delete).
 */
public class AssignPresenter extends BasePresenter<IAssignView> {

    public AssignPresenter(IAssignView view) {
        super(view);
    }

    public void getParentHomework(Map<String, Object> params) {
        request(mApiService.getParentHomework(params), 1, r -> mView.onGetHomeworkParentSuccess(r));
    }

    public void addCustomHomework(Map<String, Object> params, List<MultipartBody.Part> parts) {
        request(parts == null || parts.isEmpty() ? mApiService.addCustomHomework(params)
                : mApiService.addCustomHomework(params, parts), 2, r -> mView.onAddHomeworkSuccess(r));
    }

    /** fields go in the form body (the island plans). */
    public void addHomework(Map<String, Object> params, Map<String, String> fields) {
        request(mApiService.addHomework2(params, new HashMap<>(fields)), 2, r -> mView.onAddHomeworkSuccess(r));
    }

    public void updateHomework(Map<String, Object> params, Map<String, String> fields, List<MultipartBody.Part> parts) {
        Observable<com.dralatro.rbmanager.mode.response.BaseApiResponse> call;
        if (parts != null && !parts.isEmpty()) {
            call = mApiService.updateHomework(params, parts);
        } else if (fields != null) {
            call = mApiService.updateHomeworkFieldMap(params, new HashMap<>(fields));
        } else {
            call = mApiService.updateHomework(params);
        }
        request(call, 2, r -> mView.onUpdateHomeworkSuccess(r));
    }

    public void delHomework(Map<String, Object> params, final int id) {
        request(mApiService.delHomework(params), 3, r -> mView.onDelHomeworkSuccess(r, id));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, response -> {
            if (mView != null) next.call(response);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, code);
        });
    }
}
