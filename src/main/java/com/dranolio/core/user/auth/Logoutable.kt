/*
 * Declares a single logout operation whose result is reported as a Completable.
 */
package com.dranolio.core.user.auth

import io.reactivex.Completable

interface Logoutable {
    fun logout(): Completable
}
