/*
 * Assembles the dependency graph that gives an AddDestinationDialog its presenter. Retrofit and
 * the error-body converter come from an AppComponent; the module turns Retrofit into the service,
 * the service and converter into the repository, the repository into the use case, and the use
 * case into the presenter. Builder collects the module and AppComponent, the constructor wires
 * every provider once in initialize, and inject then hands the cached presenter to a dialog.
 */
package sd.dispatch.home.targetdestinations.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.targetdestinations.TargetDestinationsRetrofitService;
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;
import sd.dispatch.home.targetdestinations.AddDestinationDialog;
import sd.dispatch.home.targetdestinations.AddDestinationDialog_MembersInjector;
import sd.dispatch.home.targetdestinations.AddDestinationPresenter;

public final class DaggerAddDestinationComponent implements AddDestinationComponent {
    private Provider<Retrofit> retrofitProvider;

    private Provider<TargetDestinationsRetrofitService> provideTargetDestinationsRetrofitServiceProvider;

    private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

    private Provider<TargetDestinationsRepository> provideTargetDestinationsRepositoryProvider;

    private Provider<CreateTargetDestinationUseCase> provideCreateTargetDestinationUseCaseProvider;

    private Provider<AddDestinationPresenter> provideAddDestinationPresenterProvider;

    private DaggerAddDestinationComponent(
            AddDestinationModule addDestinationModule, AppComponent appComponent) {
        initialize(addDestinationModule, appComponent);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final AddDestinationModule addDestinationModule, final AppComponent appComponent) {
      // RetrofitProvider calls appComponent.retrofit() on each get(); the DoubleCheck around the
      // service factory below keeps that call from repeating.
      this.retrofitProvider =
          new RetrofitProvider(appComponent);


      // Every module-backed provider is wrapped in DoubleCheck, so its first get() builds the
      // object and later calls return the same one for the life of this component. The assignments
      // must keep this order because each factory captures a provider field assigned before it;
      // moving one earlier would pass null.
      this.provideTargetDestinationsRetrofitServiceProvider =
          DoubleCheck.provider(AddDestinationModule_ProvideTargetDestinationsRetrofitServiceFactory
              .create(addDestinationModule, retrofitProvider));


      this.responseBodyConverterProvider =
          new ResponseBodyConverterProvider(appComponent);


      this.provideTargetDestinationsRepositoryProvider =
          DoubleCheck.provider(AddDestinationModule_ProvideTargetDestinationsRepositoryFactory
              .create(
                  addDestinationModule,
                  provideTargetDestinationsRetrofitServiceProvider,
                  responseBodyConverterProvider));


      this.provideCreateTargetDestinationUseCaseProvider =
          DoubleCheck.provider(AddDestinationModule_ProvideCreateTargetDestinationUseCaseFactory
              .create(
                  addDestinationModule, provideTargetDestinationsRepositoryProvider));


      this.provideAddDestinationPresenterProvider =
          DoubleCheck.provider(AddDestinationModule_ProvideAddDestinationPresenterFactory
              .create(
                  addDestinationModule, provideCreateTargetDestinationUseCaseProvider));

    }


    @Override
    public void inject(AddDestinationDialog addDestinationDialog) {
        injectAddDestinationDialog(addDestinationDialog);
    }


    private AddDestinationDialog injectAddDestinationDialog(
            AddDestinationDialog instance) {
        // Since the presenter provider is double-checked, every dialog injected through the same
        // component gets the same presenter instance.
        AddDestinationDialog_MembersInjector.injectPresenter(instance, provideAddDestinationPresenterProvider.get());
        return instance;
    }


    public static final class Builder {
        private AddDestinationModule addDestinationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder addDestinationModule(
                AddDestinationModule addDestinationModule) {
            // Passing null throws at once, so the module can only be left unset, never set to
            // null.
            this.addDestinationModule = Preconditions.checkNotNull(addDestinationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AddDestinationComponent build() {
            // The module is optional: with none supplied, a default AddDestinationModule is
            // created here.
            if (addDestinationModule == null) {
                this.addDestinationModule = new AddDestinationModule();
            }
            // AppComponent is required; if appComponent() was never called, build throws an
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerAddDestinationComponent(addDestinationModule, appComponent);
        }
    }

    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from AppComponent raises a NullPointerException here, when the
            // service is first built, not when the component is built.
            return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
        private final AppComponent appComponent;

        ResponseBodyConverterProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Converter<ResponseBody, ApiErrorResponse> get() {
            // Same null check for the converter, which runs when the repository is first built.
            return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
        }
    }}
