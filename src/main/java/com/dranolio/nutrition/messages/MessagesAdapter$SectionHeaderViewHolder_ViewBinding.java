/*
 * Binds the section header holder's title field to the week_title view on construction and clears
 * it on unbind, which may run only once.
 */
package com.dranolio.nutrition.messages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class MessagesAdapter$SectionHeaderViewHolder_ViewBinding implements Unbinder {
    private MessagesAdapter.SectionHeaderViewHolder target;

    public MessagesAdapter$SectionHeaderViewHolder_ViewBinding(MessagesAdapter.SectionHeaderViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Construction fails if week_title is absent from the row or is not a TextView.
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.week_title, "field 'title'"), R.id.week_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesAdapter.SectionHeaderViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes a second unbind throw instead of clearing twice.
            this.target = null;
            viewHolder.title = null;
        }
    }
}
