/*
 * Builds GetMessagesUseCase through MessagingModule. get reads the repository from its provider,
 * passes it to provideGetMessagesUseCase, and throws on a null result. Because the component gives
 * this factory the cached repository provider, every use case it builds shares one repository.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.GetMessagesUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideGetMessagesUseCaseFactory
    implements Factory<GetMessagesUseCase> {
  private final MessagingModule module;

  private final Provider<TicketsRepository> clientsTicketsRepositoryProvider;

  public MessagingModule_ProvideGetMessagesUseCaseFactory(
      MessagingModule module,
      Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    this.module = module;
    this.clientsTicketsRepositoryProvider = clientsTicketsRepositoryProvider;
  }

  @Override
  public GetMessagesUseCase get() {
    // Without the component's DoubleCheck wrapper, each get would make a new use case, although
    // the repository passed in would still be the cached one.
    return Preconditions.checkNotNull(
        module.provideGetMessagesUseCase(clientsTicketsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagingModule_ProvideGetMessagesUseCaseFactory create(
      MessagingModule module, Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    return new MessagingModule_ProvideGetMessagesUseCaseFactory(
        module, clientsTicketsRepositoryProvider);
  }

  /** Proxies {@link MessagingModule#provideGetMessagesUseCase(TicketsRepository)}. */
  public static GetMessagesUseCase provideGetMessagesUseCase(
      MessagingModule instance, TicketsRepository tr) {
    // Static form for a repository already in hand; it reads no provider and applies no scope.
    return Preconditions.checkNotNull(
        instance.provideGetMessagesUseCase(tr),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
