/*
 * Fills CancelReasonsFragment's presenter field through Dagger's MembersInjector contract.
 * injectMembers pulls a presenter from the provider on each call, while the static
 * injectMPresenter lets a component assign one it already holds.
 */
package sd.dispatch.dispatches.cancelreasons;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a CancelReasonsFragment that was created outside the component.
 */
public final class CancelReasonsFragment_MembersInjector implements MembersInjector<CancelReasonsFragment> {
  private final Provider<CancelReasonsPresenter> mPresenterProvider;

  public CancelReasonsFragment_MembersInjector(Provider<CancelReasonsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelReasonsFragment> create(
      Provider<CancelReasonsPresenter> mPresenterProvider) {
    return new CancelReasonsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelReasonsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CancelReasonsFragment instance, CancelReasonsPresenter mPresenter) {
    // The field is written directly from this class, so it cannot be private in the fragment.
    instance.mPresenter = mPresenter;
  }
}
