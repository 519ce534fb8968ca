/*
 * Sends account requests that need no login: email and Facebook registration, resending the
 * confirmation email, and password reset. Each public method builds a request body, calls the
 * Retrofit service built in the constructor and routes errors through dranolioApiExceptionFunc.
 * For registration, it also turns the v2 response into a CoreUser. The locale and app source given
 * at construction are stamped into every registration body.
 */
package com.dranolio.core.user.auth;

import com.dranolio.api.ApiLocale;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.model.CoreUserV2ApiModelKt;
import com.dranolio.core.user.auth.model.CoreUserV2Response;
import com.dranolio.core.user.auth.model.EmailRegistrationRequest;
import com.dranolio.core.user.auth.model.FacebookRegistrationRequest;
import com.dranolio.core.user.auth.model.ResendConfirmationRequest;
import com.dranolio.core.user.auth.model.SocialRegistrationData;
import com.dranolio.core.user.auth.model.UserPasswordResetRequest;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;


@Deprecated
public class RetrofitAccountApi implements AccountApi {

    private final String mLocale;
    private final AppSource mAppSource;
    private final RetrofitService mRetrofitService;
    private final DranolioApiExceptionFunc dranolioApiExceptionFunc;

    public RetrofitAccountApi(
            Retrofit retrofit,
            @ApiLocale String locale,
            AppSource appSource,
            DranolioApiExceptionFunc dranolioApiExceptionFunc) {
        mLocale = locale;
        mAppSource = appSource;
        this.dranolioApiExceptionFunc = dranolioApiExceptionFunc;
        // Retrofit builds the HTTP implementation of the private RetrofitService here, once per
        // instance; the endpoint paths resolve against the Retrofit instance's base URL.
        mRetrofitService = retrofit.create(RetrofitService.class);
    }

    @Override
    public Single<CoreUser> registerWithEmail(String username,
                                         String email,
                                         String password,
                                         String confirmation,
                                         Gender gender,
                                         boolean subscribed) {

        // Arguments are positional, so this order must match the Content constructor; swapping the
        // two password strings, or username and email, would still compile but send the wrong
        // fields. Gender is converted to its API form first.
        EmailRegistrationRequest.Content content = new EmailRegistrationRequest.Content(
                password,
                confirmation,
                username,
                email,
                subscribed,
                mAppSource.apiValue,
                mLocale,
                Gender.toApiGender(gender)
        );
        // The second request argument is passed as null. Errors are mapped before map(), so only
        // failures of the call itself go through dranolioApiExceptionFunc; an exception thrown
        // while converting the response does not.
        return mRetrofitService.registerWithEmail(new EmailRegistrationRequest(content, null))
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
                .map(RetrofitAccountApi::mapEmailRegistrationResponse);
    }

    @Override
    public Single<CoreUser> registerWithFacebook(String authToken, boolean subscribed) {
        // Uses the same locale and app source as email registration, but in the opposite order,
        // because SocialRegistrationData takes them positionally.
        SocialRegistrationData data = new SocialRegistrationData(
                authToken,
                subscribed,
                mLocale,
                mAppSource.apiValue
        );
        return mRetrofitService.registerWithFacebook(new FacebookRegistrationRequest(data))
                .onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
                .map(RetrofitAccountApi::mapFacebookRegistrationResponse);
    }

    @Override
    public Completable resendConfirmationEmail(String userNameOrEmail) {
        // Resend and reset carry no user data back, so they use the completable variant of
        // dranolioApiExceptionFunc.
        return mRetrofitService.resendConfirmationEmail(new ResendConfirmationRequest(userNameOrEmail))
                .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable());
    }

    @Override
    public Completable resetPassword(String email) {
        return mRetrofitService.resetPassword(new UserPasswordResetRequest(email))
                .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable());
    }

    /**
     * Reset and resend go to v1 paths and return no body; both registrations go to v2 paths and
     * answer with a CoreUserV2Response.
     */
    private interface RetrofitService {
        @POST("user/v1/auth/password/reset")
        Completable resetPassword(@Body UserPasswordResetRequest request);

        @POST("user/v1/auth/password/resend_confirmation")
        Completable resendConfirmationEmail(@Body ResendConfirmationRequest request);

        @POST("user/v2/password/registration")
        Single<CoreUserV2Response> registerWithEmail(
                @Body EmailRegistrationRequest request
        );

        @POST("user/v2/facebook/registration")
        Single<CoreUserV2Response> registerWithFacebook(
                @Body FacebookRegistrationRequest request);
    }

    /**
     * Extracts the response's user and converts it; the Facebook mapper below does exactly the
     * same.
     */
    static CoreUser mapEmailRegistrationResponse(CoreUserV2Response response) {
        return CoreUserV2ApiModelKt.toCoreUser(response.getCoreUser());
    }

    static CoreUser mapFacebookRegistrationResponse(CoreUserV2Response response) {
        return CoreUserV2ApiModelKt.toCoreUser(response.getCoreUser());
    }
}
