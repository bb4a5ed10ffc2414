/*
 * Adapts the module's auth header interceptor method to a Factory that takes the session from a
 * provider. The component creates it from its memoized session provider and then memoizes it, so
 * the interceptor is built once around the shared Session.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.AuthHeaderInterceptor;

public final class RetrofitModule_ProvideAuthHeaderInterceptorFactory
    implements Factory<AuthHeaderInterceptor> {
  private final RetrofitModule module;

  private final Provider<Session> sessionProvider;

  public RetrofitModule_ProvideAuthHeaderInterceptorFactory(
      RetrofitModule module, Provider<Session> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideAuthHeaderInterceptor(module, sessionProvider.get());
  }

  public static RetrofitModule_ProvideAuthHeaderInterceptorFactory create(
      RetrofitModule module, Provider<Session> sessionProvider) {
    return new RetrofitModule_ProvideAuthHeaderInterceptorFactory(module, sessionProvider);
  }

  /**
   * A null interceptor from the module raises NullPointerException here instead of reaching the
   * OkHttpClient.
   */
  public static AuthHeaderInterceptor provideAuthHeaderInterceptor(
      RetrofitModule instance, Session session) {
    return Preconditions.checkNotNull(
        instance.provideAuthHeaderInterceptor(session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
