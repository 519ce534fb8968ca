/*
 * Immutable record of a referred user with eight fields. Status, gender and profilePicture are
 * required, while id, the two names and about may be null. Equality and hashing cover every field
 * and treat two nulls as equal.
 */
package com.dranolio.core.user.referral.model;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.profile.model.ProfilePicture;
import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ReferralUser extends ReferralUser {

  private final String status;
  private final boolean deleted;
  private final Integer id;
  private final String firstName;
  private final String lastName;
  private final Gender gender;
  private final ProfilePicture profilePicture;
  private final String about;

  /**
   * Throws a NullPointerException that names the first missing required field, checked in the
   * order status, gender, profilePicture. The nullable fields are stored without any check.
   */
  $AutoValue_ReferralUser(
      String status,
      boolean deleted,
      Integer id,
      String firstName,
      String lastName,
      Gender gender,
      ProfilePicture profilePicture,
      String about) {
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    // This is a primitive, so it cannot be absent here; when the JSON has no deleted key, the
    // reader passes false.
    this.deleted = deleted;
    // May be null: ReferralUser.create always supplies a value, but JSON without an id leaves it
    // null.
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (profilePicture == null) {
      throw new NullPointerException("Null profilePicture");
    }
    this.profilePicture = profilePicture;
    this.about = about;
  }

  @SerializedName("status")
  @Override
  public String status() {
    return status;
  }

  @SerializedName("deleted")
  @Override
  public boolean deleted() {
    return deleted;
  }

  @SerializedName("id")
  @Override
  public Integer id() {
    return id;
  }

  @SerializedName("first_name")
  @Override
  public String firstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Override
  public String lastName() {
    return lastName;
  }

  @SerializedName("gender")
  @Override
  public Gender gender() {
    return gender;
  }

  @SerializedName("profile_pictures")
  @Override
  public ProfilePicture profilePicture() {
    return profilePicture;
  }

  @SerializedName("about")
  @Override
  public String about() {
    return about;
  }

  @Override
  public String toString() {
    return "ReferralUser{"
        + "status=" + status + ", "
        + "deleted=" + deleted + ", "
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "gender=" + gender + ", "
        + "profilePicture=" + profilePicture + ", "
        + "about=" + about
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReferralUser) {
      ReferralUser that = (ReferralUser) o;
      // Required fields are compared directly, and nullable ones behind a null guard so that null
      // matches only null. The id uses equals, which compares the Integer values and not the
      // references.
      return (this.status.equals(that.status()))
           && (this.deleted == that.deleted())
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.firstName == null ? that.firstName() == null : this.firstName.equals(that.firstName()))
           && (this.lastName == null ? that.lastName() == null : this.lastName.equals(that.lastName()))
           && (this.gender.equals(that.gender()))
           && (this.profilePicture.equals(that.profilePicture()))
           && (this.about == null ? that.about() == null : this.about.equals(that.about()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the primitive
    // hashes the same way its boxed form would.
    h ^= this.deleted ? 1231 : 1237;
    h *= 1000003;
    // A null optional field adds 0, so a user with no id XORs nothing in at this step, which keeps
    // hashCode consistent with the null-aware equals.
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h *= 1000003;
    h ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h *= 1000003;
    h ^= this.gender.hashCode();
    h *= 1000003;
    h ^= this.profilePicture.hashCode();
    h *= 1000003;
    h ^= (about == null) ? 0 : this.about.hashCode();
    return h;
  }

}
