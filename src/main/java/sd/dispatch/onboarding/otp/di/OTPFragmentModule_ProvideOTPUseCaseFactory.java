/*
 * Supplies an OTPUseCase by handing a UsersRepository to OTPFragmentModule.provideOTPUseCase,
 * through the Provider-backed get or through the static method that takes the repository itself.
 * Results are not stored here, and a null from the module becomes a NullPointerException with the
 * message shown.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class OTPFragmentModule_ProvideOTPUseCaseFactory implements Factory<OTPUseCase> {
  private final OTPFragmentModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public OTPFragmentModule_ProvideOTPUseCaseFactory(OTPFragmentModule module,
      Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OTPUseCase get() {
    // In DaggerOTPFragmentComponent, repositoryProvider is the cached provider that is also given
    // to the mobile-login factory, so both use cases see the same repository object.
    return Preconditions.checkNotNull(
        module.provideOTPUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OTPFragmentModule_ProvideOTPUseCaseFactory create(
      OTPFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    return new OTPFragmentModule_ProvideOTPUseCaseFactory(module, repositoryProvider);
  }

  public static OTPUseCase provideOTPUseCase(
      OTPFragmentModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideOTPUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
