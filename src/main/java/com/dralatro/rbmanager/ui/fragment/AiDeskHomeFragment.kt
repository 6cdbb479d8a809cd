/*
 * Builds the learning-desk home screen, which shows a three-column grid of feature tiles and audio
 * and video call buttons for the bound device. The tile grid is built from three parallel arrays
 * by index, so each new feature needs an entry at the same position in all three. A call starts
 * with the presenter's call push for the device's imei. onCallPushSuccess then fetches a calling
 * user signature, logs into the Tencent TUI SDK if needed, and passes control to call(type,
 * usersig), which starts an audio call or opens the video call screen. initData must run before
 * initListener, because the tile click listener is attached to the adapter that initData installs.
 */
package com.dralatro.rbmanager.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.dralatro.rbmanager.R
import com.dralatro.rbmanager.app.MyApp
import com.dralatro.rbmanager.base.BaseViewBindingFragment
import com.dralatro.rbmanager.databinding.FragmentAiDeskBinding
import com.dralatro.rbmanager.mode.response.BaseApiResponse
import com.dralatro.rbmanager.mode.response.DeviceListResponse
import com.dralatro.rbmanager.modeule.DNListener.activity.DNListenerListActivity
import com.dralatro.rbmanager.net.HttpResultFunc
import com.dralatro.rbmanager.net.RetrofitHelper
import com.dralatro.rbmanager.net.SimpleDataSubscriber
import com.dralatro.rbmanager.net.api.PublicApiInterface
import com.dralatro.rbmanager.net.model.CallingSignEntity
import com.dralatro.rbmanager.net.result.BaseObjectResult
import com.dralatro.rbmanager.presenter.DeskHomePresenter
import com.dralatro.rbmanager.presenter.view.IDeskHomeView
import com.dralatro.rbmanager.ui.activity.AiSenseActivity
import com.dralatro.rbmanager.ui.activity.DeskPostureCorrectionActivity
import com.dralatro.rbmanager.ui.activity.DeskVoiceAssistantActivity
import com.dralatro.rbmanager.ui.activity.MainActivity
import com.dralatro.rbmanager.ui.activity.SittingReminderActivity
import com.dralatro.rbmanager.ui.activity.VoiceNetVideoActivity
import com.dralatro.rbmanager.util.MD5Util
import com.dralatro.rbmanager.util.UIUtils
import com.dralatro.rbmanager.util.Util
import com.tencent.liteav.trtccalling.model.TUICalling
import com.tencent.liteav.trtccalling.model.impl.TUICallingManager
import com.tencent.liteav.trtccalling.ui.videocall.RBTCVideoCallActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * AI学习桌首页Fragment
 */
class AiDeskHomeFragment : BaseViewBindingFragment<DeskHomePresenter, FragmentAiDeskBinding>(), IDeskHomeView {
    
    private var dispose: Disposable? = null

    /**
     * Tile labels. Index i here pairs with index i in the icon and action arrays, and
     * getFunctionList walks this array's length, so the other two arrays must be at least as long.
     */
    private val functionNameArray = arrayOf(
        "智能感应",
        "坐姿矫正",
        "久坐提醒",
        "答案管控",
        "早晚听"
    )
    
    private val functionIconArray = arrayOf(
        R.drawable.icon_ai_sense,
        R.drawable.icon_posture_correction,
        R.drawable.icon_sitting_reminder,
        R.drawable.btn_answer_normal,
        R.drawable.icon_dn_lisen
    )

    /**
     * Function references run when a tile is clicked; the order must match functionNameArray, so
     * the fourth label opens DeskVoiceAssistantActivity.
     */
    private val functionActionArray = arrayOf(
        ::gotoSense,
        ::gotoPostureCorrection,
        ::gotoSittingReminder,
        ::gotoVoiceAssistant,
        ::gotoDnLisen
    )

    private fun gotoSense() {
        startActivity(Intent(activity, AiSenseActivity::class.java))
    }

    private fun gotoPostureCorrection() {
        startActivity(Intent(activity, DeskPostureCorrectionActivity::class.java))
    }

    private fun gotoSittingReminder() {
        startActivity(Intent(activity, SittingReminderActivity::class.java))
    }

    private fun gotoVoiceAssistant() {
        startActivity(Intent(activity, DeskVoiceAssistantActivity::class.java))
    }

    private fun gotoDnLisen() {
        // The "imei" extra carries whatever curBindImei holds for the bound device, including null
        // when none is set.
        val intent = Intent(activity, DNListenerListActivity::class.java)
        intent.putExtra(
            "imei",
            MyApp.getInstance().bindInfo.curBindImei
        )
        startActivity(intent)
    }

    private fun gotoBookQuery() {
    }

    private fun gotoGuardianNote() {
    }

    override fun createPresenter(): DeskHomePresenter {
        return DeskHomePresenter(this)
    }

    /**
     * 刷新当前页面信息
     */
    fun refresh() {
        (childFragmentManager.findFragmentById(R.id.container_banner) as DeviceBannerFragment).refreshData()
        (childFragmentManager.findFragmentById(R.id.container_header) as DeviceHeaderFragment).refresh()
        
    }

    override fun initData() {
        super.initData()
        // With three columns, the five tiles fill one full row and two cells of a second row.
        mViewBinding?.rvFunction?.layoutManager = GridLayoutManager(context, 3)
        mViewBinding?.rvFunction?.adapter = FunctionAdapter(getFunctionList())
    }

    /**
     * 获取要显示的功能列表
     */
    private fun getFunctionList(): List<FunctionBean> {
        val result = mutableListOf<FunctionBean>()
        // Only the index is used, so each tile takes its label, icon and action from the same
        // position.
        functionNameArray.forEachIndexed { i, _ ->
            result.add(
                FunctionBean(
                    functionNameArray[i],
                    functionIconArray[i],
                    functionActionArray[i]
                )
            )
        }
        return result
    }

    /**
     * The safe cast means tile clicks do nothing if the adapter is not yet a FunctionAdapter,
     * which is why initData has to come first.
     */
    override fun initListener() {
        super.initListener()
        (mViewBinding?.rvFunction?.adapter as? FunctionAdapter)?.setOnItemClickListener { adapter, _, position ->
            (adapter.getItem(position) as? FunctionBean)?.functionAction?.invoke()
        }
        // Both call buttons do nothing when no device is bound; otherwise the presenter pushes a
        // call for the device's imei, and the result returns through onCallPushSuccess with the
        // same type.
        mViewBinding?.btnVideoCall?.setOnClickListener {
            MyApp.getInstance().bindInfo?.curBindDevice?.let {
                mPresenter?.parentCallPush(it.imei, TUICalling.Type.VIDEO)
            }
        }
        mViewBinding?.btnAudioCall?.setOnClickListener {
            MyApp.getInstance().bindInfo?.curBindDevice?.let {
                mPresenter?.parentCallPush(it.imei, TUICalling.Type.AUDIO)
            }
        }
    }

    /**
     * An errno of 0 means the push was accepted, and the flow moves on to fetching the user
     * signature. An errno of 8002 asks MainActivity to relogin, which assumes the host activity is
     * MainActivity. Any other errno shows errmsg as a toast.
     */
    override fun onCallPushSuccess(response: BaseApiResponse, type: TUICalling.Type) {
        if (0 != response.errno) {
            if (8002 == response.errno) {
                (activity as MainActivity).relogin()
            } else
                UIUtils.showToast(response.errmsg)
        } else {
            loadTencentCallingUsersig(type)
        }
    }

    private fun call(type: TUICalling.Type) {
        showLoadingDialog()
        MyApp.getInstance().bindInfo?.curBindDevice?.let {
            mPresenter?.parentCallPush(it.imei, type)
        }
    }

    /**
     * Requests a calling user signature for the account's uid on the io scheduler and handles the
     * reply on the main thread. The subscription is disposed at ON_DESTROY, so a reply that
     * arrives after that is dropped.
     */
    private fun loadTencentCallingUsersig(type: TUICalling.Type) {
        val apiInterface = RetrofitHelper.getInstance().create(PublicApiInterface::class.java)
        apiInterface
            .getTencentCallingUsersig(Util.getMobileRegisterResponse().uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(HttpResultFunc())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(object : SimpleDataSubscriber<BaseObjectResult<CallingSignEntity>>(){

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(data: BaseObjectResult<CallingSignEntity>) {
                    // An empty signature ends the flow without a message.
                    if (!TextUtils.isEmpty(data.data.user_sig)) {
                        // Skips a second SDK login when a user is already logged in. Otherwise it
                        // logs in with the same uid and signature, starts the call only on
                        // success, and shows a toast on failure.
                        if (TUILogin.isUserLogined())
                            call(type, data.data.user_sig)
                        else
                            TUILogin.login(requireContext(), TENCENT_SDK_APP_ID,
                                Util.getMobileRegisterResponse().uid, data.data.user_sig,
                                object : TUICallback() {
                                    override fun onSuccess() {
                                        call(type, data.data.user_sig)
                                    }

                                    override fun onError(errorCode: Int, errorMessage: String) {
                                        UIUtils.showToast("腾讯音视频登录失败")
                                    }

                                })
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })


    }


    /**
     * Does nothing unless the bound device has an imei, getMd5 returns a non-null hash for it, and
     * its entity is a DeskBean. The callee user id is the MD5 of the imei, not the raw imei.
     */
    fun call(type: TUICalling.Type, usersig: String) {
        val callImei = MyApp.getInstance().bindInfo.curBindImei
        val phone = Util.getMobileRegisterResponse().uid
        if (callImei == null)
            return
        val txRoomId = MD5Util.getMd5(callImei) ?: return
        val userIds = arrayOf(txRoomId)
        val bean = MyApp.getInstance().bindInfo.curBindDevice?.deviceEntity
        if (bean !is DeviceListResponse.DeskBean)
            return
        // Prefers the remark name and falls back to real_name when remark_name is null or empty.
        val nick =
            if (bean.remark_name.isNullOrEmpty()) {
                bean.real_name
            } else {
                bean.remark_name
            }
        // Audio calls go straight through TUICallingManager with the device's name, avatar and
        // role, and then return, so only video calls reach the activity launch below.
        if (type == TUICalling.Type.AUDIO) {
            val bundle = Bundle()
            bundle.putString("type", "audio")
            bundle.putStringArray("userIDs", userIds)
            bundle.putString("groupId", "")
            TUICallingManager.sharedInstance()
                .call(
                    userIds,
                    TUICalling.Type.AUDIO, nick, bean.avatar
                    , "", "", bean.role_name, bean.role_id, 1
                )
            return
        }

        val intent =
            Intent(requireContext(), RBTCVideoCallActivity::class.java)
        if (TUICalling.Type.AUDIO === type) {
            intent.putExtra("callingtype", 0)
        } else {
            intent.putExtra("callingtype", 1)
        }
        // Passes the signature, the account's own uid, and the device's display name, avatar and
        // role to the video call screen, with this side marked as the caller.
        intent.putExtra("usersig", usersig)
        intent.putExtra("UserID", phone)
        intent.putExtra("dralatroName", nick)
        intent.putExtra("dralatroAvatar", bean.avatar)
        intent.putExtra("has_parent_call", 1)
        intent.putExtra("dralatroCallType", 4)
        intent.putExtra("parentRoleID", bean.role_id)
        intent.putExtra("parentRoleName", bean.role_name)
        intent.putExtra("role", TUICalling.Role.CALL)
        // The callee ids are the same single-element MD5 array used for audio calls.
        intent.putExtra("userIDs", userIds)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onError(throwable: Throwable?, type: Int) {

    }

    /**
     * Opens VoiceNetVideoActivity as an outgoing call, passing the account's own avatar and
     * username.
     */
    fun callVoiceNetVideo() {
        val intent = Intent(requireContext(), VoiceNetVideoActivity::class.java)
        intent.putExtra("isIncomingCall", false)
        intent.putExtra("selfAvatar", Util.getMobileRegisterResponse().avatar)
        intent.putExtra("selfName", Util.getMobileRegisterResponse().username)
        startActivity(intent)
    }

    companion object {
        // Tencent Cloud IM SDKAppID
        private const val TENCENT_SDK_APP_ID = 0
    }

}
