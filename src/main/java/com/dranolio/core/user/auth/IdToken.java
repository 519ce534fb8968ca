package com.dranolio.core.user.auth;

import com.dranolio.core.util.Ticker;

import java.util.concurrent.TimeUnit;

/**
 * Wrapper for an id token that keeps track of when it expires.
 * <p>
 * A token is considered about to expire some time before its actual
 * expiration, so that it can be refreshed in advance.
 */
public final class IdToken {

    /**
     * Part of the token's lifetime before its expiration in which it is
     * considered about to expire.
     */
    private static final double EXPIRATION_RATIO = .1;

    /**
     * Minimum number of seconds before its expiration in which the token
     * is considered about to expire.
     */
    private static final int MIN_SECONDS_ALLOWED = 30;

    /**
     * EMPTY has both times at zero. For any ticker reading of zero seconds or more it counts as
     * expired and is never about to expire.
     */
    public static final IdToken EMPTY = new IdToken("");
    private final String mToken;
    private final long mExpirationTime;
    private final long mPreExpireTime;

    private IdToken(Ticker ticker, String token, long expiresIn) {
        mToken = token;
        // Times are whole seconds on the ticker's clock; the ticker reading is converted from
        // nanoseconds.
        mExpirationTime = TimeUnit.NANOSECONDS.toSeconds(ticker.read()) + expiresIn;
        final long invalidLength = timeIsAboutToExpire(expiresIn);
        mPreExpireTime = mExpirationTime - invalidLength;
    }

    public static IdToken create(Ticker ticker, String token, long expiresIn) {
        return new IdToken(ticker, token, expiresIn);
    }

    private IdToken(String token) {
        mToken = token;
        mExpirationTime = 0;
        mPreExpireTime = 0;
    }

    private long timeIsAboutToExpire(long length) {
        // Example: expiresIn 3600 gives a 360 second early window. expiresIn 100 gives 10, raised
        // to the 30 second minimum. If expiresIn is under 30, the pre-expire time falls before
        // creation, so the token is about to expire at once.
        return Math.round(Math.max(length * EXPIRATION_RATIO, MIN_SECONDS_ALLOWED));
    }

    public String getToken() {
        return mToken;
    }

    public boolean isAboutToExpire(Ticker ticker) {
        final long now = TimeUnit.NANOSECONDS.toSeconds(ticker.read());
        return mPreExpireTime <= now && !isExpired(ticker);
    }

    public boolean isExpired(Ticker ticker) {
        return mExpirationTime <= TimeUnit.NANOSECONDS.toSeconds(ticker.read());
    }
}
