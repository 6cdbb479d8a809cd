/*
 * Shows a tip text fetched through the presenter and a form where the user submits a name and an
 * id code for identity verification. initData loads the page text. The button sends both field
 * values to the presenter, whose callback onIdentityVerify either completes the flow or reports an
 * error. On success the app-wide profile is marked as authenticated and an
 * UpdateMineProfileInfoEvent is posted so other screens can refresh. The activity then finishes
 * with RESULT_OK.
 */
package com.dralatro.rbmanager.ui.activity

import android.app.Activity
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.databinding.ActivtiyIdentityAuthBinding
import com.dralatro.rbmanager.mode.event.UpdateMineProfileInfoEvent
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.IdentityPageResponse
import com.dralatro.rbmanager.presenter.IdentityAuthPresenter
import com.dralatro.rbmanager.presenter.view.IdentityAuthView
import com.dralatro.rbmanager.util.UIUtils
import org.greenrobot.eventbus.EventBus

class IdentityAuthActivity :
    BaseExActivity<IdentityAuthPresenter, ActivtiyIdentityAuthBinding>(),
    IdentityAuthView {
    override fun createPresenter(): IdentityAuthPresenter {
        return IdentityAuthPresenter(this)
    }

    override fun initData() {
        super.initData()
        showLoading()
        mPresenter.identityPageContent()
    }

    override fun initListener() {
        super.initListener()
        mBinding.btnAuth.setOnClickListener {
            showLoadingDialog()
            // Both fields are read as typed, with no trimming or empty check before the presenter
            // call.
            val name: String = mBinding.etName.text.toString()
            val idCode: String = mBinding.etIdCode.text.toString()
            mPresenter.identityVerify(name, idCode)
        }
    }

    override fun tiltebuilder(): TitleBarConfig.TitleBarConfigBuilder {
        return TitleBarConfig.TitleBarConfigBuilder().setTitle("授权认证")
    }

    override fun onGetIdentityPageContent(identityPageResponse: IdentityPageResponse) {
        if (identityPageResponse.errno == 0) {
            showContent()
            dismissLoadingDialog()
            refreshUI(identityPageResponse.data.page_text)
        } else {
            onError(Throwable("查询答案管控数据失败"), 1)
        }
    }

    private fun refreshUI(pageText: String?) {
        // A null page_text clears the tip instead of showing the text null.
        mBinding.tvTip.text = pageText ?: ""
    }

    override fun onIdentityVerify(baseApiResponse: BaseApiResponse) {
        if (baseApiResponse.errno == 0) {
            dismissLoadingDialog()
            UIUtils.showToast("认证成功")
            // Updates the cached profile directly, so it reads as authenticated without waiting
            // for a new profile fetch.
            MyApp.getInstance().bindInfo.mineProfileResponse.identity.is_auth = 1
            EventBus.getDefault().post(UpdateMineProfileInfoEvent(true))
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            onError(Throwable(baseApiResponse.errmsg), 2)
        }
    }

    override fun onError(throwable: Throwable?, type: Int) {
        dismissLoadingDialog()
        if (!errorCheck(throwable)) {
            when (type) {
                1 -> {
                    UIUtils.showToast("获取页面数据失败")
                }
                2 -> {
                    UIUtils.showToast("认证失败")
                }
            }
        }
        // Only a failed page load swaps in the error view. A failed verification keeps the form on
        // screen so the user can try again.
        if (type == 1) {
            showError()
        }
    }
}
