package com.dranolio.nutrition.recipe.details.webservice.model;

/**
 * The server's answer to a logged meal: the id of the new cooked meal, which undoing the log
 * deletes.
 */
public class CookedMealOutput {

    private int id;

    public int getId() {
        return id;
    }
}
