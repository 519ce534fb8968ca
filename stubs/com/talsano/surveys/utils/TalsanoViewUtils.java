// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

public final class TalsanoViewUtils {
    public static final Transition DEFAULT_QUESTION_COMMENT_TRANSITION = new AutoTransition().setDuration(200);

    private TalsanoViewUtils() {
    }

    /** The list the holder sits in, so that its neighbours move along. */
    public static ViewGroup getHolderAnimationRoot(RecyclerView.ViewHolder holder) {
        return holder.itemView.getParent() instanceof ViewGroup
                ? (ViewGroup) holder.itemView.getParent() : (ViewGroup) holder.itemView;
    }
}
