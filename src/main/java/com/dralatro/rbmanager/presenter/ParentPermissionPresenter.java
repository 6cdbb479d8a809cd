package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IParentPermissionView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * A family member's permissions on a tablet or a printer. A failed read reaches the view with code 1 (the screens
 * show their fail page), a failed change with code 2. A change hands its request back with the answer.
 */
public class ParentPermissionPresenter extends BasePresenter<IParentPermissionView> {

    public ParentPermissionPresenter(IParentPermissionView view) {
        super(view);
    }

    public void get_parent_permission(Map<String, Object> map) {
        request(mApiService.get_parent_permission(map), 1, r -> mView.onGetPermissionSuccess(r));
    }

    public void getPrinterPermission(Map<String, Object> map) {
        request(mApiService.getPrinterPermission(map), 1, r -> mView.onGetPrinterPermissionSuccess(r));
    }

    public void update_parent_permission(final Map<String, Object> map) {
        request(mApiService.update_parent_permission(map), 2, r -> mView.onUpdatePermissionSuccess(r, map));
    }

    public void updatePrinterPermission(final Map<String, Object> map) {
        request(mApiService.updatePrinterPermission(map), 2, r -> mView.onUpdatePermissionSuccess(r, map));
    }

    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, next, e -> {
            e.printStackTrace();
            mView.onError(e, code);
        });
    }
}
