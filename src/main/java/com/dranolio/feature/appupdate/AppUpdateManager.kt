/*
 * Entry point that shows the app update dialog when one applies.
 */
package com.dranolio.feature.appupdate

interface AppUpdateManager {
    fun showAppUpdateIfNeeded()
}
