/*
 * Holds an immutable id and label pair. The constructor rejects a null label, so equals, hashCode
 * and toString use the label without null checks.
 */
package com.dranolio.nutrition.coach.recipeselector.network;

abstract class $AutoValue_FilterTag extends FilterTag {

  private final int id;
  private final String label;

  $AutoValue_FilterTag(
      int id,
      String label) {
    this.id = id;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String label() {
    return label;
  }

  @Override
  public String toString() {
    return "FilterTag{"
        + "id=" + id + ", "
        + "label=" + label
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // An ActivatableFilterTag also passes this check when its wrapped tag matches, since it is a
    // FilterTag and delegates id() and label().
    if (o instanceof FilterTag) {
      FilterTag that = (FilterTag) o;
      return (this.id == that.id())
           && (this.label.equals(that.label()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    // Fields are mixed in order: id 2 gives 1000003 ^ 2 = 1000001, which is multiplied again
    // before the label hash is XOR-ed in.
    h *= 1000003;
    h ^= this.label.hashCode();
    return h;
  }

}
