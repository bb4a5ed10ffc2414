package sd.dispatch.inboxmessages.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase;

public final class ViewAllInboxMessagesService_MembersInjector implements MembersInjector<ViewAllInboxMessagesService> {
  private final Provider<ViewAllInboxMessagesUseCase> viewAllInboxMessagesUseCaseProvider;

  public ViewAllInboxMessagesService_MembersInjector(
      Provider<ViewAllInboxMessagesUseCase> viewAllInboxMessagesUseCaseProvider) {
    this.viewAllInboxMessagesUseCaseProvider = viewAllInboxMessagesUseCaseProvider;
  }

  public static MembersInjector<ViewAllInboxMessagesService> create(
      Provider<ViewAllInboxMessagesUseCase> viewAllInboxMessagesUseCaseProvider) {
    return new ViewAllInboxMessagesService_MembersInjector(viewAllInboxMessagesUseCaseProvider);
  }

  @Override
  public void injectMembers(ViewAllInboxMessagesService instance) {
    injectViewAllInboxMessagesUseCase(instance, viewAllInboxMessagesUseCaseProvider.get());
  }

  public static void injectViewAllInboxMessagesUseCase(ViewAllInboxMessagesService instance,
      ViewAllInboxMessagesUseCase viewAllInboxMessagesUseCase) {
    instance.viewAllInboxMessagesUseCase = viewAllInboxMessagesUseCase;
  }
}
