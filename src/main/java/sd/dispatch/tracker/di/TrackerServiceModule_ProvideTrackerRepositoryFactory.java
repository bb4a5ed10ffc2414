/*
 * Adapts the module's repository provision into a Factory. Each get() pulls a service and an
 * error-body converter from their providers, hands them to the module and rejects a null result.
 * The static create and provideTrackerRepository methods let callers build the factory, or run the
 * provision directly with objects they already hold.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tracker.LocationRetrofitService;
import sd.dispatch.domain.tracker.TrackerRepository;

public final class TrackerServiceModule_ProvideTrackerRepositoryFactory implements Factory<TrackerRepository> {
  private final TrackerServiceModule module;

  private final Provider<LocationRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public TrackerServiceModule_ProvideTrackerRepositoryFactory(TrackerServiceModule module,
      Provider<LocationRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public TrackerRepository get() {
    // Both providers are resolved on every call rather than in the constructor, so whether
    // instances are shared depends on how the providers passed in are scoped.
    return provideTrackerRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static TrackerServiceModule_ProvideTrackerRepositoryFactory create(TrackerServiceModule module,
      Provider<LocationRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new TrackerServiceModule_ProvideTrackerRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static TrackerRepository provideTrackerRepository(TrackerServiceModule instance,
      LocationRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a TrackerRepository from here is never null.
    return Preconditions.checkNotNull(instance.provideTrackerRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
