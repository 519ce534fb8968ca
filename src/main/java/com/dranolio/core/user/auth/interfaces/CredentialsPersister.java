package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;

public interface CredentialsPersister {

    /**
     * Removes Credentials. Trying to load after a clear should return null.
     */
    void clear();

    /**
     *
     * @return User/Credentials or null if there's no cached data available.
     */
    CorePersistedCredentials load();

    void save(CorePersistedCredentials credentials);

    /**
     * An immutable pair of user and refresh token, compared by both fields.
     */
    abstract class CorePersistedCredentials {

        /**
         * This is the only way to create an instance. Both arguments must be non-null, or a
         * NullPointerException is thrown.
         */
        public static CorePersistedCredentials create(CoreUser user, RefreshToken refreshToken) {
            return new AutoValue_CredentialsPersister_CorePersistedCredentials(user, refreshToken);
        }

        public abstract CoreUser getUser();

        public abstract RefreshToken getRefreshToken();
    }
}
