/*
 * Lets the component obtain a GetOpenTripFareUseCase. create keeps the module and a repository
 * provider, and each get fetches a repository and passes it to the module method. The component
 * wraps this factory in DoubleCheck, so one use case is built per component.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase;

public final class DispatchDetailsActivityModule_ProvideGetOpenTripFareUseCaseFactory implements Factory<GetOpenTripFareUseCase> {
  private final DispatchDetailsActivityModule module;

  /**
   * Supplied by the component as the cached repository provider that the other dispatch use cases
   * also receive.
   */
  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchDetailsActivityModule_ProvideGetOpenTripFareUseCaseFactory(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.module = module;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public GetOpenTripFareUseCase get() {
    return provideGetOpenTripFareUseCase(module, dispatchRepositoryProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideGetOpenTripFareUseCaseFactory create(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchDetailsActivityModule_ProvideGetOpenTripFareUseCaseFactory(module, dispatchRepositoryProvider);
  }

  public static GetOpenTripFareUseCase provideGetOpenTripFareUseCase(DispatchDetailsActivityModule instance, DispatchRepository dispatchRepository) {
    // Rejects a null result from the module with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideGetOpenTripFareUseCase(dispatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
