/*
 * Fills the terms text view with the agreement sentence, inserts the terms of use and privacy
 * policy labels, and makes each label a clickable link. A click reads the clicked view's tag and
 * opens the web view: a remote link for the terms, a local file otherwise. onCreate must run after
 * activity is set, since every string and view comes from it.
 */
package com.dranolio.nutrition.register;

import android.content.Intent;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.LinksUtil;
import com.dranolio.nutrition.webview.WebViewActivity;

/**
 * Presenter for the register terms of use/privacy policy links.
 */
public class RegisterTermsPresenter extends NutritionPresenter implements Lifecycle  {

    @Override public void onCreate() {
        final TextView termsCOAView = (TextView) activity.findViewById(R.id.terms_policy);

        // The format string is filled with the terms label first and the privacy label second.
        final String agreementText =
                String.format(getString(R.string.fl_and_nut_register_agreement),

                        getString(R.string.fl_mob_nut_register_terms_of_use),
                        getString(R.string.fl_mob_nut_register_privacy_policy));

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                final String tag = (String) v.getTag();
                final Intent intent = getIntentToStart(tag);
                activity.startActivity(intent);
            }
        };

        // Html.fromHtml turns the formatted markup into styled text, and LinksUtil then attaches
        // the click listener to its links.
        final CharSequence textSpan = LinksUtil.linkClickableSpans(Html.fromHtml(agreementText),
                onClickListener);
        termsCOAView.setText(textSpan);
        // Without LinkMovementMethod, the text view would not pass taps on to the clickable spans.
        termsCOAView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Compares the tag with the terms label text. Any other tag, including null, opens the local
     * privacy policy file.
     */
    private Intent getIntentToStart(final String tag) {
        if (getString(R.string.fl_mob_nut_register_terms_of_use).equals(tag)) {
            return WebViewActivity.getIntent(activity, getString(R.string.fl_mob_nut_common_urls_terms_of_use_link));
        }
        return WebViewActivity.getIntentForLocalFile(activity, getString(R.string.privacy_file_name));
    }

    @Override public void onPause() {
    }

    @Override public void onResume() {
    }

    @Override public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns an empty string instead of throwing when activity is not yet set or the id is
     * negative.
     */
    private String getString(int resId) {
        if (this.activity != null && resId >= 0) {
            return activity.getString(resId);
        } else {
            return "";
        }
    }
}
