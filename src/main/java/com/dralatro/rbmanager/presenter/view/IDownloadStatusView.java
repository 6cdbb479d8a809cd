/*
 * Callbacks for a download setting: reading it, and setting it, where the requested status comes
 * back beside the response. Failures carry an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;

public interface IDownloadStatusView {

    void onGetDownloadStatusSuccess(DownStatusResponse downStatusResponse);

    void onError(Throwable e, int code);

    void onSetDonwloadStatusSuccess(DeviceBindSyncResponse downStatusResponse, int status);

}
