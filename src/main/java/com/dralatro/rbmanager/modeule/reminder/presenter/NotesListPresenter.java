/*
 * Loads, clears and looks up data for the notes list screen, each through one API call whose
 * observable and subscriber go to the inherited addSubscription. All three calls have the same
 * shape: a result is forwarded to a matching view callback, an error is printed, logged and sent
 * to the view's shared onError, and completion does nothing. Because they share onError, the view
 * cannot tell from the error alone which request failed.
 */
package com.dralatro.rbmanager.modeule.reminder.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.modeule.reminder.model.bean.NotesData;
import com.dralatro.rbmanager.modeule.reminder.presenter.view.INotesListView;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

public class NotesListPresenter extends BasePresenter<INotesListView> {
    public NotesListPresenter(INotesListView view) {
        super(view);
    }

    /**
     * 获取发送的笔记列表
     */
    public void getNotesListData(Map<String,Object> param){
        addSubscription(mApiService.getNotesList(param), new Subscriber<NotesData>() {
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
            public void onNext(NotesData data) {
                mView.onGetNotesListSuccess(data);
            }
        });
    }

    /**
     * 清空笔记列表
     */
    public void clearNotesListData(Map<String,Object> param){
        // The clear request also yields a NotesData, which is passed to onClearNotesListSuccess
        // for the view to use.
        addSubscription(mApiService.clearNotesList(param), new Subscriber<NotesData>() {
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
            public void onNext(NotesData data) {
                mView.onClearNotesListSuccess(data);
            }
        });
    }

    /**
     * 获取子账号信息
     */
    public void getChildInfo(Map<String,Object> param){
        // Fetches the child-account info as a ChildInfoResponse. It runs independently of the list
        // calls, so its result may arrive before or after theirs.
        addSubscription(mApiService.getChildInfo(param), new Subscriber<ChildInfoResponse>() {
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
            public void onNext(ChildInfoResponse response) {
                mView.onGetChildInfoSuccess(response);
            }
        });
    }
}
