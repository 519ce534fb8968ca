/*
 * Sets the single AssessmentAnswersManager field of an Assess1OriginFragment from a Dagger
 * provider. injectMembers fetches a value from the provider on every call and passes it to the
 * static injectAnswersManager, which can also be used on its own to assign the field.
 */
package com.dranolio.nutrition.assessment1;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess1OriginFragment_MembersInjector implements MembersInjector<Assess1OriginFragment> {
    private final Provider<AssessmentAnswersManager> answersManagerProvider;

    public Assess1OriginFragment_MembersInjector(
            Provider<AssessmentAnswersManager> answersManagerProvider) {
        this.answersManagerProvider = answersManagerProvider;
    }

    public static MembersInjector<Assess1OriginFragment> create(
            Provider<AssessmentAnswersManager> answersManagerProvider) {
        return new Assess1OriginFragment_MembersInjector(    answersManagerProvider    );
    }

    @Override
    public void injectMembers(Assess1OriginFragment targetFragment) {
        injectAnswersManager(targetFragment, answersManagerProvider.get());
    }

    public static void injectAnswersManager(Assess1OriginFragment instance,
            AssessmentAnswersManager answersManager) {
        // Overwrites any earlier value without a null check.
        instance.answersManager = answersManager;
    }
}
