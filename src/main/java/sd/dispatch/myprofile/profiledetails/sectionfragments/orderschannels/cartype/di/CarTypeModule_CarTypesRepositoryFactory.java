/*
 * Supplies CarTypesRepository objects. get() fetches a Retrofit service and an error-body
 * converter from its two providers and hands them to the static carTypesRepository. That method
 * calls CarTypeModule.carTypesRepository and fails with a NullPointerException if the call returns
 * null. The factory keeps no result, so each get() makes a new call on the module.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;

public final class CarTypeModule_CarTypesRepositoryFactory implements Factory<CarTypesRepository> {
  private final CarTypeModule module;

  private final Provider<CarTypesRetrofitService> carTypesRetrofitServiceProvider;

  /**
   * Provides the converter that the module passes to the repository as its second constructor
   * argument.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public CarTypeModule_CarTypesRepositoryFactory(
      CarTypeModule module,
      Provider<CarTypesRetrofitService> carTypesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.carTypesRetrofitServiceProvider = carTypesRetrofitServiceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public CarTypesRepository get() {
    // Both dependencies are resolved, service first and then converter, before the module method
    // runs.
    return carTypesRepository(module, carTypesRetrofitServiceProvider.get(), errorResponseConverterProvider.get());
  }

  public static CarTypeModule_CarTypesRepositoryFactory create(
      CarTypeModule module,
      Provider<CarTypesRetrofitService> carTypesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new CarTypeModule_CarTypesRepositoryFactory(module, carTypesRetrofitServiceProvider, errorResponseConverterProvider);
  }

  public static CarTypesRepository carTypesRepository(CarTypeModule instance,
      CarTypesRetrofitService carTypesRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // The message states the rule being enforced: a @Provides method not marked @Nullable must not
    // yield null.
    return Preconditions.checkNotNull(
        instance.carTypesRepository(carTypesRetrofitService, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
