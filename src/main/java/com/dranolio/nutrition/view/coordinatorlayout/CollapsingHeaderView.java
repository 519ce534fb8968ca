package com.dranolio.nutrition.view.coordinatorlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;

/**
 * A header row with a title, an optional subtitle and an icon whose activated state marks a cooked
 * item. Child views are bound after inflation, so the bind methods need a finished inflate. Text
 * setters hide a view rather than show an empty one.
 */
public class CollapsingHeaderView extends LinearLayout {

    @BindView(R.id.toolbar_title) TextView title;
    @BindView(R.id.toolbar_subtitle) TextView subTitle;
    @BindView(R.id.cookedIcon) View cookedIcon;

    public CollapsingHeaderView(Context context) {
        super(context);
    }

    public CollapsingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CollapsingHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only once inflation is finished, so the three fields stay null until this
        // bind runs.
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    public void bindTo(String title) {
        // Passes an empty subtitle to hide it. The line after then hides the icon that the
        // three-argument call made visible, so the two lines must stay in this order.
        bindTo(title, "", false);
        cookedIcon.setVisibility(View.GONE);
    }

    public void bindTo(String title, String subTitle, boolean cooked) {
        hideOrSetText(this.title, title);
        hideOrSetText(this.subTitle, subTitle);
        cookedIcon.setVisibility(View.VISIBLE);
        cookedIcon.setActivated(cooked);
    }

    private void hideOrSetText(TextView view, String text) {
        // Null or empty text hides the view. Non-empty text is set and makes the view visible.
        if (text == null || "".equals(text)) {
            view.setVisibility(GONE);
        } else {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public View getCookedIcon() {
        return cookedIcon;
    }

    /**
     * Changes only the activated state and leaves the icon's visibility as it is.
     */
    public void setCooked(boolean cooked) {
        cookedIcon.setActivated(cooked);
    }
}
