/*
 * Defines the user record: six values read through abstract accessors, a Builder for creating
 * instances or changed copies, a Gson type adapter factory, and a check of whether the values are
 * complete. Changes go through toBuilder, so withEmail returns a new instance and leaves the
 * receiver untouched.
 */
package com.dranolio.nutrition.common.models;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import kotlin.text.StringsKt;

public abstract class UserData implements Parcelable {

    private static final String EMAIL_AT = "@";

    public static Builder builder() {
        return new $$AutoValue_UserData.Builder();
    }

    /**
     * Build up new Builder from a nullable object
     */
    public static Builder builderFromNullable(UserData from) {
        // A null source gives an empty builder with every field null; otherwise the builder holds
        // a copy of from's values.
        return from != null ? from.toBuilder() : builder();
    }

    public static TypeAdapter<UserData> typeAdapter(Gson gson) {
        return new $AutoValue_UserData.GsonTypeAdapter(gson);
    }

    public abstract String firstName();

    public abstract String lastName();

    public abstract String email();

    public abstract Gender gender();

    public abstract String password();

    public abstract String facebookAccessToken();

    public abstract Builder toBuilder();

    public UserData withEmail(String email) {
        return toBuilder().setEmail(email).build();
    }

    /**
     * The checks run in this order and stop at the first failure. A user passes only with
     * non-blank first and last names, a gender other than NONE, an email containing "@" and a
     * non-blank password. The token is not checked.
     */
    public boolean isValid() {
        return isNameValid()
                && isGenderValid()
                && isMailValid()
                && isPasswordValid();
    }

    private boolean isPasswordValid() {
        return password() != null && !StringsKt.isBlank(password());
    }

    private boolean isMailValid() {
        // Only looks for an "@" anywhere in the string, so "a@" passes and "user.example" fails.
        return email() != null && email().contains(EMAIL_AT);
    }

    private boolean isGenderValid() {
        return gender() != null && !gender().equals(Gender.NONE);
    }

    private boolean isNameValid() {
        return firstName() != null && !(StringsKt.isBlank(firstName()))
                && lastName() != null && !(StringsKt.isBlank(lastName()));
    }

    public com.dranolio.core.user.profile.model.Gender coreUserGender() {
        // A null gender maps to UNSPECIFIED, the same result as NEUTRAL or NONE.
        return gender() != null ? gender().toCoreUserGender()
                : com.dranolio.core.user.profile.model.Gender.UNSPECIFIED;
    }

    public abstract static class Builder {
        public abstract Builder setFirstName(String firstName);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setEmail(String email);

        public abstract Builder setGender(Gender gender);

        public abstract Builder setPassword(String password);

        public abstract Builder setFacebookAccessToken(String token);

        public abstract UserData build();
    }
}
