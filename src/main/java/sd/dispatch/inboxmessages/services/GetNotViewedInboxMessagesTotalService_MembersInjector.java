package sd.dispatch.inboxmessages.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase;

public final class GetNotViewedInboxMessagesTotalService_MembersInjector implements MembersInjector<GetNotViewedInboxMessagesTotalService> {
  private final Provider<GetNotViewedInboxMessagesTotalUseCase>
      getNotViewedInboxMessagesTotalUseCaseProvider;

  public GetNotViewedInboxMessagesTotalService_MembersInjector(
      Provider<GetNotViewedInboxMessagesTotalUseCase> getNotViewedInboxMessagesTotalUseCaseProvider) {
    this.getNotViewedInboxMessagesTotalUseCaseProvider = getNotViewedInboxMessagesTotalUseCaseProvider;
  }

  public static MembersInjector<GetNotViewedInboxMessagesTotalService> create(
      Provider<GetNotViewedInboxMessagesTotalUseCase> getNotViewedInboxMessagesTotalUseCaseProvider) {
    return new GetNotViewedInboxMessagesTotalService_MembersInjector(
        getNotViewedInboxMessagesTotalUseCaseProvider);
  }

  @Override
  public void injectMembers(GetNotViewedInboxMessagesTotalService instance) {
    injectGetNotViewedInboxMessagesTotalUseCase(
        instance, getNotViewedInboxMessagesTotalUseCaseProvider.get());
  }

  public static void injectGetNotViewedInboxMessagesTotalUseCase(
      GetNotViewedInboxMessagesTotalService instance,
      GetNotViewedInboxMessagesTotalUseCase getNotViewedInboxMessagesTotalUseCase) {
    instance.getNotViewedInboxMessagesTotalUseCase = getNotViewedInboxMessagesTotalUseCase;
  }
}
