/*
 * Gives a PerformanceFragment its presenter. injectMembers takes one PerformancePresenter from the
 * held Provider and writes it into the fragment's presenter field through injectPresenter, which
 * the component also calls directly.
 */
package sd.dispatch.performance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformanceFragment_MembersInjector implements MembersInjector<PerformanceFragment> {
  private final Provider<PerformancePresenter> presenterProvider;

  public PerformanceFragment_MembersInjector(Provider<PerformancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerformanceFragment> create(
      Provider<PerformancePresenter> presenterProvider) {
    return new PerformanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PerformanceFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on how
    // that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PerformanceFragment instance, PerformancePresenter presenter) {
    instance.presenter = presenter;
  }
}
