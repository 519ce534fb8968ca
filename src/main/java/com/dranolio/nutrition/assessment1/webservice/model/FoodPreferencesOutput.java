/*
 * Snapshot of the fourteen food flags that turns them into localized text. The flags are either
 * read from JSON through the @Expose and @SerializedName fields or copied from a
 * FoodPreferencesInput. Each flag that is false adds one Android string resource to a list, in a
 * fixed order per group. The allergy list is joined with DELIMITER, or replaced by a no-allergies
 * string when empty, while the meat list is joined as it is.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import android.content.Context;
import android.text.TextUtils;

import com.dranolio.nutrition.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FoodPreferencesOutput {

    /**
     * Separator used by both join calls, so two labels give text like "A, B".
     */
    public static final String DELIMITER = ", ";
    @Expose
    @SerializedName("beef")
    private boolean beef;
    @Expose
    @SerializedName("celery")
    private boolean celery;
    @Expose
    @SerializedName("chicken")
    private boolean chicken;
    @Expose
    @SerializedName("eggs")
    private boolean eggs;
    @Expose
    @SerializedName("fish")
    private boolean fish;
    @Expose
    @SerializedName("fructose")
    private boolean fructose;
    @Expose
    @SerializedName("gluten")
    private boolean gluten;
    @Expose
    @SerializedName("histamine")
    private boolean histamine;
    @Expose
    @SerializedName("lactose")
    private boolean lactose;
    @Expose
    @SerializedName("nuts")
    private boolean nuts;
    @Expose
    @SerializedName("peanuts")
    private boolean peanuts;
    @Expose
    @SerializedName("pork")
    private boolean pork;
    @Expose
    @SerializedName("seafood")
    private boolean seafood;
    @Expose
    @SerializedName("soy")
    private boolean soy;

    /**
     * Reads each AtomicBoolean once, so later changes to the input do not reach this object.
     * Values are copied as they are, not inverted as FoodPreferenceSerializer does.
     */
    public FoodPreferencesOutput(FoodPreferencesInput foodPreferences) {
        this.beef = foodPreferences.getBeef().get();
        this.celery = foodPreferences.getCelery().get();
        this.chicken = foodPreferences.getChicken().get();
        this.eggs = foodPreferences.getEggs().get();
        this.fish = foodPreferences.getFish().get();
        this.fructose = foodPreferences.getFructose().get();
        this.gluten = foodPreferences.getGluten().get();
        this.histamine = foodPreferences.getHistamine().get();
        this.lactose = foodPreferences.getLactose().get();
        this.nuts = foodPreferences.getNuts().get();
        this.peanuts = foodPreferences.getPeanuts().get();
        this.pork = foodPreferences.getPork().get();
        this.seafood = foodPreferences.getSeafood().get();
        this.soy = foodPreferences.getSoy().get();
    }

    /**
     * Allergy flags are checked in the order gluten, lactose, fructose, nuts, soy, eggs, peanuts,
     * celery, histamine, and the labels appear in the text in that order.
     */
    private void addAllergiesRestrictions(Context context, ArrayList<String> intolerances) {
        addRestriction(context, intolerances, gluten, R.string.fl_mob_nut_assess1_food3_gluten_free);
        addRestriction(context, intolerances, lactose, R.string.fl_mob_nut_assess1_food3_lactose_free);
        addRestriction(context, intolerances, fructose, R.string.fl_mob_nut_assess1_food3_fructose_free);
        addRestriction(context, intolerances, nuts, R.string.fl_mob_nut_assess1_food3_nut_free);
        addRestriction(context, intolerances, soy, R.string.fl_mob_nut_assess1_food3_soy_free);
        addRestriction(context, intolerances, eggs, R.string.fl_mob_nut_assess1_food3_egg_free);
        addRestriction(context, intolerances, peanuts, R.string.fl_mob_nut_assess1_food3_peanut_free);
        addRestriction(context, intolerances, celery, R.string.fl_mob_nut_assess1_food3_celery_free);
        addRestriction(context, intolerances, histamine, R.string.fl_mob_nut_assess1_food3_histamine_free);
    }

    /**
     * Meat labels are added in the order beef, chicken, fish, seafood, pork.
     */
    private void addMeatRestrictions(Context context, ArrayList<String> wantedRestriction) {
        addRestriction(context, wantedRestriction, beef, R.string.fl_mob_nut_assess1_food2_no_beaf);
        addRestriction(context, wantedRestriction, chicken, R.string.fl_mob_nut_assess1_food2_no_chicken);
        addRestriction(context, wantedRestriction, fish, R.string.fl_mob_nut_assess1_food2_no_fish);
        addRestriction(context, wantedRestriction, seafood, R.string.fl_mob_nut_assess1_food2_no_seafood);
        addRestriction(context, wantedRestriction, pork, R.string.fl_mob_nut_assess1_food2_no_pork);
    }

    /**
     * A false flag marks a restricted food, so only false adds its label and true adds nothing.
     */
    private void addRestriction(Context context, ArrayList<String> restrictions, boolean restriction, int resIdString) {
        if (!restriction) {
            restrictions.add(context.getString(resIdString));
        }
    }

    public String getAllergiesRestrictions(Context context) {
        ArrayList<String> list = getAllergiesRestrictionsList(context);

        // With every allergy flag true the list is empty and the fixed no-allergies string is
        // returned. With only gluten and soy false, the result is the gluten label, DELIMITER,
        // then the soy label.
        if (list.size() == 0) {
            return context.getString(R.string.fl_mob_nut_settings_food_noallergiesintolerance);
        } else {
            return TextUtils.join(DELIMITER, list);
        }
    }

    /**
     * A new list is built on each call, so changing the returned list does not affect later calls.
     */
    public ArrayList<String> getAllergiesRestrictionsList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        addAllergiesRestrictions(context, list);
        return list;
    }

    public String getMeatRestrictions(Context context) {
        ArrayList<String> meatRestrictions = new ArrayList<>();
        addMeatRestrictions(context, meatRestrictions);

        // There is no fallback here, unlike the allergy text: with all five meat flags true this
        // returns the empty string.
        return TextUtils.join(DELIMITER, meatRestrictions);
    }
}
