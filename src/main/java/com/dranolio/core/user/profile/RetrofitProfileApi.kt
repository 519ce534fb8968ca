/*
 * Implements ProfileApi on top of Retrofit. Each public method calls one endpoint of the private
 * RetrofitService, passes errors through dranolioApiExceptionFunc so callers get its mapped errors
 * rather than raw ones, and takes the CoreUser out of the response wrapper. Profile edits go
 * through an inner builder: its setters fill one UpdateUserRequest, and build sends that request
 * as a single PATCH. The builder is an inner class so it can reach this instance's retrofitService
 * and error function.
 */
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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

class RetrofitProfileApi(
    @Authorized retrofit: Retrofit,
    private val dranolioApiExceptionFunc: DranolioApiExceptionFunc,
) : ProfileApi {

    /**
     * Retrofit builds this once per instance from the annotated private interface below, using the
     * authorized Retrofit that is passed in.
     */
    private val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)

    override fun changeEmail(email: String): Completable {
        // onErrorResumeNext swaps any upstream error for the Completable that forCompletable()
        // supplies.
        return retrofitService.changeEmail(ChangeEmailRequest(email)).onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    override fun deleteProfile(): Completable {
        return retrofitService.deleteProfile().onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
    }

    /**
     * useV1 picks the endpoint: true reads user/v1/profile, whose response already holds a
     * CoreUser, and false reads user/v2/profile and converts its user with toCoreUser.
     */
    override fun getUserProfile(useV1: Boolean): Single<CoreUser> {
        return if (useV1) {
            retrofitService.userProfile()
                    .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser }
        } else {
            retrofitService.userProfileV2()
                    .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser.toCoreUser() }
        }
    }

    override fun updateUser(): UpdateUserBuilder {
        // Each call returns a new builder with its own empty request, so two builders never share
        // fields.
        return RetrofitUpdateUserBuilder()
    }

    override fun updateUserPicture(imageFile: File): Single<CoreUser> {
        // The file is declared as image/jpeg whatever its actual format is.
        val requestBody = imageFile.asRequestBody("image/jpeg".toMediaType())
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // The server receives the image in the form field user[profile_picture], with the local
        // file name as the filename.
        builder.addPart(MultipartBody.Part.createFormData("user[profile_picture]", imageFile.name, requestBody))
        val body = builder.build()
        val mapped = retrofitService.uploadProfilePicture(body)
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
            .map { it.coreUser }
        // doFinally deletes the local file only after the returned Single is subscribed and then
        // succeeds, fails or is disposed. If nothing subscribes, the file stays.
        return mapped.doFinally { imageFile.delete() }
    }

    inner class RetrofitUpdateUserBuilder : UpdateUserBuilder {

        /**
         * Every setter writes into this single object, and a repeated setter overwrites its
         * earlier value.
         */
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

        /**
         * subscribeOn(Schedulers.io()) runs the request off the subscribing thread. Calling build
         * twice yields two Singles that send the same request object.
         */
        override fun build(): Single<CoreUser> {
            // Here the error mapping is applied after map, not directly on the service call as in
            // getUserProfile.
            return retrofitService.updateUserProfile(updateUserRequest).map { it.coreUser }
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * The paths are relative to the base URL of the injected Retrofit.
     */
    private interface RetrofitService {
        @GET("user/v1/profile")
        fun userProfile(): Single<CoreUserResponse>

        @GET("user/v2/profile")
        fun userProfileV2(): Single<CoreUserV2Response>

        @PATCH("user/v1/profile/update_picture")
        fun uploadProfilePicture(@Body body: RequestBody): Single<CoreUserResponse>

        @POST("user/v1/profile/email_changes")
        fun changeEmail(@Body changeEmailRequest: ChangeEmailRequest): Completable

        @DELETE("user/v1/profile")
        fun deleteProfile(): Completable

        @PATCH("user/v1/profile")
        fun updateUserProfile(@Body updateUserRequest: UpdateUserRequest): Single<CoreUserResponse>
    }
}
