package com.dranolio.nutrition.profile;

import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;

import z4.a_2;

/**
 * Sets ProfileAdapter's package-private loggingDataManager field. The provider is read again on
 * every injectMembers call.
 */
public final class ProfileAdapter_MembersInjector implements a_2<ProfileAdapter> {

    private final g6.a_2<LoggingDataManager> loggingDataManagerProvider;

    public ProfileAdapter_MembersInjector(
            g6.a_2<LoggingDataManager> loggingDataManagerProvider) {
        this.loggingDataManagerProvider = loggingDataManagerProvider;
    }

    public static a_2<ProfileAdapter> create(
            g6.a_2<LoggingDataManager> loggingDataManagerProvider) {
        return new ProfileAdapter_MembersInjector(loggingDataManagerProvider);
    }

    public static void injectLoggingDataManager(
            ProfileAdapter instance, LoggingDataManager loggingDataManager) {
        instance.loggingDataManager = loggingDataManager;
    }

    @Override
    public void injectMembers(final ProfileAdapter instance) {
        injectLoggingDataManager(instance, loggingDataManagerProvider.get());
    }
}
