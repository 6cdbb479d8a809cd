/*
 * Answers go out only for a signed-in account: with none stored, the view gets code -1 and no
 * request is made. A failed upload prints its stack trace and reaches the view with code 1.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.view.IAskFragmentView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;

import java.util.Map;

/**
 * Answers a child's question from the question list. The list sends only the question's fields; the
 * signed-in parent's sn and token are added here.
 */
public class AskFragmentPresenter extends BasePresenter<IAskFragmentView> {

    public AskFragmentPresenter(IAskFragmentView view) {
        super(view);
    }

    public void upload_question_answer(Map<String, Object> params) {
        MobileRegisterResponse account = Util.getMobileRegisterResponse();
        if (account == null) {
            mView.onError(new Throwable("请先登录"), -1);
            return;
        }
        // sn combines the getUid8 form of the uid, the current timestamp and that form's MD5; both
        // sn and token are written into the caller's own map, replacing any values it held.
        String uid8 = Util.getUid8(account.getUid());
        params.put("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)));
        params.put("token", account.getAccess_token());
        request(mApiService.upload_question_answer(params), response -> {
            if (mView != null) mView.onAskUploadSuccess(response);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, 1);
        });
    }
}
