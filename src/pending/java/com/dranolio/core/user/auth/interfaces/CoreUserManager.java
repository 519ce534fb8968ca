package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.auth.Logoutable;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;

import g5.a_2;
import g5.t;

/**
 * Deprecated. Logging out comes from Logoutable.
 */
@Deprecated
public interface CoreUserManager extends Logoutable {
    boolean isLoggedIn();

    CoreUser getCoreUser();

    void setUser(CoreUser user);

    t<? extends CoreUser> login(String email, String password);

    t<? extends CoreUser> facebookLogin(String token);

    /**
     * Sets the user and the refresh token together, while setUser changes only the user.
     */
    void setUserCredentials(CoreUser user, RefreshToken refreshToken);

    a_2 deleteProfile();
}
