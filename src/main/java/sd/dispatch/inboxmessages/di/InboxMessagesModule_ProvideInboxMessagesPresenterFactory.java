/*
 * Produces an InboxMessagesPresenter from the module, feeding it the use case obtained from its
 * provider. Dependencies are resolved only when get runs, so building this factory through create
 * does not build the use case.
 */
package sd.dispatch.inboxmessages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase;
import sd.dispatch.inboxmessages.InboxMessagesPresenter;

public final class InboxMessagesModule_ProvideInboxMessagesPresenterFactory
    implements Factory<InboxMessagesPresenter> {
  private final InboxMessagesModule module;

  private final Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider;

  public InboxMessagesModule_ProvideInboxMessagesPresenterFactory(
      InboxMessagesModule module,
      Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider) {
    this.module = module;
    this.getInboxMessagesUseCaseProvider = getInboxMessagesUseCaseProvider;
  }

  /**
   * Each call pulls a use case from the provider and asks the module for a new presenter. In
   * DaggerInboxMessagesComponent this happens once, because the factory sits inside DoubleCheck.
   */
  @Override
  public InboxMessagesPresenter get() {
    return provideInboxMessagesPresenter(
        module, getInboxMessagesUseCaseProvider.get());
  }

  public static InboxMessagesModule_ProvideInboxMessagesPresenterFactory create(
      InboxMessagesModule module,
      Provider<GetInboxMessagesUseCase> getInboxMessagesUseCaseProvider) {
    return new InboxMessagesModule_ProvideInboxMessagesPresenterFactory(
        module, getInboxMessagesUseCaseProvider);
  }

  public static InboxMessagesPresenter provideInboxMessagesPresenter(
      InboxMessagesModule instance, GetInboxMessagesUseCase getInboxMessagesUseCase) {
    // Rejects a null presenter from the module with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesPresenter(getInboxMessagesUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
