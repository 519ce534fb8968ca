package com.dranolio.core.arch.dagger

import javax.inject.Scope

/**
 * Marked object should follow life cycle of a [Fragment].
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
