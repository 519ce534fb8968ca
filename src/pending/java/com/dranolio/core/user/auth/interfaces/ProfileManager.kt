package com.dranolio.core.user.auth.interfaces

import com.dranolio.core.user.profile.UpdateUserBuilder
import com.dranolio.core.user.profile.model.CoreUser

import g5.a_2
import g5.t

import java.io.File

interface ProfileManager {

    /**
     * Unlike cachedProfile, fetchProfile goes through t, so it can supply a profile before
     * isProfileLoaded is true.
     */
    fun fetchProfile(): t<CoreUser>

    fun updateProfile(): UpdateUserBuilder

    fun updateUserPicture(file: File): t<CoreUser>

    fun changeEmail(email: String): a_2

    fun deleteProfile(): a_2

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
