/*
 * Profile list row that uses the header layout and carries a coach flag fixed at construction.
 */
package com.dranolio.nutrition.profile;

import com.dranolio.nutrition.R;

public class ProfileHeaderItem implements ProfileItem {

    /**
     * Set only by the constructor and read through isCoachUser().
     */
    private boolean isCoachUser;

    public ProfileHeaderItem(boolean isCoachUser) {
        this.isCoachUser = isCoachUser;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_header;
    }

    public boolean isCoachUser() {
        return isCoachUser;
    }
}
