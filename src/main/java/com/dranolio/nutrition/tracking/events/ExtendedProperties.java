/*
 * Holds the property keys shared by the meal and shopping-list event builders in this package, so
 * every event writes the same key for the same kind of value.
 */
package com.dranolio.nutrition.tracking.events;

public final class ExtendedProperties {

    private ExtendedProperties() {
    }

    public static final String MEAL_ID = "meal_id";
    public static final String MEAL_COMPLETE_METHOD = "meal_complete_method";
    public static final String MEAL_SLOT_TYPE = "meal_slot_type";
    public static final String MEAL_ORIGIN_TYPE = "meal_origin_type";
    public static final String MEAL_TYPE = "meal_type";
    /**
     * Keys for the strings built by EventHelper's pre and post substitution methods.
     */
    public static final String INGREDIENT_SUB_PRE = "ingredient_sub_pre";
    public static final String INGREDIENT_SUB_POST = "ingredient_sub_post";
    public static final String SHOPLIST_ADD_METHOD = "shoplist_add_method";
    public static final String FILTER_IDS = "filter_ids";
}
