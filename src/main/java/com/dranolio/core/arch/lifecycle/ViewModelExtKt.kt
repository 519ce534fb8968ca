package com.dranolio.core.arch.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Retrieves [androidx.lifecycle.ViewModel](Android ViewModel) instance from [Fragment]'s [ViewModelStore].
 */
inline fun <reified T : ViewModel> Fragment.injectViewModel(
    factory: ViewModelProvider.Factory
): T = ViewModelProvider(this, factory).get(T::class.java)

/**
 * Retrieves [androidx.lifecycle.ViewModel](Android ViewModel) instance from [FragmentActivity]'s [ViewModelStore].
 */
inline fun <reified T : ViewModel> FragmentActivity.injectViewModel(
    factory: ViewModelProvider.Factory
): T = ViewModelProvider(this, factory).get(T::class.java)
