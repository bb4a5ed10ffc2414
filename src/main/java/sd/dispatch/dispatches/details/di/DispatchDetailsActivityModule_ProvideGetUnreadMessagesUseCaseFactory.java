/*
 * Builds a GetUnreadMessagesUseCase by taking a MessagesRepository from its provider and passing
 * it to the module's provideGetUnreadMessagesUseCase. Each get call asks the repository provider
 * again and calls the module again, so nothing is cached here; any sharing depends on what the
 * provider and the module return.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.chat.GetUnreadMessagesUseCase;
import sd.dispatch.domain.chat.MessagesRepository;

public final class DispatchDetailsActivityModule_ProvideGetUnreadMessagesUseCaseFactory implements Factory<GetUnreadMessagesUseCase> {
  private final DispatchDetailsActivityModule module;

  private final Provider<MessagesRepository> repositoryProvider;

  public DispatchDetailsActivityModule_ProvideGetUnreadMessagesUseCaseFactory(
      DispatchDetailsActivityModule module,
      Provider<MessagesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnreadMessagesUseCase get() {
    return provideGetUnreadMessagesUseCase(module, repositoryProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideGetUnreadMessagesUseCaseFactory create(
      DispatchDetailsActivityModule module,
      Provider<MessagesRepository> repositoryProvider) {
    return new DispatchDetailsActivityModule_ProvideGetUnreadMessagesUseCaseFactory(module, repositoryProvider);
  }

  public static GetUnreadMessagesUseCase provideGetUnreadMessagesUseCase(
      DispatchDetailsActivityModule instance, MessagesRepository repository) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideGetUnreadMessagesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
