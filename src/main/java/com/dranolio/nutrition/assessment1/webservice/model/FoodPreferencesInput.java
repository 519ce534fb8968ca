/*
 * Mutable set of fourteen food flags, each held in its own AtomicBoolean that starts false. The
 * getters hand out the live AtomicBoolean, so callers flip flags with set() on it.
 * FoodPreferenceSerializer sees each change, and so does any FoodPreferencesOutput built
 * afterwards. The two reset methods split the flags into an allergy/intolerance group and a meat
 * group that together cover all fourteen, so one group can be cleared without touching the other.
 */
package com.dranolio.nutrition.assessment1.webservice.model;

import java.util.concurrent.atomic.AtomicBoolean;

public class FoodPreferencesInput {

    /**
     * Every flag starts as false. Only beef is public, so it can also be read or replaced without
     * the accessors.
     */
    public AtomicBoolean beef = new AtomicBoolean(false);
    private AtomicBoolean celery = new AtomicBoolean(false);
    private AtomicBoolean chicken = new AtomicBoolean(false);
    private AtomicBoolean eggs = new AtomicBoolean(false);
    private AtomicBoolean fish = new AtomicBoolean(false);
    private AtomicBoolean fructose = new AtomicBoolean(false);
    private AtomicBoolean gluten = new AtomicBoolean(false);
    private AtomicBoolean histamine = new AtomicBoolean(false);
    private AtomicBoolean lactose = new AtomicBoolean(false);
    private AtomicBoolean nuts = new AtomicBoolean(false);
    private AtomicBoolean peanuts = new AtomicBoolean(false);
    private AtomicBoolean pork = new AtomicBoolean(false);
    private AtomicBoolean seafood = new AtomicBoolean(false);
    private AtomicBoolean soy = new AtomicBoolean(false);

    /**
     * Returns the shared instance rather than its value, so a call like getBeef().set(true)
     * changes this object directly.
     */
    public AtomicBoolean getBeef() {
        return beef;
    }

    public AtomicBoolean getCelery() {
        return celery;
    }

    public AtomicBoolean getChicken() {
        return chicken;
    }

    public AtomicBoolean getEggs() {
        return eggs;
    }

    public AtomicBoolean getFish() {
        return fish;
    }

    public AtomicBoolean getFructose() {
        return fructose;
    }

    public AtomicBoolean getGluten() {
        return gluten;
    }

    public AtomicBoolean getHistamine() {
        return histamine;
    }

    public AtomicBoolean getLactose() {
        return lactose;
    }

    public AtomicBoolean getNuts() {
        return nuts;
    }

    public AtomicBoolean getPeanuts() {
        return peanuts;
    }

    public AtomicBoolean getPork() {
        return pork;
    }

    public AtomicBoolean getSeafood() {
        return seafood;
    }

    public AtomicBoolean getSoy() {
        return soy;
    }

    /**
     * Clears the nine allergy and intolerance flags in place with set(false) and leaves the five
     * meat flags alone. Anyone else holding these AtomicBooleans sees the change.
     */
    public void resetAllergies() {
        celery.set(false);
        eggs.set(false);
        fructose.set(false);
        gluten.set(false);
        histamine.set(false);
        lactose.set(false);
        nuts.set(false);
        peanuts.set(false);
        soy.set(false);
    }

    /**
     * Clears the five meat and fish flags in place, the counterpart to resetAllergies.
     */
    public void resetFlesh() {
        pork.set(false);
        beef.set(false);
        fish.set(false);
        chicken.set(false);
        seafood.set(false);
    }

    /**
     * Setters swap in the given AtomicBoolean instead of copying its value, so that object becomes
     * shared with the caller. A reference obtained earlier from the getter then no longer affects
     * this object.
     */
    public void setBeef(
            AtomicBoolean beef) {
        this.beef = beef;
    }

    public void setCelery(
            AtomicBoolean celery) {
        this.celery = celery;
    }

    public void setChicken(
            AtomicBoolean chicken) {
        this.chicken = chicken;
    }

    public void setEggs(
            AtomicBoolean eggs) {
        this.eggs = eggs;
    }

    public void setFish(
            AtomicBoolean fish) {
        this.fish = fish;
    }

    public void setFructose(
            AtomicBoolean fructose) {
        this.fructose = fructose;
    }

    public void setGluten(
            AtomicBoolean gluten) {
        this.gluten = gluten;
    }

    public void setHistamine(
            AtomicBoolean histamine) {
        this.histamine = histamine;
    }

    public void setLactose(
            AtomicBoolean lactose) {
        this.lactose = lactose;
    }

    public void setNuts(
            AtomicBoolean nuts) {
        this.nuts = nuts;
    }

    public void setPeanuts(
            AtomicBoolean peanuts) {
        this.peanuts = peanuts;
    }

    public void setPork(
            AtomicBoolean pork) {
        this.pork = pork;
    }

    public void setSeafood(
            AtomicBoolean seafood) {
        this.seafood = seafood;
    }

    public void setSoy(
            AtomicBoolean soy) {
        this.soy = soy;
    }
}
