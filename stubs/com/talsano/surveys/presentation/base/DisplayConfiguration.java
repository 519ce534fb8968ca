// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

/** Which parts of the survey screen a point uses. */
public class DisplayConfiguration {
    public final boolean fullScreen;
    public final boolean hasContent;
    public final boolean showsTitle;
    public final boolean showsSubmitButton;

    public DisplayConfiguration(boolean fullScreen, boolean hasContent, boolean showsTitle, boolean showsSubmitButton) {
        this.fullScreen = fullScreen;
        this.hasContent = hasContent;
        this.showsTitle = showsTitle;
        this.showsSubmitButton = showsSubmitButton;
    }
}
