package sd.dispatch.inboxmessages.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessagesServicesModule_ProvideInboxMessagesRepositoryFactory
    implements Factory<InboxMessagesRepository> {
  private final InboxMessagesServicesModule module;

  private final Provider<InboxMessagesRetrofitService> inboxMessagesRetrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public InboxMessagesServicesModule_ProvideInboxMessagesRepositoryFactory(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRetrofitService> inboxMessagesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.inboxMessagesRetrofitServiceProvider = inboxMessagesRetrofitServiceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public InboxMessagesRepository get() {
    return provideInboxMessagesRepository(
        module, inboxMessagesRetrofitServiceProvider.get(), errorConverterProvider.get());
  }

  public static InboxMessagesServicesModule_ProvideInboxMessagesRepositoryFactory create(
      InboxMessagesServicesModule module,
      Provider<InboxMessagesRetrofitService> inboxMessagesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new InboxMessagesServicesModule_ProvideInboxMessagesRepositoryFactory(
        module, inboxMessagesRetrofitServiceProvider, errorConverterProvider);
  }

  public static InboxMessagesRepository provideInboxMessagesRepository(
      InboxMessagesServicesModule instance,
      InboxMessagesRetrofitService inboxMessagesRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRepository(inboxMessagesRetrofitService, errorConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
