/*
 * Wraps TicketsListModule.provideGetClosedTicketsUseCase as a Dagger Factory, fetching the
 * repository from a provider only when the use case is requested.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.GetClosedTicketsUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

/**
 * A creator for Dagger.
 */
public final class TicketsListModule_ProvideGetClosedTicketsUseCaseFactory
    implements Factory<GetClosedTicketsUseCase> {
  private final TicketsListModule module;

  private final Provider<TicketsRepository> repositoryProvider;

  public TicketsListModule_ProvideGetClosedTicketsUseCaseFactory(
      TicketsListModule module, Provider<TicketsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetClosedTicketsUseCase get() {
    // Each call asks the repository provider again and builds a fresh use case; caching happens
    // only where the component wraps this factory in DoubleCheck.
    return provideGetClosedTicketsUseCase(module, repositoryProvider.get());
  }

  public static TicketsListModule_ProvideGetClosedTicketsUseCaseFactory create(
      TicketsListModule module, Provider<TicketsRepository> repositoryProvider) {
    return new TicketsListModule_ProvideGetClosedTicketsUseCaseFactory(module, repositoryProvider);
  }

  public static GetClosedTicketsUseCase provideGetClosedTicketsUseCase(
      TicketsListModule instance, TicketsRepository repository) {
    // Guards the module's return value: null throws a NullPointerException carrying the message
    // below, so a null use case never reaches the presenter.
    return Preconditions.checkNotNull(
        instance.provideGetClosedTicketsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
