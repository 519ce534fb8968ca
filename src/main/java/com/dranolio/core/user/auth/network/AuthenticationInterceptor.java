/*
 * Attaches a bearer ID token to every outgoing OkHttp request and keeps that token fresh.
 * intercept checks the stored token first: an expired token is refreshed on the calling thread
 * before the request, while one about to expire is refreshed on the io scheduler and the request
 * goes ahead with whatever token is stored. Refresh makes the refresh call under a lock shared by
 * all instances, and a new token reaches the TokenManager through setIdToken. A 401 reply forces
 * logout; a 419 reply triggers one synchronous refresh and a single repeat of the request.
 */
package com.dranolio.core.user.auth.network;

import com.dranolio.core.user.auth.IdToken;
import com.dranolio.core.user.auth.interfaces.LogoutCallback;
import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.model.RefreshResponse;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.auth.model.RefreshTokenRequest;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.Ticker;
import com.dranolio.core.util.network.RetryWithBackoff;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class AuthenticationInterceptor implements Interceptor {

    private static final String HEADER_AUTHORIZATION = "Authorization";

    private static final int UNAUTHORIZED = 401;
    private static final int AUTHENTICATION_TIMEOUT = 419;
    private static final int RETRY_COUNT = 3;
    private static final String BEARER = "Bearer ";
    /**
     * Static, so all interceptor instances and threads share it and only one refresh runs at a
     * time.
     */
    private static final Lock REFRESH_LOCK = new ReentrantLock();
    private final TokenManager mTokenManager;
    private final LogoutCallback mLogoutCallback;
    private final Ticker mTicker;
    private final AuthenticationService mService;

    public AuthenticationInterceptor(TokenManager tokenManager, Ticker ticker,
            AuthenticationService service, LogoutCallback logoutCallback) {
        mTokenManager = tokenManager;
        mTicker = ticker;
        mService = service;
        mLogoutCallback = logoutCallback;
    }

    /**
     * Reads the token at build time, so a request built after a refresh carries the new one;
     * header replaces any Authorization value already present.
     */
    private Request buildAuthenticatedRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        builder.header(HEADER_AUTHORIZATION,
                BEARER + mTokenManager.getIdToken().getToken());
        return builder.build();
    }

    /**
     * Throws IllegalArgumentException before any network work when the refresh token or user id is
     * empty; errors from the refresh call itself go to the subscriber below instead.
     */
    private void refreshToken(IdToken idToken, boolean synchronously) {
        RefreshToken refreshToken = mTokenManager.getRefreshToken();
        boolean hasRefreshToken = refreshToken != RefreshToken.EMPTY;

        if (!hasRefreshToken) {
            throw new IllegalArgumentException("Attempting to Refresh null Token");
        }

        boolean hasUserId = mTokenManager.getUserId() != CoreUser.EMPTY_USER.getId();
        if (!hasUserId) {
            throw new IllegalArgumentException("Attempting to Refresh Token with null user id");
        }

        Observable<IdToken> refreshTokenObservable =
                Observable.create(new Refresh(mService, mTicker, mTokenManager, idToken, synchronously))
                        .retryWhen(new RetryWithBackoff(RETRY_COUNT));

        // Without subscribeOn the subscription starts on the calling thread, so a synchronous
        // refresh blocks intercept while the refresh call runs.
        if (!synchronously) {
            refreshTokenObservable = refreshTokenObservable.subscribeOn(Schedulers.io());
        }
        refreshTokenObservable
                .subscribe(mTokenManager::setIdToken, error -> {
                    if (error instanceof HttpException) {
                        HttpException httpError = (HttpException) error;
                        // Any 4xx from the refresh endpoint, for example 400 or 403, logs the user
                        // out; 5xx replies and IOExceptions are only logged.
                        if (httpError.code() >= 400 && httpError.code() < 500) {
                            mLogoutCallback.forceLogout();
                        }
                    }
                    Timber.d(error, "Refreshing");
                });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        IdToken idToken = mTokenManager.getIdToken();
        try {
            // Expired means refresh in place so the request below uses the new token; about to
            // expire means refresh in the background and send now.
            if (idToken.isExpired(mTicker)) {
                refreshToken(idToken, true);
            } else if (idToken.isAboutToExpire(mTicker)) {
                refreshToken(idToken, false);
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e);
            return new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(AUTHENTICATION_TIMEOUT)
                    .message("Authentication Timeout")
                    .body(Util.EMPTY_RESPONSE)
                    .sentRequestAtMillis(-1)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build();
        }

        Timber.i("Making request");
        Response response = chain.proceed(buildAuthenticatedRequest(chain.request()));

        int code = response.code();

        // The 401 response is still returned to the caller after logout is triggered.
        if (code == UNAUTHORIZED) {
            mLogoutCallback.forceLogout();
        } else if (code == AUTHENTICATION_TIMEOUT) {
            // Closing the body releases the first response before the same chain is proceeded
            // again.
            response.body().close();
            // Refresh synchronously here and then issue the call,
            // so we dont refresh more than once.
            refreshToken(idToken, true);
            // Only one repeat: the second response is returned as is, even if it is another 419.
            return chain.proceed(buildAuthenticatedRequest(chain.request()));
        }
        return response;
    }

    /**
     * Emits at most one new IdToken per subscription and holds REFRESH_LOCK across the token check
     * and the blocking call.
     */
    private static class Refresh implements ObservableOnSubscribe<IdToken> {
        private final TokenManager mTokenManager;
        private final IdToken mOldToken;
        private final AuthenticationService mService;
        private final Ticker mTicker;
        private final boolean mIsSynchronous;

        Refresh(AuthenticationService service, Ticker ticker,
                TokenManager tokenManager, IdToken oldToken, boolean isSynchronous) {
            mTokenManager = tokenManager;
            mOldToken = oldToken;
            mService = service;
            mTicker = ticker;
            mIsSynchronous = isSynchronous;
        }

        /**
         * Blocking Retrofit call; a non-2xx reply becomes an HttpException so the subscriber in
         * refreshToken can read its status code.
         */
        private IdToken getIdToken(RefreshToken refreshToken, int userId)
                throws IOException {
            RefreshResponse refreshResponse;
            retrofit2.Response<RefreshResponse> response;

            response = mService.refresh(new RefreshTokenRequest(userId, refreshToken.getToken()))
                    .execute();

            if (!response.isSuccessful()) {
                //noinspection TypeMayBeWeakened
                throw new HttpException(response);
            }
            refreshResponse = response.body();

            return IdToken.create(mTicker,
                    refreshResponse.getIdToken(),
                    refreshResponse.getExpires());
        }

        /**
         * Synchronous callers wait because their request needs the new token; background callers
         * give up at once when another refresh holds the lock.
         */
        private boolean tryLock(Lock lock) {
            if (mIsSynchronous) {
                lock.lock();
                return true;
            } else {
                return lock.tryLock();
            }
        }

        @Override
        public void subscribe(ObservableEmitter<IdToken> emitter) {
            Timber.i("%s.tryLock %s", getClass().getSimpleName(), Thread.currentThread().getName());
            // Someone else is refreshing; let them finish the refresh
            if (!tryLock(REFRESH_LOCK)) {
                Timber.i("Couldn't get the lock.");
                emitter.onComplete();
                return;
            }
            // Example: two requests with an expired token both wait on the lock; the first
            // refreshes and stores a new IdToken, the second then sees a different token and
            // completes without a second network call.
            try {
                // The token was replaced since this refresh was requested
                if (mTokenManager.getIdToken() != mOldToken) {
                    Timber.i("Token already refreshed.");
                    emitter.onComplete();
                    return;
                }

                RefreshToken refreshToken = mTokenManager.getRefreshToken();
                int userId = mTokenManager.getUserId();

                // Rechecked under the lock because the token may have been cleared since
                // refreshToken checked it; this error reaches the subscriber, not intercept.
                if (refreshToken == RefreshToken.EMPTY) {
                    emitter.onError(new IllegalStateException("Can't Refresh Empty Token"));
                } else {
                    // Perform token refresh. This is a blocking call
                    IdToken newToken = getIdToken(refreshToken, userId);

                    emitter.onNext(newToken);
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.onError(e);
            } finally {
                Timber.i("%s.unlock %s", getClass().getSimpleName(), Thread.currentThread().getName());
                // Runs on every path that acquired the lock, including both early returns; the
                // path that failed tryLock returned before try and never unlocks.
                REFRESH_LOCK.unlock();
            }
        }
    }

    public interface AuthenticationService {

        @POST("user/v1/auth/refresh")
        Call<RefreshResponse> refresh(@Body RefreshTokenRequest request);
    }
}
