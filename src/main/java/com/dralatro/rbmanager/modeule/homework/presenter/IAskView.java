package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.IdentityPageResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskDetailResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;
import com.tencent.liteav.trtccalling.model.TUICalling;

/**
 * Callbacks of the screens that answer the child's questions and call the device.
 */
public interface IAskView {

    void onAskGetSuccess(AskQusResponse response);

    void onAskGetDetailSuccess(AskDetailResponse response);

    void onAskUploadSuccess(BaseApiResponse response);

    void onUpdateAutoAnswer(BaseApiResponse response, int autoAnswer);

    void onUpdateControlVideo(BaseApiResponse response, int controlVideo);

    void onUpdateVideHelp(BaseApiResponse response, int status);

    void onCallPushSuccess(BaseApiResponse response, TUICalling.Type type);

    void onIdentityPageContent(IdentityPageResponse response);

    /** code: 1 question list, 2 settings and call push, 3 question detail, 4 answer upload, 5 search status. */
    void onError(Throwable e, int code);
}
