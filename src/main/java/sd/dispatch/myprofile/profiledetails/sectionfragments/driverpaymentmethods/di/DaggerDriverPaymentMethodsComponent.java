/*
 * Wires the driver payment methods screen. Retrofit and a response-body converter come from an
 * AppComponent and feed a Retrofit service, then a repository, four use cases and finally a
 * presenter, each made by a method of DriverPaymentMethodsModule. Everything except the two
 * AppComponent lookups is wrapped in DoubleCheck, so each component instance makes at most one of
 * each and shares it; for example, one repository sits behind all four use cases. A Builder
 * collects the module and AppComponent, and inject then hands the cached presenter to a fragment.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;
import sd.dispatch.domain.driverpaymentmethods.AddDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.DeleteDriverPaymentMethodUseCase;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.driverpaymentmethods.UpdateDriverPaymentMethodUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsFragment_MembersInjector;
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsPresenter;

public final class DaggerDriverPaymentMethodsComponent implements DriverPaymentMethodsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<DriverPaymentMethodsRetrofitService>
      provideDriverPaymentMethodsRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<DriverPaymentMethodsRepository> provideDriverPaymentMethodsRepositoryProvider;

  private Provider<GetDriverPaymentMethodsUseCase> provideGetDriverPaymentMethodsUseCaseProvider;

  private Provider<AddDriverPaymentMethodUseCase> provideAddDriverPaymentMethodUseCaseProvider;

  private Provider<UpdateDriverPaymentMethodUseCase>
      provideUpdateDriverPaymentMethodUseCaseProvider;

  private Provider<DeleteDriverPaymentMethodUseCase>
      provideDeleteDriverPaymentMethodUseCaseProvider;

  private Provider<DriverPaymentMethodsPresenter> provideDriverPaymentMethodsPresenterProvider;

  /**
   * Private; instances come only from Builder.build, which has already checked its inputs.
   */
  private DaggerDriverPaymentMethodsComponent(
      DriverPaymentMethodsModule driverPaymentMethodsModuleParam, AppComponent appComponentParam) {

    initialize(driverPaymentMethodsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, each receiving providers assigned on earlier lines,
   * so moving a step above its inputs would pass a null provider. Nothing is built here; each
   * object is made on the first get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final DriverPaymentMethodsModule driverPaymentMethodsModuleParam,
      final AppComponent appComponentParam) {
    // Not cached: every get asks the AppComponent again. It is read only when the cached service
    // is first built.
    this.retrofitProvider =
        new sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di.DaggerDriverPaymentMethodsComponent.RetrofitProvider(
            appComponentParam);

    // DoubleCheck.provider memoizes the factory: the first get builds the service, and later calls
    // from any thread return that same instance.
    this.provideDriverPaymentMethodsRetrofitServiceProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRetrofitServiceFactory.create(
                driverPaymentMethodsModuleParam, retrofitProvider));

    this.responseBodyConverterProvider =
        new sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di.DaggerDriverPaymentMethodsComponent.ResponseBodyConverterProvider(
            appComponentParam);

    // The repository receives the service and the converter that turns a ResponseBody into an
    // ApiErrorResponse.
    this.provideDriverPaymentMethodsRepositoryProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideDriverPaymentMethodsRepositoryFactory.create(
                driverPaymentMethodsModuleParam,
                provideDriverPaymentMethodsRetrofitServiceProvider,
                responseBodyConverterProvider));

    // The four use cases share this one cached repository provider, so they all work on the same
    // repository instance.
    this.provideGetDriverPaymentMethodsUseCaseProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideGetDriverPaymentMethodsUseCaseFactory.create(
                driverPaymentMethodsModuleParam, provideDriverPaymentMethodsRepositoryProvider));

    this.provideAddDriverPaymentMethodUseCaseProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideAddDriverPaymentMethodUseCaseFactory.create(
                driverPaymentMethodsModuleParam, provideDriverPaymentMethodsRepositoryProvider));

    this.provideUpdateDriverPaymentMethodUseCaseProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideUpdateDriverPaymentMethodUseCaseFactory.create(
                driverPaymentMethodsModuleParam, provideDriverPaymentMethodsRepositoryProvider));

    this.provideDeleteDriverPaymentMethodUseCaseProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideDeleteDriverPaymentMethodUseCaseFactory.create(
                driverPaymentMethodsModuleParam, provideDriverPaymentMethodsRepositoryProvider));

    // The first get of this provider builds the whole chain beneath it.
    this.provideDriverPaymentMethodsPresenterProvider =
        DoubleCheck.provider(
            DriverPaymentMethodsModule_ProvideDriverPaymentMethodsPresenterFactory.create(
                driverPaymentMethodsModuleParam,
                provideGetDriverPaymentMethodsUseCaseProvider,
                provideAddDriverPaymentMethodUseCaseProvider,
                provideUpdateDriverPaymentMethodUseCaseProvider,
                provideDeleteDriverPaymentMethodUseCaseProvider));
  }

  @Override
  public void inject(DriverPaymentMethodsFragment fragment) {
    injectDriverPaymentMethodsFragment(fragment);
  }

  /**
   * Each injection pulls from the cached provider, so two fragments injected by the same component
   * receive the same presenter, while a new component gives a new one.
   */
  private DriverPaymentMethodsFragment injectDriverPaymentMethodsFragment(
      DriverPaymentMethodsFragment instance) {
    DriverPaymentMethodsFragment_MembersInjector.injectPresenter(
        instance, provideDriverPaymentMethodsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DriverPaymentMethodsModule driverPaymentMethodsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder driverPaymentMethodsModule(
        DriverPaymentMethodsModule driverPaymentMethodsModule) {
      // checkNotNull throws NullPointerException on a null argument, so null cannot be passed to
      // clear a value.
      this.driverPaymentMethodsModule = Preconditions.checkNotNull(driverPaymentMethodsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DriverPaymentMethodsComponent build() {
      // The module is optional; without one, a default DriverPaymentMethodsModule is created.
      if (driverPaymentMethodsModule == null) {
        this.driverPaymentMethodsModule = new DriverPaymentMethodsModule();
      }
      // AppComponent has no default: build throws IllegalStateException if appComponent was never
      // called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDriverPaymentMethodsComponent(driverPaymentMethodsModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's retrofit() accessor to a Provider so the service factory can depend
   * on it.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null from the AppComponent fails here with NullPointerException instead of reaching the
      // service factory.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter for the converter accessor, with the same null check.
   */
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
