package com.dranolio.nutrition.profile;

import com.dranolio.nutrition.R;

/**
 * Profile list row that shows the no-logs layout and holds no data.
 */
public class ProfileNoLogsItem implements ProfileItem {
    @Override
    public int getLayoutId() {
        return R.layout.profile_no_logs;
    }
}
