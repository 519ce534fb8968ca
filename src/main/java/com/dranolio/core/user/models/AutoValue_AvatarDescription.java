/*
 * Immutable value holder behind AvatarDescription: the constructor stores three values, the
 * getters return them unchanged, and equals, hashCode and toString all use the same three fields,
 * so two instances with equal image URL, gender and badge can stand in for each other as map keys
 * or set members.
 */
package com.dranolio.core.user.models;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.view.UserAvatarView;

final class AutoValue_AvatarDescription extends AvatarDescription {

  private final String imageUrl;

  private final Gender gender;

  private final UserAvatarView.Badge badge;

  AutoValue_AvatarDescription(
      String imageUrl,
      Gender gender,
      UserAvatarView.Badge badge) {
    // imageUrl is stored without a check and may be null, while a null gender or badge throws
    // NullPointerException and no object is built.
    this.imageUrl = imageUrl;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (badge == null) {
      throw new NullPointerException("Null badge");
    }
    this.badge = badge;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public Gender getGender() {
    return gender;
  }

  @Override
  public UserAvatarView.Badge getBadge() {
    return badge;
  }

  @Override
  public String toString() {
    return "AvatarDescription{"
        + "imageUrl=" + imageUrl + ", "
        + "gender=" + gender + ", "
        + "badge=" + badge
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AvatarDescription) {
      AvatarDescription that = (AvatarDescription) o;
      // Reads the other side through its getters, so it can match any AvatarDescription subclass;
      // a null imageUrl equals only another null URL.
      return ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
          && this.gender.equals(that.getGender())
          && this.badge.equals(that.getBadge());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null imageUrl adds 0, matching equals so that equal objects hash alike.
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= gender.hashCode();
    h$ *= 1000003;
    h$ ^= badge.hashCode();
    return h$;
  }

}
