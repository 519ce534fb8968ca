/*
 * Reads the counterpart app's shared login by querying its content provider with the login
 * selection. It then parses the returned row's JSON columns with Gson into a user and a refresh
 * token. SharedLoginData comes back only from a cursor of exactly one row whose two columns are
 * non-null and parse to non-empty values. Every other outcome yields null.
 */
package com.dranolio.feature.sharedlogin

import android.content.Context
import android.database.Cursor

import com.dranolio.core.user.auth.model.RefreshToken
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.feature.sharedlogin.data.SharedLoginData
import com.google.gson.Gson

import timber.log.Timber
class SharedLoginRequestsImpl(
    private val context: Context,
    private val applicationId: String,
    private val gson: Gson
) : SharedLoginRequests {

    override fun requestLogin(): SharedLoginData? {
        val URI = SharedLoginContract.getAuthority(applicationId)
        val selectionSharedLogin = SharedLoginContract.LOGIN.SELECTION_LOGIN

        // The cursor is null when no provider answers or the selection is not recognised. use
        // closes it after reading, and it also tolerates null.
        val result: Cursor? = context.contentResolver.query(URI, null, selectionSharedLogin, null, null)
        return result.use {
            Timber.d("Shared login result from $URI: ${result?.count}")
            result?.run {
                // A count of 0 means the other app has no stored credentials. More than one row is
                // also rejected.
                if (count == 1) getSharedLoginData(this) else null
            }
        }
    }

    private fun getSharedLoginData(cursor: Cursor): SharedLoginData? {
        // Moves from the before-first position onto the single row, which getString requires.
        cursor.moveToNext()
        val USER_INDEX = SharedLoginContract.LOGIN.COLUMN_USER_INDEX
        val REFRESH_TOKEN_INDEX = SharedLoginContract.LOGIN.COLUMN_REFRESH_TOKEN_INDEX

        // A missing column stops the read before any JSON parsing.
        if (cursor.getString(USER_INDEX) == null || cursor.getString(REFRESH_TOKEN_INDEX) == null) return null

        val userJson = cursor.getString(USER_INDEX)
        val refreshTokenJson = cursor.getString(REFRESH_TOKEN_INDEX)

        val user = gson.fromJson(userJson, CoreUser::class.java)
        val refreshToken = gson.fromJson(refreshTokenJson, RefreshToken::class.java)

        // Comparing against the EMPTY sentinels rejects placeholder values that parsed without
        // error.
        if (isValid(user) && isValid(refreshToken)) {
            Timber.d("Shared login valid $user")
            return SharedLoginData(
                    sharedUser = user,
                    sharedRefreshToken = refreshToken
            )
        }
        Timber.d("Shared login invalid $user")
        return null
    }

    private fun isValid(refreshToken: RefreshToken?) =
        !(refreshToken == null || refreshToken == RefreshToken.EMPTY)

    private fun isValid(user: CoreUser?) = !(user == null || user == CoreUser.EMPTY_USER)
}
