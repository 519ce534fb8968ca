package com.dranolio.nutrition.assessment2;

import com.dranolio.nutrition.user.NutritionUserRepository;

public final class Assess2StartFragment_MembersInjector implements z4.a_2<Assess2StartFragment> {

    private final g6.a_2<NutritionUserRepository> userRepositoryProvider;

    public Assess2StartFragment_MembersInjector(g6.a_2<NutritionUserRepository> provider) {
        this.userRepositoryProvider = provider;
    }

    @Override
    public void injectMembers(Assess2StartFragment instance) {
        // Asks the provider again on every injection. Whether it returns a shared instance depends
        // on the provider.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static z4.a_2<Assess2StartFragment> create(g6.a_2<NutritionUserRepository> provider) {
        return new Assess2StartFragment_MembersInjector(provider);
    }

    public static void injectUserRepository(Assess2StartFragment instance, NutritionUserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
