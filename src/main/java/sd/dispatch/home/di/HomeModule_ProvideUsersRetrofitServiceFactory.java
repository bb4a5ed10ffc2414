/*
 * Supplies a UsersRetrofitService by passing a Retrofit from the injected provider to
 * HomeModule.provideUsersRetrofitService and rejecting a null result with NullPointerException.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class HomeModule_ProvideUsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores references; nothing is requested until get().
   */
  public HomeModule_ProvideUsersRetrofitServiceFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the provider again and re-invokes the module, as nothing is cached here.
   */
  @Override public UsersRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideUsersRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideUsersRetrofitServiceFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Static route for a caller holding a Retrofit, skipping the provider but keeping the null
   * check.
   */
  public static UsersRetrofitService provideUsersRetrofitService(
      HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
