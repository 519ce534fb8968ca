/*
 * Supplies new RegisterTCAgreementPresenter instances through one factory shared by all callers.
 * The presenter needs no dependencies, so get just calls newInstance.
 */
package com.dranolio.nutrition.register;

import dagger.internal.Factory;

public final class RegisterTCAgreementPresenter_Factory implements Factory<RegisterTCAgreementPresenter> {
    @Override
    public RegisterTCAgreementPresenter get() {
        return newInstance();
    }

    public static RegisterTCAgreementPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RegisterTCAgreementPresenter newInstance() {
        return new RegisterTCAgreementPresenter();
    }

    /**
     * The holder class delays building the shared factory until create is first called, using
     * class initialisation for the one-time setup.
     */
    private static final class InstanceHolder {
        private static final RegisterTCAgreementPresenter_Factory INSTANCE = new RegisterTCAgreementPresenter_Factory();
    }
}
