package com.dranolio.nutrition.register;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.core.BaseActivity_MembersInjector;
import com.dranolio.nutrition.tracking.InAppTracker;

import injector.PresenterInjector;
import provider.DependencyProvider;

/**
 * Fills the injected fields of RegisterSelectActivity from the providers. The inherited tracker
 * and user manager come first, then the presenter.
 */
public final class RegisterSelectActivity_MembersInjector implements PresenterInjector<RegisterSelectActivity> {
    private final DependencyProvider<InAppTracker> trackerProvider;

    private final DependencyProvider<CoreUserManager> userManagerProvider;

    private final DependencyProvider<RegisterSelectPresenter> presenterProvider;

    public RegisterSelectActivity_MembersInjector(
            DependencyProvider<InAppTracker> trackerProvider,
            DependencyProvider<CoreUserManager> userManagerProvider,
            DependencyProvider<RegisterSelectPresenter> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.userManagerProvider = userManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The providers are stored, not resolved, so nothing is fetched until injectMembers runs.
     */
    public static PresenterInjector<RegisterSelectActivity> create(
            DependencyProvider<InAppTracker> trackerProvider,
            DependencyProvider<CoreUserManager> userManagerProvider,
            DependencyProvider<RegisterSelectPresenter> presenterProvider
    ) {
        return new RegisterSelectActivity_MembersInjector(trackerProvider, userManagerProvider, presenterProvider);
    }

    /**
     * Writes the package-visible field directly, so the field must stay non-private.
     */
    public static void injectPresenter(RegisterSelectActivity instance,
            RegisterSelectPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegisterSelectActivity instance) {
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectUserManager(instance, this.userManagerProvider.get());
        // Each call asks the provider again. Whether that gives a fresh presenter depends on the
        // provider.
        injectPresenter(instance, this.presenterProvider.get());
    }
}
