/*
 * Creates RegisterSelectPresenter instances for the dependency graph from three providers, one per
 * constructor argument. get resolves all three providers on every call and passes the values to
 * newInstance, so each call yields a new presenter. Whether the dependencies are shared depends on
 * those providers. The static create and newInstance let callers build a factory or a presenter
 * directly.
 */
package com.dranolio.nutrition.register;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterSelectPresenter_Factory implements Factory<RegisterSelectPresenter> {
    private final Provider<UserInfoInputPresenter> userInfoInputPresenterProvider;

    private final Provider<RegisterTermsPresenter> registerTermsPresenterProvider;

    private final Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

    public RegisterSelectPresenter_Factory(
            Provider<UserInfoInputPresenter> userInfoInputPresenterProvider,
            Provider<RegisterTermsPresenter> registerTermsPresenterProvider,
            Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider) {
        this.userInfoInputPresenterProvider = userInfoInputPresenterProvider;
        this.registerTermsPresenterProvider = registerTermsPresenterProvider;
        this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
    }

    public static RegisterSelectPresenter_Factory create(
            Provider<UserInfoInputPresenter> userInfoInputPresenterProvider,
            Provider<RegisterTermsPresenter> registerTermsPresenterProvider,
            Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider) {
        // Every create call returns a new factory holding the given providers.
        return new RegisterSelectPresenter_Factory(userInfoInputPresenterProvider, registerTermsPresenterProvider, loginAndRegisterRepositoryProvider);
    }

    public static RegisterSelectPresenter newInstance(UserInfoInputPresenter userInfoInputPresenter,
            RegisterTermsPresenter registerTermsPresenter,
            LoginAndRegisterRepository loginAndRegisterRepository) {
        return new RegisterSelectPresenter(userInfoInputPresenter, registerTermsPresenter, loginAndRegisterRepository);
    }

    @Override
    public RegisterSelectPresenter get() {
        // Providers are resolved in constructor argument order on each call.
        return newInstance(this.userInfoInputPresenterProvider.get(), this.registerTermsPresenterProvider.get(), this.loginAndRegisterRepositoryProvider.get());
    }
}
