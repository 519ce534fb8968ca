/*
 * Forwards a click to a static handler on one of four screens, passing only target and the clicked
 * view. The constructor takes target first and caseIndex second. 0 to 2 select fixed cases, and
 * every other value calls WebViewActivity.onBottomClosingButtonClicked.
 */
package com.dranolio.nutrition.assessment2;

import android.view.View;

import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.shoppinglist.presenter.ShoppingListPresenter;
import com.dranolio.nutrition.webview.WebViewActivity;

public final class SwitchClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public SwitchClickListener(final Object target, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (caseIndex) {
            case 0: {
                // target must be an Assess2Presenter here, or the cast throws when the click
                // arrives.
                Assess2Presenter.handleViewClick((Assess2Presenter) target, view);
                break;
            }
            case 1: {
                CountryPickerActivity.onNavigationClick((CountryPickerActivity) target, view);
                break;
            }
            case 2: {
                ShoppingListPresenter.onRetryClicked((ShoppingListPresenter) target, view);
                break;
            }
            default: {
                WebViewActivity.onBottomClosingButtonClicked((WebViewActivity) target, view);
                break;
            }
        }
    }
}
