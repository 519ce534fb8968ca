package com.dranolio.core.user.profile

import com.dranolio.api.Authorized
import com.dranolio.core.user.auth.model.CoreUserV2Response
import com.dranolio.core.user.auth.model.toCoreUser
import com.dranolio.core.user.profile.interfaces.ProfileApi
import com.dranolio.core.user.profile.model.ChangeEmailRequest
import com.dranolio.core.user.profile.model.CoreUser
import com.dranolio.core.user.profile.model.CoreUserResponse
import com.dranolio.core.user.profile.model.Gender
import com.dranolio.core.user.profile.model.HeightUnit
import com.dranolio.core.user.profile.model.WeightUnit
import com.dranolio.core.util.network.DranolioApiExceptionFunc
import e7.g0_2
import e7.y
import e7.z_2
import g5.a_2
import g5.t
import java.io.File
import retrofit2.Retrofit
import t5.c_2
import t5.k_2

class RetrofitProfileApi(
    @Authorized retrofit: Retrofit,
    private val dranolioApiExceptionFunc: DranolioApiExceptionFunc,
) : ProfileApi {

    private val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)

    override fun changeEmail(email: String): a_2 {
        return retrofitService.changeEmail(ChangeEmailRequest(email)).i(dranolioApiExceptionFunc.forCompletable())
    }

    override fun deleteProfile(): a_2 {
        return retrofitService.deleteProfile().i(dranolioApiExceptionFunc.forCompletable())
    }

    /**
     * useV1 picks the endpoint; the v2 response goes through toCoreUser so both branches yield the
     * same CoreUser type.
     */
    override fun getUserProfile(useV1: Boolean): t<CoreUser> {
        return if (useV1) {
            k_2(
                retrofitService.userProfile()
                    .i(dranolioApiExceptionFunc.forSingle())
            ) { it.coreUser }
        } else {
            k_2(
                retrofitService.userProfileV2()
                    .i(dranolioApiExceptionFunc.forSingle())
            ) { it.coreUser.toCoreUser() }
        }
    }

    override fun updateUser(): UpdateUserBuilder {
        return RetrofitUpdateUserBuilder()
    }

    override fun updateUserPicture(imageFile: File): t<CoreUser> {
        // The part is always labelled image/jpeg, whatever format imageFile actually holds.
        val requestBody = g0_2.a_2.a(imageFile, y.a_2.a("image/jpeg"))
        val builder = z_2.a_2(0)
        builder.c(z_2.f)
        // The form field name is fixed, and the file name is taken from imageFile as is.
        builder.a(z_2.c_2.a_2.b("user[profile_picture]", imageFile.name, requestBody))
        val body = builder.b()
        val mapped = k_2(
            retrofitService.uploadProfilePicture(body)
                .i(dranolioApiExceptionFunc.forSingle())
        ) { it.coreUser }
        // The block given here deletes imageFile, so callers must pass a file they no longer need.
        return c_2(mapped) { imageFile.delete() }
    }

    /**
     * Inner so it can reach retrofitService; each updateUser() call starts a fresh request with
     * every field unset.
     */
    inner class RetrofitUpdateUserBuilder : UpdateUserBuilder {

        private val updateUserRequest: UpdateUserRequest = UpdateUserRequest()

        override fun firstName(firstName: String): UpdateUserBuilder {
            updateUserRequest.setFirstName(firstName)
            return this
        }

        override fun gender(gender: Gender): UpdateUserBuilder {
            updateUserRequest.setGender(gender)
            return this
        }

        override fun height(height: Int, unit: HeightUnit): UpdateUserBuilder {
            updateUserRequest.setHeight(height, unit)
            return this
        }

        override fun lastName(lastName: String): UpdateUserBuilder {
            updateUserRequest.setLastName(lastName)
            return this
        }

        override fun personalizedMarketingConsent(consent: Boolean): UpdateUserBuilder {
            updateUserRequest.setPersonalizedMarketingConsent(consent)
            return this
        }

        override fun weight(weight: Int, unit: WeightUnit): UpdateUserBuilder {
            updateUserRequest.setWeight(weight, unit)
            return this
        }

        override fun build(): t<CoreUser> {
            // Here the error mapping is applied after k_2, not directly on the service call as in
            // getUserProfile.
            return k_2(retrofitService.updateUserProfile(updateUserRequest)) { it.coreUser }
                .i(dranolioApiExceptionFunc.forSingle())
                .l(c6.a_2.b())
        }
    }

    /**
     * Paths are relative to the base URL of the Retrofit passed in.
     */
    private interface RetrofitService {
        @f8.f_2("user/v1/profile")
        fun userProfile(): t<CoreUserResponse>

        @f8.f_2("user/v2/profile")
        fun userProfileV2(): t<CoreUserV2Response>

        @f8.n_2("user/v1/profile/update_picture")
        fun uploadProfilePicture(@f8.a_2 body: g0_2): t<CoreUserResponse>

        @f8.o_2("user/v1/profile/email_changes")
        fun changeEmail(@f8.a_2 changeEmailRequest: ChangeEmailRequest): a_2

        @f8.b_2("user/v1/profile")
        fun deleteProfile(): a_2

        @f8.n_2("user/v1/profile")
        fun updateUserProfile(@f8.a_2 updateUserRequest: UpdateUserRequest): t<CoreUserResponse>
    }
}
