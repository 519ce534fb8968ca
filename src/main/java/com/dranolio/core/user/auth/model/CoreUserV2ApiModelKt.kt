/*
 * Maps the API user model to CoreUser through CoreUser.Factory.from.
 */
@file:JvmName("CoreUserV2ApiModelKt")

package com.dranolio.core.user.auth.model

import com.dranolio.core.user.profile.model.CoreUser

internal fun CoreUserV2ApiModel.toCoreUser(): CoreUser = CoreUser.Factory.from(this)
