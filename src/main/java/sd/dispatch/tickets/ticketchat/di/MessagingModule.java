/*
 * Supplies the ticket chat objects, each built from the one below it. Retrofit yields the tickets
 * service, the service plus an error converter yield the repository, the repository yields each
 * use case, and the use cases plus the session yield the presenter. Every method is PerActivity,
 * so within one component each object is built once and shared.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.application.di.TicketsApi;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsApiImpl;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.GetMessagesUseCase;
import sd.dispatch.domain.tickets.ReadTicketUseCase;
import sd.dispatch.domain.tickets.SendMessageUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.ticketchat.TicketChatPresenter;

@Module
public class MessagingModule {

  @Provides
  @PerActivity
  public TicketsRetrofitService provideClientsTicketsRetrofitService(@TicketsApi Retrofit retrofit) {
    return retrofit.create(TicketsRetrofitService.class);
  }

  @Provides
  @PerActivity
  public TicketsRepository provideClientsTicketsRepository(TicketsRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    // The converter, which turns response bodies into ApiErrorResponse, is handed to
    // TicketsApiImpl alongside the service.
    return new TicketsApiImpl(service, errorConverter);
  }

  @Provides
  @PerActivity
  public SendMessageUseCase provideSendMessageUseCase(TicketsRepository tr) {
    return new SendMessageUseCase(tr);
  }

  @Provides
  @PerActivity
  public GetMessagesUseCase provideGetMessagesUseCase(TicketsRepository tr) {
    return new GetMessagesUseCase(tr);
  }

  @Provides
  @PerActivity
  public ReadTicketUseCase provideReadTicketUseCase(TicketsRepository tr) {
    return new ReadTicketUseCase(tr);
  }

  @Provides
  @PerActivity
  public TicketChatPresenter provideMessagingPresenter(GetMessagesUseCase gmuc,
      SendMessageUseCase smuc, ReadTicketUseCase rtuc,
      Session session) {
    return new TicketChatPresenter(gmuc, smuc, rtuc, session);
  }

}
