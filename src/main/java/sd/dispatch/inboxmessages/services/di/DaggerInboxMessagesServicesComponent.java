/*
 * Wires the two inbox message services. A Builder collects an AppComponent and an optional
 * InboxMessagesServicesModule, and build creates a component whose initialize step chains
 * providers from Retrofit to InboxMessagesRetrofitService, then to InboxMessagesRepository, then
 * to the two use cases. The Retrofit service, repository and use cases are each wrapped in
 * DoubleCheck, so within one component instance each is made once, on first request, and then
 * reused, and both use cases share one repository. The inject methods read the matching use case
 * provider and set it on the service, and that is when the whole chain is first built.
 */
package sd.dispatch.inboxmessages.services.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase;
import sd.dispatch.inboxmessages.services.GetNotViewedInboxMessagesTotalService;
import sd.dispatch.inboxmessages.services.GetNotViewedInboxMessagesTotalService_MembersInjector;
import sd.dispatch.inboxmessages.services.ViewAllInboxMessagesService;
import sd.dispatch.inboxmessages.services.ViewAllInboxMessagesService_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerInboxMessagesServicesComponent implements InboxMessagesServicesComponent {
  /**
   * Filled only in initialize, which the constructor calls, so every provider field is set before
   * any inject method can run.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<InboxMessagesRetrofitService> provideInboxMessagesRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<InboxMessagesRepository> provideInboxMessagesRepositoryProvider;

  private Provider<GetNotViewedInboxMessagesTotalUseCase>
      provideGetNotViewedInboxMessagesTotalUseCaseProvider;

  private Provider<ViewAllInboxMessagesUseCase> provideViewAllInboxMessagesUseCaseProvider;

  /**
   * Private, so the only way in is through Builder.build, which has already checked that an
   * AppComponent is present.
   */
  private DaggerInboxMessagesServicesComponent(
      InboxMessagesServicesModule inboxMessagesServicesModuleParam,
      AppComponent appComponentParam) {

    initialize(inboxMessagesServicesModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments are ordered so each provider exists before the one that takes it: Retrofit
   * before the Retrofit service, the service and converter before the repository, and the
   * repository before both use cases. If one were moved below its consumer, create would receive a
   * null provider and fail only on the first get.
   */
  private void initialize(
      final InboxMessagesServicesModule inboxMessagesServicesModuleParam,
      final AppComponent appComponentParam) {
    // Not cached itself, so each get asks AppComponent again; only the DoubleCheck wrapper around
    // its consumer keeps this to one call per component.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideInboxMessagesRetrofitServiceProvider =
        DoubleCheck.provider(
            InboxMessagesServicesModule_ProvideInboxMessagesRetrofitServiceFactory.create(
                inboxMessagesServicesModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideInboxMessagesRepositoryProvider =
        DoubleCheck.provider(
            InboxMessagesServicesModule_ProvideInboxMessagesRepositoryFactory.create(
                inboxMessagesServicesModuleParam,
                provideInboxMessagesRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideGetNotViewedInboxMessagesTotalUseCaseProvider =
        DoubleCheck.provider(
            InboxMessagesServicesModule_ProvideGetNotViewedInboxMessagesTotalUseCaseFactory.create(
                inboxMessagesServicesModuleParam, provideInboxMessagesRepositoryProvider));
    this.provideViewAllInboxMessagesUseCaseProvider =
        DoubleCheck.provider(
            InboxMessagesServicesModule_ProvideViewAllInboxMessagesUseCaseFactory.create(
                inboxMessagesServicesModuleParam, provideInboxMessagesRepositoryProvider));
  }

  @Override
  public void inject(GetNotViewedInboxMessagesTotalService service) {
    injectGetNotViewedInboxMessagesTotalService(service);
  }

  @Override
  public void inject(ViewAllInboxMessagesService service) {
    injectViewAllInboxMessagesService(service);
  }

  /**
   * The get here is what first creates the repository and the use case for this component; a
   * second inject on the same component reuses them.
   */
  private GetNotViewedInboxMessagesTotalService injectGetNotViewedInboxMessagesTotalService(
      GetNotViewedInboxMessagesTotalService instance) {
    GetNotViewedInboxMessagesTotalService_MembersInjector
        .injectGetNotViewedInboxMessagesTotalUseCase(
            instance, provideGetNotViewedInboxMessagesTotalUseCaseProvider.get());
    return instance;
  }

  private ViewAllInboxMessagesService injectViewAllInboxMessagesService(
      ViewAllInboxMessagesService instance) {
    ViewAllInboxMessagesService_MembersInjector.injectViewAllInboxMessagesUseCase(
        instance, provideViewAllInboxMessagesUseCaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private InboxMessagesServicesModule inboxMessagesServicesModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inboxMessagesServicesModule(
        InboxMessagesServicesModule inboxMessagesServicesModule) {
      // A null argument throws here, at the setter, rather than later at build.
      this.inboxMessagesServicesModule = Preconditions.checkNotNull(inboxMessagesServicesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InboxMessagesServicesComponent build() {
      // The module may be left unset because a fresh one is created here, but the AppComponent may
      // not: build throws IllegalStateException without it.
      if (inboxMessagesServicesModule == null) {
        this.inboxMessagesServicesModule = new InboxMessagesServicesModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInboxMessagesServicesComponent(inboxMessagesServicesModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to a Provider; each get calls appComponent.retrofit again and
   * throws if it returns null.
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
