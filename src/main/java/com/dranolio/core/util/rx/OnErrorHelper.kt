/*
 * Supplies error handlers for Rx subscribers, as lambdas or as Consumers: some throw the error
 * wrapped in an exception, some pass it to the current thread's uncaught exception handler, and
 * some log it with Timber and carry on.
 */
@file:JvmName("OnErrorHelper")

package com.dranolio.core.util.rx

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * @see [OnErrorCrashException]
 */
fun crash(): (Throwable) -> Unit = { throw OnErrorCrashException(it) }

/**
 * @see [OnErrorCrashAppException]
 */
fun crashApp(): (Throwable) -> Unit = { crashApp(OnErrorCrashAppException(it)) }

/**
 * @see [crashApp]
 */
fun crashAppConsumer(): Consumer<Throwable> = Consumer { crashApp(OnErrorCrashAppException(it)) }

/**
 * @see [crash]
 */
fun crashConsumer(): Consumer<Throwable> = Consumer { throw OnErrorCrashException(it) }

fun logAndIgnore(): (Throwable) -> Unit = Timber::e

/**
 * @see [logAndIgnore]
 */
fun logAndIgnoreConsumer(): Consumer<Throwable> = Consumer<Throwable>(Timber::e)

/**
 * Calls the current thread's uncaught exception handler directly instead of throwing, so the error
 * does not travel back through the caller.
 */
fun crashApp(throwable: Throwable) {
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
}
