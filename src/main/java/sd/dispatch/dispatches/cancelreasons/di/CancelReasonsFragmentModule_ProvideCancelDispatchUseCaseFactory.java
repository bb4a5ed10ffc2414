/*
 * Produces the CancelDispatchUseCase binding. On each get(), it pulls a DispatchRepository from
 * its provider and passes it to the module's provide method. The static helper lets callers invoke
 * the module method directly, and it rejects a null result.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.CancelDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class CancelReasonsFragmentModule_ProvideCancelDispatchUseCaseFactory implements Factory<CancelDispatchUseCase> {
  private final CancelReasonsFragmentModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public CancelReasonsFragmentModule_ProvideCancelDispatchUseCaseFactory(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelDispatchUseCase get() {
    // The repository is resolved at call time, not at construction. If that provider is scoped,
    // every call hands over the same cached repository.
    return provideCancelDispatchUseCase(module, repositoryProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideCancelDispatchUseCaseFactory create(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    return new CancelReasonsFragmentModule_ProvideCancelDispatchUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Wraps the module call in checkNotNull, so a null from the module throws NullPointerException
   * with the stated message instead of reaching the consumer.
   */
  public static CancelDispatchUseCase provideCancelDispatchUseCase(
      CancelReasonsFragmentModule instance, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideCancelDispatchUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
