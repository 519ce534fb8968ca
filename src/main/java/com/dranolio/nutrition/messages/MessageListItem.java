/*
 * Pairs a list row kind with its payload, and each Type carries the layout that kind renders with.
 * Instances are immutable, so withData returns a new item of the same type instead of changing
 * this one.
 */
package com.dranolio.nutrition.messages;

import com.dranolio.nutrition.R;

abstract class MessageListItem {
    static MessageListItem create(Type type, Object data) {
        return new AutoValue_MessageListItem(type, data);
    }

    abstract Type type();
    abstract Object data();

    public MessageListItem withData(Object data) {
        return create(type(), data);
    }


    enum Type {
        SECTION_HEADER(R.layout.messages_list_section_header),
        COACH_MESSAGE(R.layout.messages_list_item);

        final int layoutResId;

        Type(int layoutResId) {
            this.layoutResId = layoutResId;
        }
    }
}
