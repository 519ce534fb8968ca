/*
 * Decorates an UpdateUserBuilder so that every successful build also hands the resulting user to a
 * callback, while all other calls delegate unchanged.
 */
package com.dranolio.nutrition.user

import com.dranolio.core.user.profile.UpdateUserBuilder
import com.dranolio.core.user.profile.model.CoreUser
import io.reactivex.Single

class UpdateUserBuilderWrapper(
    private val wrapped: UpdateUserBuilder,
    private val actionOnSuccess: (CoreUser) -> Unit
) : UpdateUserBuilder by wrapped {

    override fun build(): Single<CoreUser> = wrapped.build().doOnSuccess { user -> actionOnSuccess(user) }
}
