/*
 * Builds the object graph for the dispatch details screen. The Builder collects a
 * DispatchDetailsActivityModule and an AppComponent, and the constructor calls initialize once to
 * wire a chain of providers. inject and presenter then pull objects through that chain. Retrofit
 * instances, the error converter, the messaging socket and the session come from AppComponent
 * through small adapter classes, while the module builds the repositories, use cases and the
 * presenter. Providers wrapped in DoubleCheck create their object on the first get and return that
 * same object afterwards for this component instance.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
import sd.dispatch.dispatches.details.DispatchDetailsActivity_MembersInjector;
import sd.dispatch.dispatches.details.DispatchDetailsPresenter;
import sd.dispatch.dispatches.details.DispatchDetailsView;
import sd.dispatch.domain.chat.GetUnreadMessagesUseCase;
import sd.dispatch.domain.chat.MessagesRepository;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedDispatchUseCase;
import sd.dispatch.domain.dispatch.ArrivedDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase;
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase;
import sd.dispatch.domain.dispatch.PickedupDispatchUseCase;
import sd.dispatch.domain.dispatch.PickedupDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class DaggerDispatchDetailsActivityComponent implements DispatchDetailsActivityComponent {
  private Provider<MessagingSocket> messagingSocketProvider;

  private Provider<Retrofit> chatRetrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<ChatRetrofitService> provideChatRetrofitServiceProvider;

  private Provider<MessagesRepository> provideMessagesRepositoryProvider;

  /**
   * Cached presenter provider that both inject and presenter read, so both hand out the same
   * presenter object for the life of this component.
   */
  private Provider<DispatchDetailsPresenter> provideOrderDetailsPresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

  private Provider<DispatchRepository> provideOrdersRepositoryProvider;

  private Provider<DispatchDetailsView> provideOrdersDetailsViewProvider;

  private Provider<ArrivedDispatchUseCase> arrivedDispatchUseCaseProvider;

  private Provider<PickedupDispatchUseCase> pickedupDispatchUseCaseProvider;

  private Provider<CompletedDispatchUseCase> completedDispatchUseCaseProvider;

  private Provider<AddClientRemainderUseCase> provideAddClientRemainderUseCaseProvider;

  private Provider<GetOpenTripFareUseCase> provideGetOpenTripFareUseCaseProvider;

  private Provider<GetDispatchDetailsUseCase> provideGetDispatchDetailsUseCaseProvider;

  private Provider<GetUnreadMessagesUseCase> provideGetUnreadMessagesUseCaseProvider;

  private Provider<RateClientUseCase> rateClientUseCaseProvider;

  private Provider<Session> sessionProvider;

  /**
   * Kept after construction so injectDispatchDetailsActivity can ask it for the session; the
   * adapter providers built in initialize hold their own reference to it.
   */
  private final AppComponent appComponent;

  private DaggerDispatchDetailsActivityComponent(
      Builder builder) {
    this.appComponent = builder.appComponent;
    // Every provider field stays null until this call returns.
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Steps are ordered so each provider field is assigned before a later create call captures it.
    // create stores the reference it is given, so moving a line below its consumer would hand that
    // factory a null provider that fails only when get is called.
    this.provideOrdersDetailsViewProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideOrdersDetailsViewFactory.create(builder.dispatchDetailsActivityModule));

    // Not wrapped in DoubleCheck, so every get calls appComponent.retrofit again; caching happens
    // one step later, in the service provider.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);

    this.provideOrderRetrofitServiceProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideOrderRetrofitServiceFactory.create(builder.dispatchDetailsActivityModule, retrofitProvider));

    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(builder.appComponent);

    // The repository is cached, so the use cases below and the presenter share one
    // DispatchRepository. The converter provider is reused by the messages repository further
    // down.
    this.provideOrdersRepositoryProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideOrdersRepositoryFactory.create(builder.dispatchDetailsActivityModule, provideOrderRetrofitServiceProvider, responseBodyConverterProvider));

    // The arrived, picked-up and completed use cases are plain factories without DoubleCheck, so
    // each get builds a new use case; the presenter that consumes them is cached, so its factory
    // asks for them once.
    this.arrivedDispatchUseCaseProvider = ArrivedDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

    this.pickedupDispatchUseCaseProvider = PickedupDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

    this.completedDispatchUseCaseProvider = CompletedDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

    this.provideAddClientRemainderUseCaseProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideAddClientRemainderUseCaseFactory.create(builder.dispatchDetailsActivityModule, provideOrdersRepositoryProvider));

    this.provideGetOpenTripFareUseCaseProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideGetOpenTripFareUseCaseFactory.create(builder.dispatchDetailsActivityModule, provideOrdersRepositoryProvider));

    this.provideGetDispatchDetailsUseCaseProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideGetDispatchDetailsUseCaseFactory.create(builder.dispatchDetailsActivityModule, provideOrdersRepositoryProvider));

    // Chat uses a separate Retrofit from appComponent.chatRetrofit, matching the qualified
    // parameter of provideChatRetrofitService in the module.
    this.chatRetrofitProvider = new ChatRetrofitProvider(builder.appComponent);

    this.provideChatRetrofitServiceProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideChatRetrofitServiceFactory.create(builder.dispatchDetailsActivityModule, chatRetrofitProvider));

    this.provideMessagesRepositoryProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideMessagesRepositoryFactory.create(builder.dispatchDetailsActivityModule, provideChatRetrofitServiceProvider, responseBodyConverterProvider));

    this.provideGetUnreadMessagesUseCaseProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideGetUnreadMessagesUseCaseFactory.create(builder.dispatchDetailsActivityModule, provideMessagesRepositoryProvider));

    this.rateClientUseCaseProvider = DoubleCheck.provider(DispatchDetailsActivityModule_RateClientUseCaseFactory.create(builder.dispatchDetailsActivityModule, provideOrdersRepositoryProvider));

    // Socket and session are not cached here either; whether repeated get calls return the same
    // object depends on AppComponent.
    this.messagingSocketProvider = new MessagingSocketProvider(builder.appComponent);

    this.sessionProvider = new SessionProvider(builder.appComponent);

    // Built last because all eleven providers it takes must already be assigned above. The view
    // provider it receives returns the module's activity, not the activity later passed to inject.
    this.provideOrderDetailsPresenterProvider = DoubleCheck.provider(DispatchDetailsActivityModule_ProvideOrderDetailsPresenterFactory.create(builder.dispatchDetailsActivityModule, provideOrdersDetailsViewProvider, arrivedDispatchUseCaseProvider, pickedupDispatchUseCaseProvider, completedDispatchUseCaseProvider, provideAddClientRemainderUseCaseProvider, provideGetOpenTripFareUseCaseProvider, provideGetDispatchDetailsUseCaseProvider, provideGetUnreadMessagesUseCaseProvider, rateClientUseCaseProvider, messagingSocketProvider, sessionProvider));
  }

  @Override
  public DispatchDetailsActivity inject(DispatchDetailsActivity activity) {
    return injectDispatchDetailsActivity(activity);
  }

  @Override
  public DispatchDetailsPresenter presenter() {
    // Returns the same cached instance that inject stores in the activity.
    return provideOrderDetailsPresenterProvider.get();
  }

  private DispatchDetailsActivity injectDispatchDetailsActivity(DispatchDetailsActivity instance) {
    // The session goes into two fields, one on the base activity type and one on the activity
    // itself. appComponent.session is called separately for each, and a null result throws
    // NullPointerException with this message.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The presenter's view is the activity the module was created with, so the module must wrap
    // this same instance for the presenter and the activity to refer to each other.
    DispatchDetailsActivity_MembersInjector.injectMPresenter(instance, provideOrderDetailsPresenterProvider.get());
    DispatchDetailsActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once; build then checks that neither was skipped.
   */
  public static final class Builder {
    private DispatchDetailsActivityModule dispatchDetailsActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dispatchDetailsActivityModule(DispatchDetailsActivityModule dispatchDetailsActivityModule) {
      this.dispatchDetailsActivityModule = Preconditions.checkNotNull(dispatchDetailsActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DispatchDetailsActivityComponent build() {
      // An unset module or component fails here with an exception naming the missing class, rather
      // than later inside initialize.
      Preconditions.checkBuilderRequirement(dispatchDetailsActivityModule, DispatchDetailsActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDispatchDetailsActivityComponent(this);
    }
  }

  /**
   * Adapts AppComponent.retrofit to a Provider so module factories can depend on it; each get
   * queries the component again and rejects a null result.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the error-body converter, which both repositories share.
   */
  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the chat Retrofit.
   */
  private static class ChatRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ChatRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.chatRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the messaging socket.
   */
  private static class MessagingSocketProvider implements Provider<MessagingSocket> {
    private final AppComponent appComponent;

    MessagingSocketProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MessagingSocket get() {
      return Preconditions.checkNotNull(appComponent.messagingSocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the session that the presenter receives.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
