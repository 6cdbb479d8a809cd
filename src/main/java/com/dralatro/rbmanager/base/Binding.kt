/*
 * Builds view bindings and presenters by reflection from the generic type arguments that a
 * fragment or activity subclass passes to its base class. The binding helpers find the binding
 * class's static inflate method and call it, and getPresenter creates the presenter class through
 * a matching constructor.
 */
package com.dralatro.rbmanager.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import kotlin.reflect.full.createType
import kotlin.reflect.full.isSubtypeOf

object Binding {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> BaseViewBindingFragment<*, VB>.getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        // The runtime class must directly extend the generic base with concrete type arguments, or
        // this cast fails.
        val superClass = javaClass.genericSuperclass as ParameterizedType
        // Takes the first type argument that is a ViewBinding class; if there is none, indexing
        // [0] throws.
        val vbClass = superClass.actualTypeArguments
            .filter {
                it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
            }[0] as Class<VB>
        // Calls the static inflate(LayoutInflater, ViewGroup?, Boolean) with attachToRoot false,
        // so the view is not added to the container.
        return vbClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
            .invoke(null, inflater, container, false) as VB
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getBinding(activity: BaseExActivity<*, VB>, inflater: LayoutInflater): VB {


        try {
            val superClass = activity.javaClass.genericSuperclass as ParameterizedType
            val vbClass = superClass.actualTypeArguments
                .filter {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                }[0] as Class<VB>
            return vbClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, inflater) as VB
        } catch (e:Throwable) {
            throw e
        }
    }

    fun <PR : BasePresenter<*>, A : BaseExActivity<PR, *>, V> A.getPresenter(view: V? = null): PR? {
        // Reads the first type argument of the first supertype, so class A : BaseExActivity<P, VB>
        // yields P.
        val firstPresenterClassifier = this::class.supertypes.first().arguments.first().type!!
        @Suppress("UNCHECKED_CAST")
        val clazz = firstPresenterClassifier.classifier as KClass<PR>
        // An abstract presenter type cannot be constructed, so the result is null.
        if (clazz.isAbstract) return null

        if (view == null) {
            val noArgConstructor = clazz.constructors.firstOrNull {
                it.parameters.isEmpty()
            }
            return noArgConstructor?.call()
        } else {
            // Picks a one-parameter constructor that accepts the view's runtime type, and returns
            // null if none matches.
            val viewType = view::class.createType()
            val oneParamConstructor = clazz.constructors.firstOrNull {
                it.parameters.size == 1 && viewType.isSubtypeOf(it.parameters.first().type)
            }
            return oneParamConstructor?.call(view)
        }
    }
}
