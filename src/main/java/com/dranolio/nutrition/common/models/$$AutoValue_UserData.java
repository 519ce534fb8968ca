/*
 * Holds the six UserData values in final fields and gives them value semantics: accessors, a
 * field-by-field toString, and equals and hashCode that compare by content. It also provides a
 * mutable Builder. toBuilder seeds a Builder from any UserData through its accessors, and the
 * setters chain by returning the same builder. build() then hands the current values to
 * AutoValue_UserData, so a built instance's fields cannot be reassigned afterwards.
 */
package com.dranolio.nutrition.common.models;

abstract class $$AutoValue_UserData extends UserData {

  private final String firstName;
  private final String lastName;
  private final String email;
  private final Gender gender;
  private final String password;
  private final String facebookAccessToken;

  /**
   * Stores each argument as given, without null checks, so any field may be null; the null-aware
   * equals and hashCode below depend on that.
   */
  $$AutoValue_UserData(
      String firstName,
      String lastName,
      String email,
      Gender gender,
      String password,
      String facebookAccessToken) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.gender = gender;
    this.password = password;
    this.facebookAccessToken = facebookAccessToken;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String facebookAccessToken() {
    return facebookAccessToken;
  }

  @Override
  public String toString() {
    return "UserData{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "email=" + email + ", "
        + "gender=" + gender + ", "
        + "password=" + password + ", "
        + "facebookAccessToken=" + facebookAccessToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserData is a candidate, not only this class, and its values are read through accessors.
    // Each pair of fields matches when both are null or equals() holds, so two objects with all
    // fields null are equal.
    if (o instanceof UserData) {
      UserData that = (UserData) o;
      return ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
          && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
          && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
          && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
          && ((this.facebookAccessToken == null) ? (that.facebookAccessToken() == null) : this.facebookAccessToken.equals(that.facebookAccessToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in that
    // field's hash, or 0 when it is null; int overflow simply wraps. With every field null the
    // result is 1000003 multiplied by itself six times modulo 2^32. Because position matters,
    // swapping two field values usually changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : this.gender.hashCode();
    h$ *= 1000003;
    h$ ^= (password == null) ? 0 : this.password.hashCode();
    h$ *= 1000003;
    h$ ^= (facebookAccessToken == null) ? 0 : this.facebookAccessToken.hashCode();
    return h$;
  }

  @Override
  public UserData.Builder toBuilder() {
    return new $$AutoValue_UserData.Builder(this);
  }

  /**
   * Mutable, unsynchronised holder whose fields all start null when made with the no-argument
   * constructor. Every setter replaces one value and returns this for chaining.
   */
  static class Builder extends UserData.Builder {
    private String firstName;
    private String lastName;
    private String email;
    private Gender gender;
    private String password;
    private String facebookAccessToken;
    Builder() {
    }
    /**
     * Copies all six values out of source, so later setter calls on this builder leave source
     * unchanged.
     */
    private Builder(UserData source) {
      this.firstName = source.firstName();
      this.lastName = source.lastName();
      this.email = source.email();
      this.gender = source.gender();
      this.password = source.password();
      this.facebookAccessToken = source.facebookAccessToken();
    }
    @Override
    public UserData.Builder setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public UserData.Builder setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public UserData.Builder setEmail(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserData.Builder setGender(Gender gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public UserData.Builder setPassword(String password) {
      this.password = password;
      return this;
    }
    @Override
    public UserData.Builder setFacebookAccessToken(String facebookAccessToken) {
      this.facebookAccessToken = facebookAccessToken;
      return this;
    }
    @Override
    public UserData build() {
      return new AutoValue_UserData(
          this.firstName,
          this.lastName,
          this.email,
          this.gender,
          this.password,
          this.facebookAccessToken);
    }
  }

}
