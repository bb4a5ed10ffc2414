/*
 * Injects an InboxMessagesPresenter into InboxMessagesFragment's presenter field, taking one
 * instance from the provider on each injectMembers call. The static injectPresenter does only the
 * assignment, so a component that already holds a presenter can call it directly.
 */
package sd.dispatch.inboxmessages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxMessagesFragment_MembersInjector implements MembersInjector<InboxMessagesFragment> {
  private final Provider<InboxMessagesPresenter> presenterProvider;

  public InboxMessagesFragment_MembersInjector(Provider<InboxMessagesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboxMessagesFragment> create(
      Provider<InboxMessagesPresenter> presenterProvider) {
    return new InboxMessagesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InboxMessagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InboxMessagesFragment instance,
      InboxMessagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
