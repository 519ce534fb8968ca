/*
 * Option view that stacks a BarView indicator above a square number label, both from an inflated
 * layout, and shows a day count in both. The count starts from an XML attribute and can be changed
 * with setNumDays, which keeps the label, the bars and the stored value in step.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dranolio.core.ui.R;
import com.dranolio.core.util.view.CheckableLinearLayout;

public class TrainingDaysOptionView extends CheckableLinearLayout {

    /**
     * Child views looked up once in init after inflation; onMeasure and setNumDays use them
     * directly.
     */
    private BarView mIndicator;
    private SquareTextView mDaysText;
    private int mNumDays;

    public TrainingDaysOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // Inflates into this view, so the indicator and label become its children and can be found
        // by id.
        inflate(context, R.layout.layout_training_days_option, this);
        mIndicator = (BarView) findViewById(R.id.indicator_view);
        mDaysText = (SquareTextView) findViewById(R.id.text_number);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TrainingDaysOptionView);
        // Defaults to 5 days when the daysCount attribute is missing.
        int barCount = a.getInteger(R.styleable.TrainingDaysOptionView_daysCount, 5);
        a.recycle();

        setNumDays(barCount);
    }

    public int getNumDays() {
        return mNumDays;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children get the full offered width as an exact size, while the height spec is
        // passed through unchanged.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY);
        mIndicator.measure(parentWidthMeasureSpec, heightMeasureSpec);
        mDaysText.measure(parentWidthMeasureSpec, heightMeasureSpec);
        // The height is the sum of the two children, matching the vertical stacking; the width is
        // whatever the parent offered, even if that spec was not exact.
        int totalHeight = mIndicator.getMeasuredHeight() + mDaysText.getMeasuredHeight();
        setMeasuredDimension(parentWidth, totalHeight);
    }

    /**
     * Updates the label text, the number of bars and the stored count together, so getNumDays
     * matches what is shown.
     */
    public void setNumDays(int dayCount) {
        mDaysText.setText(String.valueOf(dayCount));
        mIndicator.setBarCount(dayCount);
        mNumDays = dayCount;
    }
}
