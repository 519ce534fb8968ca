/*
 * Reads a raw resource's duration through one MediaMetadataRetriever kept until dispose is called.
 * getDuration can be called repeatedly, and dispose releases the retriever.
 */
package com.dranolio.core.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.RawRes;

import java.io.IOException;

/**
 * This class fetches meta information of a media file, e.g. its duration.
 */
public class MetaInformationDurationFetcher {

    private MediaMetadataRetriever mMetadataRetriever;

    public MetaInformationDurationFetcher() {
        mMetadataRetriever = new MediaMetadataRetriever();
    }

    public void dispose () {
        try {
            mMetadataRetriever.release();
        } catch (IOException e) {
            // Ignore it
        }
    }

    public int getDuration(Context context, @RawRes int resId) throws IOException {
        AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(resId);

        try {
            // Offset and length select the resource's bytes within the file the descriptor points
            // into.
            mMetadataRetriever.setDataSource(descriptor.getFileDescriptor(),
                    descriptor.getStartOffset(), descriptor.getLength());

            String metaInformation = mMetadataRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            // The duration key gives milliseconds as text. A missing or empty value yields 0,
            // while non-numeric text throws NumberFormatException.
            return TextUtils.isEmpty(metaInformation) ? 0 : Integer.parseInt(metaInformation);
        } finally {
            descriptor.close();
        }
    }
}
