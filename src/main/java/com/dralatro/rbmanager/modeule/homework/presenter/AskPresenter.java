package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;
import com.tencent.liteav.trtccalling.model.TUICalling;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;
import rx.functions.Action1;

/**
 * The child's homework questions: lists, details, answers, the switches of the question screen and the push
 * that rings the device before a call. Failures reach the view with 1 (list), 2 (switches, call push,
 * identity text), 3 (detail), 4 (answer upload) or 5 (photo-search status).
 */
public class AskPresenter extends BasePresenter<IAskView> {

    public AskPresenter(IAskView view) {
        super(view);
    }

    public void get_question_list(Map<String, Object> params) {
        request(mApiService.get_question_list(params), 1, r -> mView.onAskGetSuccess(r));
    }

    public void get_question_detail(Map<String, Object> params) {
        request(mApiService.get_question_detail(params), 3, r -> mView.onAskGetDetailSuccess(r));
    }

    /** Pictures and recordings go as multipart parts when there are some. */
    public void upload_question_answer(Map<String, Object> params, List<MultipartBody.Part> parts) {
        request(parts == null || parts.isEmpty() ? mApiService.upload_question_answer(params)
                : mApiService.upload_question_answer(params, parts), 4, r -> mView.onAskUploadSuccess(r));
    }

    public void upload_aft_status(Map<String, Object> params) {
        request(mApiService.upload_aft_status(params), 5, r -> { });
    }

    public void update_auto_answer(Map<String, Object> params, final int autoAnswer) {
        request(mApiService.update_auto_answer(params), 2, r -> mView.onUpdateAutoAnswer(r, autoAnswer));
    }

    public void update_control_video(Map<String, Object> params, final int controlVideo) {
        request(mApiService.update_control_video(params), 2, r -> mView.onUpdateControlVideo(r, controlVideo));
    }

    public void update_video_help(Map<String, Object> params, final int status) {
        request(mApiService.update_video_help(params), 2, r -> mView.onUpdateVideHelp(r, status));
    }

    public void parent_call_push(Map<String, Object> params, final TUICalling.Type type) {
        request(mApiService.parent_call_push(params), 2, r -> mView.onCallPushSuccess(r, type));
    }

    /** The text of the identity check, signed as the parent now signed in. */
    public void identityPageContent() {
        MobileRegisterResponse account = Util.getMobileRegisterResponse();
        if (account == null) return;
        String uid8 = Util.getUid8(account.getUid());
        Map<String, Object> params = new HashMap<>();
        params.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
        params.put("token", account.getAccess_token());
        request(mApiService.identityPageContent(params), 2, r -> mView.onIdentityPageContent(r));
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
