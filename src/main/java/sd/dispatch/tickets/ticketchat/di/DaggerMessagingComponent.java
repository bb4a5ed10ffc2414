/*
 * Wires the ticket chat screen's object graph. initialize builds a chain of providers that runs
 * from the app component's Retrofit through the tickets service, the repository and three use
 * cases, up to the presenter. inject then hands the presenter and the session to a
 * TicketChatActivity. Module-backed providers are wrapped in DoubleCheck, so each one creates its
 * object on the first get and returns that same object for the life of this component. The three
 * small nested providers ask the app component again on every call. The Builder must receive an
 * AppComponent before build, while the module is optional.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.GetMessagesUseCase;
import sd.dispatch.domain.tickets.ReadTicketUseCase;
import sd.dispatch.domain.tickets.SendMessageUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;
import sd.dispatch.tickets.ticketchat.TicketChatActivity_MembersInjector;
import sd.dispatch.tickets.ticketchat.TicketChatPresenter;

@SuppressWarnings("ALL")
public final class DaggerMessagingComponent implements MessagingComponent {
  /**
   * Cached per component: the first get turns the Retrofit from ticketsRetrofitProvider into the
   * tickets service interface, and later gets reuse that service.
   */
  private Provider<TicketsRetrofitService> provideClientsTicketsRetrofitServiceProvider;

  private Provider<Retrofit> ticketsRetrofitProvider;

  /**
   * Not cached: every get asks the app component for its converter, which is passed to the
   * repository as its error converter.
   */
  private Provider<Converter<ResponseBody, ApiErrorResponse>>
      responseBodyConverterProvider;

  /**
   * One repository shared by all three use case providers below, so the use cases of one component
   * work on the same repository object.
   */
  private Provider<TicketsRepository> provideClientsTicketsRepositoryProvider;

  private Provider<GetMessagesUseCase> provideGetMessagesUseCaseProvider;

  private Provider<SendMessageUseCase> provideSendMessageUseCaseProvider;

  private Provider<ReadTicketUseCase> provideReadTicketUseCaseProvider;

  private Provider<Session> sessionProvider;

  /**
   * Top of the chain and cached, so repeated inject calls on one component hand out the same
   * presenter; for example, two injects give one presenter, while two components give two.
   */
  private Provider<TicketChatPresenter> provideMessagingPresenterProvider;

  /**
   * Kept for injectTicketChatActivity, which reads the session straight from it rather than
   * through sessionProvider.
   */
  private AppComponent appComponent;

  private DaggerMessagingComponent(Builder builder) {
    // A plain assert, checked only when the JVM runs with assertions enabled; build never passes
    // null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    // Providers must be built in dependency order, because each factory stores the provider it is
    // given at creation time; the Retrofit provider is assigned inline because it is needed only
    // as this factory's input.
    this.provideClientsTicketsRetrofitServiceProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideClientsTicketsRetrofitServiceFactory.create(
                builder.messagingModule,
                (this.ticketsRetrofitProvider =
                    new TicketsRetrofitProvider(builder.appComponent))));
    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(builder.appComponent);
    // Takes the cached service provider and the uncached converter provider; because the
    // repository itself is cached, the converter is fetched from the app component only once per
    // component.
    this.provideClientsTicketsRepositoryProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideClientsTicketsRepositoryFactory.create(
                builder.messagingModule,
                provideClientsTicketsRetrofitServiceProvider,
                responseBodyConverterProvider));
    // The three use case providers all read the same cached repository provider, so they must be
    // created only after that provider is assigned.
    this.provideGetMessagesUseCaseProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideGetMessagesUseCaseFactory.create(
                builder.messagingModule, provideClientsTicketsRepositoryProvider));
    this.provideSendMessageUseCaseProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideSendMessageUseCaseFactory.create(
                builder.messagingModule, provideClientsTicketsRepositoryProvider));
    this.provideReadTicketUseCaseProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideReadTicketUseCaseFactory.create(
                builder.messagingModule, provideClientsTicketsRepositoryProvider));
    // The session is fetched from the app component on each get, but the presenter that consumes
    // it is cached, so that presenter keeps the first session it received.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    // Built last because it needs all four providers above to be non-null when they are passed in.
    this.provideMessagingPresenterProvider =
        DoubleCheck.provider(
            MessagingModule_ProvideMessagingPresenterFactory.create(
                builder.messagingModule,
                provideGetMessagesUseCaseProvider,
                provideSendMessageUseCaseProvider,
                provideReadTicketUseCaseProvider,
                sessionProvider));
  }

  @Override
  public void inject(TicketChatActivity activity) {
    injectTicketChatActivity(activity);
  }

  /**
   * Sets the session field on the base activity members, then the presenter, then the activity's
   * own session field. Both session fields get whatever appComponent.session returns at that
   * moment, and a null return throws NullPointerException with the given message.
   */
  private TicketChatActivity injectTicketChatActivity(TicketChatActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first get builds the whole chain from the Retrofit service up to the presenter; later
    // calls return the cached presenter.
    TicketChatActivity_MembersInjector.injectPresenter(
        instance, provideMessagingPresenterProvider.get());
    TicketChatActivity_MembersInjector.injectSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MessagingModule messagingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a fresh MessagingModule, which holds no fields, while a
     * missing app component fails at once with IllegalStateException naming that class.
     */
    public MessagingComponent build() {
      if (messagingModule == null) {
        this.messagingModule = new MessagingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessagingComponent(this);
    }

    public Builder messagingModule(MessagingModule messagingModule) {
      // Rejects null right away with NullPointerException instead of deferring to build.
      this.messagingModule = Preconditions.checkNotNull(messagingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Like the two nested providers below, adapts one app component method to Provider with no
   * caching, turning a null result into NullPointerException.
   */
  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Retrofit exposed by the app component's ticketsRetrofit; the module asks for it
   * under the TicketsApi qualifier.
   */
  private static class TicketsRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    TicketsRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.ticketsRetrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
