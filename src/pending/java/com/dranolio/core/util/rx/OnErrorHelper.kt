@file:JvmName("OnErrorHelper")

package com.dranolio.core.util.rx

import j5.d_2
import u8.a_2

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
fun crashAppConsumer(): d_2<Throwable> = d_2 { crashApp(OnErrorCrashAppException(it)) }

/**
 * @see [crash]
 */
fun crashConsumer(): d_2<Throwable> = d_2 { throw OnErrorCrashException(it) }

fun logAndIgnore(): (Throwable) -> Unit = a_2::f

/**
 * @see [logAndIgnore]
 */
fun logAndIgnoreConsumer(): d_2<Throwable> = d_2<Throwable>(a_2::f)

/**
 * Hands the throwable straight to the current thread's uncaught exception handler instead of
 * throwing it. If that handler returns, execution continues after this call.
 */
fun crashApp(throwable: Throwable) {
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
}
