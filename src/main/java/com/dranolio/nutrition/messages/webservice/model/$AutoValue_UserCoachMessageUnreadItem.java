/*
 * Immutable pair of an unread message count and a flag telling whether any unread messages exist.
 * Both values come straight from the constructor, and the class does not check them against each
 * other.
 */
package com.dranolio.nutrition.messages.webservice.model;

/**
 * Value fields, equals, hashCode and toString of UserCoachMessageUnreadItem, written by hand in the style of the generated AutoValue classes beside it.
 */
abstract class $AutoValue_UserCoachMessageUnreadItem extends UserCoachMessageUnreadItem {

  private final int unreadMessagesCount;
  private final boolean hasUnreadMessages;

  $AutoValue_UserCoachMessageUnreadItem(
      int unreadMessagesCount,
      boolean hasUnreadMessages) {
    this.unreadMessagesCount = unreadMessagesCount;
    this.hasUnreadMessages = hasUnreadMessages;
  }

  /**
   * Returns the value as stored. The class never derives it from hasUnreadMessages.
   */
  @Override
  public int unreadMessagesCount() {
    return unreadMessagesCount;
  }

  @Override
  public boolean hasUnreadMessages() {
    return hasUnreadMessages;
  }

  @Override
  public String toString() {
    return "UserCoachMessageUnreadItem{"
        + "unreadMessagesCount=" + unreadMessagesCount + ", "
        + "hasUnreadMessages=" + hasUnreadMessages
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCoachMessageUnreadItem) {
      UserCoachMessageUnreadItem that = (UserCoachMessageUnreadItem) o;
      return this.unreadMessagesCount == that.unreadMessagesCount()
          && this.hasUnreadMessages == that.hasUnreadMessages();
    }
    return false;
  }

  /**
   * Example with count 2 and flag true: 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001. The
   * next multiplication overflows and wraps before 1231 is XORed in.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= unreadMessagesCount;
    h$ *= 1000003;
    h$ ^= hasUnreadMessages ? 1231 : 1237;
    return h$;
  }
}
