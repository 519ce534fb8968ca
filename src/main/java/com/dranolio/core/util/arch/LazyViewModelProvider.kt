package com.dranolio.core.util.arch

import androidx.lifecycle.ViewModel

import javax.inject.Provider

import kotlin.reflect.KProperty

/**
 * A lazy view model implementation that automatically creates the type of the property.
 *
 * [T] the type of the property we are lazily initializing.
 * [providerInitializer] creates the provider of the view model.
 * [viewModelRetriever] retrieves the requested type instance from that provider.
 */
class LazyViewModelProvider<T : ViewModel>(
    private var viewModelRetriever: ((Provider<T>) -> T)?,
    private var providerInitializer: (() -> Provider<T>)?
) {
    /**
     * A sentinel rather than null, so a cached null view model is not rebuilt.
     */
    private object UninitializedValue

    private var viewModel: Any? = UninitializedValue

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        if (viewModel === UninitializedValue) {
            // caches the viewModel in a lazy like way
            val factory = providerInitializer!!()
            viewModel = viewModelRetriever!!(factory)

            // clear references
            providerInitializer = null
            // Releases whatever the lambdas captured. If either call above throws, nothing is
            // cleared and the next access retries.
            viewModelRetriever = null
        }
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
