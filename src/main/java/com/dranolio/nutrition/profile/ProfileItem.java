/*
 * Contract for profile list rows: each one reports the layout resource it inflates.
 */
package com.dranolio.nutrition.profile;

public interface ProfileItem {
    int getLayoutId();
}
