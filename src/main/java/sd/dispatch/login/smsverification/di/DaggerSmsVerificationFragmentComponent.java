/*
 * Builds the object graph for the SMS verification screen and fills a fragment's fields from it.
 * The Builder takes a module holding the fragment and a parent AppComponent. The constructor then
 * wires a chain of providers once: Retrofit from the parent yields a UsersRetrofitService, which
 * with the parent's error converter yields a UsersRepository. That repository feeds both use
 * cases, which with the view and the parent's Session feed the presenter. Providers wrapped by
 * DoubleCheck keep their first result, so one component instance hands out one presenter,
 * repository and service, while the parent-backed providers ask the parent on every call.
 */
package sd.dispatch.login.smsverification.di;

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
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.login.smsverification.SmsVerificationFragment;
import sd.dispatch.login.smsverification.SmsVerificationFragmentPresenter;
import sd.dispatch.login.smsverification.SmsVerificationFragmentView;
import sd.dispatch.login.smsverification.SmsVerificationFragment_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerSmsVerificationFragmentComponent implements SmsVerificationFragmentComponent {
    /**
     * Cached provider returning the module's fragment as the view; it is set first because the
     * presenter provider below depends on it.
     */
    private Provider<SmsVerificationFragmentView> provideSmsVerificationFragmentViewProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    private Provider<UsersRepository> provideUserRepositoryProvider;

    private Provider<OTPUseCase> provideOTPUseCaseProvider;

    private Provider<MobileLoginUseCase> provideMobileLoginUseCaseProvider;

    private Provider<Session> sessionProvider;

    private Provider<SmsVerificationFragmentPresenter> provideSmsVerificationFragmentPresenterProvider;

    /**
     * Kept so injectSmsVerificationFragment can read the session straight from the parent instead
     * of through sessionProvider.
     */
    private final AppComponent appComponent;

    /**
     * Private, so the only way in is Builder.build, which has already checked that both arguments
     * are non-null.
     */
    private DaggerSmsVerificationFragmentComponent(SmsVerificationFragmentModule smsVerificationFragmentModule,
            AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(smsVerificationFragmentModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order: each create call receives provider fields
     * assigned above it, so moving a line below one of its users would hand that user a null
     * provider that fails on its first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SmsVerificationFragmentModule smsVerificationFragmentModule,
            final AppComponent appComponent) {

        // DoubleCheck caches the first value for this component, so the module is asked for the
        // view only once.
        this.provideSmsVerificationFragmentViewProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideSmsVerificationFragmentViewFactory.create(
                                smsVerificationFragmentModule));

        // Not wrapped in DoubleCheck: every get on this provider calls the parent's retrofit()
        // again.
        this.retrofitProvider = new AppComponentRetrofitProvider(appComponent);

        // Cached, so retrofit.create runs at most once per component even though both use cases
        // reach it through the shared repository.
        this.provideUsersRetrofitServiceProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideUsersRetrofitServiceFactory.create(
                                smsVerificationFragmentModule, retrofitProvider));

        this.responseBodyConverterProvider =
                new AppComponentResponseBodyConverterProvider(appComponent);

        // One repository per component, shared by the OTP and mobile-login use cases built just
        // below.
        this.provideUserRepositoryProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideUserRepositoryFactory.create(
                                smsVerificationFragmentModule,
                                provideUsersRetrofitServiceProvider,
                                responseBodyConverterProvider));

        this.provideOTPUseCaseProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideOTPUseCaseFactory.create(
                                smsVerificationFragmentModule, provideUserRepositoryProvider));

        this.provideMobileLoginUseCaseProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideMobileLoginUseCaseFactory.create(
                                smsVerificationFragmentModule, provideUserRepositoryProvider));

        this.sessionProvider = new AppComponentSessionProvider(appComponent);

        // The first get on this provider pulls the whole chain above (service, repository, both
        // use cases, session); later gets return the same presenter.
        this.provideSmsVerificationFragmentPresenterProvider =
                DoubleCheck.provider(
                        SmsVerificationFragmentModule_ProvideSmsVerificationFragmentPresenterFactory
                                .create(
                                        smsVerificationFragmentModule,
                                        provideSmsVerificationFragmentViewProvider,
                                        provideOTPUseCaseProvider,
                                        provideMobileLoginUseCaseProvider,
                                        sessionProvider));
    }

    @Override
    public SmsVerificationFragment inject(SmsVerificationFragment fragment) {
        return injectSmsVerificationFragment(fragment);
    }

    /**
     * The session is written before the presenter, and the presenter get is what first builds the
     * repository, service and use cases, so a null from the parent in that chain surfaces here as
     * a NullPointerException.
     */
    private SmsVerificationFragment injectSmsVerificationFragment(SmsVerificationFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the parent
        // returns a null session.
        SmsVerificationFragment_MembersInjector.injectSession(
                instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
        SmsVerificationFragment_MembersInjector.injectMPresenter(
                instance, provideSmsVerificationFragmentPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build; calling a setter twice keeps the last value.
     */
    public static final class Builder {
        private SmsVerificationFragmentModule smsVerificationFragmentModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder smsVerificationFragmentModule(SmsVerificationFragmentModule smsVerificationFragmentModule) {
            // A null argument throws NullPointerException immediately rather than at build time.
            this.smsVerificationFragmentModule = Preconditions.checkNotNull(smsVerificationFragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SmsVerificationFragmentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was never called.
            Preconditions.checkBuilderRequirement(smsVerificationFragmentModule, SmsVerificationFragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSmsVerificationFragmentComponent(smsVerificationFragmentModule, appComponent);
        }
    }

    /**
     * Adapts the parent's retrofit() to a Provider so factories can depend on it; it caches
     * nothing and rejects a null result.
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

    /**
     * The same kind of adapter, for the parent's error-body converter that the repository factory
     * takes.
     */
    private static class AppComponentResponseBodyConverterProvider
            implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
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
     * The same kind of adapter, for the parent's Session, used only by the presenter chain; the
     * fragment's own session field is filled by a direct parent call instead.
     */
    private static class AppComponentSessionProvider implements Provider<Session> {
        private final AppComponent appComponent;

        AppComponentSessionProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Session get() {
            return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
