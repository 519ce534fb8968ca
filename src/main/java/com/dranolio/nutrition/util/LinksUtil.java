/*
 * Rebuilds a Spanned so that every ClickableSpan leads to one shared listener, with the tapped
 * link's text stored as the view's tag.
 */
package com.dranolio.nutrition.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinksUtil {

    public static Spanned linkClickableSpans(Spanned spanned, final View.OnClickListener listener) {
        // The builder is made from plain text, so only the ClickableSpans copied below survive and
        // other styling spans are dropped.
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned.toString());
        int temporaryVariable = spanned.length();
        for (final ClickableSpan s: spanned.getSpans(0, temporaryVariable, ClickableSpan.class)) {
            int st = spanned.getSpanStart(s);
            int en = spanned.getSpanEnd(s);
            int sf = spanned.getSpanFlags(s);
            final String spannedStr = spanned.subSequence(st, en).toString();

            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The tag is set before the call, so the listener can read which link was
                    // tapped with getTag().
                    view.setTag(spannedStr);
                    listener.onClick(view);
                }
            }, st, en, sf);
        }
        return ssb;
    }
}
