/*
 * Exposes this app's stored login to the counterpart app through a content provider. onCreate
 * injects Gson via the provider's context, which must implement SharedLoginClient. query answers
 * only the login selection. It loads credentials from shared preferences, serialises the user and
 * refresh token to JSON and returns them as one row, or returns an empty cursor when anything is
 * missing. The write operations change nothing: update and delete report 0 rows and insert returns
 * Uri.EMPTY.
 */
package com.dranolio.feature.sharedlogin.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import com.dranolio.core.user.auth.SharedPrefsCredentialsPersister
import com.dranolio.feature.sharedlogin.SharedLoginContract.LOGIN
import com.dranolio.feature.sharedlogin.di.SharedLoginClient
import com.google.gson.Gson

import javax.inject.Inject

class SharedLoginProvider : ContentProvider() {

    @Inject
    lateinit var gson: Gson

    /**
     * If the context does not implement SharedLoginClient, the cast throws. Injection here must
     * finish before query uses gson.
     */
    override fun onCreate() = true.also {
        val component = context as SharedLoginClient

        component.buildSharedLogin()
            .inject(this)
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ) = 0

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = when (selection) {
        // Any other selection returns null, which the reader treats as no login.
        LOGIN.SELECTION_LOGIN -> loginQuery()
        else -> null
    }

    private fun loginQuery(): Cursor {
        // A new persister for each query reads whatever credentials are stored at that moment.
        val persister = SharedPrefsCredentialsPersister(context, gson)

        val loadedInformation = persister.load()

        val loginColumn = arrayOf(LOGIN.COLUMN_USER, LOGIN.COLUMN_REFRESH_TOKEN)
        val cursor = MatrixCursor(loginColumn)

        // A row is added only when both values exist. Otherwise the empty cursor gives a count of
        // 0, and the reader returns null.
        if (loadedInformation != null && loadedInformation.refreshToken != null && loadedInformation.user != null) {
            val gsonToken = gson.toJson(loadedInformation.refreshToken)
            val gsonUser = gson.toJson(loadedInformation.user)
            cursor.newRow()
                .add(LOGIN.COLUMN_USER, gsonUser)
                .add(LOGIN.COLUMN_REFRESH_TOKEN, gsonToken)
        }

        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.EMPTY

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    /**
     * An empty MIME type is returned for every URI.
     */
    override fun getType(uri: Uri): String = ""
}
