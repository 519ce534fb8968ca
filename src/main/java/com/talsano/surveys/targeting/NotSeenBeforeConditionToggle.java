/*
 * Condition that passes while the survey's id is absent from the observed set of seen survey ids.
 * It subscribes on construction and unsubscribes in clear.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.ObjectsUtils;
import com.talsano.surveys.helpers.Observable;

import java.util.Set;

public class NotSeenBeforeConditionToggle extends ConditionToggle
        implements Observable.Observer<Set<String>> {

    private final String surveyId;
    private final Observable<Set<String>> seenSurveyIdsObservable;

    NotSeenBeforeConditionToggle(String surveyId,
                                 Observable<Set<String>> seenSurveyIdsObservable,
                                 ConditionToggle.Listener listener) {
        super(listener);
        this.surveyId = surveyId;
        this.seenSurveyIdsObservable = seenSurveyIdsObservable;
        // Starts as passed, so the survey counts as unseen until the first set of seen ids
        // arrives.
        this.conditionPassed = true;
        seenSurveyIdsObservable.addObserver(this);
    }

    @Override
    public void update(Set<String> seenSurveyIds) {
        // Sets the flag without notifying the listener, so a change here only takes effect at the
        // container's next challenge, triggered by some other toggle or caller.
        this.conditionPassed = !seenSurveyIds.contains(surveyId);
    }

    @Override
    void clear() {
        seenSurveyIdsObservable.removeObserver(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotSeenBeforeConditionToggle that = (NotSeenBeforeConditionToggle) o;
        return ObjectsUtils.equals(surveyId, that.surveyId) &&
                ObjectsUtils.equals(seenSurveyIdsObservable, that.seenSurveyIdsObservable);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(surveyId, seenSurveyIdsObservable);
    }
}
