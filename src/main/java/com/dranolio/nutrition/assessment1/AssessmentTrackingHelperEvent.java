package com.dranolio.nutrition.assessment1;

/**
 * Carries a click to track from an assessment page to the presenter that knows the current page;
 * type 1 is a saved change.
 */
public class AssessmentTrackingHelperEvent {
    private int type;
    private String category;
    private String action;
    private long value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
