/*
 * Holds one text value that is read and written as lifestyle, though the field is named
 * lifestyleDependency; it stays null until setLifestyle runs.
 */
package com.dranolio.nutrition.assessment2;

public class PartialInputFinishedEvent {
    private String lifestyleDependency;

    public PartialInputFinishedEvent() {
    }

    public String getLifestyle() {
        return lifestyleDependency;
    }

    public void setLifestyle(String lifestyleDependency) {
        this.lifestyleDependency = lifestyleDependency;
    }
}
