/*
 * Supplies a MobileLoginUseCase by passing a UsersRepository to
 * OTPFragmentModule.provideMobileLoginUseCase, through the Provider-backed get or through the
 * static method that takes the repository directly. When DaggerOTPFragmentComponent builds this
 * factory, the repository provider it receives is the same cached one the OTP use case gets.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class OTPFragmentModule_ProvideMobileLoginUseCaseFactory implements Factory<MobileLoginUseCase> {
  private final OTPFragmentModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public OTPFragmentModule_ProvideMobileLoginUseCaseFactory(OTPFragmentModule module,
      Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileLoginUseCase get() {
    // Nothing is cached here; each get resolves the repository and calls the module again. A null
    // result becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideMobileLoginUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OTPFragmentModule_ProvideMobileLoginUseCaseFactory create(
      OTPFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    return new OTPFragmentModule_ProvideMobileLoginUseCaseFactory(module, repositoryProvider);
  }

  public static MobileLoginUseCase provideMobileLoginUseCase(
      OTPFragmentModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideMobileLoginUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
