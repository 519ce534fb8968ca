/*
 * Reads a whole file from the app's assets as UTF-8 text through Okio. The finally block closes
 * the buffered source, which also closes the opened asset stream, even when reading fails.
 */
package com.dranolio.core.util;

import android.content.Context;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class Assets {

    private Assets() {
    }

    private static Source sourceFromAssets(Context context, String path) throws IOException {
        return Okio.source(context.getResources().getAssets().open(path));
    }

    public static String stringFromAssets(Context context, String path) throws IOException {
        BufferedSource source = Okio.buffer(sourceFromAssets(context, path));
        try {
            return source.readByteString().utf8();
        } finally {
            source.close();
        }
    }
}
