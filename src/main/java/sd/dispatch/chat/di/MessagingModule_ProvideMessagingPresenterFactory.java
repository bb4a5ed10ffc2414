/*
 * Creates a MessagingPresenter from a get-messages use case, a messaging socket and a session by
 * forwarding them to MessagingModule.provideMessagingPresenter. Each dependency sits behind its
 * own Provider, so it is resolved only when get() runs, and the static helper rejects a null
 * presenter.
 */
package sd.dispatch.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.chat.MessagingPresenter;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.domain.chat.GetMessagesUseCase;

public final class MessagingModule_ProvideMessagingPresenterFactory implements Factory<MessagingPresenter> {
  private final MessagingModule module;

  private final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;

  private final Provider<MessagingSocket> messagingSocketProvider;

  private final Provider<Session> sessionProvider;

  public MessagingModule_ProvideMessagingPresenterFactory(MessagingModule module,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<MessagingSocket> messagingSocketProvider, Provider<Session> sessionProvider) {
    this.module = module;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    this.messagingSocketProvider = messagingSocketProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MessagingPresenter get() {
    // Arguments are evaluated left to right: use case, then socket, then session. If one provider
    // throws, the later ones are not called and no presenter is built. Nothing is cached here.
    return provideMessagingPresenter(module, getMessagesUseCaseProvider.get(), messagingSocketProvider.get(), sessionProvider.get());
  }

  public static MessagingModule_ProvideMessagingPresenterFactory create(MessagingModule module,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<MessagingSocket> messagingSocketProvider, Provider<Session> sessionProvider) {
    return new MessagingModule_ProvideMessagingPresenterFactory(module, getMessagesUseCaseProvider, messagingSocketProvider, sessionProvider);
  }

  public static MessagingPresenter provideMessagingPresenter(MessagingModule instance,
      GetMessagesUseCase getMessagesUseCase, MessagingSocket messagingSocket, Session session) {
    // A null presenter from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessagingPresenter(getMessagesUseCase, messagingSocket, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
