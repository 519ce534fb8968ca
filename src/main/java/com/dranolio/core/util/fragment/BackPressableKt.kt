@file:JvmName("BackPressableKt")

package com.dranolio.core.util.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.dranolio.core.util.R

/**
 * This looks for a fragment with id [id] and
 * returns the result of calling [BackPressable.onBackPressed] if it is added and implements the interface
 * or false otherwise.
 *
 * To use this simply override [FragmentActivity.onBackPressed]:
 * ```
 *
 * override fun onBackPressed() {
 *     if (!dispatchBackPressToFragment()) {
 *         super.onBackPressed()
 *     }
 * }
 * ```
 *
 * @param id fragment ID that will be looked up. By default checks for content_frame fragment ID.
 * @return true if the back press has been handled otherwise false.
 */
fun FragmentActivity.dispatchBackPressToFragment(@IdRes id: Int = R.id.content_frame): Boolean {
    val fragment = supportFragmentManager.findFragmentById(id)
    // The checks run left to right and stop at the first false, so onBackPressed is only called on
    // a fragment that is found, added and implements BackPressable. Every other case returns false
    // and leaves the press to the activity.
    return fragment != null && fragment.isAdded && fragment is BackPressable && fragment.onBackPressed()
}
