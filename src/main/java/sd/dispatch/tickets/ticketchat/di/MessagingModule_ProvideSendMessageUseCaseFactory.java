/*
 * Builds SendMessageUseCase through MessagingModule. get pulls the repository from its provider,
 * hands it to provideSendMessageUseCase, and throws NullPointerException if the module returns
 * null. In the component it is wrapped in DoubleCheck and fed the cached repository, so the send
 * use case shares its repository with the get and read use cases.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.SendMessageUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideSendMessageUseCaseFactory
    implements Factory<SendMessageUseCase> {
  private final MessagingModule module;

  private final Provider<TicketsRepository> clientsTicketsRepositoryProvider;

  public MessagingModule_ProvideSendMessageUseCaseFactory(
      MessagingModule module,
      Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    this.module = module;
    this.clientsTicketsRepositoryProvider = clientsTicketsRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // Calling this factory directly gives a new use case on each get; only the component's wrapper
    // turns it into one use case per component.
    return Preconditions.checkNotNull(
        module.provideSendMessageUseCase(clientsTicketsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagingModule_ProvideSendMessageUseCaseFactory create(
      MessagingModule module, Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    return new MessagingModule_ProvideSendMessageUseCaseFactory(
        module, clientsTicketsRepositoryProvider);
  }

  /** Proxies {@link MessagingModule#provideSendMessageUseCase(TicketsRepository)}. */
  public static SendMessageUseCase provideSendMessageUseCase(
      MessagingModule instance, TicketsRepository tr) {
    // Direct call with a repository already resolved; it skips the provider and its caching.
    return Preconditions.checkNotNull(
        instance.provideSendMessageUseCase(tr),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
