/*
 * Adds an optional one-letter hexagonal badge to an avatar view and chooses the avatar image from
 * user data. When onHexagonDetails receives the avatar hexagon's centre and radius, it places the
 * badge on that outline. It then caches the badge path, the path's bounds and an enlarged click
 * area. onDraw, the tooltip anchor and the tap listener all read those cached values. setUser
 * picks the badge letter and colour and then the image. setOnBadgeClickListener installs a gesture
 * detector that reports taps inside the click area.
 */
package com.dranolio.nutrition.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.design.Hexagon;
import com.dranolio.core.util.design.ViewUtils;
import com.dranolio.nutrition.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class UserAvatarView extends AvatarView {

  private static final int BADGE_DEFAULT_TEXT_SIZE_SP = 8;
  private static final int BADGE_HEXAGON_DEFAULT_RADIUS_DP = 8;

  private static final int BADGE_VERTEX_INDEX = 3;
  private static final int BADGE_CLICK_AREA_PADDING_DP = 10;

  public static final String BADGE_COACH_USER = "C";

  public static final String BADGE_FEATURED_ATHLETE = "F";

  private final Paint mBadgePaint = new Paint();
  private final Paint mBadgeTextPaint;
  /**
   * Radius of the badge hexagon itself, separate from the avatar hexagon radius passed to
   * onHexagonDetails.
   */
  private final int mBadgeHexagonRadiusPx;
  private float mBadgeCenterX;
  private float mBadgeCenterY;
  private boolean mBadgeEnabled;
  /**
   * Null or empty means no badge is drawn; otherwise only its first character is drawn.
   */
  private String mBadgeText;

  private final RectF mBounds = new RectF();
  /**
   * Scratch rect reused in onDraw, both for the widened clip and for the text bounds.
   */
  private final Rect mRect = new Rect();
  private Rect mBadgeClickArea = new Rect();
  private Path mBadgePath = new Path();

  private OnBadgeClickListener mBadgeClickListener;
  private GestureDetector mGestureDetector;

  public UserAvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);

    final int defaultBadgeRadiusPx = ViewUtils.dpToPx(getContext(), BADGE_HEXAGON_DEFAULT_RADIUS_DP);
    final int defaultTextSizePx = ViewUtils.spToPx(getContext(), BADGE_DEFAULT_TEXT_SIZE_SP);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView);
    // Styleable indices used: 0 badge enabled (default false), 1 badge radius, 2 text size. The
    // defaults are 8dp and 8sp converted to pixels.
    final int badgeTextSizePx = a.getDimensionPixelSize(2, defaultTextSizePx);
    mBadgeHexagonRadiusPx = a.getDimensionPixelSize(1, defaultBadgeRadiusPx);
    mBadgeEnabled = a.getBoolean(0, false);
    a.recycle();

    // Reserves one badge radius of horizontal padding on each side.
    setPadding(mBadgeHexagonRadiusPx, 0, mBadgeHexagonRadiusPx, 0);

    mBadgeTextPaint = new Paint();
    mBadgeTextPaint.setColor(Color.WHITE);
    mBadgeTextPaint.setAntiAlias(true);
    mBadgeTextPaint.setTextSize(badgeTextSizePx);
    mBadgeTextPaint.setFakeBoldText(true);
  }

  /**
   * Expands the badge bounds by 10dp on every side. The float bounds are truncated toward zero
   * first, so left 4.7 at density 2 gives 4 - 20 = -16.
   */
  private void computeBadgeClickArea() {
    final int paddingPx = ViewUtils.dpToPx(getContext(), BADGE_CLICK_AREA_PADDING_DP);
    int left = (int) mBounds.left - paddingPx;
    int right = (int) mBounds.right + paddingPx;
    int top = (int) mBounds.top - paddingPx;
    int bottom = (int) mBounds.bottom + paddingPx;

    mBadgeClickArea.set(left, top, right, bottom);
  }

  /**
   * Same choice as setImageWithUserProfile, but through this view's own image setters. A matching
   * URL sets the bundled drawable; any other URL goes to setImage with the gender drawable.
   */
  private void setDrawableForUser(Avatar user) {
    if (user.isMale()) {
      if (user.getImageUrl().equalsIgnoreCase(getResources().getString(R.string.fl_android_nut_male_url_for_hack))) {
        setImageResource(R.drawable.avatar_male);
      } else {
        setImage(user.getImageUrl(), R.drawable.avatar_male);
      }
    } else {
      if (user.getImageUrl()
          .equalsIgnoreCase(getResources().getString(R.string.fl_android_nut_female_url_for_hack))
          || user.getImageUrl()
          .equalsIgnoreCase(getResources().getString(R.string.fl_android_nut_male_url_for_hack))) {
        setImageResource(R.drawable.avatar_female);
      } else {
        setImage(user.getImageUrl(), R.drawable.avatar_female);
      }
    }
  }

  /**
   * Returns a point in the parent's coordinates by adding the view's position. It lies
   * horizontally at the badge centre and vertically at the bottom of the padded click area.
   */
  public Point getBadgeTooltipAnchorPoint() {
    final int anchorX = (int) (getX() + mBounds.centerX());
    final int anchorY = (int) (getY() + mBadgeClickArea.bottom);

    return new Point(anchorX, anchorY);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The layout preview shows the featured-athlete letter whenever badges are enabled.
    if (isInEditMode() && mBadgeEnabled) {
      mBadgeText = BADGE_FEATURED_ATHLETE;
    }

    if (TextUtils.isEmpty(mBadgeText)) {
      return;
    }

    // dont draw badge outside bounds
    if (mBounds.left < 0) {
      // A negative left such as -6 insets the rect by -6, widening the current clip 6px on both
      // sides. REPLACE makes that the clip, so the part of the badge left of the view can draw.
      canvas.getClipBounds(mRect);
      mRect.inset((int) mBounds.left, 0);
      canvas.clipRect(mRect, Region.Op.REPLACE);
    }

    canvas.drawPath(mBadgePath, mBadgePaint);

    // Text bounds are measured around the baseline, so subtracting their exact centre centres the
    // glyph on the badge. For example, badge centre (50,30) with bounds centre (3,-4) draws at
    // (47,34).
    mBadgeTextPaint.getTextBounds(mBadgeText, 0, 1, mRect);
    canvas.drawText(mBadgeText, 0, 1, mBadgeCenterX - mRect.exactCenterX(),
        mBadgeCenterY - mRect.exactCenterY(), mBadgeTextPaint);
  }

  @Override
  protected void onHexagonDetails(float centerX, float centerY, float hexagonRadiusPx) {
    // angle in radians at which the badge sits on the hexagon's outline
    final double angleRadians = 3.411592664318629;
    // Places the badge centre on the circle of the avatar hexagon's radius around its centre, at
    // the fixed angle given above.
    mBadgeCenterX = (float) (Math.cos(angleRadians) * hexagonRadiusPx + centerX);
    mBadgeCenterY = (float) (Math.sin(angleRadians) * hexagonRadiusPx + centerY);

    mBadgePath = Hexagon.generatePath(mBadgeCenterX, mBadgeCenterY, mBadgeHexagonRadiusPx);
    // The bounds must be computed before the click area, which is derived from them.
    mBadgePath.computeBounds(mBounds, true);
    computeBadgeClickArea();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Without a detector, or when the detector does not consume the event, normal view handling
    // applies.
    if ((mGestureDetector == null) || !mGestureDetector.onTouchEvent(event)) {
      return super.onTouchEvent(event);
    }

    return true;
  }

  public void setDefaultImage(Picasso picasso) {
    // Loads the bundled female drawable and uses the same drawable as placeholder.
    RequestCreator requestCreator = picasso.load(R.drawable.avatar_female);
    requestCreator.placeholder(R.drawable.avatar_female);
    requestCreator.into(this);
  }

  /**
   * The medium profile picture URL is compared with configured string resources: only the male one
   * for male users, either one for others. On a match the bundled gender drawable is loaded;
   * otherwise the URL is loaded with that drawable as placeholder. activity is only used to read
   * those strings.
   */
  public void setImageWithUserProfile(CoreUser user, Picasso picasso, Activity activity) {
    if (user.isMale()) {
      if (user.getProfilePictures().getMedium().equalsIgnoreCase(activity.getString(R.string.fl_android_nut_male_url_for_hack))) {
        RequestCreator requestCreator = picasso.load(R.drawable.avatar_male);
        requestCreator.placeholder(R.drawable.avatar_male);
        requestCreator.into(this);
      } else {
        RequestCreator requestCreator = picasso.load(user.getProfilePictures().getMedium());
        requestCreator.placeholder(R.drawable.avatar_male);
        requestCreator.into(this);
      }
    } else {
      if (user.getProfilePictures().getMedium().equalsIgnoreCase(activity.getString(R.string.fl_android_nut_male_url_for_hack))
          || user.getProfilePictures().getMedium().equalsIgnoreCase(activity.getString(R.string.fl_android_nut_female_url_for_hack))) {
        RequestCreator requestCreator = picasso.load(R.drawable.avatar_female);
        requestCreator.placeholder(R.drawable.avatar_female);
        requestCreator.into(this);
      } else {
        RequestCreator requestCreator = picasso.load(user.getProfilePictures().getMedium());
        requestCreator.placeholder(R.drawable.avatar_female);
        requestCreator.into(this);
      }
    }
  }

  public void setOnBadgeClickListener(OnBadgeClickListener badgeClickListener) {
    mBadgeClickListener = badgeClickListener;
    // A null listener drops the detector, so touches go straight to the default handling.
    if (badgeClickListener == null) {
      mGestureDetector = null;
    } else {
      mGestureDetector = new GestureDetector(getContext(), new BadgeClickGestureListener());
    }
  }

  public void setUser(Avatar user) {
    // Cleared first so a previous user's badge never carries over, even when this user has no
    // image.
    mBadgeText = "";
    if (user == null || user.getImageUrl() == null) {
      setImageResource(R.drawable.stripe);
      return;
    }

    // Badges appear only when enabled by attribute, and featured athlete takes priority over
    // active coach. A user with neither keeps empty text and gets no badge.
    if (mBadgeEnabled) {
      if (user.isFeaturedAthlete()) {
        mBadgeText = BADGE_FEATURED_ATHLETE;
        mBadgePaint.setColor(getResources().getColor(android.R.color.black));
      } else if (user.hasActiveCoach()) {
        mBadgeText = BADGE_COACH_USER;
        mBadgePaint.setColor(getResources().getColor(android.R.color.holo_blue_bright));
      }
    }

    setDrawableForUser(user);
  }

  /**
   * An interface that defines how to handle a user click on the avatar's badge.
   */
  public interface OnBadgeClickListener {
    void onBadgeClick();
  }

  /**
   * An interface that specifies what the bean passed to {@link #setUser(Avatar)}
   * must be able to provide.
   */
  public interface Avatar {
    String getImageUrl();

    boolean isMale();

    boolean isFeaturedAthlete();

    boolean hasActiveCoach();
  }
  private class BadgeClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDown(MotionEvent event) {
      // Claiming the down only inside the click area lets touches elsewhere fall through to the
      // default handling.
      return mBadgeClickArea.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
      // A tap fires only when a listener is set, a badge is currently shown and the release point
      // is inside the click area.
      if ((mBadgeClickListener != null) && !TextUtils.isEmpty(mBadgeText)
          && mBadgeClickArea.contains((int) event.getX(), (int) event.getY())) {
        mBadgeClickListener.onBadgeClick();
        return true;
      }
      return false;
    }
  }
}
