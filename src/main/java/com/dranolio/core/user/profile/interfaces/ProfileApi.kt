/*
 * Declares the user profile operations as Rx types: reading the user, building updates, replacing
 * the picture, deleting the profile and changing the email address.
 */
package com.dranolio.core.user.profile.interfaces

import com.dranolio.core.user.profile.UpdateUserBuilder
import com.dranolio.core.user.profile.model.CoreUser
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

public interface ProfileApi {

    public fun getUserProfile(
        fetchNewest: Boolean = false
    ): Single<CoreUser>

    public fun updateUser(): UpdateUserBuilder

    public fun updateUserPicture(imageFile: File): Single<CoreUser>

    public fun deleteProfile(): Completable

    public fun changeEmail(newEmail: String): Completable

}
