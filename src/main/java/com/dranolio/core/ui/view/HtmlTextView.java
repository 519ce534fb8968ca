/*
 * Shows its text as formatted HTML by parsing, once at construction, whatever text the view was
 * created with, for example from the layout XML. Text set later through setText is shown as given,
 * not parsed.
 */
package com.dranolio.core.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
        init();
    }

    /**
     * Each constructor calls this after super, so any text from the attributes is already set when
     * it is parsed.
     */
    private void init() {
        // From API 24 the flagged overload is used with legacy mode; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setText(Html.fromHtml(getText().toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            //noinspection deprecation
            setText(Html.fromHtml(getText().toString()));
        }
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
