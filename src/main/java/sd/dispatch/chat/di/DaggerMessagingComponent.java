/*
 * Builds the object graph behind a MessagingFragment: a presenter made from a get-messages use
 * case, a messaging socket and a session, plus the session itself. Retrofit, the error-body
 * converter, the socket and the session are read from a parent AppComponent through adapter
 * providers. MessagingModule factories build the chat service, repository, use case and presenter,
 * each cached for the component's lifetime. Builder requires the parent and defaults the module,
 * and inject sets both fragment fields.
 */
package sd.dispatch.chat.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.chat.MessagingFragment;
import sd.dispatch.chat.MessagingFragment_MembersInjector;
import sd.dispatch.chat.MessagingPresenter;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.chat.GetMessagesUseCase;
import sd.dispatch.domain.chat.MessagesRepository;

public final class DaggerMessagingComponent implements MessagingComponent {
  /**
   * Kept as a field because injectMessagingFragment reads the session straight from the parent,
   * not only through the providers built in initialize.
   */
  private final AppComponent appComponent;

  private Provider<Retrofit> chatRetrofitProvider;

  private Provider<ChatRetrofitService> provideChatRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<MessagesRepository> provideMessagesRepositoryProvider;

  private Provider<GetMessagesUseCase> provideGetMessagesUseCaseProvider;

  private Provider<MessagingSocket> messagingSocketProvider;

  private Provider<Session> sessionProvider;

  private Provider<MessagingPresenter> provideMessagingPresenterProvider;

  private DaggerMessagingComponent(MessagingModule messagingModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(messagingModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MessagingModule messagingModuleParam,
      final AppComponent appComponentParam) {
    // Each assignment below uses providers set on earlier lines. Reordering them would hand a
    // still-null field to a factory, which would then fail on its first get().
    this.chatRetrofitProvider = new ChatRetrofitProvider(appComponentParam);
    this.provideChatRetrofitServiceProvider = DoubleCheck.provider(MessagingModule_ProvideChatRetrofitServiceFactory.create(messagingModuleParam, chatRetrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideMessagesRepositoryProvider = DoubleCheck.provider(MessagingModule_ProvideMessagesRepositoryFactory.create(messagingModuleParam, provideChatRetrofitServiceProvider, responseBodyConverterProvider));
    // The use case is memoized, so the single repository and chat service behind it are shared by
    // everything this component builds.
    this.provideGetMessagesUseCaseProvider = DoubleCheck.provider(MessagingModule_ProvideGetMessagesUseCaseFactory.create(messagingModuleParam, provideMessagesRepositoryProvider));
    // The socket and session are fetched from the parent on every get(). Only the presenter built
    // from them is cached, so it keeps whichever socket and session existed when it was first
    // created.
    this.messagingSocketProvider = new MessagingSocketProvider(appComponentParam);
    this.sessionProvider = new SessionProvider(appComponentParam);
    // The presenter is memoized, so every fragment injected by this component receives the same
    // presenter instance.
    this.provideMessagingPresenterProvider = DoubleCheck.provider(MessagingModule_ProvideMessagingPresenterFactory.create(messagingModuleParam, provideGetMessagesUseCaseProvider, messagingSocketProvider, sessionProvider));
  }

  @Override
  public void inject(MessagingFragment fragment) {
    injectMessagingFragment(fragment);
  }

  private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
    // The presenter's first get() builds the use case, repository and chat service, and reads the
    // socket and session from the parent.
    MessagingFragment_MembersInjector.injectPresenter(instance, provideMessagingPresenterProvider.get());
    // The session is read directly from the parent on each injection rather than through
    // sessionProvider. If the parent returns different objects, the fragment's session and the one
    // held by the cached presenter can differ.
    MessagingFragment_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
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

    public MessagingComponent build() {
      // A default MessagingModule is created when none was supplied.
      if (messagingModule == null) {
        this.messagingModule = new MessagingModule();
      }
      // Throws IllegalStateException when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMessagingComponent(messagingModule, appComponent);
    }
  }

  private static class ChatRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ChatRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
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

  private static class MessagingSocketProvider implements Provider<MessagingSocket> {
    private final AppComponent appComponent;

    MessagingSocketProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingSocket get() {
      // Fails with NullPointerException and this message if the parent returns no socket.
      MessagingSocket instance = Preconditions.checkNotNull(appComponent.messagingSocket(), "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }

  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      Session instance = Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
      return instance;
    }
  }
}
