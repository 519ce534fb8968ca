/*
 * Supplies new RegisterTermsPresenter instances through a single shared factory. get creates a
 * fresh presenter each time, since the presenter has no dependencies.
 */
package com.dranolio.nutrition.register;

import dagger.internal.Factory;

public final class RegisterTermsPresenter_Factory implements Factory<RegisterTermsPresenter> {
    @Override
    public RegisterTermsPresenter get() {
        return newInstance();
    }

    public static RegisterTermsPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegisterTermsPresenter newInstance() {
        return new RegisterTermsPresenter();
    }

    /**
     * Created on the first create call through class initialisation.
     */
    private static final class InstanceHolder {
        private static final RegisterTermsPresenter_Factory INSTANCE = new RegisterTermsPresenter_Factory();
    }
}
