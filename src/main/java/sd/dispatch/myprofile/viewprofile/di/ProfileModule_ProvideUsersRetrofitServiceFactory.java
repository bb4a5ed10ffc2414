/*
 * Creates a UsersRetrofitService for the profile screen by giving a Retrofit instance to
 * ProfileModule.provideUsersRetrofitService. get fetches the Retrofit from retrofitProvider on
 * every call, while the static method takes one directly. Neither path caches the result, and both
 * turn a null result into a NullPointerException with the message shown.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.user.UsersRetrofitService;

public final class ProfileModule_ProvideUsersRetrofitServiceFactory implements Factory<UsersRetrofitService> {
  private final ProfileModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvideUsersRetrofitServiceFactory(ProfileModule module,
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

  public static ProfileModule_ProvideUsersRetrofitServiceFactory create(ProfileModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideUsersRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Used when the Retrofit object is already resolved, which skips the Provider indirection.
   */
  public static UsersRetrofitService provideUsersRetrofitService(ProfileModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideUsersRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
