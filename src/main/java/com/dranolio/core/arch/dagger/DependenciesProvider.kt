/*
 * Resolves feature dependencies from a map of class keys to builder providers, calling get and
 * then build on every lookup.
 */
package com.dranolio.core.arch.dagger

import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * Responsible for instantiating the feature dependencies.
 */
class DependenciesProvider(
    private val featureMap: Map<Class<*>, @JvmSuppressWildcards Provider<FeatureDependency.Builder<*>>>
) {

    @Suppress("UNCHECKED_CAST")
    operator fun <D : FeatureDependency> get(type: KClass<*>): D {
        val builder = featureMap[type.java]?.get()
        // A missing key or a failed cast both end in an IllegalStateException.
        return builder?.build() as? D
            ?: error("Dependency not found. Did you mark ${type.java.canonicalName} with @FeatureKey in the integration module?")
    }
}
