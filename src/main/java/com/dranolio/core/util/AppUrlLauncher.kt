package com.dranolio.core.util

import android.net.Uri

/**
 * Three ways to open a link: launchUrl decides the handling itself, launchUri lets the caller
 * choose external handling, showDeepLink only displays it.
 */
interface AppUrlLauncher {

    /**
     * Launch the given [url] with the default behaviour.
     *
     * @param url the url to launch
     */
    fun launchUrl(url: String)

    /**
     * Launch the given [uri] directly with the given [isExternal] behaviour
     *
     * @param uri the uri to launch
     * @param isExternal if true external activities like the default browser of the user will be utilized to open
     * the [uri].
     */
    fun launchUri(uri: Uri, isExternal: Boolean)

    /**
     * Show deep link in the current Activity without trying to handle (open it externally or inside the app).
     *
     * @param deepLink deep link to be shown.
     */
    fun showDeepLink(deepLink: String)
}
