/*
 * Creates the SMS-verify use case by passing a repository from its provider to
 * PendingDriverLoginModule.providePendingDriverSMSVerifyUseCase. It mirrors the OTP use-case
 * factory. In the component, both factories take the same memoised repository provider, so the two
 * use cases operate on one shared repository. A null module result throws.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdriver.PendingDriverRepository;
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase;

public final class PendingDriverLoginModule_ProvidePendingDriverSMSVerifyUseCaseFactory implements Factory<PendingDriverSMSVerifyUseCase> {
  private final PendingDriverLoginModule module;

  private final Provider<PendingDriverRepository> repositoryProvider;

  public PendingDriverLoginModule_ProvidePendingDriverSMSVerifyUseCaseFactory(PendingDriverLoginModule module, Provider<PendingDriverRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PendingDriverSMSVerifyUseCase get() {
    // The repository is resolved only here, when the use case is first needed, not when the
    // factory is created.
    return providePendingDriverSMSVerifyUseCase(module, repositoryProvider.get());
  }

  public static PendingDriverLoginModule_ProvidePendingDriverSMSVerifyUseCaseFactory create(PendingDriverLoginModule module, Provider<PendingDriverRepository> repositoryProvider) {
    return new PendingDriverLoginModule_ProvidePendingDriverSMSVerifyUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static form for callers that already have the repository; a null result still throws with the
   * message shown.
   */
  public static PendingDriverSMSVerifyUseCase providePendingDriverSMSVerifyUseCase(PendingDriverLoginModule instance, PendingDriverRepository repository) {
    return Preconditions.checkNotNull(instance.providePendingDriverSMSVerifyUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
