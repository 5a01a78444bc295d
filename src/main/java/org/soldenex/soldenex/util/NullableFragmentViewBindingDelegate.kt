/*
 * Delegates a fragment property to a view binding that is created lazily from the fragment's
 * current view and cached. When there is no view, the property reads as null. The init block hooks
 * each view lifecycle so the cache is dropped when that view is destroyed. getValue rebinds
 * whenever the cached binding's root is not the fragment's current view.
 */
package org.soldenex.soldenex.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

class NullableFragmentViewBindingDelegate<T : ViewBinding>(val fragment: Fragment, val viewBindingFactory: (View) -> T) {

    private var binding: T? = null


    init {
        // The view-lifecycle observer is registered when the fragment is created, so binding is
        // cleared each time the fragment's view is destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Every new view lifecycle gets its own destroy observer, so recreated views are
                // covered.
                fragment.viewLifecycleOwnerLiveData.observe(fragment){viewLifecycleOwner->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver{
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return try {
            // A stale binding from an earlier view has a different root, so it fails this check
            // and is rebuilt. With no view, the result is null.
            binding.takeIf { binding?.root == fragment.view } ?: run {
                fragment.view?.let {
                    val viewBinding = viewBindingFactory(it)
                    binding = viewBinding
                    viewBinding
                }
            }
        }catch (ex: Exception){
            // A factory that throws makes the property read as null instead of crashing the
            // caller.
            null
        }
    }
}

/**
 * Typical use: private val binding by nullableViewBinding(SomeBinding::bind).
 */
fun <T: ViewBinding> Fragment.nullableViewBinding(viewBindingFactory: (View) -> T): NullableFragmentViewBindingDelegate<T> {
    return NullableFragmentViewBindingDelegate(this, viewBindingFactory)
}
