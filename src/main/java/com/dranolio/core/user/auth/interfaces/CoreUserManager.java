/*
 * Deprecated contract for holding the current user. The login methods return the user
 * asynchronously, setUserCredentials stores a user and a token together, and logging out comes
 * from Logoutable.
 */
package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.auth.Logoutable;
import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;

import io.reactivex.Completable;
import io.reactivex.Single;

@Deprecated
public interface CoreUserManager extends Logoutable {
    boolean isLoggedIn();

    CoreUser getCoreUser();

    void setUser(CoreUser user);

    Single<? extends CoreUser> login(String email, String password);

    Single<? extends CoreUser> facebookLogin(String token);

    void setUserCredentials(CoreUser user, RefreshToken refreshToken);

    Completable deleteProfile();
}
