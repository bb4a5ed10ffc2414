/*
 * Produces the BalanceRepository that the use-case factories consume, from the balance Retrofit
 * service and a converter from ResponseBody to ApiErrorResponse. get resolves both providers on
 * each call and passes them through the static provideBalanceRepository to the module.
 */
package sd.dispatch.balance.balancefilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.balance.BalanceRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.balance.BalanceRepository;

public final class BalanceFilterModule_ProvideBalanceRepositoryFactory
    implements Factory<BalanceRepository> {
  private final BalanceFilterModule module;

  private final Provider<BalanceRetrofitService> serviceProvider;

  /**
   * The binding is matched by its full generic type, so the converter must be provided exactly as
   * Converter<ResponseBody, ApiErrorResponse>.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public BalanceFilterModule_ProvideBalanceRepositoryFactory(
      BalanceFilterModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  /**
   * Resolves the service and the converter afresh each time; this class keeps no repository
   * between calls.
   */
  @Override
  public BalanceRepository get() {
    return provideBalanceRepository(
        module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static BalanceFilterModule_ProvideBalanceRepositoryFactory create(
      BalanceFilterModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new BalanceFilterModule_ProvideBalanceRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * Calls {@link BalanceFilterModule#provideBalanceRepository(BalanceRetrofitService, Converter)}
   * and rejects a null result.
   */
  public static BalanceRepository provideBalanceRepository(
      BalanceFilterModule instance,
      BalanceRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBalanceRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
