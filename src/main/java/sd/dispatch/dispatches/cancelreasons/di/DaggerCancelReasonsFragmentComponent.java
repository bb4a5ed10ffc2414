/*
 * Wires the cancel reasons screen from a module and the app component. Builder collects both, the
 * constructor runs initialize once to chain providers from Retrofit up to the presenter, and
 * inject and presenter() both read the same scoped presenter provider. The three nested providers
 * forward to AppComponent methods on every get and reject null results. Scoped objects are created
 * on the first get of their provider, not when the component is built.
 */
package sd.dispatch.dispatches.cancelreasons.di;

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
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragment;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragmentView;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragment_MembersInjector;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsPresenter;
import sd.dispatch.domain.dispatch.CancelDispatchUseCase;
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase;

/**
 * Per-fragment component for the cancel reasons screen. Retrofit, the error converter and the
 * session come from AppComponent; everything else is built here, once per component.
 */
public final class DaggerCancelReasonsFragmentComponent implements CancelReasonsFragmentComponent {
  /**
   * Wrapped in DoubleCheck, so the module is asked for the view once per component.
   */
  private Provider<CancelReasonsFragmentView> provideCancelReasonsFragmentViewProvider;

  /**
   * Not scoped here: each get asks AppComponent again, which decides whether the Retrofit instance
   * is shared.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchRetrofitService> provideDispatchRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  /**
   * One repository is shared by the three use cases, because all three factories take this same
   * scoped provider.
   */
  private Provider<DispatchRepository> provideDispatchRepositoryProvider;

  private Provider<GetCancelReasonsUseCase> provideGetCancelReasonsUseCaseProvider;

  private Provider<CancelDispatchUseCase> provideCancelDispatchUseCaseProvider;

  private Provider<CancelMultipointDispatchUseCase> provideCancelMultipointDispatchUseCaseProvider;

  private Provider<Session> sessionProvider;

  /**
   * Read by both inject and presenter(). Its DoubleCheck wrapper means the fragment and any caller
   * of presenter() get the same CancelReasonsPresenter.
   */
  private Provider<CancelReasonsPresenter> provideCancelReasonsPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has checked both arguments.
   */
  private DaggerCancelReasonsFragmentComponent(
      CancelReasonsFragmentModule cancelReasonsFragmentModuleParam,
      AppComponent appComponentParam) {
    initialize(cancelReasonsFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the ones assigned before it; DoubleCheck keeps one instance per
   * component, matching the @PerActivity scope.
   */
  private void initialize(final CancelReasonsFragmentModule cancelReasonsFragmentModuleParam,
      final AppComponent appComponentParam) {
    this.provideCancelReasonsFragmentViewProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideCancelReasonsFragmentViewFactory.create(cancelReasonsFragmentModuleParam));
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponentParam);
    // The Retrofit service is created from the app's Retrofit on first use and then reused for
    // this component.
    this.provideDispatchRetrofitServiceProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideDispatchRetrofitServiceFactory.create(cancelReasonsFragmentModuleParam, retrofitProvider));
    // Like Retrofit, the converter and the session are fetched from AppComponent on each get, but
    // the scoped providers built on them call get only once.
    this.responseBodyConverterProvider = new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponentParam);
    this.provideDispatchRepositoryProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideDispatchRepositoryFactory.create(cancelReasonsFragmentModuleParam, provideDispatchRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideGetCancelReasonsUseCaseProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideGetCancelReasonsUseCaseFactory.create(cancelReasonsFragmentModuleParam, provideDispatchRepositoryProvider));
    this.provideCancelDispatchUseCaseProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideCancelDispatchUseCaseFactory.create(cancelReasonsFragmentModuleParam, provideDispatchRepositoryProvider));
    this.provideCancelMultipointDispatchUseCaseProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideCancelMultipointDispatchUseCaseFactory.create(cancelReasonsFragmentModuleParam, provideDispatchRepositoryProvider));
    this.sessionProvider = new sd_dispatch_application_di_AppComponent_session(appComponentParam);
    // Assigned last because it depends on five providers above; moving it earlier would pass
    // still-unset, null providers to the factory.
    this.provideCancelReasonsPresenterProvider = DoubleCheck.provider(CancelReasonsFragmentModule_ProvideCancelReasonsPresenterFactory.create(cancelReasonsFragmentModuleParam, provideCancelReasonsFragmentViewProvider, provideGetCancelReasonsUseCaseProvider, provideCancelDispatchUseCaseProvider, provideCancelMultipointDispatchUseCaseProvider, sessionProvider));
  }

  @Override
  public CancelReasonsFragment inject(CancelReasonsFragment fragment) {
    return injectCancelReasonsFragment(fragment);
  }

  @Override
  public CancelReasonsPresenter presenter() {
    // Same instance as the one injected into the fragment, since both go through the scoped
    // provider.
    return provideCancelReasonsPresenterProvider.get();
  }

  private CancelReasonsFragment injectCancelReasonsFragment(CancelReasonsFragment instance) {
    // Calls the static setter directly instead of building a MembersInjector, and returns the
    // instance so inject can pass it back.
    CancelReasonsFragment_MembersInjector.injectMPresenter(instance, provideCancelReasonsPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter returns the builder for chaining, and calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private CancelReasonsFragmentModule cancelReasonsFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cancelReasonsFragmentModule(
        CancelReasonsFragmentModule cancelReasonsFragmentModule) {
      // checkNotNull throws at once on a null argument, so a null dependency is reported where it
      // was passed rather than at build().
      this.cancelReasonsFragmentModule = Preconditions.checkNotNull(cancelReasonsFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module and AppComponent are both required, and build() throws if either was never set.
     */
    public CancelReasonsFragmentComponent build() {
      Preconditions.checkBuilderRequirement(cancelReasonsFragmentModule, CancelReasonsFragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCancelReasonsFragmentComponent(cancelReasonsFragmentModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.retrofit() to a Provider for the service factory. A null return throws
   * NullPointerException with the given message.
   */
  private static class sd_dispatch_application_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the error-body converter.
   */
  private static class sd_dispatch_application_di_AppComponent_responseBodyConverter implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_responseBodyConverter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the session; the presenter receives what this returns once, through its
   * scoped provider.
   */
  private static class sd_dispatch_application_di_AppComponent_session implements Provider<Session> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_session(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
