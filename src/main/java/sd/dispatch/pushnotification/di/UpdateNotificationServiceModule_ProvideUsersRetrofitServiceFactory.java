/*
 * Dagger factory for the users Retrofit service. get() takes a Retrofit from its provider and
 * passes it, with the module, to the static provideUsersRetrofitService. That method calls the
 * module's method, which runs retrofit.create, and throws a NullPointerException if the result is
 * null.
 */
package sd.dispatch.pushnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

/**
 * Factory for the users Retrofit service; each get creates a new proxy unless wrapped in a caching
 * provider.
 */
public final class UpdateNotificationServiceModule_ProvideUsersRetrofitServiceFactory
    implements Factory<UsersRetrofitService> {
  private final UpdateNotificationServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UpdateNotificationServiceModule_ProvideUsersRetrofitServiceFactory(
      UpdateNotificationServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    return provideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static UpdateNotificationServiceModule_ProvideUsersRetrofitServiceFactory create(
      UpdateNotificationServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new UpdateNotificationServiceModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Callable without a factory instance when a Retrofit is already at hand, like the static
   * provide methods of the other factories.
   */
  public static UsersRetrofitService provideUsersRetrofitService(
      UpdateNotificationServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
