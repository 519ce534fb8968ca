/*
 * Gives a parallax swipe: the active page's root moves against the scroll while its foreground
 * views move with it, and the neighbouring page shifts only its background views. Each page's
 * holder comes from the PeterlaxPagerAdapter. The page at position 0 becomes the active item, and
 * the drawing order flips with swipe direction. Page width is read once in a posted runnable, so
 * every translation is zero until that runs. Callers report settling and idle states, which switch
 * paging off and on.
 */
package com.dranolio.core.util.view.peterlax;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.dranolio.core.util.view.DeactivatableViewPager;

public class PeterlaxTransformer implements ViewPager.PageTransformer {
    /**
     * Fraction of the swipe spent in the linear phase, and also the fraction of page width used as
     * the largest eased shift.
     */
    private static final float PETERLAX_FACTOR = 0.3f;

    private final PeterlaxPagerAdapter mPagerAdapter;
    private final DeactivatableViewPager mViewPager;
    private final Interpolator mInterpolator;

    private boolean mIsReverseDrawingEnabled;

    private int mPageWidth;
    private float mMaxTranslationX;
    private int mActiveItem;

    private boolean mIsSettling;

    public PeterlaxTransformer(final DeactivatableViewPager viewPager, PeterlaxPagerAdapter pagerAdapter) {
        mIsReverseDrawingEnabled = false;
        mInterpolator = new AccelerateDecelerateInterpolator();

        mViewPager = viewPager;
        mPagerAdapter = pagerAdapter;

        viewPager.post(new Runnable() {
            @Override
            public void run() {
                mPageWidth = viewPager.getWidth();
                mMaxTranslationX = mPageWidth * PETERLAX_FACTOR;
            }
        });
    }

    /**
     * Switches the pager to reverse drawing order when the active page moves right and back when
     * it moves left. The flag avoids re-registering on every frame, and position 0 leaves the
     * order unchanged.
     */
    private void checkDrawingOrder(final float position) {
        if (position > 0 && !mIsReverseDrawingEnabled) {
            mViewPager.setPageTransformer(true, this);
            mIsReverseDrawingEnabled = true;
        } else if (position < 0 && mIsReverseDrawingEnabled) {
            mViewPager.setPageTransformer(false, PeterlaxTransformer.this);
            mIsReverseDrawingEnabled = false;
        }
    }

    private void transformActivePage(PeterlaxPagerAdapter.PageViewHolder pageViewHolder, float position) {
        float translationX;

        // Linear phase: with width 1000 and position 0.2, translationX is 200, so the root gets
        // -200 and the foreground views +200.
        if (Math.abs(position) <= PETERLAX_FACTOR) {
            translationX = position * mPageWidth;

            pageViewHolder.getParentView().setTranslationX(- translationX);

            for (View view : pageViewHolder.getForegroundViews()) {
                view.setTranslationX(translationX);
            }
        } else {
            if (mIsSettling) {
                // Disable ViewPager paging, so we can't accidentally skip pages while animating.
                mViewPager.setPagingEnabled(false);
            }

            // Eased phase: position 0.3 gives progress 1 and a shift of 300, which meets the
            // linear phase. Position 0.65 gives progress 0.5, eased to 0.5, which is a shift of
            // 150, and position 1 gives 0.
            float progress = (1f - Math.abs(position)) / (1f - PETERLAX_FACTOR);

            translationX = mInterpolator.getInterpolation(progress) * mMaxTranslationX * Math.signum(position);

            pageViewHolder.getParentView().setTranslationX(- translationX);

            for (View view : pageViewHolder.getForegroundViews()) {
                view.setTranslationX(translationX);
            }
        }
    }

    private void transformNextPage(PeterlaxPagerAdapter.PageViewHolder pageViewHolder, float position) {
        float translationX;

        // With width 1000, position 0.8 shifts the backgrounds by 200 and position 0.7 by 300.
        // Below 0.7 the eased branch starts at that same 300 and falls to 0 at position 0.
        if (Math.abs(position) >= (1f - PETERLAX_FACTOR)) {
            translationX = (Math.signum(position) - position) * mPageWidth;

            for (View view : pageViewHolder.getBackgroundViews()) {
                view.setTranslationX(translationX);
            }
        } else {
            float progress = Math.abs(position) / (1f - PETERLAX_FACTOR);

            translationX = mInterpolator.getInterpolation(progress) * mMaxTranslationX * Math.signum(position);

            for (View view : pageViewHolder.getBackgroundViews()) {
                view.setTranslationX(translationX);
            }
        }
    }

    public void setActiveItem(int activeItem) {
        mActiveItem = activeItem;
    }

    /**
     * Reactivates paging once the ViewPager is idle.
     */
    public void setIsIdle(boolean isIdle) {
        if (isIdle) {
            mViewPager.setPagingEnabled(true);
        }
    }

    /**
     * While settling, paging is disabled during the active page's animation, so the user
     * can't accidentally skip pages.
     */
    public void setIsSettling(boolean isSettling) {
        mIsSettling = isSettling;
    }

    @Override
    public void transformPage(View page, float position) {
        PeterlaxPagerAdapter.PageViewHolder pageViewHolder;

        // Looks up the holder registered by the PeterlaxPagerAdapter for this page.
        pageViewHolder = mPagerAdapter.getPageViewHolder(page);

        // Set the active position of the ViewPager.
        if (position == 0f) {
            // A page resting at 0 becomes the active item, and paging is re-enabled even if
            // settling had disabled it.
            setActiveItem(pageViewHolder.getPosition());

            mViewPager.setPagingEnabled(true);
        }

        // Pages more than one width away are left untouched.
        if (Math.abs(position) <= 1f) {
            if (pageViewHolder.getPosition() == mActiveItem) {
                checkDrawingOrder(position);

                transformActivePage(pageViewHolder, position);
            } else {
                transformNextPage(pageViewHolder, position);
            }
        }
    }
}
