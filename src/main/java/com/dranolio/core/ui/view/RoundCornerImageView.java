/*
 * Loads images with Picasso into itself, rounding the corners by a radius from an XML attribute.
 * Each setImage overload builds a request that rounds, fits and centre-crops; the overloads differ
 * in source and in what is shown while loading or on failure.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dranolio.core.ui.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RoundCornerImageView extends AppCompatImageView {

    /**
     * Corner radius in pixels from the imageCornerRadius attribute; 0 when the attribute is
     * missing.
     */
    private final float imageCornerRadius;

    public RoundCornerImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray arr =
                context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
        imageCornerRadius = arr.getDimension(R.styleable.RoundCornerImageView_imageCornerRadius, 0);
        arr.recycle();

    }

    /**
     * Loads from a URL, showing a plain black drawable both while loading and on error.
     */
    public void setImage(final String imageCoverUrl) {
        final Context context = this.getContext();
        final ColorDrawable defaultImage = new ColorDrawable(
                ContextCompat.getColor(context, android.R.color.black));
        final RequestCreator requestCreator = Picasso.get().load(imageCoverUrl);
        // Margin 0 means the rounded shape covers the whole bitmap.
        requestCreator.transform(new RoundedTransformation(imageCornerRadius, 0));
        // fit() makes Picasso wait until the view has a size and resize to it, so centerCrop fills
        // the view.
        requestCreator.fit().centerCrop();
        requestCreator.placeholder(defaultImage).error(defaultImage);
        requestCreator.into(this);
    }

    /**
     * Same as the URL variant but uses the given drawable resource as both the placeholder and the
     * error image.
     */
    public void setImage(final String imageCoverUrl, final int defaultImageRes) {
        final RequestCreator requestCreator = Picasso.get().load(imageCoverUrl);
        requestCreator.transform(new RoundedTransformation(imageCornerRadius, 0));
        requestCreator.fit().centerCrop();
        requestCreator.placeholder(defaultImageRes).error(defaultImageRes);
        requestCreator.into(this);
    }

    /**
     * Loads a drawable resource; no placeholder or error image is set here.
     */
    public void setImage(final int drawableImageCover) {
        final RequestCreator requestCreator = Picasso.get().load(drawableImageCover);
        requestCreator.transform(new RoundedTransformation(imageCornerRadius, 0));
        requestCreator.fit().centerCrop();
        requestCreator.into(this);
    }
}
