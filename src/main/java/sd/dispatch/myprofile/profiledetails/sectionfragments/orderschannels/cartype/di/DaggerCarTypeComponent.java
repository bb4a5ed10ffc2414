/*
 * Implements CarTypeComponent by wiring providers for the car-type chain. Retrofit and the
 * error-body converter are read from an AppComponent, while the service, repository, two use cases
 * and presenter come from CarTypeModule factories. initialize() must assign providers in
 * dependency order, because each factory is created around providers assigned just before it.
 * Every module-backed provider is wrapped in DoubleCheck, so each object is made at most once per
 * component and then reused. Instances come only from Builder, which requires an AppComponent and
 * supplies a default module.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypeFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypeFragment_MembersInjector;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypePresenter;

public final class DaggerCarTypeComponent implements CarTypeComponent {
  private Provider<CarTypesRetrofitService> carTypesRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<CarTypesRepository> carTypesRepositoryProvider;

  private Provider<EnableCarTypeUseCase> enableCarTypeUseCaseProvider;

  private Provider<DisableCarTypeUseCase> disableCarTypeUseCaseProvider;

  private Provider<CarTypePresenter> carTypePresenterProvider;

  /**
   * This constructor is private so that construction goes through Builder.build(), which has
   * already checked the AppComponent and filled in a module.
   */
  private DaggerCarTypeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This must come before the service provider, which captures this field; assigning it later
    // would pass null into that factory.
    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);
    this.carTypesRetrofitServiceProvider = DoubleCheck.provider(CarTypeModule_CarTypesRetrofitServiceFactory.create(builder.carTypeModule, retrofitProvider));
    // The AppComponent wrappers are not wrapped in DoubleCheck. Values read through them are kept
    // only inside the cached objects built from them.
    this.responseBodyConverterProvider = new AppComponentResponseBodyConverterProvider(builder.appComponent);
    this.carTypesRepositoryProvider = DoubleCheck.provider(CarTypeModule_CarTypesRepositoryFactory.create(builder.carTypeModule, carTypesRetrofitServiceProvider, responseBodyConverterProvider));
    // The enable and disable providers share one cached repository provider, so both use cases
    // wrap the same repository.
    this.enableCarTypeUseCaseProvider = DoubleCheck.provider(CarTypeModule_EnableCarTypeUseCaseFactory.create(builder.carTypeModule, carTypesRepositoryProvider));
    this.disableCarTypeUseCaseProvider = DoubleCheck.provider(CarTypeModule_DisableCarTypeUseCaseFactory.create(builder.carTypeModule, carTypesRepositoryProvider));
    this.carTypePresenterProvider = DoubleCheck.provider(CarTypeModule_CarTypePresenterFactory.create(builder.carTypeModule, enableCarTypeUseCaseProvider, disableCarTypeUseCaseProvider));
  }

  @Override
  public void inject(CarTypeFragment carTypeFragment) {
    injectCarTypeFragment(carTypeFragment);
  }

  private CarTypeFragment injectCarTypeFragment(CarTypeFragment instance) {
    // The first get() builds the whole chain: service, repository, use cases, then presenter.
    // Later injections on this component receive that same presenter.
    CarTypeFragment_MembersInjector.injectPresenter(instance, carTypePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CarTypeModule carTypeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder carTypeModule(CarTypeModule carTypeModule) {
      // Passing null throws at once rather than at build().
      this.carTypeModule = Preconditions.checkNotNull(carTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CarTypeComponent build() {
      // A missing module is replaced by a new CarTypeModule, which has no fields, so leaving it
      // unset is allowed.
      if (carTypeModule == null) {
        this.carTypeModule = new CarTypeModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCarTypeComponent(this);
    }
  }

  /**
   * Adapts AppComponent.retrofit() to a Provider so factories can take it like any other
   * dependency. It throws if that method returns null.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    AppComponentResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
