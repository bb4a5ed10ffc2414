/*
 * Fills CreateTicketActivity's injected fields from providers: first the session inherited through
 * BaseActivity, then the presenter, then the activity's own session field. The component's
 * inject(activity) call ends in injectMembers, and the static helpers assign each field directly,
 * which is why those fields are not private.
 */
package sd.dispatch.tickets.createticket;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class CreateTicketActivity_MembersInjector implements MembersInjector<CreateTicketActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<CreateTicketPresenter> presenterProvider;

  public CreateTicketActivity_MembersInjector(Provider<Session> sessionProvider,
      Provider<CreateTicketPresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTicketActivity> create(Provider<Session> sessionProvider,
      Provider<CreateTicketPresenter> presenterProvider) {
    return new CreateTicketActivity_MembersInjector(sessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateTicketActivity instance) {
    // The base class field is set first, so BaseActivity's session is ready before the subclass
    // fields; each get() call asks the provider again.
    BaseActivity_MembersInjector.injectMSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(CreateTicketActivity instance,
      CreateTicketPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(CreateTicketActivity instance, Session session) {
    instance.session = session;
  }
}
