/*
 * Immutable pair of an int index and non-null text, with equals, hashCode and toString derived
 * from both values.
 */
package com.dranolio.nutrition.recipe.webservice.model;

abstract class $AutoValue_StepReplacement extends StepReplacement {

  private final int index;

  private final String text;

  $AutoValue_StepReplacement(
      int index,
      String text) {
    this.index = index;
    // A null text is refused at construction so that equals and hashCode can call text.equals and
    // text.hashCode directly.
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public int index() {
    return index;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "StepReplacement{"
        + "index=" + index
        + ", text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StepReplacement with the same index and equal text counts as equal, whatever its
    // concrete class.
    if (o instanceof StepReplacement) {
      StepReplacement that = (StepReplacement) o;
      return (this.index == that.index())
           && (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.index;
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

}
