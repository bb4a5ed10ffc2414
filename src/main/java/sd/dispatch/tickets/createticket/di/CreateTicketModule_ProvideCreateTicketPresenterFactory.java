/*
 * Gives Dagger CreateTicketPresenter instances: it holds providers for the two use cases, asks
 * each for an instance on every get, and passes both to
 * CreateTicketModule.provideCreateTicketPresenter. The static create builds the factory, and the
 * static provide method calls the module method directly without needing a factory instance.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase;
import sd.dispatch.tickets.createticket.CreateTicketPresenter;

public final class CreateTicketModule_ProvideCreateTicketPresenterFactory implements Factory<CreateTicketPresenter> {
  private final CreateTicketModule module;

  private final Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider;

  private final Provider<CreateTicketUseCase> createTicketUseCaseProvider;

  public CreateTicketModule_ProvideCreateTicketPresenterFactory(CreateTicketModule module,
      Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider,
      Provider<CreateTicketUseCase> createTicketUseCaseProvider) {
    this.module = module;
    this.getTicketsCategoriesUseCaseProvider = getTicketsCategoriesUseCaseProvider;
    this.createTicketUseCaseProvider = createTicketUseCaseProvider;
  }

  @Override
  public CreateTicketPresenter get() {
    // Each get asks both providers again; whether they return the same objects each time depends
    // on the providers passed in.
    return provideCreateTicketPresenter(module, getTicketsCategoriesUseCaseProvider.get(), createTicketUseCaseProvider.get());
  }

  public static CreateTicketModule_ProvideCreateTicketPresenterFactory create(
      CreateTicketModule module,
      Provider<GetTicketsCategoriesUseCase> getTicketsCategoriesUseCaseProvider,
      Provider<CreateTicketUseCase> createTicketUseCaseProvider) {
    return new CreateTicketModule_ProvideCreateTicketPresenterFactory(module, getTicketsCategoriesUseCaseProvider, createTicketUseCaseProvider);
  }

  public static CreateTicketPresenter provideCreateTicketPresenter(CreateTicketModule instance,
      GetTicketsCategoriesUseCase getTicketsCategoriesUseCase,
      CreateTicketUseCase createTicketUseCase) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message, since the @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCreateTicketPresenter(getTicketsCategoriesUseCase, createTicketUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
