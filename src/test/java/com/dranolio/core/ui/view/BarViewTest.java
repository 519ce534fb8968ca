/*
 * Hosts a BarView with null attributes in a Robolectric activity and checks its size. It fills the
 * parent's width, and its height is five units per bar plus three per gap. The second test
 * measures, lays out and draws the view with a highlighted bar count, using its default colours.
 */
package com.dranolio.core.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bars of a training-days option, laid out and drawn with the view's default attributes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BarView bars = new BarView(activity, null);

    @Test
    public void theBarsSpanTheirParentAndFollowTheBarCount() {
        activity.setContentView(bars, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling the main looper runs the pending layout pass, so the sizes below are set.
        shadowOf(Looper.getMainLooper()).idle();
        // The width carries no state bits, such as a measure spec's mode.
        assertEquals(((View) bars.getParent()).getWidth(), bars.getMeasuredWidthAndState());
        // Robolectric's default density is 1, so dp and pixels coincide in this sum.
        assertEquals(5 * 5 + 4 * 3, bars.getHeight()); // 5 bars of 5dp with 3dp gaps

        bars.setBarCount(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Two bars with one gap give 2 × 5 + 3 = 13; idling above runs the new layout that the
        // count change causes.
        assertEquals(2 * 5 + 3, bars.getHeight());
    }

    @Test
    public void barsWithoutColourAttributesDrawWithAHighlight() {
        bars.setHighlightedBarCount(2);
        // An exact width of 100 and an unspecified height let the view choose its height from the
        // bar count, which then sizes the layout and the bitmap.
        bars.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bars.layout(0, 0, 100, bars.getMeasuredHeight());
        bars.draw(new Canvas(Bitmap.createBitmap(100, bars.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }
}
