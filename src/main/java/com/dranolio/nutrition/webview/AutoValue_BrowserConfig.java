/*
 * Lets the seven browser configuration values held by its superclass travel in a Parcel:
 * writeToParcel writes them, and CREATOR reads them back in the same order into a new instance.
 */
package com.dranolio.nutrition.webview;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BrowserConfig extends $AutoValue_BrowserConfig {

  public static final Parcelable.Creator<AutoValue_BrowserConfig> CREATOR
      = new Parcelable.Creator<AutoValue_BrowserConfig>() {
        // Java evaluates constructor arguments left to right, so the reads consume the Parcel in
        // exactly the sequence in which the values were written.
        @Override
        public AutoValue_BrowserConfig createFromParcel(Parcel in) {
          // The read order must match writeToParcel. The optional tracking strings are preceded by
          // a 0 marker when present and 1 when null.
          return new AutoValue_BrowserConfig(
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_BrowserConfig[] newArray(int size) {
          return new AutoValue_BrowserConfig[size];
        }
      };

  AutoValue_BrowserConfig(
      String content,
      boolean showToolbar,
      String toolbarTitle,
      boolean showBottomClosingButton,
      String trackingScreenName,
      String eventTrackingLabel,
      String eventTrackingAction) {
    super(content, showToolbar, toolbarTitle, showBottomClosingButton, trackingScreenName,
        eventTrackingLabel, eventTrackingAction);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // content, toolbarTitle and trackingScreenName are written without a marker;
    // Parcel.writeString also carries null, so a null in these fields still round-trips.
    dest.writeString(content());
    // Booleans go out as 1 or 0, and they are read back as true only for 1.
    dest.writeInt(showToolbar() ? 1 : 0);
    dest.writeString(toolbarTitle());
    dest.writeInt(showBottomClosingButton() ? 1 : 0);
    dest.writeString(trackingScreenName());
    if (eventTrackingLabel() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(eventTrackingLabel());
    }
    if (eventTrackingAction() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(eventTrackingAction());
    }
  }

}
