/*
 * Builds a MapRepository from a MapRetrofitService and a converter that turns an error
 * ResponseBody into an ApiErrorResponse, leaving construction to AddDestinationPointModule. get
 * pulls both inputs from their providers and passes them to the static helper. The helper rejects
 * a null result.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.map.MapRetrofitService;
import sd.dispatch.domain.map.MapRepository;

public final class AddDestinationPointModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final AddDestinationPointModule module;

  private final Provider<MapRetrofitService> serviceProvider;

  /**
   * Source of the error-body converter that is handed to the repository along with the service.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public AddDestinationPointModule_ProvideMapRepositoryFactory(AddDestinationPointModule module,
      Provider<MapRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MapRepository get() {
    // The service is fetched before the converter. Each call fetches both again, since this class
    // keeps no instance of its own.
    return provideMapRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static AddDestinationPointModule_ProvideMapRepositoryFactory create(
      AddDestinationPointModule module, Provider<MapRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new AddDestinationPointModule_ProvideMapRepositoryFactory(module, serviceProvider, converterProvider);
  }

  public static MapRepository provideMapRepository(AddDestinationPointModule instance,
      MapRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapRepository(service, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
