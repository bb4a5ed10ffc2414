/*
 * Builds the object graph that gives a MessageReceivedService its use case. Retrofit and the
 * error-body converter come from a parent AppComponent through small adapter providers.
 * MessagingModule factories then turn them into a chat service, a messages repository and finally
 * the use case, each created once per component. Builder collects the module and parent,
 * initialize wires the provider chain in dependency order, and inject assigns the use case onto a
 * service.
 */
package sd.dispatch.chat.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.chat.MessageReceivedService;
import sd.dispatch.chat.MessageReceivedService_MembersInjector;
import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.chat.MessageReceivedUseCase;
import sd.dispatch.domain.chat.MessagesRepository;

public final class DaggerMessageReceivedServiceComponent implements MessageReceivedServiceComponent {
  private Provider<Retrofit> chatRetrofitProvider;

  private Provider<ChatRetrofitService> provideChatRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<MessagesRepository> provideMessagesRepositoryProvider;

  private Provider<MessageReceivedUseCase> provideMessageReceivedUseCaseProvider;

  /**
   * Wiring happens once here, but the providers are lazy, so the AppComponent and module are not
   * called until the first injection.
   */
  private DaggerMessageReceivedServiceComponent(MessagingModule messagingModuleParam,
      AppComponent appComponentParam) {

    initialize(messagingModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MessagingModule messagingModuleParam,
      final AppComponent appComponentParam) {
    this.chatRetrofitProvider = new ChatRetrofitProvider(appComponentParam);
    // DoubleCheck memoizes the factory, so the first get() creates the chat service and later
    // calls return that same instance. Each assignment reads fields set on earlier lines, which is
    // why the order follows the dependency chain.
    this.provideChatRetrofitServiceProvider = DoubleCheck.provider(MessagingModule_ProvideChatRetrofitServiceFactory.create(messagingModuleParam, chatRetrofitProvider));
    // This provider is not wrapped in DoubleCheck, so each get() asks the AppComponent again and
    // any caching of the converter is left to the parent.
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideMessagesRepositoryProvider = DoubleCheck.provider(MessagingModule_ProvideMessagesRepositoryFactory.create(messagingModuleParam, provideChatRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideMessageReceivedUseCaseProvider = DoubleCheck.provider(MessagingModule_ProvideMessageReceivedUseCaseFactory.create(messagingModuleParam, provideMessagesRepositoryProvider));
  }

  @Override
  public void inject(MessageReceivedService service) {
    injectMessageReceivedService(service);
  }

  private MessageReceivedService injectMessageReceivedService(MessageReceivedService instance) {
    // The first injection triggers the whole chain: use case, repository, chat service and
    // converter, then Retrofit from the parent.
    MessageReceivedService_MembersInjector.injectMessageReceivedUseCase(instance, provideMessageReceivedUseCaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private MessagingModule messagingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder messagingModule(MessagingModule messagingModule) {
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MessageReceivedServiceComponent build() {
      // messagingModule is optional; when it was never set, a default module is used.
      if (messagingModule == null) {
        this.messagingModule = new MessagingModule();
      }
      // appComponent is mandatory, and checkBuilderRequirement throws IllegalStateException when
      // it was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessageReceivedServiceComponent(messagingModule, appComponent);
    }
  }

  private static class ChatRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ChatRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the parent becomes a NullPointerException with this message, so a
      // misconfigured parent fails at first use instead of passing null onward.
      Retrofit instance = Preconditions.checkNotNull(appComponent.chatRetrofit(), "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      Converter<ResponseBody, ApiErrorResponse> instance = Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
