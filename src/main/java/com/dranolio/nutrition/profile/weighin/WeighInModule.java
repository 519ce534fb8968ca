/*
 * Dagger module for the weigh-in screen. It captures the activity as the View and provides a
 * per-activity Model and Presenter. The presenter is wired to that view, the model and a new
 * TrackingWrapper.
 */
package com.dranolio.nutrition.profile.weighin;

import com.dranolio.core.arch.dagger.PerActivity;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;

import dagger.Module;
import dagger.Provides;

@Module
public class WeighInModule {
    private final WeighInMvp.View view;

    public WeighInModule(final WeighInMvp.View view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    public WeighInMvp.Model provideModel(final AssessmentDataManager assessmentDataManager) {
        return new WeighInModel(assessmentDataManager);
    }

    @PerActivity
    @Provides
    public WeighInMvp.Presenter providePresenter(final WeighInMvp.Model model) {
        return new WeighInPresenter(this.view, model, new WeighInPresenter.TrackingWrapper());
    }
}
