/*
 * Injects a HomePresenter into HuaweiHomeFragment's mPresenter field. injectMembers takes one
 * instance from the Provider on each call and assigns it through the static injectMPresenter,
 * which a component can also call with a presenter it already holds.
 */
package sd.dispatch.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that fills HuaweiHomeFragment's presenter field after the fragment is
 * created.
 */
public final class HuaweiHomeFragment_MembersInjector implements MembersInjector<HuaweiHomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HuaweiHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HuaweiHomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HuaweiHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HuaweiHomeFragment instance) {
    // The provider is asked again on every call, so injecting twice may yield a different
    // presenter unless the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(HuaweiHomeFragment instance, HomePresenter mPresenter) {
    // Writes the field directly, so mPresenter must not be private in HuaweiHomeFragment.
    instance.mPresenter = mPresenter;
  }
}
