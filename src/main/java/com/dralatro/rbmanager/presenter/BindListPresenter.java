package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IBindListView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * A device's family members and the scanned-code checks before a bind. Each failure reaches the view with its own
 * code: 1 member list, 2 admin apply, 3 admin transfer (device or printer), 4 admin refuse, 5 admin quit, 6 child
 * info, 7 unbind, 8 allow binds, 9 role list, 10 role, 11 groups, 12 remark name, 13 printer detail.
 */
public class BindListPresenter extends BasePresenter<IBindListView> {

    public BindListPresenter(IBindListView view) {
        super(view);
    }

    public void getBindList(Map<String, Object> map) {
        request(mApiService.getBindList(map), 1, r -> mView.onGetBindListSuccess(r));
    }

    /** type comes back with the answer, so the view knows which request it made. */
    public void adminApply(Map<String, Object> map, final int type) {
        request(mApiService.adminApply(map), 2, r -> mView.onAdminApplySuccess(r, type));
    }

    public void adminTransfer(Map<String, Object> map, final String uid) {
        request(mApiService.adminTransfer(map), 3, r -> mView.onAdminTransferSuccess(r, uid));
    }

    public void printerAdminTransfer(Map<String, Object> map, final String uid) {
        request(mApiService.printerAdminTransfer(map), 3, r -> mView.onAdminTransferSuccess(r, uid));
    }

    public void adminRefuse(Map<String, Object> map) {
        request(mApiService.adminRefuse(map), 4, r -> mView.onAdminRefuseSuccess(r));
    }

    public void adminQuit(Map<String, Object> map, final String uid) {
        request(mApiService.adminQuit(map), 5, r -> mView.onAdminQuitSuccess(r, uid));
    }

    public void getChildInfo(Map<String, Object> map) {
        request(mApiService.getChildInfo(map), 6, r -> mView.onGetChildInfoSuccess(r));
    }

    /** The scanned code's imei, model and uid come back with the answer. */
    public void getChildInfo(Map<String, Object> map, final String imei, final String model, final String uid) {
        request(mApiService.getChildInfo(map), 6, r -> mView.onGetChildInfoSuccess(r, imei, model, uid));
    }

    public void unbindDevice(Map<String, Object> map) {
        request(mApiService.unBindDevice(map), 7, r -> mView.onUnbindDeviceSuccess(r));
    }

    public void setAllowBind(Map<String, Object> map) {
        request(mApiService.setAllowBind(map), 8, r -> mView.onSetAllowBind(r));
    }

    public void getRoleList(Map<String, Object> map) {
        request(mApiService.getRoleList(map), 9, r -> mView.onGetRoleListSuccess(r));
    }

    public void setRole(Map<String, Object> map) {
        request(mApiService.setRole(map), 10, r -> mView.onSetRoleSuccess(r));
    }

    public void requestGetGroupList(Map<String, Object> map) {
        request(mApiService.getGroup(map), 11, r -> mView.onGetGroupSuccess(r));
    }

    public void requestAddGroup(Map<String, Object> map) {
        request(mApiService.addGroup(map), 11, r -> mView.onAddGroupSuccess(r));
    }

    public void requestUpdateGroupDevice(Map<String, Object> map) {
        request(mApiService.updateDeviceGroup(map), 11, r -> mView.onUpdateGroupDeviceSuccess(r));
    }

    public void setRemarkName(Map<String, Object> map) {
        request(mApiService.setRemarkName(map), 12, r -> mView.onSetRemarkSuccess(r));
    }

    public void getPrinterDetail(Map<String, Object> map) {
        request(mApiService.getPrinterInfo(map), 13, r -> mView.onGetPrinterDetailSuccess(r));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, next, e -> {
            e.printStackTrace();
            mView.onError(e, code);
        });
    }
}
