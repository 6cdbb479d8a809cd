/*
 * Gives fragments a data-binding layout, runs subclass setup hooks once the view exists, and
 * routes loading, success and error events from LiveData to the host activity's loading indicator
 * and to caller callbacks. onCreateView injects router fields and then inflates the binding.
 * onViewCreated calls initView, initData and startObserve in that order. onDestroyView clears the
 * binding, so mBinding works only between onCreateView and onDestroyView.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib.mvvm.utils.KEvent
import com.evbelor.lib.mvvm.view.BaseActivity

/**
 * layoutId goes both to the Fragment constructor and to the data-binding inflation in
 * onCreateView; umTag defaults to an empty string.
 */
abstract class BaseVMFragment<out T : ViewDataBinding>(
    private val layoutId: Int,
    private val umTag: String = ""
) :
    Fragment(layoutId) {

    //View binding
    private var _binding: T? = null

    //get View binding
    val mBinding get() = _binding!!

    private fun <V : ViewDataBinding> binding(
        inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup?
    ): V {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflate: V = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        // Layout expressions bound to LiveData use this fragment as their lifecycle owner.
        inflate.lifecycleOwner = this
        return inflate
    }

    abstract fun initView()

    abstract fun initData()

    open abstract fun startObserve()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflation, so router-supplied fields are filled before initView
        // and initData read them.
        ARouter.getInstance().inject(this)
        _binding = binding(inflater, layoutId, container)
        return mBinding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up before data loading starts and before observers are registered.
        initView()
        initData()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (umTag.isNotEmpty()) {
        }
        // javaClass is the runtime subclass, so the log names the concrete fragment.
        LogUtils.d("==>>Cur_Fragment_Name", javaClass.name)
    }

    override fun onPause() {
        super.onPause()
        if (umTag.isNotEmpty()) {
        }
    }

    protected fun showLoading(msg: String?) {
        // A null activity, or a host of any other type, falls into the empty branch and no
        // indicator is shown.
        when (val act = activity) {
            is BaseActivity<*> -> {
                act.showLoading(msg.orEmpty())
            }
            is BaseVMActivity<*> -> {
                act.showLoading(msg.orEmpty())
            }
            else -> {

            }
        }
    }

    protected fun hideLoading() {
        when (val act = activity) {
            is BaseActivity<*> -> {
                act.hideLoading()
            }
            is BaseVMActivity<*> -> {
                act.hideLoading()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, mBinding throws until the next onCreateView.
        _binding = null
    }


    /**
     * 统一处理一些event state，省的每个页面需要写大量的代码处理
     */
    protected fun <T> handleEvent(
        liveData: LiveData<KEvent<T>>,
        loading: (String) -> Unit = { msg -> showLoading(msg) },
        success: (T) -> Unit,
        error: (String) -> Unit
    ) {
        // The fragment's view is the observer owner, so updates only arrive while the view is at least started.
        liveData.observe(viewLifecycleOwner) { event ->
            // code: 2 = loading, 0 = success, 1 = error
            when (event.code) {
                KEvent.LOADING -> {
                    // A string resource id takes precedence over msg, and a null msg becomes an
                    // empty string.
                    loading(if (event.strId != null) getString(event.strId!!) else event.msg.orEmpty())
                }

                KEvent.SUCCESS -> {
                    // The indicator is hidden before the caller's callback runs; event codes other
                    // than the three handled here are ignored.
                    hideLoading()
                    @Suppress("UNCHECKED_CAST")
                    success(event.data as T)
                }
                KEvent.ERROR -> {
                    hideLoading()
                    error(if (event.strId != null) getString(event.strId!!) else event.msg.orEmpty())
                }
            }
        }
    }

}
