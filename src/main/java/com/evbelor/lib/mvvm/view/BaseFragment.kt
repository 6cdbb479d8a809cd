/*
 * Base fragment that inflates a data-binding layout, styles the host activity's status bar when
 * its view is created, and starts loading once the activity exists. onCreateView sets light or
 * dark status bar mode and color, then returns the lazily inflated binding root; onActivityCreated
 * injects route arguments, retains the instance and calls loadData(). Toasts go through the host
 * activity, and the loading dialog is delegated to the host only when it is a BaseActivity.
 * handleEvent maps LiveData events to callbacks as BaseActivity does, observing with the fragment
 * as owner.
 */
package com.evbelor.lib.mvvm.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.annotation.ToastType
import com.evbelor.lib.mvvm.ext.toast
import com.evbelor.lib.mvvm.utils.KEvent
import com.evbelor.lib.mvvm.utils.KLogger
import com.jaeger.library.StatusBarUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Keep
@Deprecated(message = "使用 BaseVMFragment")
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun statusBarColor(): Int

    abstract fun statusLightMode(): Boolean

    /**
     * Lazy and never reset, so later onCreateView calls return the same root view; inflated
     * without a parent.
     */
    protected val binding: VB by lazy {
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    private fun setStatusBarColor(@ColorRes colorId: Int) {
        // Resolves the color resource to a color int and passes 0 as StatusBarUtil's alpha
        // argument.
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(requireContext(), colorId), 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (statusLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity())
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity())
        }
        setStatusBarColor(statusBarColor())
        // Below API 23 the host's status bar is also made translucent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            QMUIStatusBarHelper.translucent(requireActivity())
        }
        // Owner is the fragment itself, not its view lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens before loadData() so injected fields are set when loading starts.
        ARouter.getInstance().inject(this)
        // Keeps this instance across configuration changes, which also keeps the lazy binding.
        setRetainInstance(true)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding waits until the fragment is destroyed, not when its view is destroyed.
        binding.unbind()
    }

    /**
     * Mirrors the last value passed through setUserVisibleHint.
     */
    private var visible = false

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the hint after super has stored the new value.
        if (userVisibleHint) {
            visible = true
            onVisible()
        } else {
            visible = false
            onInvisible()
        }
    }

    /**
     * Empty hooks; visibility changes currently do nothing beyond updating visible.
     */
    private fun onVisible() {}

    private fun onInvisible() {}

    abstract fun loadData()

    /**
     * If the fragment is detached, getActivity() is null and the toast is dropped.
     */
    protected fun toastSuccess(@StringRes strId: Int?) {
        strId?.apply { getActivity()?.toast(strId, ToastType.SUCCESS) }
    }

    protected fun toastFailure(@StringRes strId: Int?) {
        strId?.apply { getActivity()?.toast(strId, ToastType.ERROR) }
    }

    protected fun toastSuccess(msg: String?) {
        msg?.apply { getActivity()?.toast(msg, ToastType.SUCCESS) }
    }

    protected fun toastFailure(msg: String?) {
        msg?.apply { getActivity()?.toast(msg, ToastType.ERROR) }
    }

    /**
     * A null or non-BaseActivity host fails the type check, so no dialog is shown.
     */
    protected fun showLoading(msg: String) {
        if (getActivity() is BaseActivity<*>) {
            (getActivity() as BaseActivity<*>).showLoading(msg)
        }
    }

    /**
     * Same host check as showLoading; otherwise nothing happens.
     */
    protected fun hideLoading() {
        if (getActivity() is BaseActivity<*>) {
            (getActivity() as BaseActivity<*>).hideLoading()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden changes are only logged.
        KLogger.d("zzz", "onHiddenChanged ->" + hidden)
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
