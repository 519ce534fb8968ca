/*
 * Shows one label pinned to the left and another pinned to the right on one line, each a TextView
 * built only when first touched. Every setter and getter calls ensureLeftText or ensureRightText,
 * which builds and adds the child; onMeasure and onLayout skip any child not yet built. The left
 * text is measured first against the full width, and the right text gets what remains and
 * ellipsizes at its end. Text appearance ids come from XML and apply only to children built after
 * they are read.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

import com.dranolio.core.ui.R;
import com.dranolio.core.util.design.ViewUtils;

import androidx.core.widget.TextViewCompat;

public class DoubleTextView extends CustomLayout {

    private static final int PADDING_BETWEEN_TEXTS_DP = 16;

    private TextView mLeftTextView;
    private TextView mRightTextView;

    /**
     * Read in the XML constructor before any child is built; with the Context-only constructor
     * they stay 0.
     */
    private int mLeftTextAppearanceStyleId;
    private int mRightTextAppearanceStyleId;

    public DoubleTextView(Context context) {
        super(context);
    }

    /**
     * Runs on first access only, so the appearance id must already be set; it is applied just this
     * once.
     */
    private void ensureLeftText() {
        if (mLeftTextView == null) {
            mLeftTextView = new TextView(getContext());
            TextViewCompat.setTextAppearance(mLeftTextView, mLeftTextAppearanceStyleId);
            mLeftTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mLeftTextView.setSingleLine();
            // Children take on this layout's drawable state, such as pressed, so state-based text
            // colours follow the whole row.
            mLeftTextView.setDuplicateParentStateEnabled(true);
            final int paddingBetweenTexts = ViewUtils.dpToPx(getContext(), PADDING_BETWEEN_TEXTS_DP);
            // Right padding keeps a 16dp gap between the left text and the right text.
            mLeftTextView.setPadding(0, 0, paddingBetweenTexts, 0);

            LayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                    .MATCH_PARENT);
            addView(mLeftTextView, params);
        }
    }

    private void ensureRightText() {
        if (mRightTextView == null) {
            mRightTextView = new TextView(getContext(), null);
            mRightTextView.setTextAppearance(getContext(), mRightTextAppearanceStyleId);
            mRightTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mRightTextView.setSingleLine();
            mRightTextView.setEllipsize(TextUtils.TruncateAt.END);
            mRightTextView.setDuplicateParentStateEnabled(true);

            LayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                    .MATCH_PARENT);
            addView(mRightTextView, params);
        }
    }

    /**
     * Calling a getter creates and adds the child if it is missing.
     */
    public CharSequence getLeftText() {
        ensureLeftText();
        return mLeftTextView.getText();
    }

    public CharSequence getRightText() {
        ensureRightText();
        return mRightTextView.getText();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLeftTextView != null) {
            layoutView(mLeftTextView,
                    getPaddingLeft(), getPaddingTop(),
                    mLeftTextView.getMeasuredWidth(), mLeftTextView.getMeasuredHeight());
        }
        if (mRightTextView != null) {
            // r and l are in the parent's coordinates, so r - l is this view's width and the right
            // text ends at the right padding: l 0, r 300, measured width 80 and padding 16 place
            // it at 204.
            layoutView(mRightTextView,
                    r - mRightTextView.getMeasuredWidth() -
                            getPaddingRight() - l, getPaddingTop(),
                    mRightTextView.getMeasuredWidth(), mRightTextView.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int leftTextWidth = 0;
        int leftTextHeight = 0;
        if (mLeftTextView != null) {
            measureChildWithMargins(mLeftTextView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            leftTextWidth = getMeasuredWidthWithMargins(mLeftTextView);
            leftTextHeight = getMeasuredHeightWithMargins(mLeftTextView);
        }

        if (mRightTextView != null) {
            // Passing leftTextWidth as width already used leaves the right text only the remaining
            // space, where it ellipsizes; leftTextHeight becomes the taller of the two children.
            measureChildWithMargins(mRightTextView, widthMeasureSpec, leftTextWidth, heightMeasureSpec, 0);
            leftTextHeight = Math.max(leftTextHeight, getMeasuredHeightWithMargins(mRightTextView));
        }

        // Width is the spec size whatever its mode, while height wraps the taller child plus
        // vertical padding.
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = getPaddingTop() + leftTextHeight + getPaddingBottom();
        this.setMeasuredDimension(width, height);
    }

    public void setLeftIcon(@DrawableRes int res) {
        ensureLeftText();
        mLeftTextView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        // Icon and text are separated by the default_space dimension, truncated to whole pixels.
        final float defaultSpace = getResources().getDimension(R.dimen.default_space);
        mLeftTextView.setCompoundDrawablePadding((int) defaultSpace);
    }

    public void setLeftText(int resId) {
        ensureLeftText();
        mLeftTextView.setText(resId);
    }

    public void setLeftText(CharSequence text) {
        ensureLeftText();
        mLeftTextView.setText(text);
    }

    public void setLeftTextStyle(@StyleRes int style) {
        ensureLeftText();
        TextViewCompat.setTextAppearance(mLeftTextView, style);
    }

    public void setRightIcon(@DrawableRes int res) {
        ensureRightText();
        mRightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        final float defaultSpace = getResources().getDimension(R.dimen.default_space);
        mRightTextView.setCompoundDrawablePadding((int) defaultSpace);
    }

    public void setRightText(CharSequence fileSizeFormatted) {
        ensureRightText();
        mRightTextView.setText(fileSizeFormatted);
    }

    public void setRightText(int resId) {
        ensureRightText();
        mRightTextView.setText(resId);
    }

    public void setRightTextStyle(@StyleRes int style) {
        ensureRightText();
        TextViewCompat.setTextAppearance(mRightTextView, style);
    }

    public DoubleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView);
        // Style ids are read before setLeftText and setRightText, so the children those calls
        // build pick up the XML appearances; finally recycles the TypedArray even if a lookup
        // throws.
        try {
            mLeftTextAppearanceStyleId = a.getResourceId(R.styleable.DoubleTextView_dtvLeftTextStyle, 0);
            mRightTextAppearanceStyleId = a.getResourceId(R.styleable.DoubleTextView_dtvRightTextStyle, 0);

            String leftText = a.getString(R.styleable.DoubleTextView_leftText);
            if (leftText != null) {
                setLeftText(leftText);
            }

            String rightText = a.getString(R.styleable.DoubleTextView_rightText);
            if (rightText != null) {
                setRightText(rightText);
            }

            final int leftIcon = a.getResourceId(R.styleable.DoubleTextView_leftIcon, 0);
            if (leftIcon != 0) {
                setLeftIcon(leftIcon);
            }

            final int rightIcon = a.getResourceId(R.styleable.DoubleTextView_rightIcon, 0);
            if (rightIcon != 0) {
                setRightIcon(rightIcon);
            }
        } finally {
            a.recycle();
        }
    }
}
