/*
 * Serves FileProvider content queries but returns a LegacyCompatCursorWrapper around the parent's
 * cursor.
 */
package com.dranolio.core.util.fileprovider;

import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

/**
 * {@link FileProvider} that wraps query results in a {@link LegacyCompatCursorWrapper}.
 */
public class LegacyFileProvider extends FileProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // The query arguments pass unchanged to the parent, and only the resulting cursor is
        // wrapped.
        return new LegacyCompatCursorWrapper(super.query(uri, projection, selection, selectionArgs, sortOrder));
    }
}
