/*
 * Marker type for feature dependencies, each created by its Builder.
 */
package com.dranolio.core.arch.dagger

interface FeatureDependency {

    interface Builder<D : FeatureDependency> {
        fun build(): D
    }
}
