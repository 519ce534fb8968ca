/*
 * Shows a date as a relative date string built by DateTimeUtil from a DateTimeStringProvider made
 * from the view's context. Every constructor creates the provider, so setDate can be called on any
 * instance.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranolio.core.util.DateTimeStringProvider;
import com.dranolio.core.util.DateTimeUtil;

import java.util.Date;

public class RelativeDateTextView extends AppCompatTextView {

    /**
     * Created once per view from its context and passed to every setDate call.
     */
    private DateTimeStringProvider stringProvider;

    public RelativeDateTextView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        stringProvider = new DateTimeStringProvider(context);
    }

    /**
     * Replaces the current text; the wording comes entirely from
     * DateTimeUtil.getRelativeDateString.
     */
    public void setDate(Date date) {
        setText(DateTimeUtil.getRelativeDateString(stringProvider, date));
    }

    public RelativeDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelativeDateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
