/*
 * Callbacks the presenter makes with command-list or command-record results, or with an error
 * tagged 1 or 2.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

/**
 * Description : 指令记录相关View接口
 */
public interface ICommandRecordView {

    void onGetCommandRecordSuccess(CommandRecordResponse response);

    void onGetCommandListSuccess(CommandListResponse response);

    void onError(Throwable e, int msgWhat);
}
