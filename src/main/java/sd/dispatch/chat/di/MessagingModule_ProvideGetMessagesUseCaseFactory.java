/*
 * Supplies a GetMessagesUseCase by handing a repository from its provider to
 * MessagingModule.provideGetMessagesUseCase. get() resolves the repository first, so a failing
 * repository provider stops creation before the module runs.
 */
package sd.dispatch.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.chat.GetMessagesUseCase;
import sd.dispatch.domain.chat.MessagesRepository;

public final class MessagingModule_ProvideGetMessagesUseCaseFactory implements Factory<GetMessagesUseCase> {
  private final MessagingModule module;

  private final Provider<MessagesRepository> repositoryProvider;

  public MessagingModule_ProvideGetMessagesUseCaseFactory(MessagingModule module,
      Provider<MessagesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMessagesUseCase get() {
    return provideGetMessagesUseCase(module, repositoryProvider.get());
  }

  public static MessagingModule_ProvideGetMessagesUseCaseFactory create(MessagingModule module,
      Provider<MessagesRepository> repositoryProvider) {
    return new MessagingModule_ProvideGetMessagesUseCaseFactory(module, repositoryProvider);
  }

  public static GetMessagesUseCase provideGetMessagesUseCase(MessagingModule instance,
      MessagesRepository repository) {
    // A null from the module becomes a NullPointerException with this message, which keeps the
    // non-null contract that downstream factories rely on.
    return Preconditions.checkNotNull(instance.provideGetMessagesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
