/*
 * Condition fixed at construction that passes only if the platforms list contains exactly
 * "android"; it never changes or notifies, so clear has nothing to release.
 */
package com.talsano.surveys.targeting;

import androidx.annotation.NonNull;

import java.util.List;

public class PlatformConditionToggle extends ConditionToggle {

    private static final String ANDROID_PLATFORM = "android";

    PlatformConditionToggle(final List<String> platforms,
                            @NonNull final ConditionToggle.Listener listener) {
        super(listener);
        this.conditionPassed = platforms.contains(ANDROID_PLATFORM);
    }

    @Override
    void clear() {

    }
}
