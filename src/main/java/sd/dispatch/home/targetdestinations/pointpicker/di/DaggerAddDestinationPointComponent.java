/*
 * Wires the object graph for the add-destination point screen. Retrofit and the error-body
 * converter come from the parent AppComponent, and AddDestinationPointModule turns them into a
 * MapRetrofitService, a MapRepository, a ReverseGeocodeUseCase and finally the presenter. The
 * Builder collects the module and the AppComponent, and build supplies a default module and
 * requires an AppComponent. The constructor runs initialize once, which links the providers
 * bottom-up and wraps each module-backed one in DoubleCheck, so each is made at most once per
 * component. inject then writes the session and the presenter into an activity.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di;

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
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationPointPresenter;
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationsPointActivity;
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationsPointActivity_MembersInjector;

public final class DaggerAddDestinationPointComponent implements AddDestinationPointComponent {
  /**
   * The four DoubleCheck-wrapped providers hold one instance each for this component's lifetime;
   * the two AppComponent bridges are not wrapped and ask the parent on every get.
   */
  private Provider<MapRetrofitService> provideMapRetrofitServiceProvider;

  private Provider<ReverseGeocodeUseCase> provideReverseGeocodeUseCaseProvider;

  private Provider<AddDestinationPointPresenter> provideAddTargetDestinationPresenterProvider;

  /**
   * Kept for inject, which reads the session straight from the parent instead of through a
   * provider field.
   */
  private final AppComponent appComponent;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<MapRepository> provideMapRepositoryProvider;

  private DaggerAddDestinationPointComponent(AddDestinationPointModule addDestinationPointModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize must run here, because every provider field is null until it does and inject
    // would fail without it.
    initialize(addDestinationPointModuleParam, appComponentParam);

  }

  public static DaggerAddDestinationPointComponent.Builder builder() {
    return new DaggerAddDestinationPointComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AddDestinationPointModule addDestinationPointModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: create captures each provider object at the moment it is called, so every
    // provider is built after its inputs; swapping lines would capture a null provider.
    this.retrofitProvider = new AppComponentRetrofitProvider(appComponentParam);
    // For example, the first get on the presenter provider walks presenter, use case, repository,
    // service and Retrofit; a second get returns the cached presenter without touching the chain.
    this.provideMapRetrofitServiceProvider =
        DoubleCheck
            .provider(AddDestinationPointModule_ProvideMapRetrofitServiceFactory.create(addDestinationPointModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new AppComponentResponseBodyConverterProvider(appComponentParam);
    // The repository shares the single cached service. The converter bridge is asked whenever the
    // factory runs, which under DoubleCheck happens once.
    this.provideMapRepositoryProvider = DoubleCheck
        .provider(AddDestinationPointModule_ProvideMapRepositoryFactory
            .create(addDestinationPointModuleParam, provideMapRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideReverseGeocodeUseCaseProvider = DoubleCheck.provider(
        AddDestinationPointModule_ProvideReverseGeocodeUseCaseFactory.create(addDestinationPointModuleParam, provideMapRepositoryProvider));
    this.provideAddTargetDestinationPresenterProvider = DoubleCheck
        .provider(AddDestinationPointModule_ProvideAddTargetDestinationPresenterFactory
            .create(addDestinationPointModuleParam, provideReverseGeocodeUseCaseProvider));
  }

  @Override
  public void inject(AddDestinationsPointActivity activity) {
    injectAddDestinationsPointActivity(activity);
  }

  private AddDestinationsPointActivity injectAddDestinationsPointActivity(
      AddDestinationsPointActivity instance) {
    // The session is fetched from AppComponent on each injection with the component-method null
    // check, and it is set before the presenter, in the same order as the injector class.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // Because of DoubleCheck, every activity injected through the same component receives the same
    // presenter instance.
    AddDestinationsPointActivity_MembersInjector.injectPresenter(instance, provideAddTargetDestinationPresenterProvider.get()
    );
    return instance;
  }

  public static final class Builder {
    private AddDestinationPointModule addDestinationPointModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder addDestinationPointModule(AddDestinationPointModule addDestinationPointModule) {
      // A null argument throws here at once rather than later at build.
      this.addDestinationPointModule = Preconditions.checkNotNull(addDestinationPointModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddDestinationPointComponent build() {
      // A missing module is replaced by a new default one, so calling addDestinationPointModule is
      // optional.
      if (addDestinationPointModule == null) {
        this.addDestinationPointModule = new AddDestinationPointModule();
      }
      // appComponent has no default, so building without it throws an IllegalStateException naming
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddDestinationPointComponent(addDestinationPointModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.responseBodyConverter to a Provider so the repository factory can take it.
   * It stores nothing and calls the parent on each get, failing on null.
   */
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
  /**
   * The same kind of bridge for Retrofit; the parent is not asked until the service provider first
   * resolves.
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

}
