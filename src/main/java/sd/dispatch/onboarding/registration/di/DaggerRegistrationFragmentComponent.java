/*
 * Builds the object graph for the registration screen. The Builder requires an AppComponent and
 * takes an optional RegistrationFragmentModule. initialize then chains the providers: Retrofit
 * feeds UsersRetrofitService, which with the error converter feeds UsersRepository, then
 * OTPUseCase, then RegistrationPresenter, which also takes the Session. Each module-backed step is
 * wrapped in DoubleCheck, so it yields one instance per component on first use. inject writes that
 * cached presenter into the fragment, so every fragment injected through the same component shares
 * one presenter.
 */
package sd.dispatch.onboarding.registration.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.onboarding.registration.RegistrationFragment;
import sd.dispatch.onboarding.registration.RegistrationFragment_MembersInjector;
import sd.dispatch.onboarding.registration.RegistrationPresenter;

public final class DaggerRegistrationFragmentComponent implements RegistrationFragmentComponent {

    private Provider<Session> sessionProvider;

    private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    private Provider<UsersRepository> provideRepositoryProvider;

    private Provider<OTPUseCase> provideOTPUseCaseProvider;

    private Provider<RegistrationPresenter> provideRegistrationPresenterProvider;

    private DaggerRegistrationFragmentComponent(
            RegistrationFragmentModule registrationFragmentModuleParam,
            AppComponent appComponentParam) {
        initialize(registrationFragmentModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegistrationFragmentModule registrationFragmentModuleParam,
                            final AppComponent appComponentParam) {
        // The Session is not cached here: each get asks the AppComponent again, and any caching is
        // up to AppComponent.
        this.sessionProvider = new SessionProvider(appComponentParam);
        // retrofitProvider is assigned inline as it is passed to the factory. DoubleCheck memoizes
        // the result, so the Retrofit service interface is created once, on the first get, and not
        // on each request.
        this.provideUsersRetrofitServiceProvider =
                DoubleCheck.provider(RegistrationFragmentModule_ProvideUsersRetrofitServiceFactory
                        .create(
                                registrationFragmentModuleParam,
                                (this.retrofitProvider = new RetrofitProvider(appComponentParam))));
        this.responseBodyConverterProvider =
                new ResponseBodyConverterProvider(appComponentParam);
        // Order matters: the service provider must be assigned above this line. Otherwise the
        // factory would store a null provider and fail with a NullPointerException on its first
        // get.
        this.provideRepositoryProvider =
                DoubleCheck.provider(
                        RegistrationFragmentModule_ProvideRepositoryFactory.create(registrationFragmentModuleParam, provideUsersRetrofitServiceProvider, responseBodyConverterProvider));
        this.provideOTPUseCaseProvider =
                DoubleCheck.provider(RegistrationFragmentModule_ProvideOTPUseCaseFactory
                        .create(
                                registrationFragmentModuleParam,
                                provideRepositoryProvider));
        // Wrapping the presenter factory in DoubleCheck makes the presenter a per-component
        // singleton. The first get builds the whole chain below it.
        this.provideRegistrationPresenterProvider =
                DoubleCheck.provider(
                        RegistrationFragmentModule_ProvideRegistrationPresenterFactory.create(registrationFragmentModuleParam, sessionProvider, provideOTPUseCaseProvider));
    }

    @Override
    public RegistrationFragment inject(RegistrationFragment registrationFragment) {
        return injectRegistrationFragment(registrationFragment);
    }

    private RegistrationFragment injectRegistrationFragment(
            RegistrationFragment instance) {
        // get is called on each injection, but DoubleCheck returns the same instance. Injecting
        // twice therefore reuses one presenter.
        RegistrationFragment_MembersInjector.injectPresenter(
                instance, provideRegistrationPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private RegistrationFragmentModule registrationFragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder registrationFragmentModule(
                RegistrationFragmentModule registrationFragmentModule) {
            // A null module is rejected at once with a NullPointerException, not silently replaced
            // with a default.
            this.registrationFragmentModule =
                    Preconditions.checkNotNull(registrationFragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RegistrationFragmentComponent build() {
            // The module is optional. If it was never set, a default-constructed one is used.
            if (registrationFragmentModule == null) {
                this.registrationFragmentModule = new RegistrationFragmentModule();
            }
            // The AppComponent is mandatory. build throws IllegalStateException if appComponent
            // was never called.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRegistrationFragmentComponent(
                    registrationFragmentModule, appComponent);
        }
    }

    /**
     * Adapts AppComponent.session() to a Provider. It turns a null result into a
     * NullPointerException with the message below.
     */
    private static class SessionProvider implements Provider<Session> {
        private final AppComponent appComponent;

        SessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNull(
                    appComponent.session(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for Retrofit. Every get delegates straight to the AppComponent, with no
     * caching.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {

        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNull(
                    appComponent.retrofit(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the converter that the repository uses to turn error response bodies into
     * ApiErrorResponse. It fails fast if the AppComponent returns null.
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
