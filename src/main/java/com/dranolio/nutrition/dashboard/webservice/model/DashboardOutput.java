/*
 * Holds the dashboard response that Gson fills from the JSON keys buckets, date and week_num;
 * there are only getters, so the values come from deserialization alone.
 */
package com.dranolio.nutrition.dashboard.webservice.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardOutput {

    @SerializedName("buckets")
    @Expose
    private List<UserBucketListItem> buckets;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("week_num")
    @Expose
    private int weekNum;

    public List<UserBucketListItem> getBuckets() {
        return buckets;
    }

    public String getDate() {
        return date;
    }

    public int getWeekNum() {
        return weekNum;
    }
}
