/*
 * Wires the place picker's object graph. The Builder collects a PlacePickerModule and a parent
 * AppComponent, and the constructor links a chain of providers running Retrofit →
 * MapRetrofitService → MapRepository → ReverseGeocodeUseCase → PlacePickerPresenter; inject() then
 * uses that chain to fill a PlacePickerActivity. Retrofit, the error-body converter and the
 * Session come from AppComponent. The four module-made objects are each wrapped in DoubleCheck, so
 * each is built once per component instance and reused by every later injection.
 */
package sd.dispatch.placepicker.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.map.MapRetrofitService;
import sd.dispatch.domain.map.MapRepository;
import sd.dispatch.domain.map.ReverseGeocodeUseCase;
import sd.dispatch.placepicker.PlacePickerActivity;
import sd.dispatch.placepicker.PlacePickerActivity_MembersInjector;
import sd.dispatch.placepicker.PlacePickerPresenter;

public final class DaggerPlacePickerComponent implements PlacePickerComponent {
  private final AppComponent appComponent;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MapRetrofitService> provideMapRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<MapRepository> provideMapRepositoryProvider;

  private Provider<ReverseGeocodeUseCase> provideReverseGeocodeUseCaseProvider;

  private Provider<PlacePickerPresenter> providePlacePickerPresenterProvider;

  private DaggerPlacePickerComponent(PlacePickerModule placePickerModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize must run here, because inject relies on every provider field being set.
    initialize(placePickerModuleParam, appComponentParam);
  }

  public static Builder builder() {
      return new Builder();
  }

  /**
   * Order matters: each create call captures the provider fields it is given at that moment, so a
   * provider must be assigned before the line that passes it on. Reordering would hand a
   * still-null field to a factory. Nothing is built here; objects are made lazily on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PlacePickerModule placePickerModuleParam,
      final AppComponent appComponentParam) {
    // The Retrofit and converter adapters are not wrapped in DoubleCheck, so each read delegates
    // to AppComponent, whose own setup decides whether the same instance comes back.
    this.retrofitProvider = new AppComponentRetrofitProvider(appComponentParam);
    this.provideMapRetrofitServiceProvider = DoubleCheck.provider(PlacePickerModule_ProvideMapRetrofitServiceFactory.create(placePickerModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new AppComponentResponseBodyConverterProvider(appComponentParam);
    this.provideMapRepositoryProvider = DoubleCheck.provider(PlacePickerModule_ProvideMapRepositoryFactory.create(placePickerModuleParam, provideMapRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideReverseGeocodeUseCaseProvider = DoubleCheck.provider(PlacePickerModule_ProvideReverseGeocodeUseCaseFactory.create(placePickerModuleParam, provideMapRepositoryProvider));
    this.providePlacePickerPresenterProvider = DoubleCheck.provider(PlacePickerModule_ProvidePlacePickerPresenterFactory.create(placePickerModuleParam, provideReverseGeocodeUseCaseProvider));
  }

  @Override
  public void inject(PlacePickerActivity placePickerActivity) {
    injectPlacePickerActivity(placePickerActivity);
  }

  private PlacePickerActivity injectPlacePickerActivity(
      PlacePickerActivity instance) {
    // Session is read from AppComponent directly on every injection rather than through a cached
    // provider. A null from the parent throws a NullPointerException.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first injection triggers the whole chain down to Retrofit. Later injections through the
    // same component receive the same presenter instance.
    PlacePickerActivity_MembersInjector.injectPresenter(instance, providePlacePickerPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.retrofit() to the Provider interface so module factories can depend on it
   * like any other provider.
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

  public static final class Builder {
    private PlacePickerModule placePickerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Optional; a null argument throws at once rather than at build time.
     */
    public Builder placePickerModule(PlacePickerModule placePickerModule) {
      this.placePickerModule = Preconditions.checkNotNull(placePickerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced with a new default PlacePickerModule. A missing AppComponent
     * makes checkBuilderRequirement throw IllegalStateException, so appComponent(...) must be
     * called before build().
     */
    public PlacePickerComponent build() {
      if (placePickerModule == null) {
        this.placePickerModule = new PlacePickerModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPlacePickerComponent(placePickerModule, appComponent);
    }
  }
}
