/*
 * Builds the OkHttpClient for the dependency graph from four interceptors, each obtained from its
 * own provider, handed with the RetrofitModule instance to the module's provideOkHttpClient. get()
 * resolves the logging, language, auth and app-and-device-info interceptors in that order, then
 * delegates to the static provideOkHttpClient, which turns a null result into an exception.
 * Callers can build a reusable factory through create, or call the static provider method directly
 * with interceptors they already hold.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import sd.dispatch.commons.AppAndDeviceInfoHeaderInterceptor;
import sd.dispatch.commons.AuthHeaderInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> languageInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  private final Provider<AppAndDeviceInfoHeaderInterceptor>
      appAndDeviceInfoHeaderInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> languageInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<AppAndDeviceInfoHeaderInterceptor>
          appAndDeviceInfoHeaderInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.languageInterceptorProvider = languageInterceptorProvider;
    this.authHeaderInterceptorProvider = authHeaderInterceptorProvider;
    this.appAndDeviceInfoHeaderInterceptorProvider = appAndDeviceInfoHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call asks each provider again and keeps nothing, so whether interceptors or clients
    // are shared between calls depends only on how those providers are scoped.
    return provideOkHttpClient(
        module,
        loggingInterceptorProvider.get(),
        languageInterceptorProvider.get(),
        authHeaderInterceptorProvider.get(),
        appAndDeviceInfoHeaderInterceptorProvider.get());
  }

  /**
   * Does the same as the constructor; it only stores the module and providers and resolves
   * nothing, so no interceptor is built until get() runs.
   */
  public static RetrofitModule_ProvideOkHttpClientFactory create(
      RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<Interceptor> languageInterceptorProvider,
      Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider,
      Provider<AppAndDeviceInfoHeaderInterceptor>
          appAndDeviceInfoHeaderInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(
        module,
        loggingInterceptorProvider,
        languageInterceptorProvider,
        authHeaderInterceptorProvider,
        appAndDeviceInfoHeaderInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      RetrofitModule module,
      HttpLoggingInterceptor loggingInterceptor,
      Interceptor languageInterceptor,
      AuthHeaderInterceptor authHeaderInterceptor,
      AppAndDeviceInfoHeaderInterceptor appAndDeviceInfoHeaderInterceptor) {
    // If the module returns null, this throws a NullPointerException carrying the message below,
    // so a caller never receives a null client.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptor,
            languageInterceptor,
            authHeaderInterceptor,
            appAndDeviceInfoHeaderInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
