package com.dranolio.core.user.bodyweight

import com.dranolio.core.user.auth.Logoutable

import io.reactivex.ag
import io.reactivex.t

/**
 * Implementations also take part in logout through Logoutable.
 */
interface UserManager : Logoutable {

    val isUserLoaded: Boolean

    val user: User?

    val userObservable: t<User>

    val badgeCountObservable: t<Int>

    fun updateUser(): UpdateUserBuilder

    fun setBadgeCount(count: Int)

    fun refreshUser(): ag<User>
}
