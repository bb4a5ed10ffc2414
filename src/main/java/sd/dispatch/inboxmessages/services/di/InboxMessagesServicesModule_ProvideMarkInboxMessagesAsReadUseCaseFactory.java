package sd.dispatch.inboxmessages.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase;

public final class InboxMessagesServicesModule_ProvideMarkInboxMessagesAsReadUseCaseFactory
    implements Factory<ViewAllInboxMessagesUseCase> {
  private final InboxMessagesServicesModule module;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public InboxMessagesServicesModule_ProvideMarkInboxMessagesAsReadUseCaseFactory(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.module = module;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  @Override
  public ViewAllInboxMessagesUseCase get() {
    return provideMarkInboxMessagesAsReadUseCase(module, inboxMessagesRepositoryProvider.get());
  }

  public static InboxMessagesServicesModule_ProvideMarkInboxMessagesAsReadUseCaseFactory create(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    return new InboxMessagesServicesModule_ProvideMarkInboxMessagesAsReadUseCaseFactory(
        module, inboxMessagesRepositoryProvider);
  }

  public static ViewAllInboxMessagesUseCase provideMarkInboxMessagesAsReadUseCase(
      InboxMessagesServicesModule instance, InboxMessagesRepository inboxMessagesRepository) {
    return Preconditions.checkNotNull(
        instance.provideMarkInboxMessagesAsReadUseCase(inboxMessagesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
