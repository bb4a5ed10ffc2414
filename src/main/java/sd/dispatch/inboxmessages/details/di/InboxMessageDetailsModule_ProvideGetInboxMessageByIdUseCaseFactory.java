package sd.dispatch.inboxmessages.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessageDetailsModule_ProvideGetInboxMessageByIdUseCaseFactory
    implements Factory<GetInboxMessageByIdUseCase> {
  private final InboxMessageDetailsModule module;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public InboxMessageDetailsModule_ProvideGetInboxMessageByIdUseCaseFactory(
      InboxMessageDetailsModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.module = module;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  @Override
  public GetInboxMessageByIdUseCase get() {
    // Delegates to the static method so both paths share one null check. The repository is
    // requested on every call.
    return provideGetInboxMessageByIdUseCase(module, inboxMessagesRepositoryProvider.get());
  }

  /**
   * Only stores the module and provider. Caching, if any, comes from the wrapper the caller puts
   * around this factory.
   */
  public static InboxMessageDetailsModule_ProvideGetInboxMessageByIdUseCaseFactory create(
      InboxMessageDetailsModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    return new InboxMessageDetailsModule_ProvideGetInboxMessageByIdUseCaseFactory(
        module, inboxMessagesRepositoryProvider);
  }

  /**
   * A null use case from the module throws NullPointerException with the message below.
   */
  public static GetInboxMessageByIdUseCase provideGetInboxMessageByIdUseCase(
      InboxMessageDetailsModule instance, InboxMessagesRepository inboxMessagesRepository) {
    return Preconditions.checkNotNull(
        instance.provideGetInboxMessageByIdUseCase(inboxMessagesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
