/*
 * Immutable referral profile that holds a URL and two lists, with equality and hashing based on
 * all three fields. The JSON reader builds instances through this constructor.
 */
package com.dranolio.core.user.referral.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_ReferralProfile extends ReferralProfile {

  private final String referralUrl;
  private final List<ReferralUser> referralUser;
  private final List<GiftItem> gifts;

  /**
   * All three values are required. The JSON reader skips null entries, so a payload without
   * referral_url, users or gifts fails here with a NullPointerException. The lists are stored by
   * reference, so later changes the caller makes to them show through.
   */
  $AutoValue_ReferralProfile(
      String referralUrl,
      List<ReferralUser> referralUser,
      List<GiftItem> gifts) {
    if (referralUrl == null) {
      throw new NullPointerException("Null referralUrl");
    }
    this.referralUrl = referralUrl;
    if (referralUser == null) {
      throw new NullPointerException("Null referralUser");
    }
    this.referralUser = referralUser;
    if (gifts == null) {
      throw new NullPointerException("Null gifts");
    }
    this.gifts = gifts;
  }

  @SerializedName("gifts")
  @Override
  public List<GiftItem> gifts() {
    return gifts;
  }

  @SerializedName("referral_url")
  @Override
  public String referralUrl() {
    return referralUrl;
  }

  @SerializedName("users")
  @Override
  public List<ReferralUser> referralUser() {
    return referralUser;
  }

  @Override
  public String toString() {
    return "ReferralProfile{"
        + "referralUrl=" + referralUrl + ", "
        + "referralUser=" + referralUser + ", "
        + "gifts=" + gifts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ReferralProfile and reads its accessors, so an instance of another subclass
    // compares equal when all three fields match.
    if (o instanceof ReferralProfile) {
      ReferralProfile that = (ReferralProfile) o;
      return (this.referralUrl.equals(that.referralUrl()))
           && (this.referralUser.equals(that.referralUser()))
           && (this.gifts.equals(that.gifts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each XOR, so after the first field h is 1000003
    // ^ referralUrl.hashCode(), and int overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.referralUrl.hashCode();
    h *= 1000003;
    h ^= this.referralUser.hashCode();
    h *= 1000003;
    h ^= this.gifts.hashCode();
    return h;
  }

}
