package com.dranolio.nutrition.messages;

import com.dranolio.nutrition.messages.webservice.model.UserCoachMessageUnreadItem;

/**
 * Keeps the last known count of unread coach messages on the device.
 */
public interface MessagesStorage {

    void writeUnreadMessagesCount(UserCoachMessageUnreadItem unreadItem);

    /**
     * Null when nothing was stored since the last clear.
     */
    UserCoachMessageUnreadItem readUnreadMessagesCount();

    void clear();
}
