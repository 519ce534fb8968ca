/*
 * Lets Dagger fill the package-private userRepository field of Assess2StartFragment, which
 * Injector triggers in the fragment's onCreate. The field can be written from here only because
 * both classes are in the same package.
 */
package com.dranolio.nutrition.assessment2;

import com.dranolio.nutrition.user.NutritionUserRepository;

public final class Assess2StartFragment_MembersInjector implements dagger.MembersInjector<Assess2StartFragment> {

    private final javax.inject.Provider<NutritionUserRepository> userRepositoryProvider;

    public Assess2StartFragment_MembersInjector(javax.inject.Provider<NutritionUserRepository> provider) {
        this.userRepositoryProvider = provider;
    }

    @Override
    public void injectMembers(Assess2StartFragment instance) {
        // The provider is asked on every injection, so its scope decides whether fragments share
        // one repository.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static dagger.MembersInjector<Assess2StartFragment> create(javax.inject.Provider<NutritionUserRepository> provider) {
        return new Assess2StartFragment_MembersInjector(provider);
    }

    public static void injectUserRepository(Assess2StartFragment instance, NutritionUserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
