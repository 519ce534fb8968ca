package com.dranolio.core.util.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * View lifecycle aware implementation for lazy property.
 */
private class FragmentViewLifecycleLazy<T>(
    private val lifecycleOwnerAccessor: () -> LifecycleOwner,
    private val initializerBlock: () -> T
) : Lazy<T>, DefaultLifecycleObserver {

    /**
     * A private sentinel, so a null result from initializerBlock still counts as initialized.
     */
    private object UninitializedValue
    private var _value: Any? = UninitializedValue

    override val value: T
        get() {
            if (_value !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST")
                return _value as T
            }

            // The owner is read before initializing. If that read throws, no value is cached
            // without an observer to clear it.
            val lifecycle = lifecycleOwnerAccessor().lifecycle

            _value = initializerBlock()
            lifecycle.addObserver(this)

            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    override fun onDestroy(owner: LifecycleOwner) {
        // Resetting makes the next access rebuild the value for the new view and register again.
        _value = UninitializedValue
        lifecycleOwnerAccessor().lifecycle.removeObserver(this)
    }
}

/**
 * Lazy property bound to the view lifecycle of this Fragment: the value is dropped when the view is destroyed and
 * created again on the next access.
 */
fun <T> Fragment.lazyViewLifecycle(initializerBlock: () -> T): Lazy<T> =
    FragmentViewLifecycleLazy({ viewLifecycleOwner }, initializerBlock)
