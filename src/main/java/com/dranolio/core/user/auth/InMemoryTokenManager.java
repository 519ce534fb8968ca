/*
 * Keeps the current id token, refresh token and user id in plain fields, with no persistence, for
 * any code that reads and writes them through TokenManager.
 */
package com.dranolio.core.user.auth;

import com.dranolio.core.user.auth.interfaces.TokenManager;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;

import java.util.Objects;

public final class InMemoryTokenManager implements TokenManager {

    private IdToken mIdToken;
    private RefreshToken mRefreshToken;
    private int mUserId;

    /**
     * Starts from the EMPTY sentinels and the empty user's id, so the getters never return a null
     * token before a setter runs.
     */
    public InMemoryTokenManager() {
        mIdToken = IdToken.EMPTY;
        mRefreshToken = RefreshToken.EMPTY;
        mUserId = CoreUser.EMPTY_USER.getId();
    }

    @Override
    public IdToken getIdToken() {
        return mIdToken;
    }

    @Override
    public RefreshToken getRefreshToken() {
        return mRefreshToken;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setIdToken(IdToken idToken) {
        // requireNonNull throws NullPointerException on null, so each token field holds either a
        // real token or its sentinel.
        mIdToken = Objects.requireNonNull(idToken);
    }

    @Override
    public void setRefreshToken(RefreshToken refreshToken) {
        mRefreshToken = Objects.requireNonNull(refreshToken);
    }

    @Override
    public void setUserId(int userId) {
        mUserId = userId;
    }
}
