/*
 * Fragment base that inflates its ViewBinding by reflection on the subclass's type arguments.
 * After inflation it calls initView, then initData, then initListener, and it returns the binding
 * root as the fragment view. The binding is cleared in onDestroyView. The old layout-id and
 * loadData hooks are turned into no-ops.
 */
package com.dralatro.rbmanager.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseViewBindingFragment<T : BaseExPresenter<*>, R : ViewBinding> : BaseFragment<T>() {

    protected var mViewBinding: R? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This cast works only when the concrete fragment directly extends this class with
        // concrete type arguments; a class one level further down gets a plain Class here and the
        // cast throws.
        val bindingClass = javaClass.genericSuperclass as ParameterizedType
        // the first type argument that is a ViewBinding class supplies the static inflate method
        val bindingViewClass =
            bindingClass.actualTypeArguments.filterIsInstance<Class<*>>()
                .filter { ViewBinding::class.java.isAssignableFrom(it) }[0]
        // inflate(LayoutInflater, ViewGroup, boolean) is static, so null is the invoke target;
        // false keeps the view unattached because the fragment manager adds the returned root
        // itself.
        bindingViewClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, inflater, container, false).also {
            mViewBinding = it as R
        }
        // Runs after mViewBinding is set, so these hooks can use the binding.
        initView()
        initData()
        initListener()


        return mViewBinding?.root
    }

    @Deprecated("use initView no argu instead", ReplaceWith("initView() "))
    override fun initView(rootView: View) {
        super.initView(rootView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not hold the destroyed view; mViewBinding is only non-null
        // between onCreateView and onDestroyView.
        mViewBinding = null
    }

    open fun initView() {}

    @Deprecated("不要再使用这个方法了，使用initData()代替")
    override fun loadData() {
    }

    /**
     * -1 because the layout comes from the binding, not from a resource id.
     */
    @Deprecated("不要再使用这个方法了，有ViewBingding了")
    override fun provideContentViewId() = -1
}
