package sd.dispatch.inboxmessages.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsPresenter;

public final class InboxMessageDetailsModule_ProvideInboxMessageDetailsPresenterFactory
    implements Factory<InboxMessageDetailsPresenter> {
  private final InboxMessageDetailsModule module;

  private final Provider<GetInboxMessageByIdUseCase> getInboxMessageByIdUseCaseProvider;

  public InboxMessageDetailsModule_ProvideInboxMessageDetailsPresenterFactory(
      InboxMessageDetailsModule module,
      Provider<GetInboxMessageByIdUseCase> getInboxMessageByIdUseCaseProvider) {
    this.module = module;
    this.getInboxMessageByIdUseCaseProvider = getInboxMessageByIdUseCaseProvider;
  }

  @Override
  public InboxMessageDetailsPresenter get() {
    // Delegates to the static method so both paths share one null check. Each call asks for the
    // use case anew, and this factory keeps nothing.
    return provideInboxMessageDetailsPresenter(module, getInboxMessageByIdUseCaseProvider.get());
  }

  /**
   * Only stores references. In the details component this factory is wrapped in a caching
   * provider, which is what makes the presenter a single instance.
   */
  public static InboxMessageDetailsModule_ProvideInboxMessageDetailsPresenterFactory create(
      InboxMessageDetailsModule module,
      Provider<GetInboxMessageByIdUseCase> getInboxMessageByIdUseCaseProvider) {
    return new InboxMessageDetailsModule_ProvideInboxMessageDetailsPresenterFactory(
        module, getInboxMessageByIdUseCaseProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns a null presenter.
   */
  public static InboxMessageDetailsPresenter provideInboxMessageDetailsPresenter(
      InboxMessageDetailsModule instance, GetInboxMessageByIdUseCase getInboxMessageByIdUseCase) {
    return Preconditions.checkNotNull(
        instance.provideInboxMessageDetailsPresenter(getInboxMessageByIdUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
