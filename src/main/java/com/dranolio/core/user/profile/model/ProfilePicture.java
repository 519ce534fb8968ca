/*
 * Serializable set of up to four profile image URLs by size (small, medium, large, max) that Gson
 * fills from JSON and the setters can change. equals, hashCode and toString cover all four fields,
 * each tolerating null, while isAvatar looks only at the large URL.
 */
package com.dranolio.core.user.profile.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.MoreObjects;

import java.io.Serializable;

public class ProfilePicture implements Serializable {

    private static final long serialVersionUID = -1597168250692452849L;

    @SerializedName("small")
    private String small;

    @SerializedName("medium")
    private String medium;

    @SerializedName("large")
    private String large;

    @SerializedName("max")
    private String max;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfilePicture that = (ProfilePicture) o;

        // Each field matches when both sides are null or both are equal; the first mismatch
        // returns false before later fields are checked.
        if (large != null ? !large.equals(that.large) : that.large != null) return false;
        if (max != null ? !max.equals(that.max) : that.max != null) return false;
        if (medium != null ? !medium.equals(that.medium) : that.medium != null) return false;
        // The double negation yields true only when small matches as well.
        return !(small != null ? !small.equals(that.small) : that.small != null);

    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    @Override
    public int hashCode() {
        // Hashes large, medium, small, max in that order with multiplier 31, a null field adding
        // 0; since the setters change these fields, the hash changes when an instance is mutated.
        int result = large != null ? large.hashCode() : 0;
        result = 31 * result + (medium != null ? medium.hashCode() : 0);
        result = 31 * result + (small != null ? small.hashCode() : 0);
        result = 31 * result + (max != null ? max.hashCode() : 0);
        return result;
    }

    public boolean isAvatar() {
        // True only for a non-empty large URL containing X-woman.jpg or X-man.jpg; a null or empty
        // large URL gives false without calling contains.
        return !TextUtils.isEmpty(large) && (large.contains("X-woman.jpg") || large.contains("X-man.jpg"));
    }

    @Override
    public String toString() {
        // Lists fields as large, medium, small, max, e.g. ProfilePicture{large=a, medium=null,
        // small=null, max=null}.
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add("large", large);
        toStringHelper.add("medium", medium);
        toStringHelper.add("small", small);
        toStringHelper.add("max", max);
        return toStringHelper.toString();
    }
}
