package com.dranolio.feature.sharedlogin

import com.dranolio.feature.sharedlogin.data.SharedLoginData

/**
 * Fetches the login shared by the counterpart app, or null when none is usable.
 */
interface SharedLoginRequests {
    fun requestLogin(): SharedLoginData?
}
