/*
 * A callback that receives a clicked item's model, position and view.
 */
package com.dranolio.nutrition.view.recyclerview;

import android.view.View;

public interface ItemClickListener<T>{


    void onItemClicked(T model, int position, View itemView);
}
