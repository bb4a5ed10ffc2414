/*
 * Supplies ViewAllInboxMessagesUseCase by passing the repository from its provider into
 * InboxMessagesServicesModule.provideViewAllInboxMessagesUseCase. get resolves the repository and
 * delegates to the static method. That method can also be called directly with a ready repository,
 * and it applies the same null check either way.
 */
package sd.dispatch.inboxmessages.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase;

public final class InboxMessagesServicesModule_ProvideViewAllInboxMessagesUseCaseFactory
    implements Factory<ViewAllInboxMessagesUseCase> {
  private final InboxMessagesServicesModule module;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public InboxMessagesServicesModule_ProvideViewAllInboxMessagesUseCaseFactory(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.module = module;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  /**
   * Keeps no instance, so each get resolves the repository and calls the module again; the
   * component wraps this factory in DoubleCheck so that it runs once.
   */
  @Override
  public ViewAllInboxMessagesUseCase get() {
    return provideViewAllInboxMessagesUseCase(module, inboxMessagesRepositoryProvider.get());
  }

  public static InboxMessagesServicesModule_ProvideViewAllInboxMessagesUseCaseFactory create(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    return new InboxMessagesServicesModule_ProvideViewAllInboxMessagesUseCaseFactory(
        module, inboxMessagesRepositoryProvider);
  }

  /**
   * Takes the repository already resolved, so calling it directly does not go through the provider
   * at all.
   */
  public static ViewAllInboxMessagesUseCase provideViewAllInboxMessagesUseCase(
      InboxMessagesServicesModule instance, InboxMessagesRepository inboxMessagesRepository) {
    return Preconditions.checkNotNull(
        instance.provideViewAllInboxMessagesUseCase(inboxMessagesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
