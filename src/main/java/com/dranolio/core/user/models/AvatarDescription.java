/*
 * Public type for an avatar's image URL, gender and badge; create builds the concrete value and
 * rejects a null gender or badge.
 */
package com.dranolio.core.user.models;

import com.dranolio.core.user.profile.model.Gender;
import com.dranolio.core.user.view.UserAvatarView;

public abstract class AvatarDescription {
    public abstract String getImageUrl();

    public abstract Gender getGender();

    public abstract UserAvatarView.Badge getBadge();

    public static AvatarDescription create(String imageUrl, Gender gender, UserAvatarView.Badge badge) {
        return new AutoValue_AvatarDescription(imageUrl, gender, badge);
    }
}
