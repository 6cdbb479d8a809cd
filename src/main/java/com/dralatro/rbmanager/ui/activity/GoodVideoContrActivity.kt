/*
 * Shows the video control labels for the currently bound device, each with a switch, and lets the
 * user turn a label on or off. initData asks the presenter for the list by the device's imei, and
 * the presenter answers through onGetGoodVideoControlDataResponse, which copies the items into the
 * list shared with the adapter. Tapping a switch sends the opposite status through the presenter.
 * A successful update reloads the whole list, so every switch shows the server's status. Failures
 * from both calls go to onError, where type 1 means the load failed and type 2 means the update
 * failed.
 */
package com.dralatro.rbmanager.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseExActivity
import com.dralatro.rbmanager.databinding.ActivityGoodVideoControlBinding
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.presenter.GoodVideoControlPresenter
import com.dralatro.rbmanager.presenter.view.IGoodVideoControlView
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton
import com.dralatro.rbmanager.util.UIUtils

class GoodVideoContrActivity :
    BaseExActivity<GoodVideoControlPresenter, ActivityGoodVideoControlBinding>(),
    IGoodVideoControlView {

    /**
     * The activity owns this list and hands it to the adapter in initView. refreshUI changes this
     * same instance in place, so assigning a new list here would leave the adapter showing the old
     * items.
     */
    private val data: MutableList<GoodVideoControlItemData> = mutableListOf()
    override fun createPresenter(): GoodVideoControlPresenter {
        return GoodVideoControlPresenter(this)
    }

    override fun tiltebuilder(): TitleBarConfig.TitleBarConfigBuilder {
        return TitleBarConfig.TitleBarConfigBuilder().setTitle("精品视频管控")
    }

    override fun initView() {
        super.initView()
        mBinding.rvGoodVideoContrl.layoutManager = LinearLayoutManager(this)
        val adapter = GoodVideoControlAdapter(data)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            showLoadingDialog()
            val item = data[position]
            when (view.id) {
                R.id.sb_video_contrl -> {
                    // Request the opposite of the switch's current state
                    setContrlSwitch(item, if ((view as StaticSwitchButton).isChecked) 0 else 1)
                }
            }
        }
        mBinding.rvGoodVideoContrl.adapter = adapter
    }

    /**
     * Builds the update request from the bound device's imei, the item's label_id and the
     * requested status. For example, a checked switch (status 1) sends status 0. With no bound
     * device it returns before the presenter is called.
     */
    private fun setContrlSwitch(item: GoodVideoControlItemData, switch: Int) {
        val map = mutableMapOf<String, Any>()
        val imei = MyApp.getInstance().bindInfo?.curBindDevice?.imei ?: return
        map["imei"] = imei
        map["label_id"] = item.label_id
        map["status"] = switch
        mPresenter.updateGoodVideoContrlStatus(map)
    }

    override fun initData() {
        super.initData()
        showLoading()
        getData()
    }

    private fun getData() {
        val curBindDevice = MyApp.getInstance().bindInfo?.curBindDevice
        if (curBindDevice == null) {
            UIUtils.showToast("请先绑定设备")
            showError()
        } else {
            val imei: String = curBindDevice.imei
            mPresenter.getGoodVideoControlData(imei)
        }
    }

    override fun onGetGoodVideoControlDataResponse(goodVideoControlResponse: GoodVideoControlResponse) {
        if (goodVideoControlResponse.errno == 0) {
            showContent()
            dismissLoadingDialog()
            refreshUI(goodVideoControlResponse.data.list)
        } else {
            onError(Throwable("查询答案管控数据失败"), 1)
        }
    }

    private fun refreshUI(data: MutableList<GoodVideoControlItemData>) {
        this.data.clear()
        this.data.addAll(data)
        mBinding.rvGoodVideoContrl.adapter?.notifyDataSetChanged()
    }

    override fun onUpdateGoodVideoContrlStatus(baseApiResponse: BaseApiResponse) {
        // On success the whole list is fetched again instead of patching the one item. The loading
        // dialog shown on the tap is dismissed when that reload's response arrives.
        if (baseApiResponse.errno==0){
            getData()
        }else{
            onError(Throwable(baseApiResponse.errmsg), 2)
        }
    }

    override fun onError(throwable: Throwable?, type: Int) {
        dismissLoadingDialog()
        if (!errorCheck(throwable)) {
            when (type) {
                1 -> {
                    UIUtils.showToast("获取精品视频管控数据失败")
                }
                2 -> {
                    UIUtils.showToast("设置精品视频管控状态失败,${throwable?.message ?: ""}")
                }
            }
        }
        // Only a failed load replaces the content with the error view. A failed update leaves the
        // list on screen.
        if (type==1){
            showError()
        }
    }
}
