/*
 * Fluent contract for a partial profile update. Each setter records one field and returns a
 * builder for chaining, and build returns a Single that sends the collected fields and emits the
 * updated CoreUser.
 */
package com.dranolio.core.user.profile

import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.user.profile.model.Gender
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.WeightUnit
import io.reactivex.Single

interface UpdateUserBuilder {
    fun weight(weight: Int, unit: WeightUnit): UpdateUserBuilder

    fun height(height: Int, unit: HeightUnit): UpdateUserBuilder

    fun gender(gender: Gender): UpdateUserBuilder

    fun firstName(firstName: String): UpdateUserBuilder

    fun lastName(lastName: String): UpdateUserBuilder

    fun personalizedMarketingConsent(consent: Boolean): UpdateUserBuilder

    fun build(): Single<CoreUser>
}
