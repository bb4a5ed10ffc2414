/*
 * Builds a MessagesRepository by passing MessagingModule.provideMessagesRepository a
 * ChatRetrofitService and a converter from ResponseBody to ApiErrorResponse. get() resolves both
 * providers and forwards the results, and the static helper requires a non-null repository.
 */
package sd.dispatch.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.chat.MessagesRepository;

public final class MessagingModule_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final MessagingModule module;

  private final Provider<ChatRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public MessagingModule_ProvideMessagesRepositoryFactory(MessagingModule module,
      Provider<ChatRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MessagesRepository get() {
    // The service provider is resolved before the converter provider, and both are queried on
    // every call, so any caching depends on the providers themselves.
    return provideMessagesRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static MessagingModule_ProvideMessagesRepositoryFactory create(MessagingModule module,
      Provider<ChatRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new MessagingModule_ProvideMessagesRepositoryFactory(module, serviceProvider, converterProvider);
  }

  public static MessagesRepository provideMessagesRepository(MessagingModule instance,
      ChatRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMessagesRepository(service, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
