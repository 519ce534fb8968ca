/*
 * Condition that passes while the observed list of user traits includes all traits the survey
 * targets. It subscribes to the traits observable on construction and recomputes on each update,
 * notifying the listener only when the result flips; clear unsubscribes.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.ObjectsUtils;
import com.talsano.surveys.helpers.Observable;
import com.talsano.surveys.traits.UserTrait;

import java.util.List;

public class UserTraitsConditionToggle extends ConditionToggle
        implements Observable.Observer<List<UserTrait>> {

    private final Observable<List<UserTrait>> traitsObservable;
    private final List<UserTrait> surveyTraits;

    UserTraitsConditionToggle(List<UserTrait>  surveyTraits,
                              Observable<List<UserTrait>>  traitsObservable,
                              ConditionToggle.Listener listener) {
        super(listener);
        // An empty list here passes on any update, since containsAll of an empty collection is
        // true.
        this.surveyTraits = surveyTraits;
        this.traitsObservable = traitsObservable;
        // Until the first update, the flag keeps the base default of false.
        traitsObservable.addObserver(this);
    }

    @Override
    public void update(List<UserTrait> userTraits) {
        Boolean oldCondition = this.conditionPassed;
        // Passes when the user holds every survey trait, ignoring order and duplicates, e.g.
        // survey {plan=a} against user {plan=a, tier=b} passes despite the extra user trait.
        this.conditionPassed = userTraits.containsAll(surveyTraits);

        // Reference comparison of Boolean works because autoboxed values are always the cached
        // Boolean.TRUE or Boolean.FALSE, so repeated updates with the same result stay silent.
        if (oldCondition != conditionPassed) {
            listener.onConditionToggled();
        }
    }

    @Override
    void clear() {
        traitsObservable.removeObserver(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserTraitsConditionToggle that = (UserTraitsConditionToggle) o;
        return ObjectsUtils.equals(traitsObservable, that.traitsObservable) &&
                ObjectsUtils.equals(surveyTraits, that.surveyTraits);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(traitsObservable, surveyTraits);
    }
}
