/*
 * Fetches the help centre's hot question list through the base presenter's request, passing the
 * reply to the view's success callback.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IHelpHotListView;

import java.util.Map;

/**
 * The help centre's questions.
 */
public class HelpHotListPresenter extends BasePresenter<IHelpHotListView> {

    public HelpHotListPresenter(IHelpHotListView view) {
        super(view);
    }

    public void getHelpHotList(Map<String, Object> params) {
        // A failure reaches the view's onError with no code, since this is the presenter's only
        // request.
        request(mApiService.getHelpHotList(params), response -> mView.onGetHelpHotListSuccess(response),
                e -> mView.onError(e));
    }
}
