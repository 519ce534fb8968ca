/*
 * Wraps a FilterTag so that id() and label() come from the wrapped tag. It adds its own mutable
 * on/off flag, which starts false and changes only through setActivated or toggle.
 */
package com.dranolio.nutrition.coach.recipeselector.model;

import com.dranolio.nutrition.coach.recipeselector.network.FilterTag;

public class ActivatableFilterTag extends FilterTag {

    private final FilterTag tag;
    private boolean activated;

    public ActivatableFilterTag(FilterTag tag) {
        this.tag = tag;
    }

    @Override
    public int id() {
        return tag.id();
    }

    public boolean isActivated() {
        return activated;
    }

    @Override
    public String label() {
        return tag.label();
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /**
     * Flips the flag and returns the new value, so a tag that is off comes back as true.
     */
    public boolean toggle() {
        activated = !activated;
        return activated;
    }
}
