/*
 * Manages a voice-assistant use limit and a per-app answer control list for the bound device.
 * initData fetches both through the presenter, and onGetDeskAnswerDataResponse passes the limit
 * and the answer items to refreshUI. refreshUI sets the switch and the use-count row and refills
 * the list shown by DeskAnswerAdapter. Changing the switch, picking a count from the wheel popup,
 * or toggling an item's switch sends a map to the presenter. Each successful update re-fetches, so
 * the screen is redrawn from the server's data, and errors are routed by a type code through
 * onError.
 */
package com.dralatro.rbmanager.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.contrarywind.interfaces.IPickerViewData
import com.lxj.xpopup.XPopup
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.base.BaseExActivity.TitleBarConfig.TitleBarConfigBuilder
import com.dralatro.rbmanager.databinding.ActivityDeskVoiceAssistantBinding
import com.dralatro.rbmanager.mode.response.AnswerItemData
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.DeskAnswerResponse
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse
import com.dralatro.rbmanager.mode.response.VoiceLimit
import com.dralatro.rbmanager.presenter.DeskVoiceAssistantPresenter
import com.dralatro.rbmanager.presenter.view.IDeskVoiceAssistantView
import com.dralatro.rbmanager.ui.widget.OneWheelPopup
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton
import com.dralatro.rbmanager.util.UIUtils

class DeskVoiceAssistantActivity :
    BaseExActivity<DeskVoiceAssistantPresenter, ActivityDeskVoiceAssistantBinding>(),
    IDeskVoiceAssistantView {

    private val TAG = "DeskVoiceAssistantActivity"
    /**
     * Owned by the activity and handed to the adapter in initView. refreshUI replaces its contents
     * in place rather than creating a new list.
     */
    private val mAnswerList = mutableListOf<AnswerItemData>()

    override fun createPresenter(): DeskVoiceAssistantPresenter {
        return DeskVoiceAssistantPresenter(this)
    }

    override fun tiltebuilder(): TitleBarConfigBuilder {
        return TitleBarConfigBuilder()
            .setTitle("答案管控")
    }

    override fun getViewBinding(): ActivityDeskVoiceAssistantBinding {
        return ActivityDeskVoiceAssistantBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        showLoading()
        getDeskAnswerData()
    }

    private fun getDeskAnswerData() {
        MyApp.getInstance().bindInfo?.curBindDevice?.let {
            mPresenter.getDeskAnswerData(it.imei)
        }
    }

    override fun initView() {
        super.initView()
        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = DeskAnswerAdapter(mAnswerList)
    }

    private fun refreshUI(data: VoiceLimit, answers: List<AnswerItemData>) {
        mBinding.sbVoiceAssistantSwitch.isChecked = data.status == 1
        // The count row is shown only while status is 1. When it is hidden, tvVoiceControlTimes
        // keeps whatever text it had before.
        mBinding.rlVoiceControlTimes.visibility = if (data.status == 1) View.VISIBLE else View.GONE
        if (data.status == 1) {
            val voiceControlTimes = VoiceControlTimes(data.use_count)
            mBinding.tvVoiceControlTimes.text = voiceControlTimes.pickerViewText
        }
        // Refills the list instance given to the adapter, then notifies the adapter so the rows
        // are redrawn with the new items.
        mAnswerList.clear()
        mAnswerList.addAll(answers)
        mBinding.recyclerview.adapter?.notifyDataSetChanged()
    }

    override fun initListener() {
        // The adapter cast below finds DeskAnswerAdapter only if initView has already installed
        // it. Otherwise no item click listener is attached.
        super.initListener()
        mBinding.sbVoiceAssistantSwitch.setOnClickListener {
            // Turning the assistant on sends a use count of 10. Turning it off makes
            // updateVoiceAssistant send -1 whatever this argument is.
            updateVoiceAssistant(
                voiceAssistant_switch = if (!mBinding.sbVoiceAssistantSwitch.isChecked) 1 else 0,
                use_count = 10
            )
        }
        mBinding.rlVoiceControlTimes.setOnClickListener {
            // Only the count changes here. The switch value defaults to the switch's current
            // state, which after a refresh is on whenever this row is visible.
            popSetDuration {
                updateVoiceAssistant(use_count = it)
            }
        }
        (mBinding.recyclerview.adapter as? DeskAnswerAdapter)?.setOnItemChildClickListener { adapter, view, position ->
            if (view is StaticSwitchButton) {
                // Only the switch_button child of a row reacts. It sends that row's pack_name and
                // the inverse of the switch's state at tap time.
                if (view.id == R.id.switch_button) {
                    (adapter.getItem(position) as? AnswerItemData)
                        ?.let {
                            setAnswerStatus(
                                status = if (!view.isChecked) 1 else 0,
                                packName = it.pack_name
                            )
                        }
                }
            }
        }
    }

    override fun onUpdateVoiceAssistantResponse(baseApiResponse: BaseApiResponse) {
        if (baseApiResponse.errno == 0) {
            getDeskAnswerData()
        } else {
            onError(Throwable(baseApiResponse.errmsg), UPDATE_VOICE_ASSISTANT)
        }
    }

    override fun onSetAnswerStatus(setAnswerStatusResponse: SetAnswerStatusResponse) {
        if (setAnswerStatusResponse.errno == 0) {
            getDeskAnswerData()
        } else {
            onError(
                Throwable(setAnswerStatusResponse.errmsg),
                SET_ANSWER_STATUS
            )
        }
    }

    override fun onGetDeskAnswerDataResponse(deskAnswerResponse: DeskAnswerResponse) {
        if (deskAnswerResponse.errno == 0) {
            showContent()
            dismissLoadingDialog()
            refreshUI(deskAnswerResponse.voice_limit, deskAnswerResponse.data)
        } else {
            // A fixed message is used here rather than the response text. The GET_DESK_ANSWER type
            // makes onError show the error view.
            onError(Throwable("查询答案管控数据失败"), GET_DESK_ANSWER)
        }
    }

    override fun onError(throwable: Throwable?, type: Int) {
        dismissLoadingDialog()
        if (!errorCheck(throwable)) {
            when (type) {
                GET_DESK_ANSWER -> {
                    UIUtils.showToast("获取语音助手数据失败")
                }

                UPDATE_VOICE_ASSISTANT -> {
                    UIUtils.showToast("设置语音助手数据失败")
                }

                SET_ANSWER_STATUS -> {
                    // Only this case appends the throwable's message, which for a failed response
                    // is the server's errmsg.
                    UIUtils.showToast("设置指尖答案管控失败,${throwable?.message}")
                }
            }
        }
        if (type == GET_DESK_ANSWER) {
            showError()
        }
    }

    override fun onRetryClick() {
        super.onRetryClick()
        initData()
    }

    companion object {
        private const val GET_DESK_ANSWER = 1
        private const val UPDATE_VOICE_ASSISTANT = 2
        private const val SET_ANSWER_STATUS = 3
    }

    /**
     * Defaults are evaluated only when a caller omits an argument. The switch state is read at
     * that point, and extractUseCount parses the label only when use_count is not given.
     */
    fun updateVoiceAssistant(
        voiceAssistant_switch: Int = if (mBinding.sbVoiceAssistantSwitch.isChecked) 1 else 0,
        use_count: Int = extractUseCount(),
    ) {
        val imei = MyApp.getInstance().bindInfo?.curBindDevice?.imei
        // TextUtils.isEmpty is true for null as well as empty. So a missing binding, device or
        // imei stops here with a toast before any dialog opens.
        if (TextUtils.isEmpty(imei)) {
            UIUtils.showToast("当前没有设备，无法设置")
            return
        }
        showLoadingDialog()
        val map = HashMap<String, Any>()
        map["imei"] = MyApp.getInstance().bindInfo.curBindDevice.imei
        map["status"] = voiceAssistant_switch
        // With status 0 the chosen count is ignored and -1 is sent. For example, status 0 with
        // use_count 20 sends use_count -1.
        if (voiceAssistant_switch == 1) {
            map["use_count"] = use_count
        } else {
            map["use_count"] = -1
        }
        mPresenter.updateVoiceAssistant(map)
    }

    fun setAnswerStatus(
        status: Int,
        packName: String,
    ) {
        val imei = MyApp.getInstance().bindInfo?.curBindDevice?.imei
        if (TextUtils.isEmpty(imei)) {
            UIUtils.showToast("当前没有设备，无法设置")
            return
        }
        showLoadingDialog()
        val map = HashMap<String, Any>()
        map["imei"] = MyApp.getInstance().bindInfo.curBindDevice.imei
        map["status"] = status
        map["pack_name"] = packName
        mPresenter.setAnswerStatus(map)
    }

    /**
     * "无限制" gives 100000. A label like "20次" has "次" stripped and parses to 20. Text matching none
     * of the handled forms makes toInt throw NumberFormatException.
     */
    private fun extractUseCount(): Int {
        val valueStr = mBinding.tvVoiceControlTimes.text.toString()
        return if (valueStr == "禁止") {
            0
        } else if (valueStr == "无限制") {
            100000
        } else {
            valueStr
                .replace("次", "")
                .toInt()
        }
    }

    private fun popSetDuration(onSelect: (Int) -> Unit) {
        // Twenty-one choices, indexed 0..20 by the loop below: -1 (shown as "禁止"), 1 to 10, 20 to
        // 100 in steps of 10, and 100000 (shown as "无限制").
        val durations = intArrayOf(
            -1,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            20,
            30,
            40,
            50,
            60,
            70,
            80,
            90,
            100,
            100000
        )
        val dataList = mutableListOf<VoiceControlTimes>()
        for (i in 0..20) {
            dataList.add(VoiceControlTimes(durations[i]))
        }

        XPopup.Builder(this)
            .asCustom(OneWheelPopup(this, dataList) {
                // The caller receives the selected item's raw times value, so picking "禁止" passes
                // -1.
                onSelect.invoke(it.times)
            }).apply {
                show()
                postDelayed({
                    onNavigationBarChange(false)
                }, 100)
            }
    }

    /**
     * Picker entry for a use count: -1 reads "禁止", 100000 reads "无限制", and any other value n reads
     * "n次", for example 5 gives "5次".
     */
    class VoiceControlTimes(val times: Int) : IPickerViewData {
        override fun getPickerViewText(): String {
            return if (times == -1) {
                "禁止"
            } else if (times == 100000) {
                "无限制"
            } else {
                "$times" + "次"
            }
        }
    }
}
