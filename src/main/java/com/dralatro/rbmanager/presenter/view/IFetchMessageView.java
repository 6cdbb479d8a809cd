/*
 * Callbacks for message screens. One receives fetched messages and another the user's messages,
 * and failures from both requests come through onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;

public interface IFetchMessageView {

    void onFetchMessageSuccess(FetchMessageResponse fetchMessageResponse);

    void onGetUserMessageSuccess(UserMessageResponse userMessageResponse);

    void onError(Throwable e, int code);


}
