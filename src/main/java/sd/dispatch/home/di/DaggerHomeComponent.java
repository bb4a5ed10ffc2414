/*
 * Builds the object graph behind the home map screens and injects the resulting HomePresenter into
 * HomeFragment or HuaweiHomeFragment. initialize wires five chains (drivers, areas, users, target
 * destinations, dispatches). Each chain is a Retrofit service, then a repository that also takes
 * the error converter, then one or two use cases. All six use cases plus the Session feed the
 * presenter factory. Three nested providers adapt AppComponent's getters to Provider for the
 * module factories and read AppComponent again on every get(). Builder needs an AppComponent
 * before build(), and nothing is constructed until the first inject asks for the presenter.
 */
package sd.dispatch.home.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.areas.AreasRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.data.drivers.DriversRetrofitService;
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.areas.AreasRepository;
import sd.dispatch.domain.areas.GetNearbyAreasUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.drivers.DriversRepository;
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.home.HomeFragment;
import sd.dispatch.home.HomeFragment_MembersInjector;
import sd.dispatch.home.HomePresenter;
import sd.dispatch.home.HuaweiHomeFragment;
import sd.dispatch.home.HuaweiHomeFragment_MembersInjector;

/**
 * Component that wires the home map screens, taking Retrofit, the error converter and the Session
 * from AppComponent and building the rest from HomeModule.
 */
public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Adapts appComponent.retrofit() and is passed to all five service factories.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<DriversRetrofitService> provideDriversRetrofitServiceProvider;

    /**
     * Passed to all five repository factories; it is unscoped, so each repository build asks
     * AppComponent again.
     */
    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    private Provider<DriversRepository> provideDriversRepositoryProvider;

    private Provider<GetNearbyDriversUseCase> provideGetNearbyDriversUseCaseProvider;

    private Provider<AreasRetrofitService> provideAreasRetrofitServiceProvider;

    private Provider<AreasRepository> provideAreasRepositoryProvider;

    private Provider<GetNearbyAreasUseCase> provideGetNearbyAreasUseCaseProvider;

    private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

    private Provider<UsersRepository> provideUsersRepositoryProvider;

    private Provider<UpdateAutoDispatchRangeUseCase> provideUpdateAutoDispatchRangeUseCaseProvider;

    private Provider<TargetDestinationsRetrofitService> provideTargetDestinationsRetrofitServiceProvider;

    private Provider<TargetDestinationsRepository> provideTargetDestinationsRepositoryProvider;

    private Provider<GetActiveTargetDestinationUseCase> provideGetActiveTargetDestinationUseCaseProvider;

    private Provider<CancelTargetDestinationUseCase> provideCancelTargetDestinationUseCaseProvider;

    private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

    private Provider<DispatchRepository> provideOrdersRepositoryProvider;

    private Provider<GetActiveDispatchesUseCase> provideGetActiveDispatchesUseCaseProvider;

    /**
     * Unscoped, but the presenter that consumes it is scoped, so within one component the session
     * is read once, when the presenter is first built.
     */
    private Provider<Session> sessionProvider;

    /**
     * The only provider the inject methods read; all the others exist to feed it.
     */
    private Provider<HomePresenter> provideHomePresenterProvider;

    /**
     * Construction only wires providers; no service, repository or presenter exists until the
     * first get().
     */
    private DaggerHomeComponent(HomeModule homeModule, AppComponent appComponent) {
        initialize(homeModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed to the next factory, so it must be assigned before
     * the line that uses it. Every module binding is scoped, so each is wrapped in DoubleCheck.
     */
    private void initialize(final HomeModule homeModule, final AppComponent appComponent) {
      // Left without DoubleCheck, so each get() returns whatever AppComponent.retrofit() yields at
      // that moment.
      this.retrofitProvider =
          new RetrofitProvider(appComponent);

      // Each service is made from Retrofit on first request and then kept for the life of this
      // component.
      this.provideDriversRetrofitServiceProvider =
          DoubleCheck.provider(HomeModule_ProvideDriversRetrofitServiceFactory
              .create(homeModule, retrofitProvider));

      this.responseBodyConverterProvider =
          new ResponseBodyConverterProvider(appComponent);

      // The repository takes the converter alongside its service; the same pairing repeats for
      // areas, users, target destinations and dispatches.
      this.provideDriversRepositoryProvider =
          DoubleCheck.provider(HomeModule_ProvideDriversRepositoryFactory
              .create(homeModule, provideDriversRetrofitServiceProvider, responseBodyConverterProvider));

      this.provideGetNearbyDriversUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideGetNearbyDriversUseCaseFactory
              .create(homeModule, provideDriversRepositoryProvider));

      // The areas chain repeats the drivers chain and shares the same Retrofit and converter
      // providers with it.
      this.provideAreasRetrofitServiceProvider =
          DoubleCheck.provider(HomeModule_ProvideAreasRetrofitServiceFactory
              .create(homeModule, retrofitProvider));

      this.provideAreasRepositoryProvider =
          DoubleCheck.provider(HomeModule_ProvideAreasRepositoryFactory
              .create(homeModule, provideAreasRetrofitServiceProvider, responseBodyConverterProvider));

      this.provideGetNearbyAreasUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideGetNearbyAreasUseCaseFactory
              .create(homeModule, provideAreasRepositoryProvider));

      this.provideUsersRetrofitServiceProvider =
          DoubleCheck.provider(HomeModule_ProvideUsersRetrofitServiceFactory
              .create(homeModule, retrofitProvider));

      this.provideUsersRepositoryProvider =
          DoubleCheck.provider(HomeModule_ProvideUsersRepositoryFactory
              .create(homeModule, provideUsersRetrofitServiceProvider, responseBodyConverterProvider));

      // The users repository is reached only through this use case, so it is built only when the
      // presenter is.
      this.provideUpdateAutoDispatchRangeUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideUpdateAutoDispatchRangeUseCaseFactory
              .create(homeModule, provideUsersRepositoryProvider));

      this.provideTargetDestinationsRetrofitServiceProvider =
          DoubleCheck.provider(HomeModule_ProvideTargetDestinationsRetrofitServiceFactory
              .create(homeModule, retrofitProvider));

      this.provideTargetDestinationsRepositoryProvider =
          DoubleCheck.provider(HomeModule_ProvideTargetDestinationsRepositoryFactory
              .create(homeModule, provideTargetDestinationsRetrofitServiceProvider, responseBodyConverterProvider));

      this.provideGetActiveTargetDestinationUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideGetActiveTargetDestinationUseCaseFactory
              .create(homeModule, provideTargetDestinationsRepositoryProvider));

      // Both target-destination use cases receive the same scoped repository provider, so they
      // share one repository instance.
      this.provideCancelTargetDestinationUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideCancelTargetDestinationUseCaseFactory
              .create(homeModule, provideTargetDestinationsRepositoryProvider));

      this.provideOrderRetrofitServiceProvider =
          DoubleCheck.provider(HomeModule_ProvideOrderRetrofitServiceFactory
              .create(homeModule, retrofitProvider));

      this.provideOrdersRepositoryProvider =
          DoubleCheck.provider(HomeModule_ProvideOrdersRepositoryFactory
              .create(homeModule, provideOrderRetrofitServiceProvider, responseBodyConverterProvider));

      this.provideGetActiveDispatchesUseCaseProvider =
          DoubleCheck.provider(HomeModule_ProvideGetActiveDispatchesUseCaseFactory
              .create(homeModule, provideOrdersRepositoryProvider));

      // Assigned last because the presenter factory below is the only consumer of the session.
      this.sessionProvider =
          new SessionProvider(appComponent);

      // The presenter is held by DoubleCheck, so every fragment injected through one component
      // gets the same presenter.
      this.provideHomePresenterProvider =
          DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory
              .create(
                  homeModule,
                  provideGetNearbyDriversUseCaseProvider,
                  provideGetNearbyAreasUseCaseProvider,
                  provideUpdateAutoDispatchRangeUseCaseProvider,
                  provideGetActiveTargetDestinationUseCaseProvider,
                  provideCancelTargetDestinationUseCaseProvider,
                  provideGetActiveDispatchesUseCaseProvider,
                  sessionProvider));
    }

    @Override
    public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    @Override
    public void inject(HuaweiHomeFragment homeHuaweiFragment) {
        injectHuaweiHomeFragment(homeHuaweiFragment);
    }

    /**
     * The presenter is fetched before the field is written; the first call builds the whole chain,
     * and later calls return the stored instance.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
        return instance;
    }

    private HuaweiHomeFragment injectHuaweiHomeFragment(HuaweiHomeFragment instance) {
        // Mirrors injectHomeFragment for the Huawei fragment, reading the same scoped provider.
        HuaweiHomeFragment_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private HomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder homeModule(HomeModule homeModule) {
            // A null module is rejected here with NullPointerException, so only an omitted module
            // reaches the default one in build().
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent is rejected here, and an omitted one is rejected later by
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module may be left out and a default one is then created, but AppComponent is
         * required and build() throws IllegalStateException without it.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeComponent(homeModule, appComponent);
        }
    }

    /**
     * Reads retrofit() on every get(); a null from AppComponent fails with NullPointerException
     * before reaching a service factory.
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

    /**
     * Same pattern for the error converter given to every repository.
     */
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
     * Same pattern for the Session given to the presenter.
     */
    private static class SessionProvider implements Provider<Session> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
