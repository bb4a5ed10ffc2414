/*
 * Produces TicketsListPresenter through Dagger's Factory interface by resolving both ticket use
 * cases from their providers and handing them to TicketsListModule.provideTicketsListPresenter.
 * The component wraps this factory in DoubleCheck, so within one component get runs only once.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.GetActiveTicketsUseCase;
import sd.dispatch.domain.tickets.GetClosedTicketsUseCase;
import sd.dispatch.tickets.ticketslist.TicketsListPresenter;

public final class TicketsListModule_ProvideTicketsListPresenterFactory
    implements Factory<TicketsListPresenter> {
  private final TicketsListModule module;

  private final Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider;

  private final Provider<GetClosedTicketsUseCase> getClosedTicketsUseCaseProvider;

  public TicketsListModule_ProvideTicketsListPresenterFactory(
      TicketsListModule module,
      Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider,
      Provider<GetClosedTicketsUseCase> getClosedTicketsUseCaseProvider) {
    this.module = module;
    this.getActiveTicketsUseCaseProvider = getActiveTicketsUseCaseProvider;
    this.getClosedTicketsUseCaseProvider = getClosedTicketsUseCaseProvider;
  }

  @Override
  public TicketsListPresenter get() {
    // Arguments resolve left to right, so the active-tickets use case is built before the closed
    // one; in the component both pull the same cached repository, so the repository is made during
    // the first of these calls.
    return provideTicketsListPresenter(module, getActiveTicketsUseCaseProvider.get(), getClosedTicketsUseCaseProvider.get());
  }

  public static TicketsListModule_ProvideTicketsListPresenterFactory create(
      TicketsListModule module,
      Provider<GetActiveTicketsUseCase> getActiveTicketsUseCaseProvider,
      Provider<GetClosedTicketsUseCase> getClosedTicketsUseCaseProvider) {
    return new TicketsListModule_ProvideTicketsListPresenterFactory(
        module, getActiveTicketsUseCaseProvider, getClosedTicketsUseCaseProvider);
  }

  public static TicketsListPresenter provideTicketsListPresenter(
      TicketsListModule instance, GetActiveTicketsUseCase gatuc, GetClosedTicketsUseCase gctuc) {
    // Null from the module method throws a NullPointerException here, so the fragment never
    // receives a null presenter through this path.
    return Preconditions.checkNotNull(
        instance.provideTicketsListPresenter(gatuc, gctuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
