/*
 * Wires the car-selection object graph on top of an AppComponent and injects it into
 * SelectCarActivity. The builder collects the module and the app component, and the constructor
 * then creates every provider once, in dependency order. Retrofit and the error converter come
 * from the app component. The service, repository, both use cases and the presenter are each
 * wrapped in DoubleCheck, so each is built on first use and then reused for the life of this
 * component.
 */
package sd.dispatch.carselect.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.carselect.SelectCarActivity;
import sd.dispatch.carselect.SelectCarActivity_MembersInjector;
import sd.dispatch.carselect.SelectCarPresenter;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.carselect.CarSelectRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.carselect.CarSelectRepository;
import sd.dispatch.domain.carselect.GetCarsUseCase;
import sd.dispatch.domain.carselect.SelectCarUseCase;

public final class DaggerCarSelectComponent implements CarSelectComponent {
  private Provider<CarSelectRetrofitService> provideCarSelectRetrofitServiceProvider;

  private Provider<CarSelectRepository> provideCarSelectRepositoryProvider;

  private Provider<GetCarsUseCase> provideGetCarsUseCaseProvider;

  private Provider<SelectCarUseCase> provideSelectCarUseCaseProvider;

  private Provider<SelectCarPresenter> provideSelectCarPresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private final AppComponent appComponent;

  /**
   * The app component is kept because inject reads the session from it each time, and the provider
   * adapters also call it.
   */
  private DaggerCarSelectComponent(CarSelectModule carSelectModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(carSelectModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones created above it, so moving a line above its
   * inputs would hand a null provider to a factory. For example, the repository needs the service
   * provider, set two steps earlier, and the converter provider.
   */
  private void initialize(final CarSelectModule carSelectModuleParam,
      final AppComponent appComponent) {

    // This adapter does not cache; Retrofit is read from the app component whenever the service
    // factory runs, which DoubleCheck limits to once.
    this.retrofitProvider = new RetrofitProvider(appComponent);

    // DoubleCheck calls the wrapped factory on the first get and returns the stored result
    // afterwards, using double-checked locking so concurrent first calls still build one instance.
    this.provideCarSelectRetrofitServiceProvider =
        DoubleCheck.provider(CarSelectModule_ProvideCarSelectRetrofitServiceFactory.create(
        carSelectModuleParam, retrofitProvider));

    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(appComponent);

    this.provideCarSelectRepositoryProvider =
        DoubleCheck.provider(CarSelectModule_ProvideCarSelectRepositoryFactory.create(
        carSelectModuleParam, provideCarSelectRetrofitServiceProvider,
            responseBodyConverterProvider));

    this.provideGetCarsUseCaseProvider =
        DoubleCheck.provider(CarSelectModule_ProvideGetCarsUseCaseFactory.create(
        carSelectModuleParam, provideCarSelectRepositoryProvider));

    // Both use cases take the same cached repository provider, so they share one repository
    // instance within this component.
    this.provideSelectCarUseCaseProvider =
        DoubleCheck.provider(CarSelectModule_ProvideSelectCarUseCaseFactory.create(
        carSelectModuleParam, provideCarSelectRepositoryProvider));

    // The presenter is built lazily on the first inject, after its use cases, and the same
    // presenter goes to every activity injected by this component.
    this.provideSelectCarPresenterProvider =
        DoubleCheck.provider(CarSelectModule_ProvideSelectCarPresenterFactory.create(
        carSelectModuleParam, provideGetCarsUseCaseProvider,
            provideSelectCarUseCaseProvider));
  }

  @Override
  public SelectCarActivity inject(SelectCarActivity selectCarActivity) {
    return injectSelectCarActivity(selectCarActivity);
  }

  /**
   * The session is read from the app component on every inject and is not cached; a null session
   * throws before the presenter is set.
   */
  private SelectCarActivity injectSelectCarActivity(SelectCarActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(
        appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    SelectCarActivity_MembersInjector.injectPresenter(instance,
        provideSelectCarPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CarSelectModule carSelectModule;

    private Builder() {
    }

    /**
     * A null module throws at once here rather than later at build.
     */
    public Builder carSelectModule(CarSelectModule carSelectModule) {
      this.carSelectModule = Preconditions.checkNotNull(carSelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new instance, but a missing app component makes
     * checkBuilderRequirement throw an IllegalStateException.
     */
    public CarSelectComponent build() {
      if (carSelectModule == null) {
        this.carSelectModule = new CarSelectModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCarSelectComponent(carSelectModule, appComponent);
    }
  }

  /**
   * Adapts the app component's retrofit method to a Provider, null-checking the result on each
   * get.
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
   * Adapts the app component's converter for turning response bodies into ApiErrorResponse values
   * into a Provider, with a null check on each get.
   */
  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
