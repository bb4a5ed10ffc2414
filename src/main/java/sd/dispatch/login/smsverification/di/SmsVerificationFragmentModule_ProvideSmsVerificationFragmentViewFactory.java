/*
 * Wraps the module's provideSmsVerificationFragmentView as a Factory with no dependencies. get
 * returns the module's fragment typed as the view, and the static method throws
 * NullPointerException if it is null. Because the module returns one stored fragment, this view
 * and the fragment binding are the same object.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.login.smsverification.SmsVerificationFragmentView;

public final class SmsVerificationFragmentModule_ProvideSmsVerificationFragmentViewFactory
    implements Factory<SmsVerificationFragmentView> {
  private final SmsVerificationFragmentModule module;

  public SmsVerificationFragmentModule_ProvideSmsVerificationFragmentViewFactory(
      SmsVerificationFragmentModule module) {
    this.module = module;
  }

  @Override
  public SmsVerificationFragmentView get() {
    // Each call goes back to the module; the component's DoubleCheck wrapper is what keeps the
    // first result.
    return provideSmsVerificationFragmentView(module);
  }

  public static SmsVerificationFragmentModule_ProvideSmsVerificationFragmentViewFactory create(
      SmsVerificationFragmentModule module) {
    return new SmsVerificationFragmentModule_ProvideSmsVerificationFragmentViewFactory(module);
  }

  public static SmsVerificationFragmentView provideSmsVerificationFragmentView(
      SmsVerificationFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSmsVerificationFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
