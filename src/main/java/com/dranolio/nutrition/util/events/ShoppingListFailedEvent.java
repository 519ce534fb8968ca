/*
 * Turns a failure into the string resource to show: RequestActiveException gets the concurrent
 * modification message, and every other Throwable, including null, gets the general shopping list
 * error.
 */
package com.dranolio.nutrition.util.events;

import androidx.annotation.StringRes;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.util.exceptions.RequestActiveException;

public class ShoppingListFailedEvent {

    @StringRes private int stringResource;

    public ShoppingListFailedEvent(Throwable t) {
        if (t instanceof RequestActiveException) {
            stringResource = R.string.fl_mob_nut_shoppinglist_concurrent_modification_error_msg;
        } else {
            stringResource = R.string.fl_mob_nut_shoppinglist_error_message;
        }
    }

    public int getStringResource() {
        return stringResource;
    }
}
