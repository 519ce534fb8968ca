/*
 * Lists the states a tracked file can be in, each paired with an integer code so the state can be
 * stored as a number and read back.
 */
package com.dranolio.downloadingfilesystem.trackedfile

enum class TrackedFileState(internal val intRepresentation: Int) {
    AVAILABLE(0),
    MISSING(1),
    FAILED_STORAGE(2),
    FAILED_NOT_ENOUGH_STORAGE_SPACE(3),
    FAILED_NETWORK_CONNECTION(4),
    FAILED_SERVER_ERROR(5),
    FAILED_NOT_FOUND_ON_SERVER(6),
    FAILED_UNKNOWN(7),
    IN_PROGRESS(8),
    SCHEDULED(9);

    companion object {
        /**
         * Maps a stored code back to its state and mirrors intRepresentation, so a new state needs
         * a branch here too. Any code outside 0..9 throws IllegalArgumentException.
         */
        fun from(byte: Int) = when (byte) {
            0 -> AVAILABLE
            1 -> MISSING
            2 -> FAILED_STORAGE
            3 -> FAILED_NOT_ENOUGH_STORAGE_SPACE
            4 -> FAILED_NETWORK_CONNECTION
            5 -> FAILED_SERVER_ERROR
            6 -> FAILED_NOT_FOUND_ON_SERVER
            7 -> FAILED_UNKNOWN
            8 -> IN_PROGRESS
            9 -> SCHEDULED
            else -> throw IllegalArgumentException("Don't know how to parse $byte")
        }
    }
}
