package sd.dispatch.inboxmessages.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessagesServicesModule_ProvideGetNotViewedInboxMessagesTotalUseCaseFactory
    implements Factory<GetNotViewedInboxMessagesTotalUseCase> {
  private final InboxMessagesServicesModule module;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public InboxMessagesServicesModule_ProvideGetNotViewedInboxMessagesTotalUseCaseFactory(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.module = module;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  @Override
  public GetNotViewedInboxMessagesTotalUseCase get() {
    return provideGetNotViewedInboxMessagesTotalUseCase(
        module, inboxMessagesRepositoryProvider.get());
  }

  public static InboxMessagesServicesModule_ProvideGetNotViewedInboxMessagesTotalUseCaseFactory
      create(
          InboxMessagesServicesModule module,
          Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    return new InboxMessagesServicesModule_ProvideGetNotViewedInboxMessagesTotalUseCaseFactory(
        module, inboxMessagesRepositoryProvider);
  }

  public static GetNotViewedInboxMessagesTotalUseCase provideGetNotViewedInboxMessagesTotalUseCase(
      InboxMessagesServicesModule instance, InboxMessagesRepository inboxMessagesRepository) {
    return Preconditions.checkNotNull(
        instance.provideGetNotViewedInboxMessagesTotalUseCase(inboxMessagesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
