/*
 * Accepts a ProfileHeaderItem through setVariable or the typed setter and keeps it for
 * getProfileHeaderItem; nothing from the item is written into any view.
 */
package com.dranolio.nutrition.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout holds no binding expressions, so executeBindings has nothing to apply.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding {

  public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the profileHeaderItem id is taken; other ids return false.
    if (com.dranolio.nutrition.BR.profileHeaderItem == variableId) {
      setProfileHeaderItem((com.dranolio.nutrition.profile.ProfileHeaderItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setProfileHeaderItem(com.dranolio.nutrition.profile.ProfileHeaderItem profileHeaderItem) {
    // Storing the item does not start a rebind.
    this.mProfileHeaderItem = profileHeaderItem;
  }

  @Override
  protected void executeBindings() {
  }
}
