/*
 * Produces the DispatchRepository binding by combining a DispatchRetrofitService and a
 * ResponseBody-to-ApiErrorResponse converter through the module method, which builds a
 * DispatchApiImpl. get() resolves both providers on each call, service first, then converter. The
 * static helper performs the module call and rejects a null result. This repository is the one
 * dependency shared by the three use-case factories, so any failure here also stops all of them.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class CancelReasonsFragmentModule_ProvideDispatchRepositoryFactory implements Factory<DispatchRepository> {
  private final CancelReasonsFragmentModule module;

  /**
   * Usually resolves to the Retrofit-created service from the sibling factory.
   */
  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * The converter binding is not declared in this module, so it must come from the parent
   * component.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public CancelReasonsFragmentModule_ProvideDispatchRepositoryFactory(
      CancelReasonsFragmentModule module, Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    // Both dependencies are resolved at call time. If the service provider throws, the converter
    // is never requested.
    return provideDispatchRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideDispatchRepositoryFactory create(
      CancelReasonsFragmentModule module, Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new CancelReasonsFragmentModule_ProvideDispatchRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * Lets a caller with resolved arguments get the same null check without going through providers.
   */
  public static DispatchRepository provideDispatchRepository(
      CancelReasonsFragmentModule instance, DispatchRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideDispatchRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
