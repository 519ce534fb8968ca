/*
 * Getter and setter pairs for the current user id, id token and refresh token, each held
 * separately rather than as one object.
 */
package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.auth.IdToken;
import com.dranolio.core.user.auth.model.RefreshToken;

public interface TokenManager {

    int getUserId();

    void setUserId(int userId);

    IdToken getIdToken();

    void setIdToken(IdToken idToken);

    RefreshToken getRefreshToken();

    void setRefreshToken(RefreshToken refreshToken);
}
