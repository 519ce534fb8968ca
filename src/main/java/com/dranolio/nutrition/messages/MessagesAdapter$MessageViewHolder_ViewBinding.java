/*
 * Fills MessageViewHolder's four view fields from the inflated row and clears them again on
 * unbind. The constructor looks up each id in the row and fails if a view is missing or not of the
 * expected class. Unbind may be called only once; a second call throws.
 */
package com.dranolio.nutrition.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessagesAdapter$MessageViewHolder_ViewBinding implements Unbinder {
    private MessagesAdapter.MessageViewHolder target;

    public MessagesAdapter$MessageViewHolder_ViewBinding(MessagesAdapter.MessageViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup is required: a missing view, or a view of another class, makes the binding
        // fail at construction, and the message names the field.
        viewHolder.icon = Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        viewHolder.subject = Utils.castView(Utils.findRequiredView(view, com.dranolio.nutrition.R.id.msg_subject, "field 'subject'"), com.dranolio.nutrition.R.id.msg_subject, "field 'subject'", TextView.class);
        viewHolder.teaser = Utils.castView(Utils.findRequiredView(view, com.dranolio.nutrition.R.id.msg_teaser, "field 'teaser'"), com.dranolio.nutrition.R.id.msg_teaser, "field 'teaser'", TextView.class);
        viewHolder.date = Utils.castView(Utils.findRequiredView(view, com.dranolio.nutrition.R.id.msg_date, "field 'date'"), com.dranolio.nutrition.R.id.msg_date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        MessagesAdapter.MessageViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first marks this binding as used, so a repeat unbind reaches the
            // exception above.
            this.target = null;
            viewHolder.icon = null;
            viewHolder.subject = null;
            viewHolder.teaser = null;
            viewHolder.date = null;
        }
    }
}
