/*
 * Declares how the ticket list's dependencies are made, from a Retrofit service up to the
 * presenter. Each method takes its inputs from other bindings, so the methods chain: Retrofit to
 * service, service and error converter to repository, repository to the active and closed use
 * cases, and both use cases to the presenter.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.application.di.TicketsApi;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsApiImpl;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.GetActiveTicketsUseCase;
import sd.dispatch.domain.tickets.GetClosedTicketsUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.ticketslist.TicketsListPresenter;

@Module
public class TicketsListModule {

  @PerActivity
  @Provides
  public TicketsRetrofitService provideTicketsRetrofitService(@TicketsApi Retrofit retrofit) {
    return retrofit.create(TicketsRetrofitService.class);
  }

  @PerActivity
  @Provides
  public TicketsRepository provideTicketsRepository(TicketsRetrofitService service,
                                                     Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    return new TicketsApiImpl(service, errorResponseConverter);
  }

  @PerActivity
  @Provides
  public GetActiveTicketsUseCase provideGetActiveTicketsUseCase(TicketsRepository repository) {
    return new GetActiveTicketsUseCase(repository);
  }

  @PerActivity
  @Provides
  public GetClosedTicketsUseCase provideGetClosedTicketsUseCase(TicketsRepository repository) {
    return new GetClosedTicketsUseCase(repository);
  }

  @PerActivity
  @Provides
  public TicketsListPresenter provideTicketsListPresenter(GetActiveTicketsUseCase gatuc,
                                                          GetClosedTicketsUseCase getClosedTicketsUseCase) {
    return new TicketsListPresenter(gatuc, getClosedTicketsUseCase);
  }
}
