/*
 * Injects the fields of TicketChatActivity. injectMembers sets the BaseActivity session, then the
 * presenter, then the activity's own session field, calling sessionProvider.get() separately for
 * each session field. The static inject methods write the package-private fields directly, so a
 * component can pass in values it has already resolved.
 */
package sd.dispatch.tickets.ticketchat;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class TicketChatActivity_MembersInjector implements MembersInjector<TicketChatActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<TicketChatPresenter> presenterProvider;

  public TicketChatActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<TicketChatPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketChatActivity> create(Provider<Session> sessionProvider,
      Provider<TicketChatPresenter> presenterProvider) {
    return new TicketChatActivity_MembersInjector(sessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TicketChatActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // This is a second get() rather than a reuse of the first value, so the two session fields
    // match only if the provider returns the same Session each time.
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(TicketChatActivity instance,
      TicketChatPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(TicketChatActivity instance, Session session) {
    instance.session = session;
  }
}
