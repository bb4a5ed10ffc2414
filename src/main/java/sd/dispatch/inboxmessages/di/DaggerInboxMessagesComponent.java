/*
 * Assembles the inbox messages dependency graph and injects its presenter into an
 * InboxMessagesFragment. The Builder takes a required AppComponent and an optional
 * InboxMessagesModule. initialize then chains the providers: Retrofit and the error-body
 * converter, both read from the AppComponent, feed the Retrofit service, which feeds the
 * repository, then the use case, then the presenter. Each module binding is wrapped in
 * DoubleCheck, so nothing is built until the first inject call, and every later inject on the same
 * component receives the same presenter instance.
 */
package sd.dispatch.inboxmessages.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;
import sd.dispatch.inboxmessages.InboxMessagesFragment;
import sd.dispatch.inboxmessages.InboxMessagesFragment_MembersInjector;
import sd.dispatch.inboxmessages.InboxMessagesPresenter;

public final class DaggerInboxMessagesComponent implements InboxMessagesComponent {
    /**
     * These fields are assigned only in initialize. The four module-backed providers are
     * DoubleCheck memoizers, so each holds at most one instance for the life of this component.
     */
    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<InboxMessagesRetrofitService> provideInboxMessagesRetrofitServiceProvider;

    private Provider<InboxMessagesRepository> provideInboxMessagesRepositoryProvider;

    private Provider<GetInboxMessagesUseCase> provideGetInboxMessagesUseCaseProvider;

    private Provider<InboxMessagesPresenter> provideInboxMessagesPresenterProvider;

    /**
     * Private so that instances come only from Builder.build, which has already checked the
     * AppComponent and filled in a default module.
     */
    private DaggerInboxMessagesComponent(
            InboxMessagesModule inboxMessagesModuleParam, AppComponent appComponentParam) {

        initialize(inboxMessagesModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(
            final InboxMessagesModule inboxMessagesModuleParam,
            final AppComponent appComponentParam) {
        // Each provider must be assigned before the factory that depends on it is created, because
        // create copies the current field value. Running these steps in another order would hand a
        // null provider to a factory and fail on its first get.
        this.retrofitProvider = new AppComponentRetrofitProvider(appComponentParam);
        this.provideInboxMessagesRetrofitServiceProvider =
                DoubleCheck.provider(
                        InboxMessagesModule_ProvideInboxMessagesRetrofitServiceFactory.create(inboxMessagesModuleParam,
                                retrofitProvider));
        // The converter is not wrapped in DoubleCheck, but its only consumer, the repository
        // binding, is, so the AppComponent is asked for it only when the repository is first
        // built.
        this.responseBodyConverterProvider =
                new AppComponentResponseBodyConverterProvider(appComponentParam);
        this.provideInboxMessagesRepositoryProvider =
                DoubleCheck.provider(
                        InboxMessagesModule_ProvideInboxMessagesRepositoryFactory.create(
                                inboxMessagesModuleParam,
                                provideInboxMessagesRetrofitServiceProvider,
                                responseBodyConverterProvider));
        this.provideGetInboxMessagesUseCaseProvider =
                DoubleCheck.provider(
                        InboxMessagesModule_ProvideGetInboxMessagesUseCaseFactory.create(inboxMessagesModuleParam,
                                provideInboxMessagesRepositoryProvider));
        this.provideInboxMessagesPresenterProvider =
                DoubleCheck.provider(
                        InboxMessagesModule_ProvideInboxMessagesPresenterFactory.create(inboxMessagesModuleParam,
                                provideGetInboxMessagesUseCaseProvider));
    }

    @Override
    public void inject(final InboxMessagesFragment fragment) {
        injectInboxMessagesFragment(fragment);
    }

    private InboxMessagesFragment injectInboxMessagesFragment(final InboxMessagesFragment instance) {
        // The first call walks the whole chain from presenter down to Retrofit and caches each
        // result. Later fragments get the same presenter.
        InboxMessagesFragment_MembersInjector.injectPresenter(instance, provideInboxMessagesPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private InboxMessagesModule inboxMessagesModuleParam;

        private AppComponent appComponentParam;

        private Builder() {
        }

        public Builder inboxMessagesModule(final InboxMessagesModule inboxMessagesModuleParam) {
            // Null is rejected here with a NullPointerException rather than being treated as "use
            // the default".
            this.inboxMessagesModuleParam = Preconditions.checkNotNull(inboxMessagesModuleParam);
            return this;
        }

        public Builder appComponent(final AppComponent appComponentParam) {
            this.appComponentParam = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public InboxMessagesComponent build() {
            // The module has a no-argument default, so callers may skip inboxMessagesModule. The
            // AppComponent has no default, and build throws IllegalStateException if it was not
            // set.
            if (inboxMessagesModuleParam == null) {
                this.inboxMessagesModuleParam = new InboxMessagesModule();
            }
            Preconditions.checkBuilderRequirement(appComponentParam, AppComponent.class);
            return new DaggerInboxMessagesComponent(inboxMessagesModuleParam, appComponentParam);
        }
    }

    /**
     * Bridges the AppComponent's retrofit() into a Provider. It does no caching itself and calls
     * the component on every get.
     */
    private static class AppComponentRetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        AppComponentRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from the AppComponent fails here with a NullPointerException
            // carrying this message, instead of surfacing later inside the service factory.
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
