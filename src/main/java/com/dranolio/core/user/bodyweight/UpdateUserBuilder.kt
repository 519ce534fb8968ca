/*
 * Declares a chainable builder for changing the user's profile: each setter returns an
 * UpdateUserBuilder so calls can be chained, social accounts are named through the SocialAccount
 * enum, and build() ends the chain with an RxJava Single that emits a User.
 */
package com.dranolio.core.user.bodyweight

import com.dranolio.core.location.models.Place
import com.dranolio.core.user.profile.model.Gender

import io.reactivex.Single

interface UpdateUserBuilder {
    fun about(about: String): UpdateUserBuilder

    fun email(email: String): UpdateUserBuilder

    fun gender(gender: Gender): UpdateUserBuilder

    fun firstName(firstName: String): UpdateUserBuilder

    fun lastName(lastName: String): UpdateUserBuilder

    fun build(): Single<User>

    fun trainingSpot(trainingSpot: String): UpdateUserBuilder

    fun removeSocialAccount(account: SocialAccount): UpdateUserBuilder

    fun addSocialAccount(account: SocialAccount, name: String): UpdateUserBuilder

    fun trainingCity(place: Place): UpdateUserBuilder

    fun notificationSettings(settings: NotificationSettings): UpdateUserBuilder

    fun emailsAllowed(emailsAllowed: Boolean): UpdateUserBuilder
}
