package com.dranolio.core.util.rx

/**
 * General exception for [OnErrorHelper.crashApp]
 */
class OnErrorCrashAppException(throwable: Throwable) : Exception(throwable)
