package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.entity.AddPrinterStateEntity;

/**
 * Callbacks for the step-by-step printer network setup. Every state callback and every error names
 * the setup state it belongs to.
 */
public interface IAddPrinterView {
    /**
     * 进入下一个状态
     * @param state
     */
    void onNewState(AddPrinterStateEntity.State state);

    /**
     * 当前状态已完成
     * @param state
     */
    void onStateFinished(AddPrinterStateEntity.State state);

    /**
     * 配网成功
     */
    void onAddPrinterSuc();

    /**
     * 添加打印机失败
     * @param error
     * @param code
     * @param state
     */
    void onError(String error,int code, AddPrinterStateEntity.State state);
}
