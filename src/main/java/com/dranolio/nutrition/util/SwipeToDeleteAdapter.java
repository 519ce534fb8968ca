/*
 * Adapter contract the swipe-to-delete callback queries by position: pending removal, removable,
 * and marking removal pending.
 */
package com.dranolio.nutrition.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeToDeleteAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract boolean isPendingRemoval(int position);
    public abstract boolean isRemovableItem(int position);
    public abstract void pendingRemoval(int position);
}
