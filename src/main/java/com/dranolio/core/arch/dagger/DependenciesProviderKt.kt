/*
 * Lets activities, fragments and services fetch a feature dependency from an application
 * implementing HasDependenciesProvider, passing the reified dependency class on to the
 * ContextWrapper version.
 */
package com.dranolio.core.arch.dagger

import android.app.Activity
import android.app.Service
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * Request feature dependencies within the Application object.
 */
fun <D : FeatureDependency> ContextWrapper.requestDependency(type: KClass<*>): D {
    val app = applicationContext
    // Any other application type fails here with an IllegalStateException.
    if (app !is HasDependenciesProvider) {
        error("Application should implement HasDependenciesProvider")
    } else {
        return app.dependenciesProvider()[type]
    }
}

inline fun <reified F : Fragment, reified D : FeatureDependency> F.requestDependency(): D {
    // Goes through the host activity, so a detached fragment throws.
    return requireActivity().requestDependency(D::class)
}

inline fun <reified A : Activity, reified D : FeatureDependency> A.requestDependency(): D {
    return requestDependency(D::class)
}

inline fun <reified S : Service, reified D : FeatureDependency> S.requestDependency(): D {
    return requestDependency(D::class)
}
