/*
 * Declares storage for tracked files: writes (insert-or-update, state change, delete,
 * transactional blocks) and reads that return Flowable lists, including lookup by a single id,
 * which yields a list rather than a nullable item.
 */
package com.dranolio.downloadingfilesystem.trackedfile

import io.reactivex.Flowable

interface TrackedFileStore {
    fun insertOrUpdate(trackedFile: TrackedFile)
    fun updateState(id: String, state: TrackedFileState)
    fun executeInTransaction(block: () -> Unit)
    fun getById(id: String): Flowable<List<TrackedFile>>
    fun getAllById(ids: List<String>): Flowable<List<TrackedFile>>
    fun getAllWithTag(tag: String): Flowable<List<TrackedFile>>
    fun getAllFileIds(): Flowable<List<String>>
    fun delete(id: String)
}
