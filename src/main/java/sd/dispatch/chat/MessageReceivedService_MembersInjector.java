/*
 * Sets the message-received use case on a MessageReceivedService. injectMembers pulls a value from
 * the stored Provider, and a component that already holds a use case can instead call the static
 * setter directly.
 */
package sd.dispatch.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.domain.chat.MessageReceivedUseCase;

public final class MessageReceivedService_MembersInjector implements MembersInjector<MessageReceivedService> {
  private final Provider<MessageReceivedUseCase> messageReceivedUseCaseProvider;

  public MessageReceivedService_MembersInjector(
      Provider<MessageReceivedUseCase> messageReceivedUseCaseProvider) {
    this.messageReceivedUseCaseProvider = messageReceivedUseCaseProvider;
  }

  public static MembersInjector<MessageReceivedService> create(
      Provider<MessageReceivedUseCase> messageReceivedUseCaseProvider) {
    return new MessageReceivedService_MembersInjector(messageReceivedUseCaseProvider);
  }

  @Override
  public void injectMembers(MessageReceivedService instance) {
    // get() is called on every injection, so whether services share one use case or get fresh ones
    // depends on the provider passed in.
    injectMessageReceivedUseCase(instance, messageReceivedUseCaseProvider.get());
  }

  public static void injectMessageReceivedUseCase(MessageReceivedService instance,
      MessageReceivedUseCase messageReceivedUseCase) {
    instance.messageReceivedUseCase = messageReceivedUseCase;
  }
}
