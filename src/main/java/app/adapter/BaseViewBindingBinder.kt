/*
 * Builds item view bindings by reflection: it climbs the binder's generic superclasses to find the
 * ViewBinding class named as a type argument, then calls that class's static inflate method. The
 * subclass hook runs on each new binding before it is returned, and pageInterface exposes the host
 * of the owning AppAdapter.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.ixnovik.adapter.AppAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingBinder<T, VB : ViewBinding> : QuickViewBindingItemBinder<T, VB>() {
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VB {
        // 沿继承链向上查找第一个是 ViewBinding 子类的泛型参数
        var checkClass: Class<*> = javaClass
        var bindingClass: Class<*>? = null
        // Each pass checks one level of the hierarchy, starting at the concrete binder, and stops
        // at the first matching type argument in declaration order.
        while (bindingClass == null) {
            val superclass = checkClass.genericSuperclass
            if (superclass is ParameterizedType) {
                for (type in superclass.actualTypeArguments) {
                    when (type) {
                        is Class<*> -> if (ViewBinding::class.java.isAssignableFrom(type)) {
                            //泛型参数本身是 ViewBinding 的子类
                            bindingClass = type
                            break
                        }

                        is ParameterizedType -> {
                            val rawType = type.rawType
                            if (rawType is Class<*> && ViewBinding::class.java.isAssignableFrom(rawType)) {
                                //参数化类型的原始类型是 ViewBinding 的子类
                                bindingClass = rawType
                                break
                            }
                        }
                    }
                }
            }
            // If no level names a ViewBinding type, the climb reaches a class whose superclass is
            // null and this cast throws.
            checkClass = checkClass.superclass as Class<*>
        }
        val method = bindingClass!!.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // The receiver is null because generated inflate is static; passing false leaves attaching
        // the view to the caller.
        val binding = method.invoke(null, inflater, parent, false) as VB
        onViewBindingCreated(binding)
        return binding
    }

    open fun onViewBindingCreated(binding: VB) {

    }

    /**
     * Throws IllegalArgumentException when the binder belongs to any adapter other than
     * AppAdapter.
     */
    val pageInterface: AdapterHost
        get() = when (val adapter = adapter) {
            is AppAdapter -> adapter.pageInterface
            else -> throw IllegalArgumentException("can only obtain PageInterface in AppAdapter")
        }
}
