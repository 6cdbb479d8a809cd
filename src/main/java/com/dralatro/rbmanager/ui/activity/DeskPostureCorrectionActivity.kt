/*
 * Shows and edits two on/off settings of the bound device, stored on the server as posture_switch
 * and check_switch. On start it shows the loading state and asks the presenter for the status by
 * imei. The presenter answers through onGetPostureStatusResponse, which fills both switches on
 * success. Tapping either switch sends both values through updatePostureStatus, and a successful
 * update triggers a fresh fetch, so the switches are redrawn from the server's reply. Failures go
 * through onError, where only a failed fetch replaces the content with the error view.
 */
package com.dralatro.rbmanager.ui.activity

import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.base.BaseExActivity.TitleBarConfig.TitleBarConfigBuilder
import com.dralatro.rbmanager.databinding.ActivityDeskPostureCorrectionBinding
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.PostureStatusData
import com.dralatro.rbmanager.mode.response.PostureStatusResponse
import com.dralatro.rbmanager.presenter.DeskPostureCorrectionPresenter
import com.dralatro.rbmanager.presenter.view.IDeskPostureCorrectionView
import com.dralatro.rbmanager.util.UIUtils

class DeskPostureCorrectionActivity :
    BaseExActivity<DeskPostureCorrectionPresenter, ActivityDeskPostureCorrectionBinding>(),
    IDeskPostureCorrectionView {
    override fun createPresenter(): DeskPostureCorrectionPresenter {
        return DeskPostureCorrectionPresenter(this)
    }

    override fun tiltebuilder(): TitleBarConfigBuilder {
        return TitleBarConfigBuilder()
            .setTitle("坐姿矫正")
    }

    override fun getViewBinding(): ActivityDeskPostureCorrectionBinding {
        return ActivityDeskPostureCorrectionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        showLoading()
        getPostureCorrectionData()
    }

    override fun initListener() {
        super.initListener()
        // Sends 1 when the switch reads unchecked at tap time and 0 otherwise. The other setting
        // comes from its default parameter, which reads its own switch's current state, so each
        // request carries both fields.
        mBinding.sbDeskPosture.setOnClickListener {
            updatePostureStatus(postureSwitch = if (!mBinding.sbDeskPosture.isChecked) 1 else 0)
        }
        mBinding.sbSmartDetection.setOnClickListener {
            updatePostureStatus(smartDetection = if (!mBinding.sbSmartDetection.isChecked) 1 else 0)
        }
    }

    private fun getPostureCorrectionData() {
        // No request is made when there is no binding info or no bound device.
        MyApp.getInstance().bindInfo?.curBindDevice?.let {
            mPresenter.getPostureData(it.imei)
        }
    }

    override fun onGetPostureStatusResponse(postureStatusResponse: PostureStatusResponse) {
        // errno 0 marks success. Any other value goes down the fetch error path, which ends on the
        // error view.
        if (postureStatusResponse.errno == 0) {
            showContent()
            dismissLoadingDialog()
            refreshUI(postureStatusResponse.data)
        } else {
            onError(Throwable(postureStatusResponse.errmsg), POSTURE_CORRECTION_DATA)
        }
    }

    private fun refreshUI(data: PostureStatusData) {
        mBinding.sbDeskPosture.isChecked = data.posture_switch == 1
        mBinding.sbSmartDetection.isChecked = data.check_switch == 1
    }

    override fun onUpdatePostureResponse(baseApiResponse: BaseApiResponse) {
        if (baseApiResponse.errno == 0) {
            // Success does not set the switches directly. The re-fetch redraws them, and its
            // success path closes the loading dialog opened by updatePostureStatus.
            getPostureCorrectionData()
        } else {
            onError(Throwable(baseApiResponse.errmsg), UPDATE_POSTURE_STATUS)
        }
    }

    override fun onError(throwable: Throwable?, type: Int) {
        dismissLoadingDialog()
        // A toast appears only when errorCheck returns false, but the loading dialog is dismissed
        // in every case.
        if (!errorCheck(throwable)) {
            when (type) {
                POSTURE_CORRECTION_DATA -> {
                    UIUtils.showToast("获取坐姿矫正数据失败")
                }

                UPDATE_POSTURE_STATUS -> {
                    UIUtils.showToast("设置坐姿矫正数据失败")
                }
            }
        }
        // Update failures leave the current content visible. Only a failed fetch switches to the
        // error view, from which onRetryClick reruns initData.
        if (type == POSTURE_CORRECTION_DATA) {
            showError()
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        initData()
    }

    companion object {
        private const val POSTURE_CORRECTION_DATA = 1
        private const val UPDATE_POSTURE_STATUS = 2
    }

    /**
     * Default arguments are evaluated at call time from the switches, so a caller passes only the
     * value it changes.
     */
    fun updatePostureStatus(
        postureSwitch: Int = if (mBinding.sbDeskPosture.isChecked) 1 else 0,
        smartDetection: Int = if (mBinding.sbSmartDetection.isChecked) 1 else 0
    ) {
        showLoadingDialog()
        MyApp.getInstance().bindInfo?.curBindDevice?.let {
            val map = HashMap<String, Any>()
            map["posture_switch"] = postureSwitch
            map["check_switch"] = smartDetection
            map["imei"] = it.imei
            mPresenter.updatePostureSetting(map)
        }
    }
}
