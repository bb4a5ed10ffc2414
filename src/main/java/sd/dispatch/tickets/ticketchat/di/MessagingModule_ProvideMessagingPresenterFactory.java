/*
 * Adapts MessagingModule.provideMessagingPresenter into a Factory that draws four inputs from its
 * providers: the get, send and read use cases and the session. get resolves each provider in that
 * order, builds a TicketChatPresenter through the module, and throws on a null result. The factory
 * itself makes a new presenter on every get; the component's DoubleCheck wrapper is what keeps one
 * presenter per component.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.tickets.GetMessagesUseCase;
import sd.dispatch.domain.tickets.ReadTicketUseCase;
import sd.dispatch.domain.tickets.SendMessageUseCase;
import sd.dispatch.tickets.ticketchat.TicketChatPresenter;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideMessagingPresenterFactory
    implements Factory<TicketChatPresenter> {
  private final MessagingModule module;

  private final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<ReadTicketUseCase> readTicketUseCaseProvider;

  /**
   * In the component, this provider reads the app component's session on every call, so a
   * presenter holds whichever session was current when it was built.
   */
  private final Provider<Session> sessionProvider;

  public MessagingModule_ProvideMessagingPresenterFactory(
      MessagingModule module,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ReadTicketUseCase> readTicketUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.readTicketUseCaseProvider = readTicketUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public TicketChatPresenter get() {
    // Providers are read left to right as Java evaluates arguments; the use case providers return
    // cached objects, so only the first get creates them.
    return Preconditions.checkNotNull(
        module.provideMessagingPresenter(
            getMessagesUseCaseProvider.get(),
            sendMessageUseCaseProvider.get(),
            readTicketUseCaseProvider.get(),
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers as given without calling any of them; a null provider shows up only when
   * get calls it, as NullPointerException.
   */
  public static MessagingModule_ProvideMessagingPresenterFactory create(
      MessagingModule module,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<ReadTicketUseCase> readTicketUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new MessagingModule_ProvideMessagingPresenterFactory(
        module,
        getMessagesUseCaseProvider,
        sendMessageUseCaseProvider,
        readTicketUseCaseProvider,
        sessionProvider);
  }

  /** Proxies {@link MessagingModule#provideMessagingPresenter(GetMessagesUseCase, SendMessageUseCase, ReadTicketUseCase, Session)}. */
  public static TicketChatPresenter provideMessagingPresenter(
      MessagingModule instance,
      GetMessagesUseCase gmuc,
      SendMessageUseCase smuc,
      ReadTicketUseCase rtuc,
      Session session) {
    // Takes objects that are already resolved and skips the providers, so neither scope caching
    // nor provider order applies.
    return Preconditions.checkNotNull(
        instance.provideMessagingPresenter(gmuc, smuc, rtuc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
