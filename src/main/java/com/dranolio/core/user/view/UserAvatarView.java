/*
 * Draws an avatar with an optional bitmap badge on top and turns taps on that badge into listener
 * callbacks. When the parent reports the hexagon's geometry, onHexagonDetails places a small badge
 * hexagon on its circumcircle, stores its box in bounds and derives a padded click area from it.
 * onDraw paints the badge bitmap into bounds. The gesture detector, present only while a listener
 * is set, checks touches against the click area. badgeEnabled gates both the drawing and setBadge,
 * so a badge set while disabled is dropped.
 */
package com.dranolio.core.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dranolio.core.ui.graphics.BitmapUtils;
import com.dranolio.core.ui.view.AvatarView;
import com.dranolio.core.user.R;
import com.dranolio.core.user.models.AvatarDescription;
import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.util.design.Hexagon;
import com.dranolio.core.util.design.ViewUtils;

public final class UserAvatarView extends AvatarView {

    private static final int BADGE_HEXAGON_DEFAULT_RADIUS_DP = 8;
    private static final int BADGE_DEFAULT_TEXT_SIZE_SP = 8;
    /**
     * Box of the badge hexagon, refreshed by onHexagonDetails. The draw rectangle, the click area
     * and the tooltip anchor all derive from it.
     */
    private final RectF bounds = new RectF();

    private Bitmap badgeImage;

    private final int badgeHexagonRadiusPx;

    @SuppressWarnings("FieldCanBeLocal")
    private static final int BADGE_VERTEX_INDEX = 3;

    private boolean badgeEnabled;
    // click handling
    private Rect badgeClickArea = new Rect();
    private static final int BADGE_CLICK_AREA_PADDING_DP = 10;
    private GestureDetector gestureDetector;
    private OnBadgeClickListener badgeClickListener;
    /**
     * True only while a real badge image is loaded; taps on the badge area are ignored otherwise.
     */
    private boolean hasBadge;

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int defaultBadgeRadiusPx = ViewUtils.dpToPx(getContext(), BADGE_HEXAGON_DEFAULT_RADIUS_DP);
        int defaultTextSizePx = ViewUtils.spToPx(getContext(), BADGE_DEFAULT_TEXT_SIZE_SP);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView);
        int badgeTextSize = attributes.getDimensionPixelSize(R.styleable.UserAvatarView_badgeTextSize,
                defaultTextSizePx);
        badgeHexagonRadiusPx = attributes.getDimensionPixelSize(R.styleable.UserAvatarView_badgeRadius,
                defaultBadgeRadiusPx);
        badgeEnabled = attributes.getBoolean(R.styleable.UserAvatarView_badgeEnabled, true);

        attributes.recycle();

        // Reserves one badge radius of horizontal padding on each side. Changing badgeEnabled
        // later does not change this padding.
        if (badgeEnabled) {
            setPadding(badgeHexagonRadiusPx, 0, badgeHexagonRadiusPx, 0);
        }

        Paint badgeTextPaint = new Paint();
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setAntiAlias(true);
        badgeTextPaint.setTextSize(badgeTextSize);
        badgeTextPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (badgeEnabled) {
            if (badgeImage != null) {
                canvas.drawBitmap(badgeImage, null, bounds, null);
            }
        }
    }

    @Override
    protected void onHexagonDetails(float hexCenterX, float hexCenterY, float hexCircumcircleRadius) {
        // angle in radians from the hexagon center to the badge position
        double badgeAngle = 3.411592664318629;
        // The badge hexagon's centre is the point at badgeAngle on the avatar hexagon's
        // circumcircle: cos and sin of the angle, scaled by the radius and offset by the centre.
        Path badgeHexagon = Hexagon.generatePath(
                (float) (Math.cos(badgeAngle) * hexCircumcircleRadius + hexCenterX),
                (float) (Math.sin(badgeAngle) * hexCircumcircleRadius + hexCenterY),
                badgeHexagonRadiusPx);
        badgeHexagon.computeBounds(bounds, true);
        // The click area is recomputed after bounds changes so that it follows the badge position.
        computeBadgeClickArea();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps consumed by the badge listener stop here; everything else reaches the base view's
        // handling.
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private class BadgeClickGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event only inside the click area lets other down events fall
            // through to the base view's touch handling.
            return badgeClickArea.contains((int) e.getX(), (int) e.getY());
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            boolean capture = false;
            // Fires only when a listener exists, a badge is shown and the tap lands in the padded
            // area.
            if (badgeClickListener != null && hasBadge && badgeClickArea.contains((int) e.getX(), (int) e.getY())) {
                badgeClickListener.onBadgeClick();
                capture = true;
            }
            return capture;
        }
    }

    private void computeBadgeClickArea() {
        // Grows bounds by 10dp on each side. At density 3 that is 30px, so a badge left edge at 20
        // becomes -10.
        int padding = ViewUtils.dpToPx(getContext(), BADGE_CLICK_AREA_PADDING_DP);
        int left = (int) bounds.left - padding;
        int right = (int) bounds.right + padding;
        int top = (int) bounds.top - padding;
        int bottom = (int) bounds.bottom + padding;

        badgeClickArea.set(left, top, right, bottom);
    }

    public void setBadge(@NonNull Badge badge) {
        // Disabled badges and NO_BADGE both clear the image, so NO_BADGE's zero drawable is never
        // loaded.
        if (badgeEnabled && badge != Badge.NO_BADGE) {
            hasBadge = true;
            this.badgeImage = BitmapUtils.toBitmap(ContextCompat.getDrawable(getContext(), badge.drawable));
        } else {
            hasBadge = false;
            badgeImage = null;
        }
    }

    public void setDescription(int imageResId, Badge badge) {
        setBadge(badge);
        setImageResource(imageResId);
    }

    public void setDescription(String url, Badge badge, @DrawableRes int placeholder) {
        setBadge(badge);
        setImage(url, placeholder);
    }

    /**
     * A null image URL shows the stripe image and leaves the current badge untouched. Otherwise
     * the placeholder follows gender, with the genderless one used for any other value.
     */
    public void setDescription(@NonNull AvatarDescription avatarDescription) {
        if (avatarDescription.getImageUrl() != null) {
            setBadge(avatarDescription.getBadge());
            int placeholder = R.drawable.avatar_no_gender;
            if (avatarDescription.getGender() == Gender.MALE) {
                placeholder = R.drawable.avatar_male;
            } else if (avatarDescription.getGender() == Gender.FEMALE) {
                placeholder = R.drawable.avatar_female;
            }
            setImage(avatarDescription.getImageUrl(), placeholder);
        } else {
            setImageResource(R.drawable.stripe);
        }
    }

    public void enableBadge(boolean enable) {
        // Only flips the flag. Padding and any loaded image stay as they are, and onDraw and
        // setBadge read the new value.
        this.badgeEnabled = enable;
    }

    /**
     * Because the detector is created only with a listener, onTouchEvent skips badge handling
     * entirely when none is set.
     */
    public void setOnBadgeClickListener(OnBadgeClickListener listener) {
        badgeClickListener = listener;
        if (listener == null) {
            gestureDetector = null;
        } else {
            gestureDetector = new GestureDetector(getContext(), new BadgeClickGestureListener());
        }
    }

    public Point getBadgeTooltipAnchorPoint() {
        // Uses the badge centre x and the click-area bottom, shifted by the view's own position so
        // the point is in the parent's coordinates.
        return new Point((int) (bounds.centerX() + getX()),
                (int) (badgeClickArea.bottom + getY()));
    }

    public enum Badge {
        NO_BADGE(0),
        HAS_COACH(R.drawable.badge_coach),
        EMPTY_USER(R.drawable.badge_plus),
        REGISTERED_USER(R.drawable.badge_check);

        private final int drawable;

        Badge(int drawableId) {
            this.drawable = drawableId;
        }
    }

    public interface OnBadgeClickListener {
        void onBadgeClick();
    }
}
