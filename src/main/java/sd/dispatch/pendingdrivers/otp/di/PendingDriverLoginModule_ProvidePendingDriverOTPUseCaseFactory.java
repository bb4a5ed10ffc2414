/*
 * Creates the OTP use case by passing a repository from its provider to
 * PendingDriverLoginModule.providePendingDriverOTPUseCase. Each get() calls the module again. The
 * component's DoubleCheck wrapper is what keeps it to one instance, and a null result from the
 * module throws.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;

public final class PendingDriverLoginModule_ProvidePendingDriverOTPUseCaseFactory implements Factory<PendingDriverOTPUseCase> {
  private final PendingDriverLoginModule module;

  private final Provider<PendingDriverRepository> repositoryProvider;

  public PendingDriverLoginModule_ProvidePendingDriverOTPUseCaseFactory(PendingDriverLoginModule module, Provider<PendingDriverRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PendingDriverOTPUseCase get() {
    // The repository is resolved on every call; in the component that provider is memoised, so the
    // same repository comes back each time.
    return providePendingDriverOTPUseCase(module, repositoryProvider.get());
  }

  public static PendingDriverLoginModule_ProvidePendingDriverOTPUseCaseFactory create(PendingDriverLoginModule module, Provider<PendingDriverRepository> repositoryProvider) {
    return new PendingDriverLoginModule_ProvidePendingDriverOTPUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Lets callers with a repository already in hand build the use case directly, still rejecting a
   * null module result.
   */
  public static PendingDriverOTPUseCase providePendingDriverOTPUseCase(PendingDriverLoginModule instance, PendingDriverRepository repository) {
    return Preconditions.checkNotNull(instance.providePendingDriverOTPUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
