package com.dranolio.nutrition.recipe.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * A meal type (breakfast, lunch, ...) of a bucket family: the shown name and the internal name
 * that recipes list in their meal types.
 */
public class MealTypeTag {

    private String name;

    @SerializedName("internal_name")
    private String internalName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }
}
