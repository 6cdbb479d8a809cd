package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IBindDeviceView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Binding a scanned device, with the bind screen's profile, role, remark and group requests. Each failure reaches
 * the view with its own code: 1 profile (the screen shows its fail page), 2 bind, 3 role list, 4 role, 5 remark,
 * 6 group list, 7 new group.
 */
public class BindDevicePresenter extends BasePresenter<IBindDeviceView> {

    public BindDevicePresenter(IBindDeviceView view) {
        super(view);
    }

    public void getOtherProfile(Map<String, Object> map) {
        request(mApiService.getOthersProfile(map), 1, r -> mView.onGetOthersProfileSuccess(r));
    }

    public void bindDevice(Map<String, Object> map) {
        request(mApiService.bindDevice(map), 2, r -> mView.onBindDeviceSuccess(r));
    }

    public void getRoleList(Map<String, Object> map) {
        request(mApiService.getRoleList(map), 3, r -> mView.onGetRoleListSuccess(r));
    }

    public void setRole(Map<String, Object> map) {
        request(mApiService.setRole(map), 4, r -> mView.onSetRoleSuccess(r));
    }

    public void setRemarkName(Map<String, Object> map) {
        request(mApiService.setRemarkName(map), 5, r -> mView.onSetRemarkSuccess(r));
    }

    public void requestGetGroupList(Map<String, Object> map) {
        request(mApiService.getGroup(map), 6, r -> mView.onGetGroupSuccess(r));
    }

    public void requestAddGroup(Map<String, Object> map) {
        request(mApiService.addGroup(map), 7, r -> mView.onAddGroupSuccess(r));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, next, e -> {
            e.printStackTrace();
            mView.onError(e, code);
        });
    }
}
