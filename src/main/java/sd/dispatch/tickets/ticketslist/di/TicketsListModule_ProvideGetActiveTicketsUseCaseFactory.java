/*
 * Adapts TicketsListModule.provideGetActiveTicketsUseCase to Dagger's Factory interface, so the
 * component can build the active-tickets use case on demand.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.GetActiveTicketsUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

public final class TicketsListModule_ProvideGetActiveTicketsUseCaseFactory
    implements Factory<GetActiveTicketsUseCase> {
  private final TicketsListModule module;

  private final Provider<TicketsRepository> repositoryProvider;

  public TicketsListModule_ProvideGetActiveTicketsUseCaseFactory(
      TicketsListModule module, Provider<TicketsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveTicketsUseCase get() {
    // Pulls a repository from its provider on every call and caches nothing; any reuse comes from
    // the DoubleCheck wrapper the component puts around this factory.
    return provideGetActiveTicketsUseCase(module, repositoryProvider.get());
  }

  public static TicketsListModule_ProvideGetActiveTicketsUseCaseFactory create(
      TicketsListModule module, Provider<TicketsRepository> repositoryProvider) {
    return new TicketsListModule_ProvideGetActiveTicketsUseCaseFactory(module, repositoryProvider);
  }

  public static GetActiveTicketsUseCase provideGetActiveTicketsUseCase(
      TicketsListModule instance, TicketsRepository repository) {
    // A null result from the module method becomes a NullPointerException with this message
    // instead of reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideGetActiveTicketsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
