/*
 * Sets the answersManager field of an Assess1Food1Fragment from a Provider, getting one value on
 * each injectMembers call. create is a static factory that does the same as the constructor, and
 * injectAnswersManager sets the field directly.
 */
package com.dranolio.nutrition.assessment1;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess1Food1Fragment_MembersInjector implements MembersInjector<Assess1Food1Fragment> {
  private final Provider<AssessmentAnswersManager> answersManagerProvider;

  public Assess1Food1Fragment_MembersInjector(
      Provider<AssessmentAnswersManager> answersManagerProvider) {
    this.answersManagerProvider = answersManagerProvider;
  }

  public static MembersInjector<Assess1Food1Fragment> create(
      Provider<AssessmentAnswersManager> answersManagerProvider) {
    return new Assess1Food1Fragment_MembersInjector(answersManagerProvider);
  }

  @Override
  public void injectMembers(Assess1Food1Fragment instance) {
    // There is one get per injection, so the fragment holds whatever the provider returns at that
    // moment.
    injectAnswersManager(instance, answersManagerProvider.get());
  }

  public static void injectAnswersManager(
      Assess1Food1Fragment instance, AssessmentAnswersManager answersManager) {
    instance.answersManager = answersManager;
  }
}
