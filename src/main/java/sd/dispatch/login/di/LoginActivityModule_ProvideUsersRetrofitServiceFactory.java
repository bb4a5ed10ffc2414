/*
 * Creates the users Retrofit service. Each get takes a Retrofit instance from its provider, and
 * the module calls Retrofit.create with UsersRetrofitService to turn that interface into a client.
 * A null result throws NullPointerException. Each get repeats the create call, so sharing one
 * service needs a caching wrapper.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class LoginActivityModule_ProvideUsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final LoginActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginActivityModule_ProvideUsersRetrofitServiceFactory(LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    // In the login component, this provider reads the AppComponent's Retrofit each time it is
    // asked.
    return provideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static LoginActivityModule_ProvideUsersRetrofitServiceFactory create(LoginActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new LoginActivityModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  public static UsersRetrofitService provideUsersRetrofitService(LoginActivityModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUsersRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
