/*
 * Immutable value holder for the full details of one coach message: the list fields plus body,
 * url, trackingName and category. The constructor stores the thirteen values once, and the
 * accessors return them unchanged. equals and hashCode both cover every field, so two objects with
 * the same values compare equal and hash alike. toString prints each field by name.
 */
package com.dranolio.nutrition.messages.webservice.model;

/**
 * Value fields, equals, hashCode and toString of UserCoachMessageDetails, written by hand in the style of the generated AutoValue classes beside it.
 */
abstract class $AutoValue_UserCoachMessageDetails extends UserCoachMessageDetails {

  /**
   * Primitive fields are compared with == in equals and mixed straight into hashCode.
   */
  private final int id;
  private final String subject;
  private final String teaser;
  private final CoachMessageType type;
  private final String date;
  private final int weekNum;
  private final boolean isRead;
  private final boolean isCurrentWeek;
  private final String iconUrl;
  private final String body;
  private final String url;
  private final String trackingName;
  private final String category;

  /**
   * No argument is checked, so any reference field may be null. equals and hashCode are written to
   * accept null for each of them.
   */
  $AutoValue_UserCoachMessageDetails(
      int id,
      String subject,
      String teaser,
      CoachMessageType type,
      String date,
      int weekNum,
      boolean isRead,
      boolean isCurrentWeek,
      String iconUrl,
      String body,
      String url,
      String trackingName,
      String category) {
    this.id = id;
    this.subject = subject;
    this.teaser = teaser;
    this.type = type;
    this.date = date;
    this.weekNum = weekNum;
    this.isRead = isRead;
    this.isCurrentWeek = isCurrentWeek;
    this.iconUrl = iconUrl;
    this.body = body;
    this.url = url;
    this.trackingName = trackingName;
    this.category = category;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String subject() {
    return subject;
  }

  @Override
  public String teaser() {
    return teaser;
  }

  @Override
  public CoachMessageType type() {
    return type;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public int weekNum() {
    return weekNum;
  }

  @Override
  public boolean isRead() {
    return isRead;
  }

  @Override
  public boolean isCurrentWeek() {
    return isCurrentWeek;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String trackingName() {
    return trackingName;
  }

  @Override
  public String category() {
    return category;
  }

  /**
   * A null field prints as "null". The body is printed in full, so long messages give long
   * strings.
   */
  @Override
  public String toString() {
    return "UserCoachMessageDetails{"
        + "id=" + id + ", "
        + "subject=" + subject + ", "
        + "teaser=" + teaser + ", "
        + "type=" + type + ", "
        + "date=" + date + ", "
        + "weekNum=" + weekNum + ", "
        + "isRead=" + isRead + ", "
        + "isCurrentWeek=" + isCurrentWeek + ", "
        + "iconUrl=" + iconUrl + ", "
        + "body=" + body + ", "
        + "url=" + url + ", "
        + "trackingName=" + trackingName + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against the abstract type and goes through that's accessors, so an object of
    // any other UserCoachMessageDetails implementation with the same values is equal too.
    if (o instanceof UserCoachMessageDetails) {
      UserCoachMessageDetails that = (UserCoachMessageDetails) o;
      // Objects.equals treats two nulls as equal and a null against a non-null as unequal.
      return this.id == that.id()
          && java.util.Objects.equals(this.subject, that.subject())
          && java.util.Objects.equals(this.teaser, that.teaser())
          && java.util.Objects.equals(this.type, that.type())
          && java.util.Objects.equals(this.date, that.date())
          && this.weekNum == that.weekNum()
          && this.isRead == that.isRead()
          && this.isCurrentWeek == that.isCurrentWeek()
          && java.util.Objects.equals(this.iconUrl, that.iconUrl())
          && java.util.Objects.equals(this.body, that.body())
          && java.util.Objects.equals(this.url, that.url())
          && java.util.Objects.equals(this.trackingName, that.trackingName())
          && java.util.Objects.equals(this.category, that.category());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running hash by 1000003 and then XORs in the next field, in
    // declaration order. Overflow wraps silently in int arithmetic. Swapping two fields in this
    // sequence changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    // A null field contributes 0, matching equals, which lets null fields be equal.
    h$ ^= (subject == null) ? 0 : subject.hashCode();
    h$ *= 1000003;
    h$ ^= (teaser == null) ? 0 : teaser.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : date.hashCode();
    h$ *= 1000003;
    h$ ^= weekNum;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= isRead ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isCurrentWeek ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (body == null) ? 0 : body.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= (trackingName == null) ? 0 : trackingName.hashCode();
    h$ *= 1000003;
    h$ ^= (category == null) ? 0 : category.hashCode();
    return h$;
  }
}
