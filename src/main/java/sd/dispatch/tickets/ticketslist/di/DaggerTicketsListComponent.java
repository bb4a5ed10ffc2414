/*
 * Builds and holds the object graph that gives a TicketsListFragment its presenter. Builder
 * collects an AppComponent and an optional TicketsListModule, then the constructor wires a chain
 * of providers: the Retrofit and the error converter come from AppComponent, they feed the
 * retrofit-service and repository factories, the repository feeds both ticket use cases, and those
 * feed the presenter. Every module-backed provider is wrapped in DoubleCheck, so nothing is built
 * until inject first asks for the presenter, and from then on each object is reused for the life
 * of this component.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.GetActiveTicketsUseCase;
import sd.dispatch.domain.tickets.GetClosedTicketsUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.ticketslist.TicketsListFragment;
import sd.dispatch.tickets.ticketslist.TicketsListFragment_MembersInjector;
import sd.dispatch.tickets.ticketslist.TicketsListPresenter;

public final class DaggerTicketsListComponent implements TicketsListComponent {
  private Provider<TicketsRetrofitService> provideTicketsRetrofitServiceProvider;

  private Provider<TicketsRepository> provideTicketsRepositoryProvider;

  private Provider<GetActiveTicketsUseCase> provideGetActiveTicketsUseCaseProvider;

  private Provider<GetClosedTicketsUseCase> provideGetClosedTicketsUseCaseProvider;

  private Provider<TicketsListPresenter> provideTicketsListPresenterProvider;

  /**
   * Adapter over AppComponent that caches nothing itself; its result is reused only through the
   * cached retrofit-service provider that wraps it.
   */
  private Provider<Retrofit> ticketsRetrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private DaggerTicketsListComponent(TicketsListModule ticketsListModuleParam, AppComponent appComponentParam) {

    initialize(ticketsListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory keeps the provider object it is given, so every provider must be
   * assigned before the line that passes it on, or the factory would hold null and fail on its
   * first get.
   */
  private void initialize(final TicketsListModule ticketsListModuleParam, final AppComponent appComponentParam) {
    this.ticketsRetrofitProvider = new TicketsRetrofitProvider(appComponentParam);
    // DoubleCheck caches the first result, so the retrofit service, repository, use cases and
    // presenter below are each made at most once per component, matching their @PerActivity scope.
    this.provideTicketsRetrofitServiceProvider =
        DoubleCheck.provider(
            TicketsListModule_ProvideTicketsRetrofitServiceFactory.create(
                ticketsListModuleParam, ticketsRetrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideTicketsRepositoryProvider =
        DoubleCheck.provider(
            TicketsListModule_ProvideTicketsRepositoryFactory.create(
                ticketsListModuleParam, provideTicketsRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideGetActiveTicketsUseCaseProvider =
        DoubleCheck.provider(
            TicketsListModule_ProvideGetActiveTicketsUseCaseFactory.create(
                ticketsListModuleParam, provideTicketsRepositoryProvider));
    this.provideGetClosedTicketsUseCaseProvider =
        DoubleCheck.provider(
            TicketsListModule_ProvideGetClosedTicketsUseCaseFactory.create(
                ticketsListModuleParam, provideTicketsRepositoryProvider));
    this.provideTicketsListPresenterProvider =
        DoubleCheck.provider(
            TicketsListModule_ProvideTicketsListPresenterFactory.create(
                ticketsListModuleParam,
                provideGetActiveTicketsUseCaseProvider,
                provideGetClosedTicketsUseCaseProvider));
  }

  @Override
  public void inject(TicketsListFragment fragment) {
    injectTicketsListFragment(fragment);
  }

  private TicketsListFragment injectTicketsListFragment(TicketsListFragment instance) {
    // Each call asks the cached provider, so injecting two fragments through the same component
    // hands both the same presenter instance.
    TicketsListFragment_MembersInjector.injectPresenter(instance, provideTicketsListPresenterProvider.get());
    return instance;
  }

  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      // Fails with a NullPointerException if AppComponent returns null, rather than passing null
      // into the repository factory.
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TicketsRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    TicketsRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.ticketsRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private TicketsListModule ticketsListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder ticketsListModule(TicketsListModule ticketsListModule) {
      // Rejects null at once, so a missing module shows up here and not later in build.
      this.ticketsListModule = Preconditions.checkNotNull(ticketsListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TicketsListComponent build() {
      // The module has a no-argument constructor and no fields, so it may be left out; only
      // AppComponent is required, and checkBuilderRequirement throws IllegalStateException when it
      // was never set.
      if (ticketsListModule == null) {
        this.ticketsListModule = new TicketsListModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTicketsListComponent(ticketsListModule, appComponent);
    }
  }
}
