/*
 * Lists the supported social networks, giving each a value for API payloads, a profile URL
 * template and the string and drawable resources used to show and edit the account.
 * uriForAccountName puts a handle into the template's single %s and parses the result as a Uri.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.R
import android.net.Uri
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

enum class SocialAccount(val apiValue: String, private val urlFormat: String,
                         @StringRes val nameResId: Int,
                         @StringRes val editTitleResId: Int,
                         @StringRes val editHintResId: Int,
                         @DrawableRes val iconResId: Int) {

    TWITTER("twitter", "http://twitter.com/%s", R.string.fl_global_terms_twitter,
            R.string.fl_profile_twitter_title, R.string.fl_profile_twitter_hint,
            R.drawable.ic_profile_stats_twitter),
    INSTAGRAM("instagram", "http://instagram.com/%s", R.string.fl_global_terms_instagram,
            R.string.fl_profile_instagram_title, R.string.fl_profile_instagram_hint,
            R.drawable.ic_profile_stats_instagram),
    FACEBOOK("facebook", "http://facebook.com/%s", R.string.fl_global_terms_facebook,
            R.string.fl_profile_facebook_title, R.string.fl_profile_facebook_hint,
            R.drawable.ic_profile_stats_fb);

    /**
     * The name is inserted exactly as given, with no encoding, so characters such as '/' or '?'
     * become part of the URL's path or query.
     */
    fun uriForAccountName(accountName: String): Uri {
        return Uri.parse(String.format(urlFormat, accountName))
    }
}
