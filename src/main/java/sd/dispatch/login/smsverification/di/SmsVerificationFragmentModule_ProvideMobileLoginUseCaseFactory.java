/*
 * Wraps the module's provideMobileLoginUseCase as a Factory. get pulls a repository from its
 * provider and hands it to the module, and the static method rejects a null result. The factory
 * itself caches nothing; the component wraps it in DoubleCheck to keep one use case.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class SmsVerificationFragmentModule_ProvideMobileLoginUseCaseFactory
    implements Factory<MobileLoginUseCase> {
  private final SmsVerificationFragmentModule module;

  private final Provider<UsersRepository> repositoryProvider;

  public SmsVerificationFragmentModule_ProvideMobileLoginUseCaseFactory(
      SmsVerificationFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MobileLoginUseCase get() {
    // Each call asks repositoryProvider again, so two gets share a repository only when that
    // provider caches.
    return provideMobileLoginUseCase(module, repositoryProvider.get());
  }

  public static SmsVerificationFragmentModule_ProvideMobileLoginUseCaseFactory create(
      SmsVerificationFragmentModule module, Provider<UsersRepository> repositoryProvider) {
    return new SmsVerificationFragmentModule_ProvideMobileLoginUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static, so a caller with a module and repository can build the use case without a factory; a
   * null from the module throws NullPointerException with the message below.
   */
  public static MobileLoginUseCase provideMobileLoginUseCase(
      SmsVerificationFragmentModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideMobileLoginUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
