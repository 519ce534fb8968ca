/*
 * An immutable value class for browser settings, with a builder. The constructor and builder
 * setters reject null for content, toolbarTitle and trackingScreenName; the two tracking event
 * fields may be null. Equality and hashing cover all seven properties and accept any BrowserConfig
 * through its accessors.
 */
package com.dranolio.nutrition.webview;

abstract class $AutoValue_BrowserConfig extends BrowserConfig {

  private final String content;
  private final boolean showToolbar;
  private final String toolbarTitle;
  private final boolean showBottomClosingButton;
  private final String trackingScreenName;
  private final String eventTrackingLabel;
  private final String eventTrackingAction;

  $AutoValue_BrowserConfig(
      String content,
      boolean showToolbar,
      String toolbarTitle,
      boolean showBottomClosingButton,
      String trackingScreenName,
      String eventTrackingLabel,
      String eventTrackingAction) {
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.showToolbar = showToolbar;
    if (toolbarTitle == null) {
      throw new NullPointerException("Null toolbarTitle");
    }
    this.toolbarTitle = toolbarTitle;
    this.showBottomClosingButton = showBottomClosingButton;
    if (trackingScreenName == null) {
      throw new NullPointerException("Null trackingScreenName");
    }
    this.trackingScreenName = trackingScreenName;
    this.eventTrackingLabel = eventTrackingLabel;
    this.eventTrackingAction = eventTrackingAction;
  }

  @Override
  String content() {
    return content;
  }

  @Override
  boolean showToolbar() {
    return showToolbar;
  }

  @Override
  String toolbarTitle() {
    return toolbarTitle;
  }

  @Override
  boolean showBottomClosingButton() {
    return showBottomClosingButton;
  }

  @Override
  String trackingScreenName() {
    return trackingScreenName;
  }

  @Override
  String eventTrackingLabel() {
    return eventTrackingLabel;
  }

  @Override
  String eventTrackingAction() {
    return eventTrackingAction;
  }

  @Override
  public String toString() {
    return "BrowserConfig{"
        + "content=" + content + ", "
        + "showToolbar=" + showToolbar + ", "
        + "toolbarTitle=" + toolbarTitle + ", "
        + "showBottomClosingButton=" + showBottomClosingButton + ", "
        + "trackingScreenName=" + trackingScreenName + ", "
        + "eventTrackingLabel=" + eventTrackingLabel + ", "
        + "eventTrackingAction=" + eventTrackingAction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any BrowserConfig with equal properties
    // matches. The nullable label and action are compared null-safely.
    if (o instanceof BrowserConfig) {
      BrowserConfig that = (BrowserConfig) o;
      return (this.content.equals(that.content()))
           && (this.showToolbar == that.showToolbar())
           && (this.toolbarTitle.equals(that.toolbarTitle()))
           && (this.showBottomClosingButton == that.showBottomClosingButton())
           && (this.trackingScreenName.equals(that.trackingScreenName()))
           && ((this.eventTrackingLabel == null) ? (that.eventTrackingLabel() == null) : this.eventTrackingLabel.equals(that.eventTrackingLabel()))
           && ((this.eventTrackingAction == null) ? (that.eventTrackingAction() == null) : this.eventTrackingAction.equals(that.eventTrackingAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is mixed in by multiplying by 1000003 and XOR-ing. Booleans give 1231 or 1237,
    // as Boolean.hashCode does, and a null label or action gives 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= content.hashCode();
    h$ *= 1000003;
    h$ ^= showToolbar ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= toolbarTitle.hashCode();
    h$ *= 1000003;
    h$ ^= showBottomClosingButton ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= trackingScreenName.hashCode();
    h$ *= 1000003;
    h$ ^= (eventTrackingLabel == null) ? 0 : eventTrackingLabel.hashCode();
    h$ *= 1000003;
    h$ ^= (eventTrackingAction == null) ? 0 : eventTrackingAction.hashCode();
    return h$;
  }

  static class Builder extends BrowserConfig.Builder {
    private String content;
    private boolean showToolbar;
    private String toolbarTitle;
    private boolean showBottomClosingButton;
    private String trackingScreenName;
    private String eventTrackingLabel;
    private String eventTrackingAction;
    /**
     * Bit 1 records that showToolbar was set and bit 2 that showBottomClosingButton was set.
     * Primitives cannot be null, so these bits are how build tells whether they were supplied.
     */
    private byte setFlags;
    Builder() {
    }
    @Override
    public BrowserConfig.Builder content(String content) {
      if (content == null) {
        throw new NullPointerException("Null content");
      }
      this.content = content;
      return this;
    }
    @Override
    public BrowserConfig.Builder showToolbar(boolean showToolbar) {
      this.showToolbar = showToolbar;
      setFlags |= 1;
      return this;
    }
    @Override
    public BrowserConfig.Builder toolbarTitle(String toolbarTitle) {
      if (toolbarTitle == null) {
        throw new NullPointerException("Null toolbarTitle");
      }
      this.toolbarTitle = toolbarTitle;
      return this;
    }
    @Override
    public BrowserConfig.Builder showBottomClosingButton(boolean showBottomClosingButton) {
      this.showBottomClosingButton = showBottomClosingButton;
      setFlags |= 2;
      return this;
    }
    @Override
    public BrowserConfig.Builder trackingScreenName(String trackingScreenName) {
      if (trackingScreenName == null) {
        throw new NullPointerException("Null trackingScreenName");
      }
      this.trackingScreenName = trackingScreenName;
      return this;
    }
    @Override
    public BrowserConfig.Builder eventTrackingLabel(String eventTrackingLabel) {
      this.eventTrackingLabel = eventTrackingLabel;
      return this;
    }
    @Override
    public BrowserConfig.Builder eventTrackingAction(String eventTrackingAction) {
      this.eventTrackingAction = eventTrackingAction;
      return this;
    }
    @Override
    public BrowserConfig build() {
      // The build succeeds only with both flag bits (value 3) and all three required strings set.
      // BrowserConfig.builder() presets all but content, so there only content is still needed.
      if (setFlags == 3
          && content != null
          && toolbarTitle != null
          && trackingScreenName != null) {
        return new AutoValue_BrowserConfig(
            this.content,
            this.showToolbar,
            this.toolbarTitle,
            this.showBottomClosingButton,
            this.trackingScreenName,
            this.eventTrackingLabel,
            this.eventTrackingAction);
      }
      // Lists every missing property, separated by spaces. For example, a builder with nothing set
      // reports " content showToolbar toolbarTitle showBottomClosingButton trackingScreenName".
      StringBuilder missing = new StringBuilder();
      if (content == null) {
        missing.append(" content");
      }
      if ((setFlags & 1) == 0) {
        missing.append(" showToolbar");
      }
      if (toolbarTitle == null) {
        missing.append(" toolbarTitle");
      }
      if ((setFlags & 2) == 0) {
        missing.append(" showBottomClosingButton");
      }
      if (trackingScreenName == null) {
        missing.append(" trackingScreenName");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
  }

}
