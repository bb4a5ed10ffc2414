/*
 * Builds a GetInboxMessagesUseCase by handing a repository from its provider to the module's
 * provideGetInboxMessagesUseCase. The instance get and the static create serve the component's
 * provider chain. The static provide method lets a caller supply the repository directly.
 */
package sd.dispatch.inboxmessages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessagesModule_ProvideGetInboxMessagesUseCaseFactory
    implements Factory<GetInboxMessagesUseCase> {
  private final InboxMessagesModule module;

  private final Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider;

  public InboxMessagesModule_ProvideGetInboxMessagesUseCaseFactory(
      InboxMessagesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    this.module = module;
    this.inboxMessagesRepositoryProvider = inboxMessagesRepositoryProvider;
  }

  /**
   * Asks the repository provider anew on each call and caches nothing. Single-instance behaviour
   * comes from the DoubleCheck wrapping applied by the component.
   */
  @Override
  public GetInboxMessagesUseCase get() {
    return provideGetInboxMessagesUseCase(
        module, inboxMessagesRepositoryProvider.get());
  }

  public static InboxMessagesModule_ProvideGetInboxMessagesUseCaseFactory create(
      InboxMessagesModule module,
      Provider<InboxMessagesRepository> inboxMessagesRepositoryProvider) {
    return new InboxMessagesModule_ProvideGetInboxMessagesUseCaseFactory(
        module, inboxMessagesRepositoryProvider);
  }

  public static GetInboxMessagesUseCase provideGetInboxMessagesUseCase(
      InboxMessagesModule instance, InboxMessagesRepository inboxMessagesRepository) {
    // A null return from the module is turned into a NullPointerException with this message, so
    // callers never receive a null use case.
    return Preconditions.checkNotNull(
        instance.provideGetInboxMessagesUseCase(inboxMessagesRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
