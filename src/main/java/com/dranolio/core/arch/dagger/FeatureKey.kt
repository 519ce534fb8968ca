package com.dranolio.core.arch.dagger

import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Used together with `@Binds @IntoMap` to map [KClass<FeatureDependency>] with its Builder
 */
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class FeatureKey(val value: KClass<*>)
