/*
 * Creates the OTP flow's UsersRetrofitService by passing a Retrofit instance to
 * OTPFragmentModule.provideUsersRetrofitService. get fetches Retrofit from its provider on each
 * call, and the static method takes it directly. Neither path caches the result, and a null result
 * raises a NullPointerException with the message shown.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class OTPFragmentModule_ProvideUsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final OTPFragmentModule module;

  /**
   * Within DaggerOTPFragmentComponent this is the RetrofitProvider, which asks
   * AppComponent.retrofit on every get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OTPFragmentModule_ProvideUsersRetrofitServiceFactory(OTPFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideUsersRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OTPFragmentModule_ProvideUsersRetrofitServiceFactory create(OTPFragmentModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OTPFragmentModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  public static UsersRetrofitService provideUsersRetrofitService(OTPFragmentModule instance,
    Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
