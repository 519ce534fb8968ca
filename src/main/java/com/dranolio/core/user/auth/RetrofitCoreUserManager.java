/*
 * Manages the signed-in user. Password and Facebook logins post to v2 authentication endpoints; on
 * success the id token, refresh token and user id go into the shared TokenManager, the user and
 * refresh token are persisted through CredentialsPersister, and the user id is reported to
 * tracking. The constructor restores that state from the persister, logout clears it once the
 * server accepts the logout, and isLoggedIn reads it. Profile deletion is handed straight to
 * ProfileApi.
 */
package com.dranolio.core.user.auth;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.user.auth.interfaces.CredentialsPersister;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.model.Auth;
import com.dranolio.core.user.auth.model.CoreUserV2ApiModelKt;
import com.dranolio.core.user.auth.model.CoreUserV2Response;
import com.dranolio.core.user.auth.model.FacebookLoginRequest;
import com.dranolio.core.user.auth.model.LoginRequest;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.auth.model.RefreshTokenRequest;
import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.Ticker;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;
import com.dranolio.core.util.rx.RxSchedulerUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.POST;


@Deprecated
public class RetrofitCoreUserManager implements CoreUserManager {

    private final RetrofitService service;
    private final DranolioApiExceptionFunc dranolioApiExceptionFunc;
    private final DranolioTracking tracking;
    private final CredentialsPersister credentialsPersister;
    /**
     * The only mutable field: set in the constructor from persisted credentials or to
     * CoreUser.EMPTY_USER, then replaced by login, setUser and logout.
     */
    private CoreUser coreUser;
    private final TokenManager tokenManager;
    private final Ticker ticker;
    private final ProfileApi profileApi;

    /**
     * Constructor for core user manager.
     *
     * @param retrofit Retrofit instance to be used
     */
    public RetrofitCoreUserManager(
            Retrofit retrofit,
            DranolioApiExceptionFunc dranolioApiExceptionFunc,
            DranolioTracking tracking,
            CredentialsPersister credentialsProvider,
            Ticker ticker,
            TokenManager tokenManager,
            ProfileApi profileApi
    ) {
        this.dranolioApiExceptionFunc = dranolioApiExceptionFunc;
        this.tracking = tracking;
        this.tokenManager = tokenManager;
        this.credentialsPersister = credentialsProvider;
        this.ticker = ticker;
        this.profileApi = profileApi;
        service = retrofit.create(RetrofitService.class);

        // Runs last because loadCredentials uses the tokenManager, tracking and persister assigned
        // above; it also resets the id token to IdToken.EMPTY, so only the refresh token and user
        // carry over from the persister.
        loadCredentials();
    }

    @Override
    public Single<CoreUser> facebookLogin(String facebookToken) {
        return commonLogin(service.login(new FacebookLoginRequest(facebookToken)));
    }

    @Override
    public Single<CoreUser> login(
            String userName, String password) {
        return commonLogin(service.login(new LoginRequest(userName, password)));
    }

    @Override
    public boolean isLoggedIn() {
        // Compares by identity against both sentinels, so being logged in needs a stored user and
        // refresh token that are not the EMPTY instances themselves.
        return coreUser != CoreUser.EMPTY_USER && getRefreshToken() != RefreshToken.EMPTY;
    }

    @Override
    public CoreUser getCoreUser() {
        return coreUser;
    }

    @Override
    public void setUserCredentials(CoreUser coreUser, RefreshToken token) {
        if (coreUser == CoreUser.EMPTY_USER) {
            return;
        }
        this.coreUser = coreUser;
        tokenManager.setUserId(coreUser.getId());
        setRefreshToken(token);
        // Reads the refresh token back from tokenManager after setting it, so the persisted pair
        // matches what later requests will use.
        credentialsPersister.save(CredentialsPersister.CorePersistedCredentials.create(coreUser, getRefreshToken()));
        tracking.setUserId(String.valueOf(coreUser.getId()));
    }

    @Override
    public void setUser(CoreUser coreUser) {
        // Unlike setUserCredentials, this accepts any user, including EMPTY_USER, and leaves
        // tokenManager's user id and the tracking id unchanged; only the stored user and its
        // persisted copy change.
        this.coreUser = coreUser;
        credentialsPersister.save(CredentialsPersister.CorePersistedCredentials.create(
                coreUser,
                tokenManager.getRefreshToken()
        ));
    }

    @Override
    public Completable logout() {
        // The request body is built when logout() is called, from the current user id and refresh
        // token; local state is cleared only in doOnComplete, so a failed logout keeps the user
        // signed in.
        return service.logout(new RefreshTokenRequest(coreUser.getId(), getRefreshToken().getToken()))
                .onErrorResumeNext(dranolioApiExceptionFunc.forCompletable())
                .compose(RxSchedulerUtil.applyIoSchedulersCompletable())
                .doOnComplete(() -> completeLogout(this));
    }

    @Override
    public Completable deleteProfile() {
        return profileApi.deleteProfile();
    }

    private static void completeLogout(RetrofitCoreUserManager manager) {
        // The user is reset first so that setUserId below receives EMPTY_USER's id.
        manager.coreUser = CoreUser.EMPTY_USER;
        manager.setRefreshToken(RefreshToken.EMPTY);
        manager.tokenManager.setUserId(manager.coreUser.getId());
        manager.tracking.setUserId(null);
        manager.credentialsPersister.clear();
    }

    private RefreshToken getRefreshToken() {
        return tokenManager.getRefreshToken();
    }

    private Single<CoreUser> commonLogin(Single<CoreUserV2Response> response) {
        // Stores the received credentials before mapping the response to the user
        return response.onErrorResumeNext(dranolioApiExceptionFunc.forSingle())
                .doOnSuccess(loginResponse -> {
                    final Auth auth = loginResponse.getAuth();
                    // The token's lifetime counts from the ticker's current time; for example,
                    // expires = 3600 gives an expiry 3600 seconds from now and an about-to-expire
                    // window of max(360, 30) = 360 seconds before it.
                    setIdToken(IdToken.create(ticker, auth.getAuthToken(), auth.getExpires()));
                    // If the response's user maps to EMPTY_USER, setUserCredentials returns early,
                    // and only the id token set above is stored.
                    setUserCredentials(
                            CoreUserV2ApiModelKt.toCoreUser(loginResponse.getCoreUser()),
                            RefreshToken.create(auth.getRefreshToken())
                    );
                }).map(RetrofitCoreUserManager::mapLoginResponse)
                .compose(RxSchedulerUtil.applyIoSchedulersSingle());
    }

    /**
     * A null load means nothing was persisted: the user and refresh token fall back to their EMPTY
     * sentinels and tracking gets no id. Either way the id token starts as EMPTY and
     * tokenManager's user id is synced last.
     */
    private void loadCredentials() {
        CredentialsPersister.CorePersistedCredentials credentials = credentialsPersister.load();
        setIdToken(IdToken.EMPTY);
        if (credentials != null) {
            setRefreshToken(credentials.getRefreshToken());
            coreUser = credentials.getUser();
            tracking.setUserId(String.valueOf(coreUser.getId()));
        } else {
            coreUser = CoreUser.EMPTY_USER;
            setRefreshToken(RefreshToken.EMPTY);
        }
        tokenManager.setUserId(coreUser.getId());
    }

    private void setIdToken(IdToken token) {
        tokenManager.setIdToken(token);
    }

    private void setRefreshToken(RefreshToken token) {
        tokenManager.setRefreshToken(token);
    }

    static CoreUser mapLoginResponse(CoreUserV2Response response) {
        return CoreUserV2ApiModelKt.toCoreUser(response.getCoreUser());
    }

    /**
     * Both login overloads share a name and are told apart by body type. Logout uses the generic
     * HTTP annotation because Retrofit's DELETE annotation does not allow a request body.
     */
    interface RetrofitService {
        @POST("user/v2/password/authentication")
        Single<CoreUserV2Response> login(@Body LoginRequest request);

        @POST("user/v2/facebook/authentication")
        Single<CoreUserV2Response> login(@Body FacebookLoginRequest request);

        @HTTP(path = "user/v1/auth/logout", hasBody = true, method = "DELETE")
        Completable logout(@Body RefreshTokenRequest refreshToken);
    }
}
