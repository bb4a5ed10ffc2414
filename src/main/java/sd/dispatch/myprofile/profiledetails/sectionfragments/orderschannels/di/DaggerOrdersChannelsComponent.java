/*
 * Builds the object graph that gives an OrdersChannelsFragment its presenter, using Dagger's
 * runtime helpers. The Builder collects an AppComponent, which is required, and an
 * OrdersChannelsModule, which is optional. The constructor then wires a chain of providers:
 * Retrofit and the error-body converter come from the AppComponent, and each module binding is
 * built from the one before it, running from the Retrofit service through the repository and use
 * case to the presenter. Nothing is created until inject asks for the presenter. From then on,
 * each chained binding is built once and reused for the life of the component.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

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
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsFragment;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsFragment_MembersInjector;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsPresenter;

public final class DaggerOrdersChannelsComponent implements OrdersChannelsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<CarTypesRetrofitService> provideCarTypesRetrofitServiceProvider;

  private Provider<CarTypesRepository> provideCarTypesRepositoryProvider;

  private Provider<GetCarTypesUseCase> provideGetCarTypesUseCaseProvider;

  private Provider<OrdersChannelsPresenter> provideOrdersChannelsPresenterProvider;

  private DaggerOrdersChannelsComponent(
      OrdersChannelsModule ordersChannelsModuleParam, AppComponent appComponent) {

    initialize(ordersChannelsModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures the current value of the provider field it is
   * given, so a provider must be assigned before the line that passes it on. Swapping two steps
   * would hand a null provider to the later factory, and the first get would fail.
   */
  private void initialize(
      final OrdersChannelsModule ordersChannelsModuleParam, final AppComponent appComponent) {

    this.retrofitProvider = new RetrofitProvider(appComponent);

    // DoubleCheck lets the wrapped factory run at most once, and later get calls return the cached
    // service; this is how the @PerActivity scope holds within one component.
    this.provideCarTypesRetrofitServiceProvider =
        DoubleCheck.provider(
            OrdersChannelsModule_ProvideCarTypesRetrofitServiceFactory.create(
                ordersChannelsModuleParam, retrofitProvider));

    // Kept local and unwrapped because only the cached repository factory reads it, so it is
    // called at most once in any case.
    final Provider<Converter<ResponseBody, ApiErrorResponse>>
        responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponent);

    this.provideCarTypesRepositoryProvider =
        DoubleCheck.provider(
            OrdersChannelsModule_ProvideCarTypesRepositoryFactory.create(
                ordersChannelsModuleParam,
                provideCarTypesRetrofitServiceProvider,
                responseBodyConverterProvider));

    this.provideGetCarTypesUseCaseProvider =
        DoubleCheck.provider(
            OrdersChannelsModule_ProvideGetCarTypesUseCaseFactory.create(
                ordersChannelsModuleParam, provideCarTypesRepositoryProvider));

    this.provideOrdersChannelsPresenterProvider =
        DoubleCheck.provider(
            OrdersChannelsModule_ProvideOrdersChannelsPresenterFactory.create(
                ordersChannelsModuleParam, provideGetCarTypesUseCaseProvider));
  }

  @Override
  public void inject(OrdersChannelsFragment fragment) {
    injectOrdersChannelsFragment(fragment);
  }

  /**
   * Every call reads the same cached presenter, so all fragments injected by one component share
   * one OrdersChannelsPresenter.
   */
  private OrdersChannelsFragment injectOrdersChannelsFragment(OrdersChannelsFragment instance) {
    OrdersChannelsFragment_MembersInjector.injectPresenter(
        instance, provideOrdersChannelsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrdersChannelsModule ordersChannelsModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder ordersChannelsModule(OrdersChannelsModule ordersChannelsModule) {
      // Passing null throws NullPointerException here rather than at build time.
      this.ordersChannelsModule = Preconditions.checkNotNull(ordersChannelsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a fresh default one, but a missing AppComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public OrdersChannelsComponent build() {
      if (ordersChannelsModule == null) {
        this.ordersChannelsModule = new OrdersChannelsModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrdersChannelsComponent(ordersChannelsModule, appComponent);
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // If the AppComponent returns null, this throws NullPointerException with the message below
      // instead of passing null into the service factory.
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
