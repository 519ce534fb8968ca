/*
 * Immutable value holding three resource ids behind InlineError's accessors. Equality, hashing and
 * the text form are all built from those same three fields.
 */
package com.dranolio.nutrition.core.error;

final class AutoValue_InlineError extends InlineError {

  private final int messageResId;
  private final int actionResId;
  private final int iconResId;

  AutoValue_InlineError(
      int messageResId,
      int actionResId,
      int iconResId) {
    this.messageResId = messageResId;
    this.actionResId = actionResId;
    this.iconResId = iconResId;
  }

  @Override
  public int messageResId() {
    return messageResId;
  }

  @Override
  public int actionResId() {
    return actionResId;
  }

  @Override
  public int iconResId() {
    return iconResId;
  }

  @Override
  public String toString() {
    return "InlineError{"
        + "messageResId=" + messageResId + ", "
        + "actionResId=" + actionResId + ", "
        + "iconResId=" + iconResId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of any InlineError, so a different subclass with the same
    // three ids counts as equal.
    if (o instanceof InlineError) {
      InlineError that = (InlineError) o;
      return (this.messageResId == that.messageResId())
          && (this.actionResId == that.actionResId())
          && (this.iconResId == that.iconResId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in order, multiplying before each XOR, so swapping two ids usually changes
    // the hash; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= messageResId;
    h *= 1000003;
    h ^= actionResId;
    h *= 1000003;
    h ^= iconResId;
    return h;
  }

}
