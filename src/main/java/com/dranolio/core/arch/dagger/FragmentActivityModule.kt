package com.dranolio.core.arch.dagger

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import dagger.Binds
import dagger.Module

/**
 * Helper module to remap [FragmentActivity] to [Activity], with that you should be able
 * to inject both [Activity] and [FragmentActivity] in your classes.
 */
@Module
interface FragmentActivityModule {

    /**
     * Needs a FragmentActivity binding in the graph; Activity requests receive that same instance.
     */
    @Binds
    fun bindActivity(fragmentActivity: FragmentActivity): Activity
}
