/*
 * Stores a target, a flag and an int selector at construction; run reads them back and calls one
 * of two static methods with target and flag.
 */
package com.dranolio.nutrition.settings;

import com.google.firebase.installations.FirebaseInstallations;

// Runs the boolean callback selected by type on the given target.
public final class SettingsBooleanRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public SettingsBooleanRunnable(final Object target, final boolean flag, final int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final boolean flag = this.flag;
        final Object target = this.target;
        // Only type 0 calls onMarketingConsentToggled, with target cast to SettingsPresenter. Any
        // other value, including negatives, passes target to FirebaseInstallations.b, so a target
        // of the wrong class throws ClassCastException only when run is called.
        switch (type) {
            case 0:
                SettingsPresenter.onMarketingConsentToggled((SettingsPresenter) target, flag);
                return;
            default:
                FirebaseInstallations.b((FirebaseInstallations) target, flag);
                return;
        }
    }
}
