/*
 * Caches the user profile in memory and in preferences, and forwards profile operations to
 * ProfileApi. The cache is read once at construction. fetchProfile and updateUserPicture replace
 * it with the profile each one returns on success. updateProfile, changeEmail and deleteProfile
 * pass straight through and leave the cache untouched, while clearCache resets both stores to
 * EMPTY_USER.
 */
package com.dranolio.core.user.auth

import com.dranolio.core.user.auth.interfaces.ProfileManager
import com.dranolio.core.user.auth.util.SharedPrefsUserProfilePersister
import com.dranolio.core.user.profile.UpdateUserBuilder
import com.dranolio.core.user.profile.interfaces.ProfileApi
import com.dranolio.core.user.profile.model.CoreUser

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

class UserProfileManager(
    private val profileApi: ProfileApi,
    private val preferences: SharedPrefsUserProfilePersister
) : ProfileManager {

    private var profile: CoreUser = loadFromCache()

    /**
     * Compares by equality with EMPTY_USER, so it stays false when preferences held nothing or
     * after clearCache.
     */
    override val isProfileLoaded get() = profile != CoreUser.EMPTY_USER

    private fun loadFromCache(): CoreUser {
        val cachedUser = preferences.load()

        if (cachedUser != null) {
            return cachedUser
        }
        return CoreUser.EMPTY_USER
    }

    /**
     * Private overload, separate from the public updateProfile() that returns a builder; it keeps
     * memory and preferences equal.
     */
    private fun updateProfile(profile: CoreUser) {
        this.profile = profile
        preferences.save(profile)
    }

    override val cachedProfile: CoreUser get() = profile

    override fun fetchProfile(): Single<CoreUser> {
        val onProfile = profileApi.getUserProfile()
            .doOnSuccess {
                updateProfile(it)
            }
        return onProfile
    }

    /**
     * Returns the builder without touching the cache, so cachedProfile stays as it was until
     * fetchProfile or updateUserPicture succeeds.
     */
    override fun updateProfile(): UpdateUserBuilder {
        return profileApi.updateUser()
    }

    override fun updateUserPicture(imageFile: File): Single<CoreUser> {
        return profileApi.updateUserPicture(imageFile)
            .doOnSuccess { updateProfile(it) }
    }

    override fun changeEmail(newEmail: String): Completable {
        return profileApi.changeEmail(newEmail)
    }

    /**
     * The cached profile is kept here; only clearCache resets it.
     */
    override fun deleteProfile(): Completable {
        return profileApi.deleteProfile()
    }

    /**
     * Clears preferences and resets the in-memory profile to EMPTY_USER.
     */
    override fun clearCache() {
        profile = CoreUser.EMPTY_USER
        preferences.clear()
    }
}
