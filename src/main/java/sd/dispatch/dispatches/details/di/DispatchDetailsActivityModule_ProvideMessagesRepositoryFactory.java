/*
 * Builds a MessagesRepository from a ChatRetrofitService and a converter from an OkHttp
 * ResponseBody to an ApiErrorResponse, passing both to the module's provideMessagesRepository. The
 * constructor only stores the module and the two providers. On every call, get resolves both
 * providers and delegates to the static provideMessagesRepository. That static method can also be
 * called directly with instances already at hand.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.chat.MessagesRepository;

public final class DispatchDetailsActivityModule_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final DispatchDetailsActivityModule module;

  private final Provider<ChatRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchDetailsActivityModule_ProvideMessagesRepositoryFactory(
      DispatchDetailsActivityModule module,
      Provider<ChatRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public MessagesRepository get() {
    // The service provider is called before the converter provider because Java evaluates
    // arguments left to right, and a fresh pair is requested on each call.
    return provideMessagesRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideMessagesRepositoryFactory create(
      DispatchDetailsActivityModule module,
      Provider<ChatRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchDetailsActivityModule_ProvideMessagesRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static MessagesRepository provideMessagesRepository(DispatchDetailsActivityModule instance,
      ChatRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // A null repository from the module becomes a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideMessagesRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
