/*
 * Stores the deadlines for the next backend check and the next user reminder; the writers take a
 * delta in milliseconds.
 */
package com.dranolio.feature.appupdate

interface AppUpdatePersister {
    fun readNextBackendRequestTime(): Long
    fun readNextUserNotifyTime(): Long
    fun writeNextBackendRequestTime(timeDeltaInMillis: Long)
    fun writeNextUserNotifyTime(timeDeltaInMillis: Long)
    fun clear()
}
