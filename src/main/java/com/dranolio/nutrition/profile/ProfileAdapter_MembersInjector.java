/*
 * Sets the LoggingDataManager field of a ProfileAdapter from a Dagger provider, taking a value
 * from the provider on every injectMembers call. injectLoggingDataManager writes the
 * package-private field directly, and create is a factory with the same parameter as the
 * constructor.
 */
package com.dranolio.nutrition.profile;

import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;

import dagger.MembersInjector;

public final class ProfileAdapter_MembersInjector implements MembersInjector<ProfileAdapter> {

    private final javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider;

    public ProfileAdapter_MembersInjector(
            javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider) {
        this.loggingDataManagerProvider = loggingDataManagerProvider;
    }

    public static MembersInjector<ProfileAdapter> create(
            javax.inject.Provider<LoggingDataManager> loggingDataManagerProvider) {
        return new ProfileAdapter_MembersInjector(loggingDataManagerProvider);
    }

    public static void injectLoggingDataManager(
            ProfileAdapter instance, LoggingDataManager loggingDataManager) {
        // Direct field assignment, which is why ProfileAdapter.loggingDataManager is not private.
        instance.loggingDataManager = loggingDataManager;
    }

    @Override
    public void injectMembers(final ProfileAdapter instance) {
        injectLoggingDataManager(instance, loggingDataManagerProvider.get());
    }
}
