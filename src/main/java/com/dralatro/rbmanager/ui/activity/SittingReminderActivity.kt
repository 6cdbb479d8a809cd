/*
 * Shows and edits the sitting reminder of the currently bound device: an on/off switch, a sitting
 * duration and a rest duration. initData asks the presenter for the settings by the device imei,
 * and a successful response is drawn by refreshUI. Each edit goes through updateSitReminder, which
 * sends all three values at once, and a successful update triggers a fresh load, so the screen
 * shows what the server returns. Load failures reach onError with type 1 and update failures with
 * type 2.
 */
package com.dralatro.rbmanager.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.lxj.xpopup.XPopup
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.databinding.ActivitySitReminderBinding
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.SitReminderData
import com.dralatro.rbmanager.mode.response.SitReminderResponse
import com.dralatro.rbmanager.presenter.SitReminderPresenter
import com.dralatro.rbmanager.presenter.view.ISittingReminderView
import com.dralatro.rbmanager.ui.widget.OneWheelPopup
import com.dralatro.rbmanager.util.UIUtils
import com.dralatro.rbmanager.util.Util
import java.util.HashMap

class SittingReminderActivity :
    BaseExActivity<SitReminderPresenter, ActivitySitReminderBinding>(),
    ISittingReminderView {
    override fun createPresenter(): SitReminderPresenter = SitReminderPresenter(this)

    override fun tiltebuilder(): BaseExActivity.TitleBarConfig.TitleBarConfigBuilder =
        BaseExActivity.TitleBarConfig.TitleBarConfigBuilder().setTitle("久坐提醒")

    override fun getViewBinding(): ActivitySitReminderBinding =
        ActivitySitReminderBinding.inflate(layoutInflater)


    override fun initData() {
        super.initData()
        showLoading()
        getSitReminderData()
    }

    private fun getSitReminderData() {
        // Without a bound device or a current device, no request is made.
        val bindInfo = MyApp.getInstance().bindInfo ?: return
        val curBindDevice = bindInfo.curBindDevice ?: return
        mPresenter.getSitReminderData(curBindDevice.imei)
    }

    override fun onGetSitReminderStatusResponse(sitReminderResponse: SitReminderResponse) {
        if (sitReminderResponse.errno == 0) {
            showContent()
            dismissLoadingDialog()
            refreshUI(sitReminderResponse.data)
        } else {
            onError(Throwable(sitReminderResponse.errmsg), 1)
        }
    }


    override fun initListener() {
        super.initListener()
        mBinding.sbSitReminder.setOnClickListener {
            Log.d("devtag", "sbAutoOpenLight")
            if (mBinding.sbSitReminder.isChecked) {
                updateSitReminder(0)
            } else {
                updateSitReminder(1)
            }
        }
        mBinding.rlSitTime.setOnClickListener {
            // The offered choices are minutes, and popSetDuration passes seconds (45 becomes
            // 2700). Values not passed here are read from the current switch and texts.
            popSetDuration( { seconds : Int -> updateSitReminder(sedentary_duration = seconds)},
                intArrayOf(10, 20, 30, 45, 60))
        }
        mBinding.rlEyeProtectTime.setOnClickListener {
            popSetDuration( { seconds : Int -> updateSitReminder(rest_duration = seconds)
            }, intArrayOf(5, 10, 20, 30, 60, 120))
        }
    }

    private fun refreshUI(data: SitReminderData) {
        mBinding.sbSitReminder.isChecked = data.sedentary_switch == 1
        // The sitting time row is visible and its text is updated only while the switch is 1. When
        // the switch is 0, the hidden text keeps its last value, and updateSitReminder reads that
        // value as its default duration.
        mBinding.rlSitTime.visibility = if (data.sedentary_switch == 1) {
            mBinding.tvSitReminderTime.text = Util.formatTime2(data.sedentary_duration)
            View.VISIBLE
        } else View.GONE

        mBinding.tvEyeProtectTime.text = Util.formatTime2(data.rest_duration)
    }

    override fun onUpdateSitReminderResponse(baseApiResponse: BaseApiResponse) {
        if (baseApiResponse.errno == 0) {
            // The screen is reloaded from the server instead of being patched locally.
            getSitReminderData()
        } else {
            onError(Throwable(baseApiResponse.errmsg), 2)
        }
    }

    override fun onError(throwable: Throwable, type: Int) {
        dismissLoadingDialog()
        // The toasts appear only when errorCheck returns false.
        if (!errorCheck(throwable)) {
            when (type) {
                1 -> {
                    UIUtils.showToast("获取久坐提醒数据失败")
                }

                2 -> UIUtils.showToast("设置久坐提醒数据失败")
            }

        }
        // Only a failed load switches to the error view. After a failed update the current content
        // stays on screen.
        if (type == 1) showError()
    }

    /**
     * The defaults are evaluated at each call from the widgets: the checked state gives 1 or 0,
     * and the displayed duration texts are parsed back to seconds.
     */
    fun updateSitReminder(
        sedentary_switch: Int = if (mBinding.sbSitReminder.isChecked) 1 else 0, sedentary_duration: Int = Util.getSecondsFromFormatDuration(
            mBinding.tvSitReminderTime.text.toString()),
        rest_duration: Int = Util.getSecondsFromFormatDuration(
            mBinding.tvEyeProtectTime.text.toString())) {
        val bindInfo = MyApp.getInstance().bindInfo
        val curBindDevice = bindInfo?.curBindDevice
        val imei = curBindDevice?.imei
        // An empty or missing imei stops here, before the loading dialog is shown.
        if (TextUtils.isEmpty(imei)) {
            UIUtils.showToast("当前没有设备，无法设置")
            return
        }
        showLoadingDialog()
        val map = HashMap<String, Any>()
        map["imei"] = MyApp.getInstance().bindInfo.curBindDevice.imei
        map["sedentary_switch"] = sedentary_switch
        map["sedentary_duration"] = sedentary_duration
        // eye_exercise_switch is always sent as 1, whatever the other values are.
        map["eye_exercise_switch"] = 1
        map["rest_duration"] = rest_duration

        mPresenter.updateSitReminder(map)
    }

    private fun popSetDuration(
        onSelect: (secondes: Int) -> Unit,
        timeArray: IntArray
    ) {

        val array = mutableListOf<DuraionMinuteItem>().apply {
            timeArray.forEach {
                add(DuraionMinuteItem(it))
            }
        }
        val view = XPopup.Builder(this).asCustom(OneWheelPopup(this, array) {
            // Only DuraionMinuteItem entries are put into the wheel, so the selected item is cast
            // back to one to read its minutes.
            val item = it as DuraionMinuteItem
            onSelect(item.minute * 60)
        })
        view.show()
        // onNavigationBarChange(false) runs 100 ms after the popup is shown.
        view.postDelayed({
            view.onNavigationBarChange(false)
        }, 100)
    }

    override fun onRetryClick() {
        super.onRetryClick()
        // A retry repeats the whole first load, including showLoading.
        initData()
    }
}
