/*
 * Stores a ProfileHeaderItem as the header's only variable and exposes it through
 * getProfileHeaderItem. It keeps no view references, and the subclass decides how the setter
 * stores the item.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout profile_header.xml: its views with ids and its variable profileHeaderItem.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {

  /**
   * Null until a header item is set.
   */
  protected com.dranolio.nutrition.profile.ProfileHeaderItem mProfileHeaderItem;

  public abstract void setProfileHeaderItem(com.dranolio.nutrition.profile.ProfileHeaderItem profileHeaderItem);

  public com.dranolio.nutrition.profile.ProfileHeaderItem getProfileHeaderItem() {
    return mProfileHeaderItem;
  }

  protected ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
