/*
 * Creates ViewModels for ViewModelProvider by looking up the requested class in a map of
 * providers.
 */
package com.dranolio.core.arch.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact class match is found; an unregistered class throws
        // IllegalArgumentException.
        val provider = viewModels[modelClass] ?: throw IllegalArgumentException("model class $modelClass not found")
        return provider.get() as T
    }
}
