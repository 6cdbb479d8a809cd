/*
 * Base activity that inflates a data-binding layout, owns a lazily created loading dialog and
 * turns KEvent LiveData into loading, success and error callbacks. onCreate runs ARouter injection
 * and then the binding, followed by startObserve, initView and initData in that order, so
 * subclasses can use mBinding in all three. On the task root, two back presses within two seconds
 * set the application's exit flag and finish the activity.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib.mvvm.R
import com.evbelor.lib.mvvm.app.BaseApplication
import com.evbelor.lib.mvvm.utils.KEvent
import com.evbelor.lib.mvvm.view.KeyboardActivity
import com.evbelor.lib.mvvm.widget.ProgressDialog

abstract class BaseVMActivity<T : ViewDataBinding>(
    private val layoutId: Int,
    private val umTag: String = ""
) : KeyboardActivity() {

    protected lateinit var mBinding: T

    private var pressedTime: Long = 0L

    private val loadingDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = binding(layoutId)
        startObserve()
        initView()
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isTaskRoot) {
            val curTime = System.currentTimeMillis()
            // Example: presses at 10,000 ms and then 11,500 ms are 1,500 ms apart, which is not
            // over 2000, so the second press exits. A gap over 2000 shows the hint again and
            // restarts the window.
            if (curTime - pressedTime > 2000L) {
                Toast.makeText(this, R.string.exit_one_more_again, Toast.LENGTH_SHORT).show()
                pressedTime = curTime
            } else {
                BaseApplication.sPrepareExit = true
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun <V : ViewDataBinding> binding(@LayoutRes layoutId: Int): V {
        val binding: V = DataBindingUtil.setContentView(this, layoutId)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while
        // this activity is active.
        binding.lifecycleOwner = this
        return binding
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun startObserve()


    /**
     * Show Loading.
     */
    fun showLoading(msg: String) {
        loadingDialog.showLoading(msg)
    }

    /**
     * Hide Loading.
     */
    fun hideLoading() {
        loadingDialog.hideLoading()
    }


    /**
     * 处理[KEvent]：0 成功，1 失败，2 加载中。
     */
    protected fun <V> handleEvent(
        liveData: LiveData<KEvent<V>>,
        loading: ((msg: String) -> Unit) = { showLoading(it) },
        success: ((data: V) -> Unit),
        error: ((msg: String) -> Unit)
    ) {
        // Each emission is dispatched by its code, and any other code is ignored. When strId is
        // present, it is resolved with getString and takes priority over msg, which falls back to
        // an empty string.
        liveData.observe(this) {
            when (it.code) {
                KEvent.LOADING -> {
                    loading(if (it.strId != null) getString(it.strId!!) else it.msg.orEmpty())
                }
                KEvent.ERROR -> {
                    hideLoading()
                    error(if (it.strId != null) getString(it.strId!!) else it.msg.orEmpty())
                }

                KEvent.SUCCESS -> {
                    // The loading dialog is hidden before the success callback runs, and data is
                    // cast to V without a type check.
                    hideLoading()
                    @Suppress("UNCHECKED_CAST")
                    success(it.data as V)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("==>>Cur_Activity_Name", this.javaClass.simpleName)
    }
}
