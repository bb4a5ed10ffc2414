/*
 * Dagger component that builds the multipoint details presenter and injects it, along with the
 * session, into the activity. The builder requires an AppComponent and creates a default module if
 * none was given. initialize then wires providers: app-level values are fetched from AppComponent
 * through small adapter classes, while the retrofit service, repository, use cases and presenter
 * come from module factories wrapped in DoubleCheck. inject reads the session straight from
 * AppComponent and the presenter from its cached provider.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity_MembersInjector;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsPresenter;
import sd.dispatch.domain.dispatch.AcceptDispatchV2UseCase;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedPointUseCase;
import sd.dispatch.domain.dispatch.ClientNotShowUseCase;
import sd.dispatch.domain.dispatch.CompleteMultiPointDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.DropOffClientUseCase;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.PickedPointUseCase;
import sd.dispatch.domain.dispatch.PickupClientUseCase;
import sd.dispatch.domain.dispatch.StartMultiPointDispatchUseCase;

/**
 * Per-screen component for the multipoint dispatch details activity. Retrofit, the error
 * converter, the session and the messaging socket come from AppComponent; everything else is
 * built here, once per component.
 */
public final class DaggerMultiPointDispatchDetailsComponent implements MultiPointDispatchDetailsComponent {
  /**
   * Kept so inject can ask for the session directly, without going through sessionProvider.
   */
  private final AppComponent appComponent;

  private Provider<Session> sessionProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Wrapped in DoubleCheck, so every use case in this component shares one retrofit service.
   */
  private Provider<DispatchRetrofitService> provideDispatchRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  /**
   * Shared by all ten use-case providers below, so they all talk to a single repository instance.
   */
  private Provider<DispatchRepository> provideDispatchRepositoryProvider;

  private Provider<AcceptDispatchV2UseCase> provideAcceptDispatchV2UseCaseProvider;

  private Provider<GetDispatchDetailsUseCase> provideGetDispatchDetailsUseCaseProvider;

  private Provider<StartMultiPointDispatchUseCase> provideStartPointDispatchUseCaseProvider;

  private Provider<ArrivedPointUseCase> provideArrivedPointUseCaseProvider;

  private Provider<PickedPointUseCase> providePickedPointUseCaseProvider;

  private Provider<CompleteMultiPointDispatchUseCase> provideCompleteMultiPointDispatchUseCaseProvider;

  private Provider<PickupClientUseCase> providePickupClientUseCaseProvider;

  private Provider<DropOffClientUseCase> provideDropOffClientUseCaseProvider;

  private Provider<ClientNotShowUseCase> provideClientNotShowUseCaseProvider;

  private Provider<AddClientRemainderUseCase> provideAddClientRemainderUseCaseProvider;

  private Provider<MessagingSocket> messagingSocketProvider;

  /**
   * Final node of the graph; its first get() builds the whole chain from the retrofit service to
   * the use cases.
   */
  private Provider<MultiPointDispatchDetailsPresenter> provideMultiPointDispatchDetailsPresenterProvider;

  /**
   * Private so the component can be made only through Builder.build, which has already checked
   * that AppComponent is present.
   */
  private DaggerMultiPointDispatchDetailsComponent(
      MultiPointDispatchDetailsModule multiPointDispatchDetailsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(multiPointDispatchDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from the ones assigned before it; DoubleCheck keeps one instance per
   * component, matching the @PerActivity scope.
   */
  private void initialize(final MultiPointDispatchDetailsModule multiPointDispatchDetailsModuleParam,
      final AppComponent appComponentParam) {
    // Adapter providers call AppComponent on every get() and cache nothing; any caching is up to
    // AppComponent.
    this.sessionProvider = new sd_dispatch_application_di_AppComponent_session(appComponentParam);
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponentParam);
    // DoubleCheck builds on the first get() and returns that same instance afterwards. That is why
    // the presenter and everything beneath it exist once per component.
    this.provideDispatchRetrofitServiceProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideDispatchRetrofitServiceFactory.create(multiPointDispatchDetailsModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponentParam);
    // Assigned after both of its inputs above; moving this line earlier would hand the factory a
    // null provider.
    this.provideDispatchRepositoryProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideDispatchRepositoryFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRetrofitServiceProvider, responseBodyConverterProvider));
    // The ten use-case factories each take only the repository provider, so they can be ordered
    // freely among themselves, but only after the repository line.
    this.provideAcceptDispatchV2UseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideAcceptDispatchV2UseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideGetDispatchDetailsUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideGetDispatchDetailsUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideStartPointDispatchUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideStartPointDispatchUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideArrivedPointUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideArrivedPointUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.providePickedPointUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvidePickedPointUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideCompleteMultiPointDispatchUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideCompleteMultiPointDispatchUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.providePickupClientUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvidePickupClientUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideDropOffClientUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideDropOffClientUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideClientNotShowUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideClientNotShowUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    this.provideAddClientRemainderUseCaseProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideAddClientRemainderUseCaseFactory.create(multiPointDispatchDetailsModuleParam, provideDispatchRepositoryProvider));
    // Must be assigned before the presenter line, which passes it on as the last dependency.
    this.messagingSocketProvider = new sd_dispatch_application_di_AppComponent_messagingSocket(appComponentParam);
    // The argument order follows the module's presenter method: session, the ten use cases, then
    // the messaging socket. Because of DoubleCheck, injecting twice with one component gives both
    // activities the same presenter.
    this.provideMultiPointDispatchDetailsPresenterProvider = DoubleCheck.provider(MultiPointDispatchDetailsModule_ProvideMultiPointDispatchDetailsPresenterFactory.create(multiPointDispatchDetailsModuleParam, sessionProvider, provideAcceptDispatchV2UseCaseProvider, provideGetDispatchDetailsUseCaseProvider, provideStartPointDispatchUseCaseProvider, provideArrivedPointUseCaseProvider, providePickedPointUseCaseProvider, provideCompleteMultiPointDispatchUseCaseProvider, providePickupClientUseCaseProvider, provideDropOffClientUseCaseProvider, provideClientNotShowUseCaseProvider, provideAddClientRemainderUseCaseProvider, messagingSocketProvider));
  }

  /**
   * The only entry point; each call fills both fields of the given activity and returns nothing.
   */
  @Override
  public void inject(MultiPointDispatchDetailsDetailsActivity activity) {
    injectMultiPointDispatchDetailsDetailsActivity(activity);
  }

  private MultiPointDispatchDetailsDetailsActivity injectMultiPointDispatchDetailsDetailsActivity(
      MultiPointDispatchDetailsDetailsActivity instance) {
    // checkNotNull throws a NullPointerException with this message if AppComponent returns a null
    // session.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // On the first inject this get() builds the presenter and its dependencies; later calls reuse
    // them.
    MultiPointDispatchDetailsDetailsActivity_MembersInjector.injectPresenter(instance, provideMultiPointDispatchDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent; either setter rejects null at once.
   */
  public static final class Builder {
    private MultiPointDispatchDetailsModule multiPointDispatchDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder multiPointDispatchDetailsModule(
        MultiPointDispatchDetailsModule multiPointDispatchDetailsModule) {
      this.multiPointDispatchDetailsModule = Preconditions.checkNotNull(multiPointDispatchDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced with a new default module. A missing AppComponent makes
     * checkBuilderRequirement throw an IllegalStateException naming AppComponent.
     */
    public MultiPointDispatchDetailsComponent build() {
      if (multiPointDispatchDetailsModule == null) {
        this.multiPointDispatchDetailsModule = new MultiPointDispatchDetailsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMultiPointDispatchDetailsComponent(multiPointDispatchDetailsModule, appComponent);
    }
  }

  /**
   * Turns AppComponent.session() into a Provider, rejecting a null result on every get().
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

  /**
   * Same adapter shape for Retrofit; only the retrofit service factory consumes it.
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
   * Supplies the error-body converter, which the repository factory receives next to the retrofit
   * service.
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
   * Supplies the messaging socket to the presenter factory; like the other adapters, it checks for
   * null on each call.
   */
  private static class sd_dispatch_application_di_AppComponent_messagingSocket implements Provider<MessagingSocket> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_messagingSocket(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingSocket get() {
      return Preconditions.checkNotNull(appComponent.messagingSocket(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
