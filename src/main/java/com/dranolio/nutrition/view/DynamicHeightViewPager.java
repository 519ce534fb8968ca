/*
 * ViewPager whose height follows the page on screen and blends between two page heights while the
 * user swipes. A page-change listener tracks the settled page, the neighbour being revealed and
 * the fraction scrolled, and asks for a new layout. onMeasure then measures both page views at
 * their natural height and mixes the two heights through a HeightTransformer. Page views come from
 * the nested Adapter, which records every view it instantiates by position, and setAdapter accepts
 * only that Adapter.
 */
package com.dranolio.nutrition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dranolio.core.util.view.DeactivatableViewPager;

public class DynamicHeightViewPager extends DeactivatableViewPager {

    public interface HeightTransformer {
        int getHeight(int heightFrom, int heightTo, float offset);
    }

    private int currentPosition;
    /**
     * -1 means no neighbour; getViewForPosition(-1) then returns null and the height comes from
     * the current page alone.
     */
    private int nextPosition = -1;
    private boolean sameHeight;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to nextPosition.
     */
    private float offset;
    private HeightTransformer heightTransformer = new LinearHeightTransformer();

    public DynamicHeightViewPager(Context context) {
        super(context);
        init();
    }

    public DynamicHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Zero pixels means a page sits exactly in place, so that page becomes current and
                // the swipe state is reset.
                if (positionOffsetPixels == 0) {
                    setPagingEnabled(true);
                    currentPosition = position;
                    nextPosition = -1;
                    offset = 0;
                    sameHeight = false;
                } else if (position == currentPosition) {
                    nextPosition = currentPosition + 1;
                    offset = positionOffset;
                } else {
                    nextPosition = position;
                    offset = 1 - positionOffset;
                }
                // When both pages share a height, relayout is skipped until the pager settles and
                // sameHeight is cleared.
                if (!sameHeight) {
                    requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Paging is switched off while the pager animates and switched back on when a page
                // lands exactly.
                if (state == SCROLL_STATE_SETTLING) {
                    setPagingEnabled(false);
                }
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isInEditMode() || getAdapter() == null) {
            return;
        }

        // This cast is safe only because setAdapter rejects anything other than an Adapter.
        Adapter adapter = (Adapter) getAdapter();

        View current = adapter.getViewForPosition(currentPosition);
        View next = adapter.getViewForPosition(nextPosition);

        if(current == null) {
            // No view for the current position; keep the default measurement.
            return;
        }

        // An UNSPECIFIED height lets the page report its natural height instead of the pager's
        // current height.
        current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int measuredHeight;

        if (next != null) {
            next.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int heightFrom = current.getMeasuredHeight();
            int heightTo = next.getMeasuredHeight();

            measuredHeight = heightTransformer.getHeight(heightFrom, heightTo, offset);
            // Remembered so the listener can skip requestLayout while the height does not change.
            sameHeight = heightFrom == heightTo;
        } else {
            measuredHeight = current.getMeasuredHeight();
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight);

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // A null adapter also fails this check and throws.
        if (!(adapter instanceof Adapter)) {
            throw new IllegalArgumentException(
                    "This class can only be used with a DynamicHeightViewPager.Adapter!"
            );
        }

        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // Keeps the page used by onMeasure in step with jumps made in code.
        currentPosition = item;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        currentPosition = item;
    }

    public void setHeightTransformer(HeightTransformer heightTransformer) {
        // Passing null restores the linear default.
        if(heightTransformer != null) {
            this.heightTransformer = heightTransformer;
        } else {
            this.heightTransformer = new LinearHeightTransformer();
        }
    }

    private static class LinearHeightTransformer implements HeightTransformer {
        @Override public int getHeight(int heightFrom, int heightTo, float offset) {
            // Going from 100 to 300 at offset 0.25 gives 300*0.25 + 100*0.75 = 150.
            return (int) ((heightTo * offset) + (heightFrom * (1F - offset)));
        }
    }

    public static abstract class Adapter extends PagerAdapter {

        /**
         * Holds only pages between instantiateItem and destroyItem, so positions that are not
         * instantiated return null.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public abstract View createViewForPosition(ViewGroup container, int position);

        @Override
        public boolean isViewFromObject(View view, Object objectCandidate) {
            return view == objectCandidate;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createViewForPosition(container, position);
            container.addView(view);

            views.put(position, view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            views.remove(position);
        }

        protected View getViewForPosition(int position) {
            return views.get(position);
        }
    }
}
