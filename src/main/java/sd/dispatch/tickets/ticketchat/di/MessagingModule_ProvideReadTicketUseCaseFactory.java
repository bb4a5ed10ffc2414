/*
 * Builds ReadTicketUseCase through MessagingModule. get takes the repository from its provider,
 * calls provideReadTicketUseCase, and rejects a null result with NullPointerException. In the
 * component this factory sits behind DoubleCheck and reads the cached repository, so one use case
 * and one repository serve each component.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.tickets.ReadTicketUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideReadTicketUseCaseFactory
    implements Factory<ReadTicketUseCase> {
  private final MessagingModule module;

  private final Provider<TicketsRepository> clientsTicketsRepositoryProvider;

  public MessagingModule_ProvideReadTicketUseCaseFactory(
      MessagingModule module,
      Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    this.module = module;
    this.clientsTicketsRepositoryProvider = clientsTicketsRepositoryProvider;
  }

  @Override
  public ReadTicketUseCase get() {
    // Every call reaches the module, so the caching seen by callers depends entirely on the
    // wrapper the component puts around this factory.
    return Preconditions.checkNotNull(
        module.provideReadTicketUseCase(clientsTicketsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagingModule_ProvideReadTicketUseCaseFactory create(
      MessagingModule module, Provider<TicketsRepository> clientsTicketsRepositoryProvider) {
    return new MessagingModule_ProvideReadTicketUseCaseFactory(
        module, clientsTicketsRepositoryProvider);
  }

  /** Proxies {@link MessagingModule#provideReadTicketUseCase(TicketsRepository)}. */
  public static ReadTicketUseCase provideReadTicketUseCase(
      MessagingModule instance, TicketsRepository tr) {
    // For a repository the caller already holds; no provider is read and nothing is cached.
    return Preconditions.checkNotNull(
        instance.provideReadTicketUseCase(tr),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
