package com.dranolio.nutrition.shoppinglist.models;

/**
 * One line of the shopping list: the summed amount of an ingredient over the listed recipes. The
 * checked state is kept on the device only.
 */
public class ShoppingListIngredient {

    private float amount;
    private String name;
    private String unit;
    private boolean checked;

    public ShoppingListIngredient(float amount, String name, String unit, boolean checked) {
        this.amount = amount;
        this.name = name;
        this.unit = unit;
        this.checked = checked;
    }

    public float getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
