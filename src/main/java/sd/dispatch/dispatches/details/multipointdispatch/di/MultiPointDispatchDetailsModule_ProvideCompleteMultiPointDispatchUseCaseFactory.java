/*
 * Creates a CompleteMultiPointDispatchUseCase on demand from a DispatchRepository supplied by a
 * provider, delegating construction to the module's provideCompleteMultiPointDispatchUseCase and
 * refusing a null return. Because it implements Factory, it can be passed wherever a Provider of
 * this use case is expected, such as the presenter factory's constructor.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.CompleteMultiPointDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class MultiPointDispatchDetailsModule_ProvideCompleteMultiPointDispatchUseCaseFactory
        implements Factory<CompleteMultiPointDispatchUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideCompleteMultiPointDispatchUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompleteMultiPointDispatchUseCase get() {
    // Nothing is cached here: each call reads the repository provider again and calls the module
    // method again.
    return provideCompleteMultiPointDispatchUseCase(module, repositoryProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideCompleteMultiPointDispatchUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideCompleteMultiPointDispatchUseCaseFactory(
        module, repositoryProvider);
  }

  public static CompleteMultiPointDispatchUseCase provideCompleteMultiPointDispatchUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of returning.
    return Preconditions.checkNotNull(
        module.provideCompleteMultiPointDispatchUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
