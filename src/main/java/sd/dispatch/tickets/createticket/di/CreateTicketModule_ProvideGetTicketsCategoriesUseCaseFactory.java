/*
 * Supplies GetTicketsCategoriesUseCase to Dagger by taking a TicketsRepository from its provider
 * and passing it to CreateTicketModule.provideGetTicketsCategoriesUseCase.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

public final class CreateTicketModule_ProvideGetTicketsCategoriesUseCaseFactory implements Factory<GetTicketsCategoriesUseCase> {
  private final CreateTicketModule module;

  /**
   * The module method asks for the "categories" repository, so this provider stands for that
   * binding, although the type alone does not show which repository it is.
   */
  private final Provider<TicketsRepository> repositoryProvider;

  public CreateTicketModule_ProvideGetTicketsCategoriesUseCaseFactory(CreateTicketModule module,
      Provider<TicketsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTicketsCategoriesUseCase get() {
    return provideGetTicketsCategoriesUseCase(module, repositoryProvider.get());
  }

  public static CreateTicketModule_ProvideGetTicketsCategoriesUseCaseFactory create(
      CreateTicketModule module, Provider<TicketsRepository> repositoryProvider) {
    return new CreateTicketModule_ProvideGetTicketsCategoriesUseCaseFactory(module, repositoryProvider);
  }

  public static GetTicketsCategoriesUseCase provideGetTicketsCategoriesUseCase(
      CreateTicketModule instance, TicketsRepository repository) {
    // A null result is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideGetTicketsCategoriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
