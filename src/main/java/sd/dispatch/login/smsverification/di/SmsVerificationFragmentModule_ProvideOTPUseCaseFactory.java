/*
 * Wraps the module's provideOTPUseCase as a Factory. get fetches a repository from its provider,
 * passes it to the module, and the static method throws NullPointerException if the module returns
 * null. Caching is left to whoever wraps this factory, as the component does with DoubleCheck.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class SmsVerificationFragmentModule_ProvideOTPUseCaseFactory
    implements Factory<OTPUseCase> {
  private final SmsVerificationFragmentModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public SmsVerificationFragmentModule_ProvideOTPUseCaseFactory(
      SmsVerificationFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OTPUseCase get() {
    // A fresh repositoryProvider.get on every call; in the component that provider is cached, so
    // both use cases see one repository.
    return provideOTPUseCase(module, repositoryProvider.get());
  }

  public static SmsVerificationFragmentModule_ProvideOTPUseCaseFactory create(
      SmsVerificationFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    return new SmsVerificationFragmentModule_ProvideOTPUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Callable directly with an existing module and repository, bypassing the provider.
   */
  public static OTPUseCase provideOTPUseCase(
      SmsVerificationFragmentModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideOTPUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
