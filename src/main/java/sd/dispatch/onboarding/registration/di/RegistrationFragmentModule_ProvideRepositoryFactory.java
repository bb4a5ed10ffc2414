/*
 * Produces a UsersRepository from the Retrofit users service and a converter that turns error
 * ResponseBody content into ApiErrorResponse. get resolves both providers and delegates to the
 * static provideRepository, which calls RegistrationFragmentModule.provideRepository and rejects a
 * null result. In the component, the service provider is DoubleCheck-cached, while the converter
 * provider asks the app component on every call. This factory is itself wrapped in DoubleCheck, so
 * the repository is normally created once.
 */
package sd.dispatch.onboarding.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class RegistrationFragmentModule_ProvideRepositoryFactory
        implements Factory<UsersRepository> {

    private final RegistrationFragmentModule module;

    private final Provider<UsersRetrofitService> serviceProvider;

    private final Provider<Converter<ResponseBody, ApiErrorResponse>>
            responseBodyConverterProvider;

    public RegistrationFragmentModule_ProvideRepositoryFactory(
            RegistrationFragmentModule module,
            Provider<UsersRetrofitService> serviceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.responseBodyConverterProvider = responseBodyConverterProvider;
    }

    @Override
    public UsersRepository get() {
        // The service is resolved before the converter. Resolving the service may trigger the
        // first Retrofit service creation if nothing has requested it yet.
        return provideRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
    }

    public static RegistrationFragmentModule_ProvideRepositoryFactory create(
            RegistrationFragmentModule module,
            Provider<UsersRetrofitService> serviceProvider,
            Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
        return new RegistrationFragmentModule_ProvideRepositoryFactory(
                module, serviceProvider, responseBodyConverterProvider);
    }

    public static UsersRepository provideRepository(
            RegistrationFragmentModule instance, UsersRetrofitService service, Converter<ResponseBody,
            ApiErrorResponse> converter) {
        // A null from the module becomes a NullPointerException with this message. Downstream
        // factories such as the OTP use case can therefore rely on a non-null repository.
        return Preconditions.checkNotNull(
                instance.provideRepository(service, converter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
