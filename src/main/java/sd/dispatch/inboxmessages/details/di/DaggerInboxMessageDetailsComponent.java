/*
 * Wires the inbox message details screen. The builder takes an AppComponent and an optional
 * InboxMessageDetailsModule. initialize() then chains providers from Retrofit to the Retrofit
 * service, the repository, the get-by-id use case and the presenter. Retrofit and the error-body
 * converter come from AppComponent through two small adapter providers. The four module-built
 * objects are each wrapped in DoubleCheck, so one instance of each lives as long as this
 * component. inject() sets the activity's Session, read from AppComponent, and the cached
 * presenter.
 */
package sd.dispatch.inboxmessages.details.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity_MembersInjector;
import sd.dispatch.inboxmessages.details.InboxMessageDetailsPresenter;

@SuppressWarnings("unchecked")
public final class DaggerInboxMessageDetailsComponent implements InboxMessageDetailsComponent {
  /**
   * Not cached here: every get() asks AppComponent again, so whether one Retrofit is reused
   * depends on AppComponent.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<InboxMessagesRetrofitService> provideInboxMessagesRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<InboxMessagesRepository> provideInboxMessagesRepositoryProvider;

  private Provider<GetInboxMessageByIdUseCase> provideGetInboxMessageByIdUseCaseProvider;

  private Provider<InboxMessageDetailsPresenter> provideInboxMessageDetailsPresenterProvider;

  /**
   * Kept after initialize() because injection reads session() from it directly rather than through
   * a provider.
   */
  private final AppComponent appComponent;

  private DaggerInboxMessageDetailsComponent(
      InboxMessageDetailsModule inboxMessageDetailsModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(inboxMessageDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final InboxMessageDetailsModule inboxMessageDetailsModuleParam,
      final AppComponent appComponentParam) {
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // DoubleCheck stores the first result under a lock, so every later get() returns that same
    // service.
    this.provideInboxMessagesRetrofitServiceProvider =
        DoubleCheck.provider(
            InboxMessageDetailsModule_ProvideInboxMessagesRetrofitServiceFactory.create(
                inboxMessageDetailsModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    // Providers must be created in dependency order, because each factory receives the provider
    // fields assigned above it. Moving a line earlier would pass a null provider.
    this.provideInboxMessagesRepositoryProvider =
        DoubleCheck.provider(
            InboxMessageDetailsModule_ProvideInboxMessagesRepositoryFactory.create(
                inboxMessageDetailsModuleParam,
                provideInboxMessagesRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideGetInboxMessageByIdUseCaseProvider =
        DoubleCheck.provider(
            InboxMessageDetailsModule_ProvideGetInboxMessageByIdUseCaseFactory.create(
                inboxMessageDetailsModuleParam, provideInboxMessagesRepositoryProvider));
    this.provideInboxMessageDetailsPresenterProvider =
        DoubleCheck.provider(
            InboxMessageDetailsModule_ProvideInboxMessageDetailsPresenterFactory.create(
                inboxMessageDetailsModuleParam, provideGetInboxMessageByIdUseCaseProvider));
  }

  @Override
  public void inject(InboxMessageDetailsActivity inboxMessageDetailsActivity) {
    injectInboxMessageDetailsActivity(inboxMessageDetailsActivity);
  }

  private InboxMessageDetailsActivity injectInboxMessageDetailsActivity(
      InboxMessageDetailsActivity instance) {
    // The Session is fetched from AppComponent on every inject call and checked for null.
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    // Two activities injected by one component get the same presenter instance, because this
    // provider is wrapped in DoubleCheck.
    InboxMessageDetailsActivity_MembersInjector.injectPresenter(
        instance, provideInboxMessageDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InboxMessageDetailsModule inboxMessageDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inboxMessageDetailsModule(InboxMessageDetailsModule inboxMessageDetailsModule) {
      // Null arguments are rejected here, so build() sees null only when a setter was never
      // called.
      this.inboxMessageDetailsModule = Preconditions.checkNotNull(inboxMessageDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InboxMessageDetailsComponent build() {
      // The module has a no-argument constructor, so it may be omitted and a default is created.
      // AppComponent has no such fallback.
      if (inboxMessageDetailsModule == null) {
        this.inboxMessageDetailsModule = new InboxMessageDetailsModule();
      }
      // Throws IllegalStateException naming AppComponent when appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInboxMessageDetailsComponent(inboxMessageDetailsModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent's retrofit() to a Provider so the module factory can look it up lazily. A
   * null from the app component fails here.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
