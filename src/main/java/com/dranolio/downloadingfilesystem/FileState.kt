/*
 * Models each state a file can be in, keyed by a string id, as a sealed hierarchy so a Kotlin when
 * over FileState or Download can be exhaustive without an else branch. The Download branch groups
 * the in-flight and failed states, each also carrying the source url and an optional name.
 */
package com.dranolio.downloadingfilesystem

sealed class FileState {
    abstract val id: String

    data class NotRequested(override val id: String) : FileState()

    sealed class Download : FileState() {

        data class Starting(
            override val id: String,
            val url: String,
            override val name: String?
        ) : Download()

        data class Enqueued(
            override val id: String,
            val url: String,
            override val name: String?
        ) : Download()

        /**
         * Declared on Download so code holding any download state can read name; Available and
         * Missing have their own name outside this contract.
         */
        abstract val name: String?
        data class InProgressWithoutDetails(
            override val id: String,
            val url: String,
            override val name: String?,
        ) : Download()

        data class InProgress(
            override val id: String,
            val url: String,
            override val name: String?,
            val bytesDownloaded: Long,
            val fileSize: Long
        ) : Download()

        data class Failed(
            override val id: String,
            val url: String,
            override val name: String?,
            val errorType: ErrorType
        ) : Download() {
            enum class ErrorType {
                NOT_FOUND_ON_SERVER, SERVER_ERROR, NOT_ENOUGH_STORAGE_SPACE, STORAGE, NETWORK_CONNECTION, UNKNOWN
            }
        }
    }

    /**
     * Only Available holds a local file path.
     */
    data class Available(
        override val id: String,
        val url: String,
        val absolutePathToFile: String,
        val name: String?
    ) : FileState()

    data class Missing(
        override val id: String,
        val url: String,
        val name: String?
    ) : FileState()
}
