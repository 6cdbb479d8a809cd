/*
 * Shows and edits the bound device's automatic light settings: auto on within a time range, and
 * auto off after a leave duration. On start and on retry it loads the status for the device's imei
 * through the presenter, and onGetInductionStatusResponse renders it through refreshUI. Every
 * change goes through updateSenseSetting, which sends all six fields each time. A successful
 * update triggers a fresh load, so the screen is redrawn from the reloaded status. Failures go to
 * onError, with type 1 for loading and type 2 for updating.
 */
package com.dralatro.rbmanager.ui.activity

import android.util.Log
import android.view.View
import android.widget.Button
import com.lxj.xpopup.XPopup
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.databinding.ActivityAiSenseBinding
import com.dralatro.rbmanager.mode.entity.MinuteItem
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.InductionStatusData
import com.dralatro.rbmanager.mode.response.InductionStatusResponse
import com.dralatro.rbmanager.presenter.AiSensePresnter
import com.dralatro.rbmanager.presenter.view.IAiSenseView
import com.dralatro.rbmanager.ui.widget.AppTimeRangeDialog
import com.dralatro.rbmanager.ui.widget.OneWheelPopup
import com.dralatro.rbmanager.util.UIUtils
import com.dralatro.rbmanager.util.Util

class AiSenseActivity :BaseExActivity<AiSensePresnter,ActivityAiSenseBinding>(),IAiSenseView{

    override fun createPresenter(): AiSensePresnter {
        return AiSensePresnter(this)
    }

    override fun initData() {
        super.initData()
        showLoading()
        getAiSenseData()
    }

    /**
     * Requests the status only when a device is bound; otherwise no request is made and no
     * response callback follows.
     */
    private fun getAiSenseData() {
        MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
            mPresenter.getAiSenseData(deviceInfo.imei)
        }
    }

    override fun initListener() {
        super.initListener()

        // Sends the opposite of isChecked as read when the click is handled, with the other five
        // fields taken from the screen; for example, isChecked true sends auto_on = 0. The
        // switches are set from data only in refreshUI, after the reload.
        mBinding.sbAutoOpenLight.setOnClickListener {
            Log.d("peku", "sbAutoOpenLight")
            if (mBinding.sbAutoOpenLight.isChecked){
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, auto_on = 0)
                }
            } else{
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, auto_on = 1)
                }
            }
        }

        // Same pattern as the auto-open switch, but flips auto_off.
        mBinding.sbAutoCloseLight.setOnClickListener {
            if (mBinding.sbAutoCloseLight.isChecked){
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, auto_off = 0)
                }
            } else{
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, auto_off = 1)
                }
            }
        }

        // Seeds the range dialog with the times currently shown, converted by
        // Util.getSecondsFromTime.
        mBinding.llAutoOpenTimeSetting.setOnClickListener {
            val startTimeStr = mBinding.tvOpenStartTime.text.toString()
            val endTimeStr = mBinding.tvOpenEndTime.text.toString()
            showSetOpenEndTimeDialog(
                Util.getSecondsFromTime(startTimeStr),
                Util.getSecondsFromTime(endTimeStr),
                0,
                false
            )
        }

        mBinding.rlLeaveTime.setOnClickListener {
            popSetDuration()
        }
    }

    private fun popSetDuration() {
        // These are fixed choices in minutes, and the pick is sent in seconds; for example,
        // picking 5 sends leave_duration = 300.
        val durationArray = intArrayOf(1, 2, 3, 5, 10, 20, 30)
        val minutes = ArrayList<MinuteItem>()
        for (duration in durationArray) {
            minutes.add(MinuteItem(duration))
        }
        val view = XPopup.Builder(this@AiSenseActivity)
            .asCustom(OneWheelPopup(this@AiSenseActivity, minutes) {
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, leave_duration = it.minute*60)
                }
            })
        view.show()
        view.postDelayed({
            view.onNavigationBarChange(false)
        }, 100)
    }

    override fun getViewBinding(): ActivityAiSenseBinding {

        return ActivityAiSenseBinding.inflate(layoutInflater)
    }

    /**
     * An errno of 0 means success, so the loading state and dialog are cleared before the data is
     * drawn. Any other errno goes to onError as type 1, which also shows the error page.
     */
    override fun onGetInductionStatusResponse(response: InductionStatusResponse) {
        if (response.errno == 0 ){
            showContent()
            dismissLoadingDialog()
            refreshUI(response.data)
        }else{
            onError(Throwable(response.errmsg), type = 1)
        }
    }

    /**
     * A successful update is not applied locally; instead it reloads the status. The loading
     * dialog opened by updateSenseSetting is then dismissed when that reload's response arrives.
     */
    override fun onUpdateSenseResponse(baseApiResponse: BaseApiResponse) {
        if (baseApiResponse.errno==0){
            getAiSenseData()
        }else{
            onError(Throwable(baseApiResponse.errmsg), type = 2)
        }
    }

    /**
     * A value of 1 enables a feature, and any other value counts as off. The time and duration
     * labels are rewritten only for enabled features, so hidden labels keep their earlier text,
     * which updateSenseSetting still reads back as defaults.
     */
    private fun refreshUI(data: InductionStatusData) {
        mBinding.sbAutoOpenLight.isChecked = data.auto_on == 1
        mBinding.sbAutoCloseLight.isChecked = data.auto_off == 1
        mBinding.llAutoOpenTimeSetting.visibility = if (data.auto_on == 1) View.VISIBLE else View.GONE
        if( data.auto_on == 1 ){
            mBinding.tvOpenStartTime.text=   Util.getTimeFormat( data.start_time )
            mBinding.tvOpenEndTime.text =  Util.getTimeFormat( data.end_time )
        }

        mBinding.rlLeaveTime.visibility = if (data.auto_off == 1) View.VISIBLE else View.GONE
        if( data.auto_off == 1 ){
            mBinding.tvLeaveCloseTime.text=  Util.formatTime2( data.leave_duration )
        }
    }

    /**
     * A toast appears only when errorCheck returns false. Only a load failure (type 1) swaps the
     * content for the error page; an update failure leaves the current screen in place.
     */
    override fun onError(throwable: Throwable, type: Int) {
        dismissLoadingDialog()
        if (!errorCheck(throwable)){
            if (type == 1){
                UIUtils.showToast("获取感应设置数据失败")
            }else if (type==2){
                UIUtils.showToast("设置感应设置数据失败")
            }
        }

        if (type == 1){
            showError()
        }
    }


    // Parameters left out fall back to the values currently shown on screen
    fun updateSenseSetting(imei:String,
                                auto_on: Int = if (mBinding.sbAutoOpenLight.isChecked) 1 else 0,
                                auto_off: Int = if (mBinding.sbAutoCloseLight.isChecked) 1 else 0,
                                start_time:Int = Util.getSecondsFromTime( mBinding.tvOpenStartTime.text.toString() ) ,
                                end_time:Int = Util.getSecondsFromTime( mBinding.tvOpenEndTime.text.toString() ) ,
                                leave_duration: Int = Util.getSecondsFromFormatDuration( mBinding.tvLeaveCloseTime.text.toString() )){
        showLoadingDialog()
        // The map always holds all six keys, so each request restates the whole setting. Defaults
        // are read from the views at call time; for example, the leave label is parsed back by
        // Util.getSecondsFromFormatDuration.
        val params = HashMap<String,Any>()
        params["imei"] = imei
        params["auto_on"] = auto_on
        params["auto_off"] = auto_off
        params["start_time"] = start_time
        params["end_time"] = end_time
        params["leave_duration"] = leave_duration
        mPresenter.updateSenseSetting(params)
    }

    private fun showSetOpenEndTimeDialog(startTime:Int, endTime:Int, position:Int, isEdit:Boolean){
        // The list is passed empty, so the dialog gets no existing periods. Its callback ignores
        // the first argument and sends only the new start and end times.
        val rangeButtons = java.util.ArrayList<com.dralatro.rbmanager.mode.response.AppDetailResponse.DataBean.AppTimeBean.PeriodsBean>()
        val dailyMonitorDialog = AppTimeRangeDialog.newInstance(
            { _, startTime, endTime ->
                MyApp.getInstance().bindInfo?.curBindDevice?.let { deviceInfo ->
                    updateSenseSetting(deviceInfo.imei, start_time = startTime, end_time = endTime)
                }
            },
            startTime,
            endTime,
            rangeButtons,
            position,
            isEdit
        )
        // The dialog is added and committed synchronously, allowing state loss, so it is attached
        // even after the activity's state has been saved.
        supportFragmentManager.beginTransaction()
            .add(dailyMonitorDialog, "time_range_dialog")
            .commitNowAllowingStateLoss()
    }

    /**
     * Restarts the same load that initData performs.
     */
    override fun onRetryClick() {
        super.onRetryClick()
        showLoading()
        getAiSenseData()
    }

    override fun tiltebuilder(): TitleBarConfig.TitleBarConfigBuilder {
        return TitleBarConfig.TitleBarConfigBuilder().setTitle("智能感应")
    }
}
