/*
 * Adapts the module's generic Interceptor method, which takes a LocaleUtil, to a Factory. The
 * component feeds it the memoized locale util and memoizes the result, which then becomes one of
 * the OkHttpClient's interceptors.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

import sd.dispatch.application.utils.LocaleUtil;

public final class RetrofitModule_ProvideInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  private final Provider<LocaleUtil> localeUtilProvider;

  public RetrofitModule_ProvideInterceptorFactory(
      RetrofitModule module, Provider<LocaleUtil> localeUtilProvider) {
    this.module = module;
    this.localeUtilProvider = localeUtilProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, localeUtilProvider.get());
  }

  public static RetrofitModule_ProvideInterceptorFactory create(
      RetrofitModule module, Provider<LocaleUtil> localeUtilProvider) {
    return new RetrofitModule_ProvideInterceptorFactory(module, localeUtilProvider);
  }

  /**
   * Rejects a null interceptor with NullPointerException, so this binding can never hand the
   * OkHttpClient a null interceptor.
   */
  public static Interceptor provideInterceptor(
      RetrofitModule instance, LocaleUtil localeUtil) {
    return Preconditions.checkNotNull(
        instance.provideInterceptor(localeUtil),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
