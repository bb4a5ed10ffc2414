package sd.dispatch.inboxmessages.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessageDetailsModule_ProvideInboxMessagesRepositoryFactory
    implements Factory<InboxMessagesRepository> {
  private final InboxMessageDetailsModule module;

  private final Provider<InboxMessagesRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public InboxMessageDetailsModule_ProvideInboxMessagesRepositoryFactory(
      InboxMessageDetailsModule module,
      Provider<InboxMessagesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public InboxMessagesRepository get() {
    // Java evaluates arguments left to right, so the service is requested before the converter.
    // Both are requested on every call, and the null check lives in the static method.
    return provideInboxMessagesRepository(
        module, serviceProvider.get(), errorConverterProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public static InboxMessageDetailsModule_ProvideInboxMessagesRepositoryFactory create(
      InboxMessageDetailsModule module,
      Provider<InboxMessagesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new InboxMessageDetailsModule_ProvideInboxMessagesRepositoryFactory(
        module, serviceProvider, errorConverterProvider);
  }

  /**
   * For callers that already hold the service and converter. A null repository from the module
   * throws NullPointerException here instead of reaching the use case.
   */
  public static InboxMessagesRepository provideInboxMessagesRepository(
      InboxMessageDetailsModule instance,
      InboxMessagesRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRepository(service, errorConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
