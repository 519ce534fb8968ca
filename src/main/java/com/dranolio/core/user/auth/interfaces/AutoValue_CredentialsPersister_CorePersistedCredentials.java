/*
 * Immutable value pair of a user and a refresh token, created through
 * CorePersistedCredentials.create. equals and hashCode both cover the two fields.
 */
package com.dranolio.core.user.auth.interfaces;

import com.dranolio.core.user.auth.model.RefreshToken;
import com.dranolio.core.user.profile.model.CoreUser;

final class AutoValue_CredentialsPersister_CorePersistedCredentials extends CredentialsPersister.CorePersistedCredentials {
    private final RefreshToken refreshToken;
    private final CoreUser user;

    /**
     * user is checked before refreshToken, so when both are null the message is "Null user". No
     * instance with a null field can exist, which lets equals and hashCode dereference both fields
     * without checks.
     */
    AutoValue_CredentialsPersister_CorePersistedCredentials(CoreUser user, RefreshToken refreshToken) {
        if (user != null) {
            this.user = user;
            if (refreshToken != null) {
                this.refreshToken = refreshToken;
                return;
            }
            throw new NullPointerException("Null refreshToken");
        }
        throw new NullPointerException("Null user");
    }

    @Override
    public CoreUser getUser() {
        return this.user;
    }

    @Override
    public RefreshToken getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public String toString() {
        return "CorePersistedCredentials{user=" + this.user + ", refreshToken=" + this.refreshToken + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CorePersistedCredentials subclass and compares through its getters, so it
        // can match another implementation that has equal parts.
        if (!(o instanceof CredentialsPersister.CorePersistedCredentials)) {
            return false;
        }
        CredentialsPersister.CorePersistedCredentials that = (CredentialsPersister.CorePersistedCredentials) o;
        if (!this.user.equals(that.getUser()) || !this.refreshToken.equals(that.getRefreshToken())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // int arithmetic wraps here. With both hashCodes 0, 1000003 times 1000003 is
        // 1000006000009, which wraps to -721379959, and XOR with 0 leaves it unchanged.
        return ((this.user.hashCode() ^ 1000003) * 1000003) ^ this.refreshToken.hashCode();
    }
}
