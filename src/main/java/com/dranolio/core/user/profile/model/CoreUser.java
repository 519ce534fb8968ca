/*
 * Serializable user profile that Gson fills from the JSON keys named in the SerializedName
 * annotations, or that Factory.from copies out of the V2 API model. Identity rests on the numeric
 * id alone: equals and hashCode ignore every other field. Most getters return raw fields, with a
 * few null-tolerant views: gender falls back to UNSPECIFIED, the unit getters wrap in Optional,
 * and the authentication checks treat a missing map or key as not authenticated. EMPTY_USER is one
 * shared instance whose fields are set once when the class loads.
 */
package com.dranolio.core.user.profile.model;

import com.dranolio.core.user.auth.model.CoreUserV2ApiModel;
import com.google.gson.annotations.SerializedName;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.Instant;

public class CoreUser implements Serializable {
    public static final CoreUser EMPTY_USER = new CoreUser();
    public static final int PROFILE_PICTURE_TARGET_SIZE = 1920;
    private static final String FACEBOOK_AUTHENTICATION_NAME = "facebook";
    private static final String GOOGLE_AUTHENTICATION_NAME = "google";
    private static final String PASSWORD_AUTHENTICATION_NAME = "password";
    private static final long serialVersionUID = -1046853130285827796L;

    static {
        // -999 marks the empty user; because equals compares only ids, any CoreUser with id -999
        // equals EMPTY_USER.
        EMPTY_USER.mId = -999;
        EMPTY_USER.mFirstName = "";
        EMPTY_USER.mLastName = "";
        EMPTY_USER.mEmail = "";
        EMPTY_USER.mLocale = "de";
        EMPTY_USER.mGender = Gender.UNSPECIFIED;
    }

    @SerializedName("id")
    protected int mId;

    @SerializedName("first_name")
    protected String mFirstName;

    @SerializedName("last_name")
    protected String mLastName;

    @SerializedName("email")
    protected String mEmail;

    @SerializedName("locale")
    protected String mLocale;

    @SerializedName("gender")
    protected Gender mGender;

    @SerializedName("weight_unit")
    protected WeightUnit mWeightUnit;

    @SerializedName("height_unit")
    protected HeightUnit mHeightUnit;

    @SerializedName("measurement_system")
    protected MeasurementSystem mMeasurementSystem;

    @SerializedName("weight")
    protected double mWeight;

    @SerializedName("height")
    protected double mHeight;

    @SerializedName("application_source")
    protected String mApplicationSource;

    @SerializedName("platform_source")
    protected String mPlatformSource;

    @SerializedName("created_at")
    protected Date mCreatedAt;

    @SerializedName("profile_pictures")
    protected ProfilePicture mProfilePictures;

    /**
     * Starts as an empty map; Factory.from replaces it with the map the API model returns, and
     * isAuthenticated still guards against it being null.
     */
    @SerializedName("authentications")
    protected Map<String, Boolean> mAuthentications = new HashMap<>();

    @SerializedName("personalized_marketing_consent")
    protected boolean personalizedMarketingConsent;

    /**
     * A name counts only when the map exists, holds the key and maps it to true; checking
     * containsKey first keeps an absent key away from the Boolean unboxing, e.g. a map of google
     * to false gives false for both google and facebook.
     */
    private boolean isAuthenticated(String authenticationName) {
        return mAuthentications != null && mAuthentications.containsKey(authenticationName) && mAuthentications.get(authenticationName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CoreUser coreUser = (CoreUser) o;

        // Only the id is compared, so two users with the same id but different names or emails are
        // equal.
        return mId == coreUser.mId;
    }

    @Deprecated
    public String getApplicationSource() {
        return mApplicationSource;
    }

    public Map<String, Boolean> getAuthentications() {
        return mAuthentications;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public Gender getGender() {
        // A null gender, e.g. from JSON without a gender key, reads as UNSPECIFIED here, whereas
        // isMale and isFemale test the raw field and return false for null.
        return mGender == null ? Gender.UNSPECIFIED : mGender;
    }

    @Deprecated
    public double getHeight() {
        return mHeight;
    }

    @Deprecated
    public Optional<HeightUnit> getHeightUnit() {
        return Optional.fromNullable(mHeightUnit);
    }

    public int getId() {
        return mId;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLocale() {
        return mLocale;
    }

    @Deprecated
    public MeasurementSystem getMeasurementSystem() {
        return mMeasurementSystem;
    }

    public String getName() {
        // Joins first and last name with one space, e.g. Ana and Berg give "Ana Berg"; a null part
        // is formatted as the text null.
        return String.format("%1$s %2$s", mFirstName, mLastName);
    }

    @Deprecated
    public String getPlatformSource() {
        return mPlatformSource;
    }

    public ProfilePicture getProfilePictures() {
        return mProfilePictures;
    }

    @Deprecated
    public double getWeight() {
        return mWeight;
    }

    @Deprecated
    public Optional<WeightUnit> getWeightUnit() {
        return Optional.fromNullable(mWeightUnit);
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with the id-only equals.
        return mId;
    }

    public boolean isFacebookAuthenticated() {
        return isAuthenticated(FACEBOOK_AUTHENTICATION_NAME);
    }

    public boolean isFemale() {
        // The constant is on the left, so a null mGender gives false instead of throwing.
        return Gender.FEMALE.equals(mGender);
    }

    public boolean isGoogleAuthenticated() {
        return isAuthenticated(GOOGLE_AUTHENTICATION_NAME);
    }

    public boolean isMale() {
        return Gender.MALE.equals(mGender);
    }

    public boolean isPasswordAuthenticated() {
        return isAuthenticated(PASSWORD_AUTHENTICATION_NAME);
    }

    public boolean isPersonalizedMarketingConsent() {
        return personalizedMarketingConsent;
    }

    public void setPersonalizedMarketingConsent(boolean personalizedMarketingConsent) {
        this.personalizedMarketingConsent = personalizedMarketingConsent;
    }

    public static final class Factory {

        /**
         * Copies fields from the V2 model, converting gender through Gender.fromApiGender and the
         * Instant creation time to a Date; the deprecated unit, weight, height, measurement system
         * and source fields stay at their defaults of null or zero.
         */
        public static CoreUser from(CoreUserV2ApiModel user) {
            CoreUser coreUser = new CoreUser();
            coreUser.mId = user.getId();
            coreUser.mEmail = user.getEmail();
            coreUser.mFirstName = user.getFirstName();
            coreUser.mLastName = user.getLastName();
            coreUser.mLocale = user.getLocale();
            coreUser.mGender = Gender.fromApiGender(user.getGender());
            coreUser.mProfilePictures = user.getProfilePictures();
            // The model's map is stored without a copy here; if it is null, every authentication
            // check returns false.
            coreUser.mAuthentications = user.getAuthentications();
            Instant createdAt = user.getCreatedAt();
            try {
                // toEpochMilli throws ArithmeticException when the milliseconds overflow a long;
                // that is rethrown as IllegalArgumentException with the original as its cause.
                coreUser.mCreatedAt = new Date(createdAt.toEpochMilli());
            } catch (ArithmeticException e) {
                throw new IllegalArgumentException(e);
            }
            coreUser.personalizedMarketingConsent = user.isPersonalizedMarketingConsent();
            return coreUser;
        }
    }
}
