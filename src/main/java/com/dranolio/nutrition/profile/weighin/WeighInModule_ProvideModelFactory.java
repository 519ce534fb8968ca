/*
 * Dagger factory for WeighInModule.provideModel. Each get() pulls an AssessmentDataManager from
 * its provider, asks the module for a model and rejects a null result. This class does no caching,
 * so every get() builds a new model.
 */
package com.dranolio.nutrition.profile.weighin;

import dagger.internal.Preconditions;

import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeighInModule_ProvideModelFactory implements Factory<WeighInMvp.Model> {
  private final WeighInModule module;

  private final Provider<AssessmentDataManager> assessmentDataManagerProvider;

  public WeighInModule_ProvideModelFactory(
      WeighInModule module,
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    this.module = module;
    this.assessmentDataManagerProvider = assessmentDataManagerProvider;
  }

  public static WeighInModule_ProvideModelFactory create(WeighInModule module,
      Provider<AssessmentDataManager> assessmentDataManagerProvider) {
    return new WeighInModule_ProvideModelFactory(module, assessmentDataManagerProvider);
  }

  public static WeighInMvp.Model provideModel(WeighInModule instance,
      AssessmentDataManager assessmentDataManager) {
    WeighInMvp.Model model = instance.provideModel(assessmentDataManager);
    // Throws if the @Provides method returned null, because a null model is refused here.
    Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public WeighInMvp.Model get() {
    return provideModel(module, assessmentDataManagerProvider.get());
  }
}
