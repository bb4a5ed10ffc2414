/*
 * Produces a UsersRetrofitService by handing a Retrofit instance to
 * DispatchActivityModule.provideUsersRetrofitService. get takes the Retrofit from its provider
 * each time; the static method takes it directly. A null result from the module is refused.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class DispatchActivityModule_ProvideUsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final DispatchActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DispatchActivityModule_ProvideUsersRetrofitServiceFactory(DispatchActivityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    // Nothing is stored between calls; each get asks the provider and the module again.
    return provideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchActivityModule_ProvideUsersRetrofitServiceFactory create(
      DispatchActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchActivityModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  public static UsersRetrofitService provideUsersRetrofitService(DispatchActivityModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUsersRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
