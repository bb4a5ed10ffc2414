/*
 * Sets the fragment's presenter field from a Provider when Dagger injects an
 * OrdersChannelsFragment. injectMembers pulls one presenter per call and passes it to
 * injectPresenter. injectPresenter assigns the package-visible field directly, so that field must
 * not be made private.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersChannelsFragment_MembersInjector implements MembersInjector<OrdersChannelsFragment> {
  private final Provider<OrdersChannelsPresenter> presenterProvider;

  public OrdersChannelsFragment_MembersInjector(
      Provider<OrdersChannelsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersChannelsFragment> create(
      Provider<OrdersChannelsPresenter> presenterProvider) {
    return new OrdersChannelsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrdersChannelsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrdersChannelsFragment instance,
      OrdersChannelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
