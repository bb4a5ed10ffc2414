/*
 * Supplies CreateTicketUseCase to Dagger by taking a TicketsRepository from its provider and
 * handing it to CreateTicketModule.provideCreateTicketUseCase.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

public final class CreateTicketModule_ProvideCreateTicketUseCaseFactory implements Factory<CreateTicketUseCase> {
  private final CreateTicketModule module;

  private final Provider<TicketsRepository> repositoryProvider;

  public CreateTicketModule_ProvideCreateTicketUseCaseFactory(CreateTicketModule module,
      Provider<TicketsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateTicketUseCase get() {
    // The repository is requested again on every get; reuse depends on the provider the component
    // passed in.
    return provideCreateTicketUseCase(module, repositoryProvider.get());
  }

  public static CreateTicketModule_ProvideCreateTicketUseCaseFactory create(
      CreateTicketModule module, Provider<TicketsRepository> repositoryProvider) {
    return new CreateTicketModule_ProvideCreateTicketUseCaseFactory(module, repositoryProvider);
  }

  public static CreateTicketUseCase provideCreateTicketUseCase(CreateTicketModule instance,
      TicketsRepository repository) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(instance.provideCreateTicketUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
