package com.dranolio.core.arch.workmanager

import androidx.work.ListenableWorker
import kotlin.reflect.KClass

/**
 * Associates a provider method with the worker class it creates.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
