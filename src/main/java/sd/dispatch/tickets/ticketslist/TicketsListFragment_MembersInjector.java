/*
 * Injects the list fragment's members: injectMembers takes a presenter from the provider and
 * assigns it to the fragment's presenter field through the static injectPresenter. injectPresenter
 * can also be called on its own when a presenter is already at hand.
 */
package sd.dispatch.tickets.ticketslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsListFragment_MembersInjector implements MembersInjector<TicketsListFragment> {
  private final Provider<TicketsListPresenter> presenterProvider;

  public TicketsListFragment_MembersInjector(Provider<TicketsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsListFragment> create(Provider<TicketsListPresenter> presenterProvider) {
    return new TicketsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TicketsListFragment instance, TicketsListPresenter presenter) {
    instance.presenter = presenter;
  }
}
