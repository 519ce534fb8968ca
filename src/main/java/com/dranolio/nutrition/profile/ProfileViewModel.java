/*
 * Holds the data for the profile screen: the user, the initial cooked-meal items and, for coaches,
 * the statistics. The three-argument constructor marks the user as a coach and stores the
 * statistics. The two-argument constructor leaves the coach flag false and the statistics null.
 */
package com.dranolio.nutrition.profile;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.profile.webservice.model.CookedMealItem;
import com.dranolio.nutrition.profile.webservice.model.StatisticsOutput;

public class ProfileViewModel {
    private CoreUser coreUser;
    private CookedMealItem[] initialItems;
    private boolean isCoachUser = false;
    private StatisticsOutput statisticsOutput = null;

    /**
     * ProfileRecipeItem extends CookedMealItem, so the array is stored as the wider type.
     */
    public ProfileViewModel(CoreUser coreUser, ProfileRecipeItem[] initialItems) {
        this.coreUser = coreUser;
        this.initialItems = initialItems;
    }

    public ProfileViewModel(CoreUser coreUser, ProfileRecipeItem[] initialItems, StatisticsOutput statisticsOutput) {
        // Only this constructor sets the coach flag; the others keep it false unless
        // setIsCoachUser changes it.
        isCoachUser = true;
        this.coreUser = coreUser;
        this.initialItems = initialItems;
        this.statisticsOutput = statisticsOutput;
    }

    /**
     * Leaves every field at its default; ProfilePagerAdapter uses it when it receives a null
     * model.
     */
    public ProfileViewModel() {
    }

    public CoreUser getCoreUser() {
        return coreUser;
    }

    public CookedMealItem[] getInitialItems() {
        return initialItems;
    }

    public StatisticsOutput getStatisticsOutput() {
        return statisticsOutput;
    }

    public boolean isCoachUser() {
        return isCoachUser;
    }

    public void setCoreUser(CoreUser coreUser) {
        this.coreUser = coreUser;
    }

    public void setIsCoachUser(boolean isCoachUser) {
        this.isCoachUser = isCoachUser;
    }

    public void setStatisticsOutput(StatisticsOutput statisticsOutput) {
        this.statisticsOutput = statisticsOutput;
    }
}
