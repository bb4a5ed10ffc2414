/*
 * Supplies a MessageReceivedUseCase from a MessagesRepository through
 * MessagingModule.provideMessageReceivedUseCase. The instance fields hold the module and
 * repository provider so get() can build on demand. The static create and provide methods let a
 * component construct the factory, or call the module without one.
 */
package sd.dispatch.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.chat.MessageReceivedUseCase;
import sd.dispatch.domain.chat.MessagesRepository;

public final class MessagingModule_ProvideMessageReceivedUseCaseFactory implements Factory<MessageReceivedUseCase> {
  private final MessagingModule module;

  private final Provider<MessagesRepository> repositoryProvider;

  public MessagingModule_ProvideMessageReceivedUseCaseFactory(MessagingModule module,
      Provider<MessagesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessageReceivedUseCase get() {
    // Uncached: each call asks the repository provider again and builds a new use case unless the
    // caller memoizes this factory.
    return provideMessageReceivedUseCase(module, repositoryProvider.get());
  }

  public static MessagingModule_ProvideMessageReceivedUseCaseFactory create(MessagingModule module,
      Provider<MessagesRepository> repositoryProvider) {
    return new MessagingModule_ProvideMessageReceivedUseCaseFactory(module, repositoryProvider);
  }

  public static MessageReceivedUseCase provideMessageReceivedUseCase(MessagingModule instance,
      MessagesRepository repository) {
    return Preconditions.checkNotNull(instance.provideMessageReceivedUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
