package com.dralatro.rbmanager.modeule.homework.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;

/**
 * Callbacks of the screens that check a submitted homework (pictures or a video).
 */
public interface ICheckView {

    void onCheckSuccess(BaseApiResponse response);

    void onDeleteSuccess(BaseApiResponse response);

    /** planId is the plan the request named. */
    void onEncourageSuccess(BaseApiResponse response, int planId);

    void onPlanStatusSuccess(BaseApiResponse response, int planId);

    /** type: 1 plan status, 2 delete, 3 encourage, 4 check result. */
    void onError(Throwable e, int type);
}
