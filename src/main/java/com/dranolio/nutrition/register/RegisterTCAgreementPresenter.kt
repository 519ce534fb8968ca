/*
 * Runs the terms-and-conditions step of registration. On create it links two phrases of the
 * disclaimer text: one opens the terms-of-use URL and the other a local privacy file, both in
 * WebViewActivity. It also wires the agree and disagree buttons to finish the activity with
 * RESULT_OK or RESULT_CANCELED. It uses the activity inherited from NutritionPresenter, and resume
 * and pause do nothing.
 */
package com.dranolio.nutrition.register

import android.app.Activity
import android.content.Intent
import android.text.style.CharacterStyle
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dranolio.core.util.extensions.SpanInfo
import com.dranolio.core.util.extensions.setupSpans
import com.dranolio.core.util.view.ClickableString
import com.dranolio.nutrition.R
import com.dranolio.nutrition.core.Lifecycle
import com.dranolio.nutrition.core.NutritionPresenter
import com.dranolio.nutrition.webview.WebViewActivity

class RegisterTCAgreementPresenter : NutritionPresenter(), Lifecycle {

    /**
     * Both intents are built once here, so the link targets are fixed when the screen is created.
     */
    private fun setupPrivacyPolicy() {
        activity.findViewById<TextView>(R.id.tcAgreementPrivacyPolicy)!!.setupSpans(
            R.string.fl_and_nut_registration_privacy_disclaimer_text,
            SpanInfo(
                activity.getString(R.string.fl_mob_nut_registration_privacy_disclaimer_terms_of_use),
                createClickSpannable(
                    WebViewActivity.getIntent(
                        activity,
                        activity.getString(R.string.fl_mob_nut_common_urls_terms_of_use_link)
                    )
                )
            ),
            SpanInfo(
                activity.getString(R.string.fl_mob_nut_registration_privacy_disclaimer_privacy_policy),
                createClickSpannable(
                    WebViewActivity.getIntentForLocalFile(
                        activity,
                        activity.getString(R.string.privacy_file_name)
                    )
                )
            )
        )
    }

    /**
     * The returned style starts the given intent when tapped, and takes grey_600 and grey_1000 as
     * its two colors.
     */
    private fun createClickSpannable(intent: Intent): CharacterStyle =
        ClickableString(
            { activity.startActivity(intent) },
            0,
            0,
            ContextCompat.getColor(activity, R.color.grey_600),
            ContextCompat.getColor(activity, R.color.grey_1000)
        )

    override fun onBackPressed() = false

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    /**
     * Each findViewById is asserted with !!, so a layout without these ids throws here.
     */
    override fun onCreate() {
        setupPrivacyPolicy()

        activity.findViewById<Button>(R.id.tcAgreementAgree)!!.setOnClickListener {
            // setResult has to come before finish for the launching activity to receive the
            // result.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        activity.findViewById<Button>(R.id.tcAgreementDisagree)!!.setOnClickListener {
            // RESULT_CANCELED is also what an Activity returns by default if it closes without a
            // result being set.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
