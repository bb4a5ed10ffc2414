/*
 * Builds the list screen's object graph from DispatchListFragmentModule and AppComponent.
 * initialize creates every provider once, in dependency order. Module bindings are wrapped in
 * DoubleCheck so each is created at most once per component, while Retrofit, the error converter
 * and Session are fetched from AppComponent on each get. The Builder needs both inputs before
 * build. inject fills the fragment's presenter, api endpoint and session, and presenter() returns
 * the same cached presenter the fragment receives.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.list.DispatchListFragment;
import sd.dispatch.dispatches.list.DispatchListFragment_MembersInjector;
import sd.dispatch.dispatches.list.DispatchListPresenter;
import sd.dispatch.dispatches.list.DispatchListView;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetPendingDispatchesUseCase;

@SuppressWarnings("all")
public final class DaggerDispatchListFragmentComponent implements DispatchListFragmentComponent {
  /**
   * Kept past initialize because injection reads api and session from it at injection time.
   */
  private final AppComponent appComponent;

  private Provider<DispatchListView> provideViewProvider;

  private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchRepository> provideOrdersRepositoryProvider;

  private Provider<Session> sessionProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<GetActiveDispatchesUseCase> provideGetActiveDispatchesUseCaseProvider;

  private Provider<GetCompletedDispatchesUseCase> provideGetCompletedDispatchesUseCaseProvider;

  private Provider<GetPendingDispatchesUseCase> provideGetPendingDispatchesUseCaseProvider;

  private Provider<DispatchListPresenter> provideOrderListPresenterProvider;

  private DaggerDispatchListFragmentComponent(
      DispatchListFragmentModule dispatchListFragmentModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dispatchListFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields as they are at that moment, so a
   * field read before it is assigned would be captured as null.
   */
  private void initialize(
      final DispatchListFragmentModule dispatchListFragmentModuleParam,
      final AppComponent appComponentParam) {
    // DoubleCheck caches the first value, so the view resolves to the module's fragment once and
    // stays that instance.
    this.provideViewProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideViewFactory.create(dispatchListFragmentModuleParam));
    // retrofitProvider is assigned inline and is not cached, but the service built from it is, so
    // Retrofit.create runs once per component.
    this.provideOrderRetrofitServiceProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideOrderRetrofitServiceFactory
                .create(dispatchListFragmentModuleParam, retrofitProvider = new RetrofitProvider(appComponentParam)));
    // Not cached: every get asks AppComponent for the converter again.
    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(appComponentParam);
    // The repository provider is assigned inside this argument, before the completed and pending
    // use case providers below read the field; all three use cases share that one cached
    // repository.
    this.provideGetActiveDispatchesUseCaseProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideGetActiveDispatchesUseCaseFactory
                .create(
                    dispatchListFragmentModuleParam,
                    this.provideOrdersRepositoryProvider =
                        DoubleCheck.provider(
                            DispatchListFragmentModule_ProvideOrdersRepositoryFactory
                                .create(
                                    dispatchListFragmentModuleParam,
                                        provideOrderRetrofitServiceProvider,
                                        responseBodyConverterProvider))));
    this.provideGetCompletedDispatchesUseCaseProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideGetCompletedDispatchesUseCaseFactory
                .create(dispatchListFragmentModuleParam, provideOrdersRepositoryProvider));
    this.provideGetPendingDispatchesUseCaseProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideGetPendingDispatchesUseCaseFactory
                .create(dispatchListFragmentModuleParam, provideOrdersRepositoryProvider));
    // Must be set before the presenter provider is built, since create captures this field's
    // current value.
    this.sessionProvider = new SessionProvider(appComponentParam);
    // Cached, so the presenter injected into the fragment and the one returned by presenter() are
    // the same object.
    this.provideOrderListPresenterProvider =
        DoubleCheck.provider(
            DispatchListFragmentModule_ProvideOrderListPresenterFactory
                .create(
                    dispatchListFragmentModuleParam,
                    provideViewProvider,
                    provideGetActiveDispatchesUseCaseProvider,
                    provideGetCompletedDispatchesUseCaseProvider,
                    provideGetPendingDispatchesUseCaseProvider,
                        sessionProvider));
  }

  @Override
  public DispatchListFragment inject(DispatchListFragment fragment) {
    return injectDispatchListFragment(fragment);
  }

  @Override
  public DispatchListPresenter presenter() {
    return provideOrderListPresenterProvider.get();
  }

  /**
   * A null api or session from AppComponent makes checkNotNull throw a NullPointerException with
   * the message shown, after the presenter has already been set.
   */
  private DispatchListFragment injectDispatchListFragment(
      DispatchListFragment instance) {
    DispatchListFragment_MembersInjector.injectMPresenter(instance, provideOrderListPresenterProvider.get());
    DispatchListFragment_MembersInjector.injectMApiEndpoint(instance, Preconditions.checkNotNull(
            appComponent.api(), "Cannot return null from a non-@Nullable component method"));
    DispatchListFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each setter rejects null at once; build rejects an input that was never set.
   */
  public static final class Builder {
    private DispatchListFragmentModule dispatchListFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dispatchListFragmentModule(DispatchListFragmentModule dispatchListFragmentModule) {
      this.dispatchListFragmentModule = Preconditions.checkNotNull(dispatchListFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before
     * AppComponent.
     */
    public DispatchListFragmentComponent build() {
      if (dispatchListFragmentModule == null) {
        throw new IllegalStateException(DispatchListFragmentModule.class.getCanonicalName() + " must be set");
      }
        if (appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
      return new DaggerDispatchListFragmentComponent(dispatchListFragmentModule, appComponent);
    }
  }

    /**
     * Adapts AppComponent.retrofit() to a Provider, asking again on each get and rejecting a null
     * result.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(appComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

  /**
   * Same adapter for the error-body converter.
   */
  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
              appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

    /**
     * Same adapter for Session.
     */
    private static class SessionProvider implements Provider<Session> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
