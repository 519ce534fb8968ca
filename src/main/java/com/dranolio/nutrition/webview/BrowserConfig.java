/*
 * Describes what the in-app browser shows and how it tracks it: content, toolbar and
 * closing-button switches, and tracking names. Instances come from the builder, which presets
 * every required property except content.
 */
package com.dranolio.nutrition.webview;

import android.os.Parcelable;

public abstract class BrowserConfig implements Parcelable {

    abstract String content();

    abstract boolean showToolbar();

    abstract String toolbarTitle();

    abstract boolean showBottomClosingButton();

    abstract String trackingScreenName();

    abstract String eventTrackingLabel();

    abstract String eventTrackingAction();

    public static Builder builder() {
        return new $AutoValue_BrowserConfig.Builder()
                .showToolbar(false)
                .toolbarTitle("")
                .showBottomClosingButton(false)
                .trackingScreenName("INVALID");
    }

    /**
     * Only content is set here; the toolbar and closing button stay off, and the tracking event
     * fields stay null.
     */
    public static BrowserConfig defaultForUrl(String url) {
        return BrowserConfig.builder()
                .content(url)
                .build();
    }

    public abstract static class Builder {

        public abstract Builder content(String url);

        public abstract Builder showToolbar(boolean showToolbar);

        public abstract Builder toolbarTitle(String title);

        public abstract Builder showBottomClosingButton(boolean show);

        public abstract Builder trackingScreenName(String screenName);

        public abstract Builder eventTrackingLabel(String label);

        public abstract Builder eventTrackingAction(String action);

        public abstract BrowserConfig build();
    }
}
