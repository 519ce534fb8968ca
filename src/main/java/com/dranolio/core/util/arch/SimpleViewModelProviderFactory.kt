package com.dranolio.core.util.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

class SimpleViewModelProviderFactory<T : ViewModel>(
    private val provider: Provider<T>
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored: whatever provider.get() returns is cast to the requested type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return provider.get() as T
    }
}

/**
 * Creates an instance of requested type [T] scoped to this Fragment. The given [providerInitializer] is called at
 * most once, on first access of the property, and the provider it returns creates the view model.
 */
inline fun <reified T : ViewModel> Fragment.lazyViewModel(
    noinline providerInitializer: () -> Provider<T>
): LazyViewModelProvider<T> {
    return LazyViewModelProvider<T>(
        { provider ->
            val factory = SimpleViewModelProviderFactory(provider)
            // ViewModelProvider returns a model already stored for this Fragment, so the factory,
            // and thus provider, only runs when none exists yet.
            ViewModelProvider(this, factory).get(T::class.java)
        },
        providerInitializer
    )
}

/**
 * Creates an instance of requested type [T] scoped to this Activity. The given [providerInitializer] is called at
 * most once, on first access of the property, and the provider it returns creates the view model.
 */
inline fun <reified T : ViewModel> FragmentActivity.lazyViewModel(
    noinline providerInitializer: () -> Provider<T>
): LazyViewModelProvider<T> {
    return LazyViewModelProvider<T>(
        { provider ->
            val factory = SimpleViewModelProviderFactory(provider)
            // Same as the Fragment variant, but the model is scoped to the Activity.
            ViewModelProvider(this, factory).get(T::class.java)
        },
        providerInitializer
    )
}
