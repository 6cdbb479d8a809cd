/*
 * Callbacks for the share presenter: a child-info result on success, or an error tagged with an
 * int code.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.presenter;

import com.dralatro.rbmanager.mode.response.ChildInfoResponse;

public interface IAiShareView {
    void onError(Throwable throwable,int code);

    void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse);
}
