/*
 * Builds the object graph that supplies DispatchNotificationService with its two use cases. Realm,
 * Retrofit and the error-body converter come from the AppComponent given to the Builder.
 * Everything else comes from DispatchNotificationServiceModule factories, each wrapped in
 * DoubleCheck so that one instance is made per component and then reused. One chain runs Realm to
 * PendingDispatchLocalRepository to SavePendingDispatchToDbUseCase. The other runs Retrofit to
 * DispatchRetrofitService, which, together with the converter, feeds DispatchRepository and then
 * ReceiveDispatchUseCase. No dependency object is created until inject calls get() and pulls each
 * chain through its providers.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.dispatchnotification.DispatchNotificationService_MembersInjector;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.ReceiveDispatchUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;

public final class DaggerDispatchNotificationServiceComponent
    implements DispatchNotificationServiceComponent {
  /**
   * Not cached here, so every get() asks the AppComponent again. Its only consumer is the cached
   * repository provider, so realm() is read at most once per component.
   */
  private Provider<Realm> realmProvider;

  private Provider<PendingDispatchLocalRepository> provideDispatchOfflineRepositoryProvider;

  private Provider<SavePendingDispatchToDbUseCase> provideSaveLiveDispatchToDbUseCaseProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<DispatchRepository> provideDispatchRepositoryProvider;

  private Provider<ReceiveDispatchUseCase> provideReceiveDispatchUseCaseProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that both
   * the module and the AppComponent are set.
   */
  private DaggerDispatchNotificationServiceComponent(
      Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are assigned in dependency order because each factory captures the provider object
    // it is given at create time. Moving an assignment below its user would pass null, and the
    // first get() would throw NullPointerException.
    this.realmProvider =
        new AppComponentRealmProvider(
            builder.appComponent);


    this.provideDispatchOfflineRepositoryProvider = DoubleCheck.provider(
        DispatchNotificationServiceModule_ProvideDispatchOfflineRepositoryFactory
            .create(builder.dispatchNotificationServiceModule, realmProvider));



    this.provideSaveLiveDispatchToDbUseCaseProvider =
        DoubleCheck.provider(
            DispatchNotificationServiceModule_ProvideSaveLiveDispatchToDbUseCaseFactory.create(
                builder.dispatchNotificationServiceModule,
                provideDispatchOfflineRepositoryProvider));


    this.retrofitProvider =
        new AppComponentRetrofitProvider(
            builder.appComponent);


    this.provideOrderRetrofitServiceProvider =
        DoubleCheck.provider(
            DispatchNotificationServiceModule_ProvideOrderRetrofitServiceFactory.create(
                builder.dispatchNotificationServiceModule,
                retrofitProvider));


    this.responseBodyConverterProvider =
        new AppComponentResponseBodyConverterProvider(
            builder.appComponent);


    // Takes two inputs: the cached Retrofit service and the uncached converter from the
    // AppComponent. The converter is therefore fetched once, when this cached provider first runs.
    this.provideDispatchRepositoryProvider = DoubleCheck.provider(
        DispatchNotificationServiceModule_ProvideDispatchRepositoryFactory.create(
            builder.dispatchNotificationServiceModule,
            provideOrderRetrofitServiceProvider,
            responseBodyConverterProvider));



    this.provideReceiveDispatchUseCaseProvider =
        DoubleCheck.provider(
            DispatchNotificationServiceModule_ProvideReceiveDispatchUseCaseFactory.create(
                builder.dispatchNotificationServiceModule,
                provideDispatchRepositoryProvider));


  }

  @Override
  public DispatchNotificationService inject(DispatchNotificationService service) {
    return injectDispatchNotificationService(service);
  }

  /**
   * Calls get() on the save use case first, which builds the Realm-backed repository, and then on
   * the receive use case, which builds the Retrofit service and repository. A second inject on the
   * same component sets the same cached instances into the new service.
   */
  private DispatchNotificationService injectDispatchNotificationService(
      DispatchNotificationService instance) {
    DispatchNotificationService_MembersInjector.injectMSavePendingDispatchToDbUseCase(
        instance, provideSaveLiveDispatchToDbUseCaseProvider.get());
    DispatchNotificationService_MembersInjector.injectMReceiveDispatchUseCase(
        instance, provideReceiveDispatchUseCaseProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException. build() throws
   * IllegalStateException if either was never set, so a partly configured component cannot be
   * created.
   */
  public static final class Builder {
    private DispatchNotificationServiceModule dispatchNotificationServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder dispatchNotificationServiceModule(
        DispatchNotificationServiceModule dispatchNotificationServiceModule) {
      this.dispatchNotificationServiceModule = Preconditions.checkNotNull(dispatchNotificationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DispatchNotificationServiceComponent build() {
      Preconditions.checkBuilderRequirement(dispatchNotificationServiceModule,
          DispatchNotificationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDispatchNotificationServiceComponent(this);
    }
  }

  /**
   * Adapts AppComponent.realm() to a Provider; get() throws NullPointerException with the given
   * message if the AppComponent returns null. The Retrofit and converter adapters below work the
   * same way.
   */
  private static class AppComponentRealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    AppComponentRealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
