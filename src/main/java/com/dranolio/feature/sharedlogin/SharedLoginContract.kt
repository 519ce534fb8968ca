/*
 * Defines the content URI and column layout that paired apps use to share a login through a
 * content provider. getAuthority turns the calling app's id into the counterpart app's provider
 * authority, so each app queries the other app's provider. LOGIN holds the selection string,
 * column names and column indices that the provider and the reader must agree on.
 */
package com.dranolio.feature.sharedlogin

import android.net.Uri

object SharedLoginContract {
    private const val SCHEME = "content"
    private const val PROVIDER_NAME = ".login.provider"
    private const val APPLICATION_BW_RELEASE = "com.dranolio.lite"
    private const val APPLICATION_BW_DEBUG = "com.dranolio.debug"
    private const val APPLICATION_NUT_RELEASE = "com.dranolio.nutrition"
    private const val APPLICATION_NUT_DEBUG = "com.dranolio.nutrition.debug"

    @JvmStatic
    fun getAuthority(requestApplicationId: String): Uri {
        return Uri.Builder()
                .scheme(SCHEME)
                .authority(resolveAuthorityName(requestApplicationId) + PROVIDER_NAME)
                .build()
    }

    // Maps an application id to the id of the counterpart app whose provider is queried
    private fun resolveAuthorityName(applicationId: String): String? {
        return when (applicationId) {
            APPLICATION_NUT_DEBUG -> APPLICATION_BW_DEBUG
            APPLICATION_NUT_RELEASE -> APPLICATION_BW_RELEASE
            APPLICATION_BW_RELEASE -> APPLICATION_NUT_RELEASE
            APPLICATION_BW_DEBUG -> APPLICATION_NUT_DEBUG
            else -> null
        }
    }

    internal object LOGIN {
        const val SELECTION_LOGIN = "login"
        const val COLUMN_USER = "USER"
        const val COLUMN_REFRESH_TOKEN = "REFRESH_TOKEN"
        /**
         * These indices must follow the order of the columns in the provider's MatrixCursor, which
         * is USER first and REFRESH_TOKEN second.
         */
        const val COLUMN_USER_INDEX = 0
        const val COLUMN_REFRESH_TOKEN_INDEX = 1
    }
}
