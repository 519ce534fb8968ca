package com.dranolio.core.api.user.v2.profile

import di.Factory
import inject.DependencyProvider
import retrofit2.Retrofit

@Suppress(
  names = ["KotlinInternal", "KotlinInternalInJava", "RedundantVisibilityModifier"]
)
public class ProfileModule_ProvideRetrofitServiceFactory(
  private val retrofit: DependencyProvider<Retrofit>
) : Factory<ProfileService> {
  /**
   * Every get() fetches Retrofit from the provider and builds a new service; nothing is cached.
   */
  public override fun `get`(): ProfileService = provideRetrofitService(retrofit.get())

  public companion object {
    @JvmStatic
    public fun create(retrofit: DependencyProvider<Retrofit>): ProfileModule_ProvideRetrofitServiceFactory =
        ProfileModule_ProvideRetrofitServiceFactory(retrofit)

    @JvmStatic
    public fun provideRetrofitService(retrofit: Retrofit): ProfileService {
      val service: ProfileService? = ProfileModule.provideRetrofitService(retrofit)
      // A null service becomes a NullPointerException with this message instead of being returned.
      return service ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
