/*
 * Loads images into an ImageView with Picasso; when given ImageUrls, it first picks a URL by
 * screen density.
 */
package com.dranolio.nutrition.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.dranolio.nutrition.recipe.webservice.model.ImageUrls;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageUrls imageUrls, ImageView imageView) {
        String url = selectImageSize(imageView.getContext(), imageUrls);
        load(url, imageView);
    }

    /**
     * A densityDpi below 240 picks low, 240 to 399 picks medium, and 400 or more picks high; for
     * example, 320 dpi gives medium.
     */
    private static String selectImageSize(Context context, ImageUrls imageUrls) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        final int density = metrics.densityDpi;
        final String url;
        if (density < 240) {
            url = imageUrls.low();
        } else if (density < 400) {
            url = imageUrls.medium();
        } else {
            url = imageUrls.high();
        }
        return url;
    }

    public static void load(String url, ImageView imageView) {
        RequestCreator request = Picasso.get()
                .load(url);

        // fit() waits for the view to be measured and resizes the image to its bounds; centerCrop
        // then fills those bounds and trims the overflow.
        request.fit();
        request.centerCrop();

        request.into(imageView);
    }
}
