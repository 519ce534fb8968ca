package com.dranolio.core.util.fragment

/**
 * Similar to an [android.app.Activity] a [androidx.fragment.app.Fragment] can implement
 * this interface and forward back presses to it.
 *
 * By default back presses are forwarded to the "content_frame" fragment and if
 * the fragment reports that it has "consumed" the press it will not be handled.
 */
interface BackPressable {

    /**
     * This is called when a back press is registered and the fragment implementing it is the
     * current fragment on screen.
     * @return true if the back press has been handled otherwise false.
     */
    fun onBackPressed(): Boolean
}
