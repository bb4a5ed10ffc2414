/*
 * Adapts the module's app/device header interceptor method to a Factory. get() reads the context
 * from its provider and hands it to the static method, which calls the module and rejects a null
 * result. The component passes the application context provider and wraps this factory in
 * DoubleCheck, so the module method runs once per component.
 */
package sd.dispatch.application.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.commons.AppAndDeviceInfoHeaderInterceptor;

public final class RetrofitModule_ProvideAppVersionHeaderInterceptorFactory
    implements Factory<AppAndDeviceInfoHeaderInterceptor> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  public RetrofitModule_ProvideAppVersionHeaderInterceptorFactory(
      RetrofitModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAndDeviceInfoHeaderInterceptor get() {
    // The context is fetched on every get(), so an unscoped context provider would be asked again
    // on each call.
    return provideAppVersionHeaderInterceptor(module, contextProvider.get());
  }

  public static RetrofitModule_ProvideAppVersionHeaderInterceptorFactory create(
      RetrofitModule module, Provider<Context> contextProvider) {
    return new RetrofitModule_ProvideAppVersionHeaderInterceptorFactory(module, contextProvider);
  }

  public static AppAndDeviceInfoHeaderInterceptor provideAppVersionHeaderInterceptor(
      RetrofitModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideAppVersionHeaderInterceptor(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
