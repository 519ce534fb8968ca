/*
 * Sets the answersManager field of an Assess1Food2and3Fragment from a Provider, getting one value
 * per injectMembers call. create is a static factory that does the same as the constructor, and
 * the static injectAnswersManager assigns the field directly, storing null as it is.
 */
package com.dranolio.nutrition.assessment1;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Assess1Food2and3Fragment_MembersInjector implements MembersInjector<Assess1Food2and3Fragment> {
  private final Provider<AssessmentAnswersManager> answersManagerProvider;

  public Assess1Food2and3Fragment_MembersInjector(
      Provider<AssessmentAnswersManager> answersManagerProvider) {
    this.answersManagerProvider = answersManagerProvider;
  }

  public static MembersInjector<Assess1Food2and3Fragment> create(
      Provider<AssessmentAnswersManager> answersManagerProvider) {
    return new Assess1Food2and3Fragment_MembersInjector(answersManagerProvider);
  }

  @Override
  public void injectMembers(Assess1Food2and3Fragment instance) {
    // Must run before onCreateView, because the list builders read answersManager.
    injectAnswersManager(instance, answersManagerProvider.get());
  }

  public static void injectAnswersManager(
      Assess1Food2and3Fragment instance, AssessmentAnswersManager answersManager) {
    instance.answersManager = answersManager;
  }
}
