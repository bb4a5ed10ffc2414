/*
 * Builds and holds the object graph for the profile screen. The Builder collects a ProfileModule
 * and an AppComponent, and the constructor then wires a chain of providers once. For each of car
 * types, driver payment methods and users, the chain runs Retrofit service, then repository, then
 * use case, and the presenter joins the three use cases with the session. Retrofit, the error-body
 * converter and the session are read from AppComponent through small adapter providers. Each
 * binding built from the module is wrapped in DoubleCheck, so it is created at most once per
 * component instance and only when first requested.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.myprofile.viewprofile.ProfileActivity;
import sd.dispatch.myprofile.viewprofile.ProfileFragment;
import sd.dispatch.myprofile.viewprofile.ProfileFragment_MembersInjector;
import sd.dispatch.myprofile.viewprofile.ProfilePresenter;

public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Kept beyond initialize because injectProfileActivity reads the session straight from it rather
   * than through sessionProvider.
   */
  private final AppComponent appComponent;

  private Provider<CarTypesRetrofitService> provideCarTypesRetrofitServiceProvider;

  private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

  private Provider<DriverPaymentMethodsRetrofitService>
      provideDriverPaymentMethodsRetrofitServiceProvider;

  private Provider<CarTypesRepository> provideCarTypesRepositoryProvider;

  private Provider<UsersRepository> provideUsersRepositoryProvider;

  private Provider<DriverPaymentMethodsRepository> provideDriverPaymentMethodsRepositoryProvider;

  private Provider<GetCarTypesUseCase> provideGetCarTypesUseCaseProvider;

  private Provider<UpdateProfileUseCase> provideUpdateProfileUseCaseProvider;

  private Provider<GetDriverPaymentMethodsUseCase> provideGetDriverPaymentMethodsUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  /**
   * One shared adapter feeds all three Retrofit service factories. It is assigned inside the first
   * statement of initialize, not in its own step.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  /**
   * initialize must finish here, before any inject call, because the inject paths read the
   * provider fields it fills.
   */
  private DaggerProfileComponent(ProfileModule profileModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(profileModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters. Each factory is handed provider fields that must already be assigned,
   * and a field read before its assignment would be passed in as null. For example,
   * responseBodyConverterProvider is set before the first repository factory uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule profileModule, final AppComponent appComponent) {

    // retrofitProvider is assigned inside this argument. This statement must therefore stay ahead
    // of the payment-methods and users service statements, which reuse the field.
    this.provideCarTypesRetrofitServiceProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideCarTypesRetrofitServiceFactory.create(
                profileModule, retrofitProvider = new RetrofitProvider(appComponent)));

    // Not wrapped in DoubleCheck, so every get asks AppComponent for the converter again.
    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(appComponent);

    this.provideCarTypesRepositoryProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideCarTypesRepositoryFactory.create(
                profileModule,
                provideCarTypesRetrofitServiceProvider,
                responseBodyConverterProvider));

    this.provideGetCarTypesUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideGetCarTypesUseCaseFactory.create(
                profileModule, provideCarTypesRepositoryProvider));

    this.provideDriverPaymentMethodsRetrofitServiceProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideDriverPaymentMethodsRetrofitServiceFactory.create(
                profileModule, retrofitProvider));

    this.provideDriverPaymentMethodsRepositoryProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideDriverPaymentMethodsRepositoryFactory.create(
                profileModule,
                provideDriverPaymentMethodsRetrofitServiceProvider,
                responseBodyConverterProvider));

    this.provideGetDriverPaymentMethodsUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideGetDriverPaymentMethodsUseCaseFactory.create(
                profileModule, provideDriverPaymentMethodsRepositoryProvider));

    this.provideUsersRetrofitServiceProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideUsersRetrofitServiceFactory.create(
                profileModule, retrofitProvider));

    this.provideUsersRepositoryProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideUsersRepositoryFactory.create(
                profileModule,
                provideUsersRetrofitServiceProvider,
                responseBodyConverterProvider));

    this.provideUpdateProfileUseCaseProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideUpdateProfileUseCaseFactory.create(
                profileModule, provideUsersRepositoryProvider));

    // Also unscoped: each presenter creation reads the session from AppComponent at that moment.
    this.sessionProvider =
        new SessionProvider(appComponent);

    // The top of the chain. The first get builds every use case, repository and service beneath
    // it, and later gets return that same presenter.
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            ProfileModule_ProvideProfilePresenterFactory.create(
                profileModule,
                provideGetCarTypesUseCaseProvider,
                provideGetDriverPaymentMethodsUseCaseProvider,
                provideUpdateProfileUseCaseProvider,
                sessionProvider));
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    // An activity receives only the session; the presenter chain is not touched by this path.
    injectProfileActivity(profileActivity);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  /**
   * Reads the session fresh on every activity injection. A null session throws
   * NullPointerException with the given message instead of injecting null.
   */
  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
            instance,
            Preconditions.checkNotNull(
                appComponent.session(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // The first fragment injection triggers construction of the whole chain. Later fragments
    // injected by the same component share one presenter instance.
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    return instance;
  }

  /**
   * appComponent is required, while profileModule is optional and defaults to a fresh
   * ProfileModule.
   */
  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder profileModule(ProfileModule profileModule) {
      // A null argument fails here, at the setter, rather than later in build.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ProfileComponent build() {
      // A missing module is replaced, so callers may skip profileModule entirely.
      if (profileModule == null) {
        this.profileModule = new ProfileModule();
      }
      // If appComponent was never set, this throws IllegalStateException and no component is
      // built.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerProfileComponent(profileModule, appComponent);
    }
  }

  /**
   * Forwards each get to AppComponent and rejects a null Retrofit. It holds no cached value of its
   * own.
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
   * Same forwarding pattern for the converter that the three repositories receive.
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
   * Same forwarding pattern for the session the presenter receives. It is separate from the direct
   * read in injectProfileActivity.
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
