/*
 * Base activity that inflates a data-binding layout, styles the status bar and turns LiveData
 * events into loading, success and error callbacks. onCreate branches first: if AppStatusManager
 * reports the app was killed, it routes to the splash path and skips all setup; otherwise it
 * injects route arguments, styles the status bar, sets the binding's lifecycle owner and context,
 * then calls load(). showLoading, hideLoading and handleEvent share one lazily created
 * ProgressDialog, which onDestroy hides before unbinding. Back on the task root needs two presses
 * within 2000 ms to finish.
 */
package com.evbelor.lib.mvvm.view

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.R
import com.evbelor.lib.mvvm.annotation.ToastType
import com.evbelor.lib.mvvm.ext.toast
import com.evbelor.lib.mvvm.utils.AppStatusManager
import com.evbelor.lib.mvvm.utils.KEvent
import com.evbelor.lib.mvvm.widget.ProgressDialog
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Keep
@Deprecated(message = "使用 BaseVMActivity")
abstract class BaseActivity<VB : ViewDataBinding> : KeyboardActivity() {

    /**
     * Assigned only in the non-killed branch of onCreate, just before load() runs.
     */
    protected lateinit var context: Context

    abstract fun getLayoutId(): Int

    abstract fun statusBarColor(): Int

    abstract fun statusLightMode(): Boolean

    /**
     * Lazy: the first read inflates getLayoutId() and makes it the activity's content view, so
     * that happens when onCreate first touches binding.
     */
    protected val binding: VB by lazy {
        DataBindingUtil.setContentView(this, getLayoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When killed, the activity navigates away and load() is never called.
        if (AppStatusManager.appStatusIsKilled()) {
            ARouter.getInstance().build(AppStatusManager.splashPath).navigation()
        } else {
            ARouter.getInstance().inject(this)
            ImmersionBar.with(this).apply {
                statusBarColor(this@BaseActivity.statusBarColor())
                // Passing true asks for dark status bar text.
                statusBarDarkFont(this@BaseActivity.statusLightMode())
            }.init()
            // Below API 23 the status bar is also made translucent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                QMUIStatusBarHelper.translucent(this)
            }
            binding.lifecycleOwner = this
            context = this
            // Runs last, so binding, lifecycle owner and context are all set when a subclass
            // loads.
            load()
        }
    }

    abstract fun load()

    /**
     * A null id or message shows nothing.
     */
    protected fun toastSuccess(@StringRes strId: Int?) {
        strId?.apply { toast(strId, ToastType.SUCCESS) }
    }

    protected fun toastFailure(@StringRes strId: Int?) {
        strId?.apply { toast(strId, ToastType.ERROR) }
    }

    protected fun toastSuccess(msg: String?) {
        msg?.apply { toast(msg, ToastType.SUCCESS) }
    }

    protected fun toastFailure(msg: String?) {
        msg?.apply { toast(msg, ToastType.ERROR) }
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        binding.unbind()
    }

    /**
     * One dialog per activity, created on the first showLoading or hideLoading call.
     */
    private val loadingDialog: ProgressDialog by lazy { ProgressDialog(this) }

    fun showLoading(msg: String) {
        loadingDialog.showLoading(msg)
    }

    fun hideLoading() {
        loadingDialog.hideLoading()
    }

    private companion object {
        class FinishHandler : Handler()
    }

    /**
     * Created on the first delayFinish call, bound to the calling thread's Looper.
     */
    private val fHandler: FinishHandler by lazy { FinishHandler() }

    /**
     * Finishes the activity 200 ms after the call.
     */
    fun delayFinish() {
        fHandler.postDelayed({
            finish()
        }, 200)
    }

    /**
     * Time of the last counted back press in ms; starting at 0 makes the first press always toast.
     */
    private var pressedTime: Long = 0
    override fun onBackPressed() {
        if (isTaskRoot) {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 toasts and stores 10000; a press at 11500 (diff 1500)
            // finishes; one at 12500 instead (diff 2500) toasts again.
            if (currentTime - pressedTime > 2000) {
                val string = getString(R.string.exit_one_more_again)
                toast(string)
                pressedTime = currentTime
            } else {
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The message for ERROR and LOADING is the strId string if set, else msg, else an empty
     * string; codes other than the three shown are ignored.
     */
    protected fun <T> handleEvent(
            liveData: LiveData<KEvent<T>>,
            loading: (msg: String) -> Unit = { showLoading(it) },
            success: (data: T?) -> Unit,
            error: (msg: String) -> Unit = { toastFailure(it) }
    ) {
        liveData.observe(this) {
            when (it.code) {
                KEvent.SUCCESS -> {
                    hideLoading()
                    success(it.data)
                }
                KEvent.ERROR -> {
                    hideLoading()
                    error((it.strId?.let { s -> getString(s) } ?: it.msg.orEmpty()))
                }
                KEvent.LOADING -> {
                    loading((it.strId?.let { s -> getString(s) } ?: it.msg.orEmpty()))
                }
            }
        }
    }

}
