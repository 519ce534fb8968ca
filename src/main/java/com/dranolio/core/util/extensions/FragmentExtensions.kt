/*
 * Fragment argument helpers: one fails fast when no bundle is set, and one builds and attaches a
 * bundle.
 */
package com.dranolio.core.util.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.requireArguments(): Bundle =
    arguments ?: throw IllegalStateException(
            "Arguments are not set to this Fragment instance!")

fun <T : Fragment> T.withArguments(capacity: Int = 0, bundleInitializer: Bundle.() -> Unit): T {
    // This replaces any bundle already set, and returning the receiver allows chaining after
    // construction.
    arguments = Bundle(capacity).apply(bundleInitializer)
    return this
}
