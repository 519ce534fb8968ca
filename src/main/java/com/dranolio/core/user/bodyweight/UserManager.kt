/*
 * Exposes the loaded User as a nullable value and as an Observable, a badge-count stream,
 * refreshing, and UpdateUserBuilder access; it is also Logoutable.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.auth.Logoutable

import io.reactivex.Single
import io.reactivex.Observable

interface UserManager : Logoutable {

    val isUserLoaded: Boolean

    val user: User?

    val userObservable: Observable<User>

    val badgeCountObservable: Observable<Int>

    fun updateUser(): UpdateUserBuilder

    fun setBadgeCount(count: Int)

    fun refreshUser(): Single<User>
}
