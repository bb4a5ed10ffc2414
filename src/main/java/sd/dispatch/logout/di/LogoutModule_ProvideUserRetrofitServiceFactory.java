/*
 * Produces the users Retrofit service from a Retrofit instance obtained on each get, delegating to
 * LogoutModule and failing on a null result.
 */
package sd.dispatch.logout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class LogoutModule_ProvideUserRetrofitServiceFactory
    implements Factory<UsersRetrofitService> {
  private final LogoutModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LogoutModule_ProvideUserRetrofitServiceFactory(
      LogoutModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    // The Retrofit provider is read on every call, so caching depends on the wrapper around this
    // factory.
    return provideUserRetrofitService(module, retrofitProvider.get());
  }

  public static LogoutModule_ProvideUserRetrofitServiceFactory create(
      LogoutModule module, Provider<Retrofit> retrofitProvider) {
    return new LogoutModule_ProvideUserRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * The static form lets callers that already hold a Retrofit skip the provider; a null from the
   * module throws NullPointerException.
   */
  public static UsersRetrofitService provideUserRetrofitService(
      LogoutModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideUserRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
