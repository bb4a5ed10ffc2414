/*
 * Adapts ProfileModule.provideCarTypesRepository to a Provider. Each get pulls a service and an
 * error converter from the held providers and delegates to the module. The factory itself caches
 * nothing, so single-instance behaviour comes only from the DoubleCheck wrapper the component
 * adds. The static create is what the component calls, and the static provide method applies the
 * same null check when called directly.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;

public final class ProfileModule_ProvideCarTypesRepositoryFactory
    implements Factory<CarTypesRepository> {
  private final ProfileModule module;

  private final Provider<CarTypesRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public ProfileModule_ProvideCarTypesRepositoryFactory(
      ProfileModule module,
      Provider<CarTypesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public CarTypesRepository get() {
    // The service is fetched before the converter, which also fixes the order in which those
    // upstream providers run.
    return provideCarTypesRepository(
        module, serviceProvider.get(), errorResponseConverterProvider.get());
  }

  public static ProfileModule_ProvideCarTypesRepositoryFactory create(
      ProfileModule module,
      Provider<CarTypesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new ProfileModule_ProvideCarTypesRepositoryFactory(
        module, serviceProvider, errorResponseConverterProvider);
  }

  public static CarTypesRepository provideCarTypesRepository(
      ProfileModule instance,
      CarTypesRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    // A null from the module throws NullPointerException with this message rather than handing
    // null to a use case.
    return Preconditions.checkNotNull(
        instance.provideCarTypesRepository(service, errorResponseConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
