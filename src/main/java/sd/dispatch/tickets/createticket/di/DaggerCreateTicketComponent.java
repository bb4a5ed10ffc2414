/*
 * Builds the object graph for the create-ticket screen. The presenter draws on two parallel
 * chains, one for ticket categories and one for ticket creation, and each chain goes from Retrofit
 * to TicketsRetrofitService to TicketsRepository to a use case. The Retrofit instances, the
 * error-body converter and the session come from the parent AppComponent through small adapter
 * providers. The Builder must be given an AppComponent, and it makes a default module if none is
 * set. inject() fills the activity's two session fields and its presenter.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.createticket.CreateTicketActivity;
import sd.dispatch.tickets.createticket.CreateTicketActivity_MembersInjector;
import sd.dispatch.tickets.createticket.CreateTicketPresenter;

public final class DaggerCreateTicketComponent implements CreateTicketComponent {
  /**
   * Backed by appComponent.retrofit() and feeds only the categories service.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Backed by appComponent.ticketsRetrofit() and feeds only the create-ticket service, so the two
   * chains get their Retrofit from separate component methods.
   */
  private Provider<Retrofit> ticketsRetrofitProvider;

  private Provider<TicketsRetrofitService> provideTicketsRetrofitServiceForCategoriesProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<TicketsRepository> provideTicketsRepositoryForCategoriesProvider;

  private Provider<GetTicketsCategoriesUseCase> provideGetTicketsCategoriesUseCaseProvider;

  private Provider<TicketsRetrofitService> provideTicketsRetrofitServiceProvider;

  private Provider<TicketsRepository> provideTicketsRepositoryProvider;

  private Provider<CreateTicketUseCase> provideCreateTicketUseCaseProvider;

  private Provider<CreateTicketPresenter> provideCreateTicketPresenterProvider;

  /**
   * Kept so that session() can be read each time an activity is injected.
   */
  private final AppComponent appComponent;

  private DaggerCreateTicketComponent(CreateTicketModule createTicketModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(createTicketModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CreateTicketModule createTicketModuleParam,
      final AppComponent appComponentParam) {
    // Providers are created in dependency order. Each factory captures the provider fields as they
    // are at that moment, so moving a line above the line that sets its input would pass null in.
    // DoubleCheck wraps each module binding: its first get() builds the object, and later calls
    // return that same instance for the life of this component.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideTicketsRetrofitServiceForCategoriesProvider = DoubleCheck.provider(CreateTicketModule_ProvideTicketsRetrofitServiceForCategoriesFactory.create(createTicketModuleParam, retrofitProvider));
    // Not wrapped in DoubleCheck, so every repository build asks the app component for the
    // converter again. Both repositories share this one provider.
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideTicketsRepositoryForCategoriesProvider = DoubleCheck.provider(CreateTicketModule_ProvideTicketsRepositoryForCategoriesFactory.create(createTicketModuleParam, provideTicketsRetrofitServiceForCategoriesProvider, responseBodyConverterProvider));
    this.provideGetTicketsCategoriesUseCaseProvider = DoubleCheck.provider(CreateTicketModule_ProvideGetTicketsCategoriesUseCaseFactory.create(createTicketModuleParam, provideTicketsRepositoryForCategoriesProvider));
    this.ticketsRetrofitProvider = new TicketsRetrofitProvider(appComponentParam);
    this.provideTicketsRetrofitServiceProvider = DoubleCheck.provider(CreateTicketModule_ProvideTicketsRetrofitServiceFactory.create(createTicketModuleParam, ticketsRetrofitProvider));
    this.provideTicketsRepositoryProvider = DoubleCheck.provider(CreateTicketModule_ProvideTicketsRepositoryFactory.create(createTicketModuleParam, provideTicketsRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideCreateTicketUseCaseProvider = DoubleCheck.provider(CreateTicketModule_ProvideCreateTicketUseCaseFactory.create(createTicketModuleParam, provideTicketsRepositoryProvider));
    this.provideCreateTicketPresenterProvider = DoubleCheck.provider(CreateTicketModule_ProvideCreateTicketPresenterFactory.create(createTicketModuleParam, provideGetTicketsCategoriesUseCaseProvider, provideCreateTicketUseCaseProvider));
  }

  @Override
  public void inject(CreateTicketActivity activity) {
    injectCreateTicketActivity(activity);
  }

  private CreateTicketActivity injectCreateTicketActivity(CreateTicketActivity instance) {
    // session() is called once for each session field, first the base-class field and then the
    // activity's own. A null from either call throws NullPointerException.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the whole presenter chain. Injecting again with the same
    // component gives back the same presenter, because of DoubleCheck.
    CreateTicketActivity_MembersInjector.injectPresenter(instance, provideCreateTicketPresenterProvider.get());
    CreateTicketActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private CreateTicketModule createTicketModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder createTicketModule(CreateTicketModule createTicketModule) {
      // A null module is rejected at once with NullPointerException; it is not quietly replaced at
      // build().
      this.createTicketModule = Preconditions.checkNotNull(createTicketModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CreateTicketComponent build() {
      // Leaving the module unset is allowed, and a default CreateTicketModule is created.
      if (createTicketModule == null) {
        this.createTicketModule = new CreateTicketModule();
      }
      // If no AppComponent is set, build() throws IllegalStateException, because the Retrofit,
      // converter and session bindings all come from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateTicketComponent(createTicketModule, appComponent);
    }
  }

  /**
   * Each adapter provider forwards every get() to a parent component method, refuses null and
   * caches nothing.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Kept separate from RetrofitProvider because it reads ticketsRetrofit() rather than retrofit().
   */
  private static class TicketsRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    TicketsRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.ticketsRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
