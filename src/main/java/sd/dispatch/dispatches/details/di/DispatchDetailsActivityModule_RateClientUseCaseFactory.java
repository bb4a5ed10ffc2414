/*
 * Produces a RateClientUseCase by passing the DispatchRepository from its provider to the module's
 * rateClientUseCase method. get looks up the repository on every call and goes through the static
 * rateClientUseCase, so both paths share the same null check.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class DispatchDetailsActivityModule_RateClientUseCaseFactory implements Factory<RateClientUseCase> {
  private final DispatchDetailsActivityModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public DispatchDetailsActivityModule_RateClientUseCaseFactory(
      DispatchDetailsActivityModule module,
      Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateClientUseCase get() {
    return rateClientUseCase(module, repositoryProvider.get());
  }

  public static DispatchDetailsActivityModule_RateClientUseCaseFactory create(
      DispatchDetailsActivityModule module, Provider<DispatchRepository> repositoryProvider) {
    return new DispatchDetailsActivityModule_RateClientUseCaseFactory(module, repositoryProvider);
  }

  public static RateClientUseCase rateClientUseCase(DispatchDetailsActivityModule instance,
      DispatchRepository repository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.rateClientUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
