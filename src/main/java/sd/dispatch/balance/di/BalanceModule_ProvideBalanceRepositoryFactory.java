/*
 * Supplies a BalanceRepository by passing a BalanceRetrofitService and an error-body converter,
 * each taken from its provider, to BalanceModule.provideBalanceRepository. Nothing is cached here,
 * because each get rereads both providers and calls the module again.
 */
package sd.dispatch.balance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.balance.BalanceRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.balance.BalanceRepository;

public final class BalanceModule_ProvideBalanceRepositoryFactory
    implements Factory<BalanceRepository> {
  private final BalanceModule module;

  private final Provider<BalanceRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>>
      responseBodyConverterProvider;

  public BalanceModule_ProvideBalanceRepositoryFactory(
      BalanceModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public BalanceRepository get() {
    // serviceProvider.get() runs before responseBodyConverterProvider.get(), so if the service
    // chain throws, the converter is never fetched.
    return provideBalanceRepository(
        module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static BalanceModule_ProvideBalanceRepositoryFactory create(
      BalanceModule module,
      Provider<BalanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new BalanceModule_ProvideBalanceRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * A null from the module throws NullPointerException with this message, and the static form lets
   * a caller that already holds a service and converter skip the providers.
   */
  public static BalanceRepository provideBalanceRepository(
      BalanceModule instance,
      BalanceRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideBalanceRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
