/*
 * Contract for reading and updating a product's user status. It offers lazy RxJava types and
 * blocking calls that return or throw directly.
 */
package com.dranolio.core.user.userstatus.interfaces

import com.dranolio.core.user.userstatus.model.UpdateUserStatusRequest
import com.dranolio.core.user.userstatus.model.UserStatus
import io.reactivex.Completable
import io.reactivex.Single

interface UserStatusApi {

    fun getUserStatus(product: String): Single<UserStatus>

    fun getUserStatusCall(product: String): UserStatus

    fun updateUserStatus(product: String, request: UpdateUserStatusRequest): Completable

    fun updateUserStatusCall(product: String, request: UpdateUserStatusRequest)
}
