/*
 * Dagger module that provides one model and one presenter per activity scope, and hands the view
 * given to this module to the presenter.
 */
package com.dranolio.nutrition.cookbook

import com.dranolio.core.arch.dagger.PerActivity
import com.dranolio.nutrition.cookbook.network.CookbookManager
import dagger.Module
import dagger.Provides

@Module
class CookbookModule(private val view: CookbookMvp.View) {

    @PerActivity
    @Provides
    fun provideModel(cookbookManager: CookbookManager): CookbookMvp.Model = CookbookModel(cookbookManager)

    @PerActivity
    @Provides
    fun providePresenter(model: CookbookMvp.Model): CookbookMvp.Presenter = CookbookPresenter(view, model)
}
