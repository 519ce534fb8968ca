/*
 * Carries the UserBucketListItem the user picked; it is set once in the constructor and only read
 * afterwards.
 */
package com.dranolio.nutrition.dashboard;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;

public class BucketSelectedEvent {
    private UserBucketListItem item;

    public BucketSelectedEvent(UserBucketListItem item) {
        this.item = item;
    }

    public UserBucketListItem getItem() {
        return item;
    }
}
