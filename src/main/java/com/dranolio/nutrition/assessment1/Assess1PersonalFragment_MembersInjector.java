/*
 * Members injector that sets the fragment's answersManager field, asking the provider for a value
 * on each injectMembers call.
 */
package com.dranolio.nutrition.assessment1;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess1PersonalFragment_MembersInjector implements MembersInjector<Assess1PersonalFragment> {
    private final Provider<AssessmentAnswersManager> answersManagerProvider;

    public Assess1PersonalFragment_MembersInjector(Provider<AssessmentAnswersManager> answersManagerProvider) {
        this.answersManagerProvider = answersManagerProvider;
    }

    public static MembersInjector<Assess1PersonalFragment> create(Provider<AssessmentAnswersManager> answersManagerProvider) {
        return new Assess1PersonalFragment_MembersInjector(answersManagerProvider);
    }

    @Override
    public void injectMembers(Assess1PersonalFragment instance) {
        injectAnswersManager(instance, answersManagerProvider.get());
    }

    /**
     * Lets the field be set from a ready AssessmentAnswersManager without going through a
     * provider; the fragment is assigned directly, with no checks.
     */
    public static void injectAnswersManager(Assess1PersonalFragment instance, AssessmentAnswersManager answersManager) {
        instance.answersManager = answersManager;
    }
}
