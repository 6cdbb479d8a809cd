/*
 * Each public method takes the caller's parameter map, picks one API call, and routes it through
 * the private request helper with a code and a success callback. Unlike the sibling presenters,
 * the helper builds its own Subscriber and passes it to addSubscription. Device and printer
 * unbinds share onUnBindDeviceSuccess and echo the deviceId back, so the view can tell which row
 * went.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IGroupView;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Device groups: list, create, rename, delete, the devices of each group, their online state and unbinding. Each
 * failure reaches the view with its own code: 1 online state, 2 new group, 3 delete, 4 group devices, 5 grouped
 * devices, 6 group list, 7 unbind, 8 rename, 9 unbind printer.
 */
public class GroupPresnter extends BasePresenter<IGroupView> {

    public GroupPresnter(IGroupView view) {
        super(view);
    }

    public void getPadStatusModel(Map<String, Object> map) {
        request(mApiService.getPadStatusModel(map), 1, r -> mView.onGetPadStatusModel(r));
    }

    public void requestAddGroup(Map<String, Object> map) {
        request(mApiService.addGroup(map), 2, r -> mView.onAddGroupSuccess(r));
    }

    public void requestDeleteGroup(Map<String, Object> map) {
        request(mApiService.deleteGroup(map), 3, r -> mView.onDeleteGroupSuccess(r));
    }

    public void requestGetGroupDevice(Map<String, Object> map) {
        request(mApiService.getGroupDevice(map), 4, r -> mView.onGetGroupDeviceSuccess(r));
    }

    public void requestGetGroupDeviceNew(Map<String, Object> map) {
        request(mApiService.getGroupDeviceNew(map), 5, r -> mView.onGetNewGroupDeviceSuccess(r));
    }

    public void requestGetGroupList(Map<String, Object> map) {
        request(mApiService.getGroup(map), 6, r -> mView.onGetGroupSuccess(r));
    }

    /**
     * deviceId is only captured for the callback; it is not added to map.
     */
    public void requestUnbindDevice(Map<String, Object> map, final String deviceId) {
        request(mApiService.unBindDevice(map), 7, r -> mView.onUnBindDeviceSuccess(r, deviceId));
    }

    public void requestUpdateGroupName(Map<String, Object> map) {
        request(mApiService.updateGroup(map), 8, r -> mView.onUpdateGroupNameSuccess(r));
    }

    /**
     * Printers use their own endpoint and code 9 but the same success callback as devices, so the
     * view handles both unbinds alike.
     */
    public void unbindPrinter(Map<String, Object> map, final String deviceId) {
        request(mApiService.unBindPrinter(map), 9, r -> mView.onUnBindDeviceSuccess(r, deviceId));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        // The Subscriber acts only in onError and onNext; completion does nothing, so a reply that
        // completes without items calls neither callback.
        addSubscription(observable, new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are printed, then reported with the caller's code.
                e.printStackTrace();
                mView.onError(e, code);
            }

            @Override
            public void onNext(T response) {
                next.call(response);
            }
        });
    }
}
