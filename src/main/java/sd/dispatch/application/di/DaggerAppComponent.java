/*
 * Wires the app's object graph: the builder collects five modules, and the constructor runs
 * initialize, which wraps each module factory in a provider chained to the providers it depends
 * on. Nothing is built up front. A value is made on the first get(), and most providers are
 * DoubleCheck-wrapped, so each value is made once per component and shared afterward. The
 * AppComponent accessors and the two inject methods read from these providers, while a few
 * accessors call module methods directly and so yield a new result per call. A second component
 * built from the builder would get its own separate set of instances.
 */
package sd.dispatch.application.di;

import android.content.Context;

import com.github.nkzawa.socketio.client.Socket;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.DispatchApp_MembersInjector;
import sd.dispatch.application.LocalDispatchesManager;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.application.di.socket.SocketManagerRx2;
import sd.dispatch.application.di.socket.SocketModule;
import sd.dispatch.application.di.socket.SocketModule_ProvideChatSocketFactory;
import sd.dispatch.application.di.socket.SocketModule_ProvideMessagingSocketFactory;
import sd.dispatch.application.di.socket.SocketModule_ProvideSocketFactory;
import sd.dispatch.application.di.socket.SocketModule_ProvideSocketManagerFactory;
import sd.dispatch.application.di.socket.SocketModule_ProvideSocketManagerRx2Factory;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.commons.AppAndDeviceInfoHeaderInterceptor;
import sd.dispatch.commons.AuthHeaderInterceptor;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.utils.PreferenceUtil;

/**
 * Every provider field below is assigned once in initialize, so the fields are non-final but must
 * not be read before the constructor returns.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public final class DaggerAppComponent implements AppComponent {
  // The application object; the locale util and both preference utils are built from it.
  private Provider<DispatchApp> provideDispatchAppProvider;

  private Provider<LocaleUtil> provideLocaleUtilProvider;

  // Fully qualified because the data-layer PreferenceUtil is imported under the short name; both
  // are built from the application object but are distinct types and bindings.
  private Provider<sd.dispatch.application.utils.PreferenceUtil> providePreferenceUtilProvider;

  private Provider<LocalDispatchesManager>
      provideLocalDispatchesManagerProvider;

  private Provider<Session> provideSessionProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ApiEndpoint> provideApiEndpointProvider;

  private Provider<PreferenceUtil> provideDataPreferenceUtilProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<AuthHeaderInterceptor> provideAuthHeaderInterceptorProvider;

  private Provider<AppAndDeviceInfoHeaderInterceptor> provideAppVersionHeaderInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // The three Retrofit providers share one OkHttpClient and one ApiEndpoint; they differ only in
  // what the module's three methods build from them.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Retrofit> provideTicketsRetrofitProvider;

  private Provider<Retrofit> provideChatRetrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>>
      provideErrorResponseBodyConverterProvider;

  private Provider<RealmConfiguration> realmConfigurationProvider;

  private Provider<Socket> provideSocketProvider;

  private Provider<SocketManager> provideSocketManagerProvider;

  private Provider<Socket> provideChatSocketProvider;

  private Provider<SocketManagerRx2> provideSocketManagerRx2Provider;

  private Provider<MessagingSocket> provideMessagingSocketProvider;

  // These modules are kept as fields because some accessors call their methods directly instead of
  // going through a provider; the app and Retrofit modules are only needed while initialize builds
  // factories.
  private final RxModule rxModule;

  private final RealmModule realmModule;

  private final SocketModule socketModule;

  private DaggerAppComponent(
      AppModule appModuleParam,
      RetrofitModule retrofitModuleParam,
      RxModule rxModuleParam,
      RealmModule realmModuleParam,
      SocketModule socketModuleParam) {
    this.rxModule = rxModuleParam;
    this.realmModule = realmModuleParam;
    this.socketModule = socketModuleParam;
    initialize(appModuleParam, retrofitModuleParam, rxModuleParam, realmModuleParam, socketModuleParam);
  }

  // The constructor is private, so this builder is the only way to get a component, and appModule
  // must be set before build().
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final RetrofitModule retrofitModuleParam,
      final RxModule rxModuleParam,
      final RealmModule realmModuleParam,
      final SocketModule socketModuleParam) {
    // Providers are assigned in dependency order because each factory captures the provider fields
    // passed to create at that moment; moving a line above a provider it depends on would capture
    // null and fail with NullPointerException on the first get().
    this.provideDispatchAppProvider =
        DoubleCheck.provider(AppModule_ProvideDispatchAppFactory.create(appModuleParam));
    this.provideLocaleUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocaleUtilFactory.create(appModuleParam, provideDispatchAppProvider));
    this.providePreferenceUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvidePreferenceUtilFactory.create(appModuleParam, provideDispatchAppProvider));
    this.provideLocalDispatchesManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocalDispatchesManagerFactory.create(
                appModuleParam, providePreferenceUtilProvider));
    // Session needs the preference util, locale util and local dispatches manager, so those three
    // are assigned first; the auth header interceptor and both sockets later read this same
    // Session.
    this.provideSessionProvider =
        DoubleCheck.provider(
            AppModule_ProvideSessionFactory.create(
                appModuleParam,
                providePreferenceUtilProvider,
                provideLocaleUtilProvider,
                provideLocalDispatchesManagerProvider));
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.provideGsonProvider =
        DoubleCheck.provider(RetrofitModule_ProvideGsonFactory.create(retrofitModuleParam));
    // The endpoint comes from the application context rather than the DispatchApp provider, and it
    // is shared by all three Retrofit instances and both sockets.
    this.provideApiEndpointProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiEndpointFactory.create(
                appModuleParam, provideApplicationContextProvider));
    this.provideDataPreferenceUtilProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataPreferenceUtilFactory.create(
                appModuleParam, provideDispatchAppProvider));
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideHttpLoggingInterceptorFactory.create(retrofitModuleParam));
    this.provideInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideInterceptorFactory.create(
                retrofitModuleParam, provideLocaleUtilProvider));
    this.provideAuthHeaderInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideAuthHeaderInterceptorFactory.create(
                retrofitModuleParam, provideSessionProvider));
    this.provideAppVersionHeaderInterceptorProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideAppVersionHeaderInterceptorFactory.create(
                retrofitModuleParam, provideApplicationContextProvider));
    // One memoized client combines the logging, locale-based, auth and app/device header
    // interceptors, so every Retrofit built below reuses the same client and the same interceptor
    // instances.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                retrofitModuleParam,
                provideHttpLoggingInterceptorProvider,
                provideInterceptorProvider,
                provideAuthHeaderInterceptorProvider,
                provideAppVersionHeaderInterceptorProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                retrofitModuleParam, provideOkHttpClientProvider, provideApiEndpointProvider));
    this.provideTicketsRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideTicketsRetrofitFactory.create(
                retrofitModuleParam, provideOkHttpClientProvider, provideApiEndpointProvider));
    this.provideChatRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideChatRetrofitFactory.create(
                retrofitModuleParam, provideOkHttpClientProvider, provideApiEndpointProvider));
    // The error body converter is derived from the main Retrofit instance only, not from the
    // tickets or chat instances.
    this.provideErrorResponseBodyConverterProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideErrorResponseBodyConverterFactory.create(
                retrofitModuleParam, provideRetrofitProvider));
    // The Realm configuration depends on nothing else in the graph, so its position in this
    // sequence does not matter.
    this.realmConfigurationProvider =
        DoubleCheck.provider(RealmModule_RealmConfigurationFactory.create(realmModuleParam));
    // The main socket also takes the application context, while the chat socket below is built
    // from the endpoint and session alone.
    this.provideSocketProvider =
        DoubleCheck.provider(
            SocketModule_ProvideSocketFactory.create(
                socketModuleParam,
                provideApiEndpointProvider,
                provideSessionProvider,
                provideApplicationContextProvider));
    this.provideSocketManagerProvider =
        DoubleCheck.provider(
            SocketModule_ProvideSocketManagerFactory.create(
                socketModuleParam, provideSocketProvider, provideGsonProvider));
    this.provideChatSocketProvider =
        DoubleCheck.provider(
            SocketModule_ProvideChatSocketFactory.create(
                socketModuleParam, provideApiEndpointProvider, provideSessionProvider));
    // This provider has no DoubleCheck, so it makes a new SocketManagerRx2 on every get(). The
    // messaging socket below calls it once and caches its own result, so it keeps a single
    // manager.
    this.provideSocketManagerRx2Provider =
        SocketModule_ProvideSocketManagerRx2Factory.create(
            socketModuleParam, provideChatSocketProvider, provideGsonProvider);
    this.provideMessagingSocketProvider =
        DoubleCheck.provider(
            SocketModule_ProvideMessagingSocketFactory.create(
                socketModuleParam, provideSocketManagerRx2Provider));
  }

  // Fills the application's injected fields from this component; until it runs, the app's locale
  // util and Realm configuration fields are not set by the graph.
  @Override
  public void inject(DispatchApp dispatchApp) {
    injectDispatchApp(dispatchApp);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public DispatchApp application() {
    return provideDispatchAppProvider.get();
  }

  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public ApiEndpoint api() {
    return provideApiEndpointProvider.get();
  }

  @Override
  public sd.dispatch.application.utils.PreferenceUtil preferenceUtil() {
    return providePreferenceUtilProvider.get();
  }

  @Override
  public PreferenceUtil dataPreferenceUtil() {
    return provideDataPreferenceUtilProvider.get();
  }

  @Override
  public LocaleUtil localeUtil() {
    return provideLocaleUtilProvider.get();
  }

  @Override
  public Session session() {
    return provideSessionProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public Retrofit ticketsRetrofit() {
    return provideTicketsRetrofitProvider.get();
  }

  @Override
  public Retrofit chatRetrofit() {
    return provideChatRetrofitProvider.get();
  }

  @Override
  public Converter<ResponseBody, ApiErrorResponse> responseBodyConverter() {
    return provideErrorResponseBodyConverterProvider.get();
  }

  // The scheduler accessors bypass any provider and ask the Rx module on every call, so no
  // scheduler is cached by the component.
  @Override
  public Scheduler observeOn() {
    return RxModule_ProvideObserveOnSchedulerFactory.provideObserveOnScheduler(rxModule);
  }

  @Override
  public Scheduler subscribeOn() {
    return RxModule_ProvideSubscribeOnSchedulerFactory.provideSubscribeOnScheduler(rxModule);
  }

  // Unscoped: each call runs Realm.getDefaultInstance() again, which reads Realm's default
  // configuration rather than calling realmConfig().
  @Override
  public Realm realm() {
    return RealmModule_RealmFactory.realm(realmModule);
  }

  @Override
  public RealmConfiguration realmConfig() {
    return realmConfigurationProvider.get();
  }

  @Override
  public SocketManager socketManager() {
    return provideSocketManagerProvider.get();
  }

  // Builds a new SocketManagerRx2 per call from the cached chat socket and Gson, so two callers
  // get different managers over one socket, whereas messagingSocket() keeps the manager it
  // received on its first request.
  @Override
  public SocketManagerRx2 rx2SocketManager() {
    return SocketModule_ProvideSocketManagerRx2Factory.provideSocketManagerRx2(
        socketModule, provideChatSocketProvider.get(), provideGsonProvider.get());
  }

  @Override
  public MessagingSocket messagingSocket() {
    return provideMessagingSocketProvider.get();
  }

  // Uses the memoized providers, so the app receives the same LocaleUtil and RealmConfiguration
  // instances the rest of the graph shares.
  private DispatchApp injectDispatchApp(DispatchApp instance) {
    DispatchApp_MembersInjector.injectMLocaleUtil(instance, provideLocaleUtilProvider.get());
    DispatchApp_MembersInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    return instance;
  }

  // Only the session is injected into activities, and it is the same Session instance used by the
  // auth header interceptor and the sockets.
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, provideSessionProvider.get());
    return instance;
  }

  // Collects modules before build(). Each setter rejects null at once with a NullPointerException,
  // and calling a setter again replaces the module set earlier.
  public static final class Builder {
    private AppModule appModule;

    private RetrofitModule retrofitModule;

    private RxModule rxModule;

    private RealmModule realmModule;

    private SocketModule socketModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder socketModule(SocketModule socketModule) {
      this.socketModule = Preconditions.checkNotNull(socketModule);
      return this;
    }

    /**
     * Only the app module is required; checkBuilderRequirement throws IllegalStateException when
     * it is missing. The other modules fall back to their no-argument constructors, so a builder
     * given just appModule yields a component with default Retrofit, Rx, Realm and socket modules.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      return new DaggerAppComponent(appModule, retrofitModule, rxModule, realmModule, socketModule);
    }
  }
}
