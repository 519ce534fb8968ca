package com.dranolio.core.user.auth.interfaces

import com.dranolio.core.user.profile.UpdateUserBuilder
import com.dranolio.core.user.profile.model.CoreUser

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface ProfileManager {

    /**
     * Unlike cachedProfile, fetchProfile goes through Single, so it can supply a profile before
     * isProfileLoaded is true.
     */
    fun fetchProfile(): Single<CoreUser>

    fun updateProfile(): UpdateUserBuilder

    fun updateUserPicture(file: File): Single<CoreUser>

    fun changeEmail(email: String): Completable

    fun deleteProfile(): Completable

    /**
     * returns true if profile has been loaded.
     */
    val isProfileLoaded: Boolean

    /**
     * returns profile information if it has been loaded
     */
    val cachedProfile: CoreUser?

    fun clearCache()
}
