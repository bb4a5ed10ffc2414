/*
 * Assigns a presenter and a session to a MessagingFragment's fields. injectMembers pulls one value
 * from each stored Provider and hands it to the static per-field setters, which a component can
 * also call directly with values it resolved itself.
 */
package sd.dispatch.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;

public final class MessagingFragment_MembersInjector implements MembersInjector<MessagingFragment> {
  private final Provider<MessagingPresenter> presenterProvider;

  private final Provider<Session> sessionProvider;

  public MessagingFragment_MembersInjector(Provider<MessagingPresenter> presenterProvider,
      Provider<Session> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<MessagingFragment> create(
      Provider<MessagingPresenter> presenterProvider, Provider<Session> sessionProvider) {
    return new MessagingFragment_MembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(MessagingFragment instance) {
    // The presenter is fetched and set before the session, and both get() calls run on every
    // injection. Whether repeated injection yields the same objects depends on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(MessagingFragment instance, MessagingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(MessagingFragment instance, Session session) {
    instance.session = session;
  }
}
