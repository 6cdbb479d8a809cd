/*
 * Sends a new note to the server, with or without an attached file, and reports the outcome to the
 * edit view. Both methods hand an API observable and a subscriber to the inherited
 * addSubscription. Each emitted result goes to onSendNotesSuccess, and any error is printed,
 * logged and passed to onError.
 */
package com.dralatro.rbmanager.modeule.reminder.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.reminder.presenter.bean.AddOneNotesBean;
import com.dralatro.rbmanager.modeule.reminder.presenter.view.IEditNotesView;
import com.socks.library.KLog;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class EditNotesPresenter extends BasePresenter<IEditNotesView> {
    public EditNotesPresenter(IEditNotesView view) {
        super(view);
    }

    /**
     * 发送笔记信息
     */
    public void sendNotesInfo(Map<String,Object> param, RequestBody body){
        addSubscription(mApiService.addNotes(param,body), new Subscriber<AddOneNotesBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                // Errors reach the view only here; onCompleted does nothing, so the view hears
                // nothing more after a success.
                mView.onError(e);
            }

            @Override
            public void onNext(AddOneNotesBean bean) {
                mView.onSendNotesSuccess(bean);
            }
        });
    }

    /**
     * 发送带文件的笔记
     */
    public void sendNotesInfoWithFile(Map<String,Object> param, RequestBody body, MultipartBody.Part file){
        // Follows the same flow as sendNotesInfo, with the file part sent alongside the map and
        // body. Both methods report to the same success callback, so the view cannot tell from the
        // callback alone which call succeeded.
        addSubscription(mApiService.addNotesWithFile(param,body,file), new Subscriber<AddOneNotesBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                KLog.e(e.getLocalizedMessage());
                mView.onError(e);
            }

            @Override
            public void onNext(AddOneNotesBean bean) {
                mView.onSendNotesSuccess(bean);
            }
        });
    }
}
