/*
 * Sends the two command-record API requests through addSubscription and hands each response or
 * failure to the ICommandRecordView. Both failures reach the same onError and are told apart by
 * msgWhat: 1 for the command list, 2 for the command records.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import com.dralatro.rbmanager.base.BasePresenter;
import com.socks.library.KLog;

import java.util.Map;

import rx.Subscriber;

/**
 * Description : 指令记录业务实现类
 */
public class CommandRecordPresenter extends BasePresenter<ICommandRecordView> {

    public CommandRecordPresenter(ICommandRecordView mView) {
        super(mView);
    }

    /**
     * params go to mApiService.getCommandList unchanged, and each emitted response is passed to
     * onGetCommandListSuccess as is, without checking its contents.
     */
    public void getCommandList(Map<String, Object> params) {
        addSubscription(mApiService.getCommandList(params),
                new Subscriber<CommandListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        // msgWhat 1 tells the view that the command-list request failed.
                        mView.onError(e, 1);
                    }

                    @Override
                    public void onNext(CommandListResponse commandListResponse) {
                        mView.onGetCommandListSuccess(commandListResponse);
                    }
                });
    }

    /**
     * Same flow as getCommandList, but for the record list, with results going to
     * onGetCommandRecordSuccess.
     */
    public void getCommandRecord(Map<String, Object> params) {
        addSubscription(mApiService.getCommandRecord(params),
                new Subscriber<CommandRecordResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        KLog.e(e.getLocalizedMessage());
                        // msgWhat 2 marks a command-record failure.
                        mView.onError(e, 2);
                    }

                    @Override
                    public void onNext(CommandRecordResponse commandRecordResponse) {
                        mView.onGetCommandRecordSuccess(commandRecordResponse);
                    }
                });
    }

}
