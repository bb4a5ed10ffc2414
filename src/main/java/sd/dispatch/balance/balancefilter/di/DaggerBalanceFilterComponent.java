/*
 * Builds the object graph for the balance filter screen and fills a BalanceFilterFragment's
 * presenter and session fields. The builder takes an optional BalanceFilterModule, which defaults
 * to a new one, and a required AppComponent that supplies Retrofit, the error-body converter and
 * the session. initialize wires the providers once per component: Retrofit to the Retrofit
 * service, then the repository, then three use cases, then the presenter. Nothing in that chain is
 * created until inject asks for the presenter, and from then on each DoubleCheck-wrapped link
 * keeps its first successful result for the life of this component instance.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.balance.balancefilter.BalanceFilterFragment;
import sd.dispatch.balance.balancefilter.BalanceFilterFragment_MembersInjector;
import sd.dispatch.balance.balancefilter.BalanceFilterPresenter;
import sd.dispatch.data.balance.BalanceRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;
import sd.dispatch.domain.balance.GetReferenceTypesUseCase;
import sd.dispatch.domain.balance.GetTotalTransactionsBalance;

@SuppressWarnings("unchecked")
public final class DaggerBalanceFilterComponent implements BalanceFilterComponent {
  private Provider<BalanceRetrofitService> provideBalanceRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<BalanceRepository> provideBalanceRepositoryProvider;

  private Provider<GetReferenceTypesUseCase> provideGetReferenceTypesUseCaseProvider;

  private Provider<GetTotalTransactionsBalance> provideGetTotalTransactionsBalanceProvider;

  private Provider<GetBalanceTransactionsUseCase>
      provideGetBalanceTransactionsUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<BalanceFilterPresenter> provideBalanceFilterPresenterProvider;

  /**
   * Read directly by injectBalanceFilterFragment for the fragment's session, rather than going
   * through sessionProvider.
   */
  private final AppComponent appComponent;

  private DaggerBalanceFilterComponent(
      BalanceFilterModule balanceFilterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(balanceFilterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final BalanceFilterModule balanceFilterModuleParam, final AppComponent appComponentParam) {
    // Assigned first because the service factory below captures this field's current value when it
    // is created; if this line came later, that factory would hold null and fail on its first get.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideBalanceRetrofitServiceProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideBalanceRetrofitServiceFactory.create(
                balanceFilterModuleParam, retrofitProvider));
    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(appComponentParam);
    // The repository is cached, so the first presenter request builds it once, and all three use
    // case factories below then receive that same repository instance.
    this.provideBalanceRepositoryProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideBalanceRepositoryFactory.create(
                balanceFilterModuleParam,
                provideBalanceRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideGetReferenceTypesUseCaseProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideGetReferenceTypesUseCaseFactory.create(
                balanceFilterModuleParam, provideBalanceRepositoryProvider));
    this.provideGetTotalTransactionsBalanceProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideGetTotalTransactionsBalanceFactory.create(
                balanceFilterModuleParam, provideBalanceRepositoryProvider));
    this.provideGetBalanceTransactionsUseCaseProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideGetBalanceTransactionsUseCaseFactory.create(
                balanceFilterModuleParam, provideBalanceRepositoryProvider));
    // Not wrapped in DoubleCheck, so each get asks the AppComponent again; in the code shown it
    // feeds only the cached presenter factory, so it is read once after the presenter is first
    // built successfully.
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.provideBalanceFilterPresenterProvider =
        DoubleCheck.provider(
            BalanceFilterModule_ProvideBalanceFilterPresenterFactory.create(
                balanceFilterModuleParam,
                provideGetReferenceTypesUseCaseProvider,
                provideGetTotalTransactionsBalanceProvider,
                provideGetBalanceTransactionsUseCaseProvider,
                sessionProvider));
  }

  @Override
  public void inject(BalanceFilterFragment balanceFilterFragment) {
    injectBalanceFilterFragment(balanceFilterFragment);
  }

  private BalanceFilterFragment injectBalanceFilterFragment(
      BalanceFilterFragment instance) {
    // The first inject builds the whole presenter chain, and a later inject into a second fragment
    // from this same component receives the same presenter instance.
    BalanceFilterFragment_MembersInjector.injectPresenter(
        instance, provideBalanceFilterPresenterProvider.get());
    // The session is fetched from appComponent.session() on every inject instead of from the
    // cached chain, and a null result throws NullPointerException with this message instead of
    // injecting null.
    BalanceFilterFragment_MembersInjector.injectSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BalanceFilterModule balanceFilterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder balanceFilterModule(BalanceFilterModule balanceFilterModule) {
      this.balanceFilterModule = Preconditions.checkNotNull(balanceFilterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is replaced by a new BalanceFilterModule, but a missing appComponent makes
     * build throw IllegalStateException; the setters already reject an explicit null when they are
     * called.
     */
    public BalanceFilterComponent build() {
      if (balanceFilterModule == null) {
        this.balanceFilterModule = new BalanceFilterModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBalanceFilterComponent(balanceFilterModule, appComponent);
    }
  }

  /**
   * Adapts appComponent.retrofit() to a Provider, calling it again on every get and throwing
   * NullPointerException on a null result; nothing is cached here.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for appComponent.responseBodyConverter(), with no caching and the same null
   * check.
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

  /**
   * Same adapter for appComponent.session(); the presenter factory uses it, while inject calls the
   * component directly.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
