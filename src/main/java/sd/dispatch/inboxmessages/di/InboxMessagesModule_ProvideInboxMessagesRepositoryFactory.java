/*
 * Builds an InboxMessagesRepository from the module, given a Retrofit service and a converter that
 * turns an error ResponseBody into an ApiErrorResponse. The module's
 * provideInboxMessagesRepository takes the service type twice, so get reads the service provider
 * twice and passes both values along with the converter. The static provideInboxMessagesRepository
 * keeps the same argument order for direct callers.
 */
package sd.dispatch.inboxmessages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository;

public final class InboxMessagesModule_ProvideInboxMessagesRepositoryFactory
    implements Factory<InboxMessagesRepository> {
  private final InboxMessagesModule module;

  private final Provider<InboxMessagesRetrofitService>
      inboxMessagesRetrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>>
      converterProvider;

  public InboxMessagesModule_ProvideInboxMessagesRepositoryFactory(
      InboxMessagesModule module,
      Provider<InboxMessagesRetrofitService> inboxMessagesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>>
          converterProvider) {
    this.module = module;
    this.inboxMessagesRetrofitServiceProvider = inboxMessagesRetrofitServiceProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Both service arguments come from separate get calls on the same provider. In
   * DaggerInboxMessagesComponent that provider is a DoubleCheck, so the two arguments are the same
   * object; a non-caching provider would yield two.
   */
  @Override
  public InboxMessagesRepository get() {
    return provideInboxMessagesRepository(
        module,
        inboxMessagesRetrofitServiceProvider.get(),
        inboxMessagesRetrofitServiceProvider.get(),
        converterProvider.get());
  }

  public static InboxMessagesModule_ProvideInboxMessagesRepositoryFactory create(
      InboxMessagesModule module,
      Provider<InboxMessagesRetrofitService> inboxMessagesRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>>
          converterProvider) {
    return new InboxMessagesModule_ProvideInboxMessagesRepositoryFactory(
        module, inboxMessagesRetrofitServiceProvider, converterProvider);
  }

  public static InboxMessagesRepository provideInboxMessagesRepository(
      InboxMessagesModule instance,
      InboxMessagesRetrofitService inboxMessagesRetrofitService,
      InboxMessagesRetrofitService inboxMessagesRetrofitService2,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    // A null repository from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRepository(inboxMessagesRetrofitService, inboxMessagesRetrofitService2, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
