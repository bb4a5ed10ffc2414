/*
 * Wraps the module's provideSmsVerificationFragment as a Factory with no dependencies. get returns
 * the fragment the module was constructed with, and the static method throws NullPointerException
 * if that fragment is null.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.login.smsverification.SmsVerificationFragment;

public final class SmsVerificationFragmentModule_ProvideSmsVerificationFragmentFactory
    implements Factory<SmsVerificationFragment> {
  private final SmsVerificationFragmentModule module;

  public SmsVerificationFragmentModule_ProvideSmsVerificationFragmentFactory(
      SmsVerificationFragmentModule module) {
    this.module = module;
  }

  @Override
  public SmsVerificationFragment get() {
    // Nothing is cached here; repeated gets return the same fragment only because the module holds
    // a single reference.
    return provideSmsVerificationFragment(module);
  }

  public static SmsVerificationFragmentModule_ProvideSmsVerificationFragmentFactory create(
      SmsVerificationFragmentModule module) {
    return new SmsVerificationFragmentModule_ProvideSmsVerificationFragmentFactory(module);
  }

  public static SmsVerificationFragment provideSmsVerificationFragment(
      SmsVerificationFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSmsVerificationFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
