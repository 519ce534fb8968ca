/*
 * A single View.OnClickListener that routes a click to one of several static handlers, chosen by
 * the integer selector. The chosen handler gets the stored target, cast to its own class, along
 * with the clicked view.
 */
package com.dranolio.core.ui.view.statelayout;

import android.view.View;

import com.dranolio.nutrition.assessment1.AssessmentRecyclerAdapter;
import com.dranolio.nutrition.cookbook.CookbookActivity;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.purchase.IabButtonPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.EmptyShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListRecipePresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selector values 0 to 6 pick the matching case; every other value, negative ones included,
     * falls to the default handler.
     */
    public final int selector;
    public final Object target;

    public ClickDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target must be an instance of the class the selected case casts to; otherwise the
        // click throws ClassCastException.
        switch (selector) {
            case 0: ViewState.Error.retry((ViewState.Error) target, view); break;
            case 1: AssessmentRecyclerAdapter.ShowMoreRowHolder.onShowMoreClicked((AssessmentRecyclerAdapter) target, view); break;
            case 2: CookbookActivity.onApiErrorRetryClick((CookbookActivity) target, view); break;
            case 3: ProfileActivity.forwardRetryClick((ProfileActivity) target, view); break;
            case 4: IabButtonPresenter.onRetryButtonContainerClick((IabButtonPresenter) target, view); break;
            case 5: EmptyShoppingListPresenter.onAddRecipeTapped((EmptyShoppingListPresenter) target, view); break;
            case 6: ShoppingListPresenter.onErrorRetryClicked((ShoppingListPresenter) target, view); break;
            default: ShoppingListRecipePresenter.onToolbarNavigationClicked((ShoppingListRecipePresenter) target, view); break;
        }
    }
}
