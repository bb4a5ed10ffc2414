/*
 * Wraps the module's provideUsersRetrofitService as a Factory. get pulls a Retrofit from its
 * provider and has the module create the service interface from it, throwing NullPointerException
 * on a null result. The factory caches nothing; in the component DoubleCheck keeps the first
 * service.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class SmsVerificationFragmentModule_ProvideUsersRetrofitServiceFactory
    implements Factory<UsersRetrofitService> {
  private final SmsVerificationFragmentModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SmsVerificationFragmentModule_ProvideUsersRetrofitServiceFactory(
      SmsVerificationFragmentModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    // Without an outer cache, every get would call retrofit.create again and return a new proxy.
    return provideUsersRetrofitService(module, retrofitProvider.get());
  }

  public static SmsVerificationFragmentModule_ProvideUsersRetrofitServiceFactory create(
      SmsVerificationFragmentModule module, Provider<Retrofit> retrofitProvider) {
    return new SmsVerificationFragmentModule_ProvideUsersRetrofitServiceFactory(
        module, retrofitProvider);
  }

  /**
   * Accepts any Retrofit instance, so a caller can build the service against a different Retrofit
   * without the provider.
   */
  public static UsersRetrofitService provideUsersRetrofitService(
      SmsVerificationFragmentModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
