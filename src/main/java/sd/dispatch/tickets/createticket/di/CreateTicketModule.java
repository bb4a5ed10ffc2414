/*
 * Wires two parallel ticket data chains for the create-ticket screen. Categories use an
 * unqualified Retrofit, a service and a repository tagged for categories, and
 * GetTicketsCategoriesUseCase; ticket creation uses the @TicketsApi Retrofit, the untagged service
 * and repository, and CreateTicketUseCase. Both chains share the error converter, and the
 * presenter takes one use case from each. Every binding is @PerActivity, so one component instance
 * hands out a single object per binding.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.Provides;

import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.application.di.TicketsApi;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsApiImpl;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase;
import sd.dispatch.domain.tickets.TicketsRepository;
import sd.dispatch.tickets.createticket.CreateTicketPresenter;

@dagger.Module
public class CreateTicketModule {

    @Provides
    @PerActivity
    @Named("for_categories")
    public TicketsRetrofitService provideTicketsRetrofitServiceForCategories(Retrofit retrofit) {
        return retrofit.create(TicketsRetrofitService.class);
    }

    @Provides
    @PerActivity
    public TicketsRetrofitService provideTicketsRetrofitService(@TicketsApi Retrofit retrofit) {
        return retrofit.create(TicketsRetrofitService.class);
    }


    @Provides
    @PerActivity
    public GetTicketsCategoriesUseCase provideGetTicketsCategoriesUseCase(@Named("categories") TicketsRepository
                                                                                  repository) {
        return new GetTicketsCategoriesUseCase(repository);
    }

    @Provides
    @PerActivity
    @Named("categories")
    public TicketsRepository provideTicketsRepositoryForCategories(@Named("for_categories") TicketsRetrofitService ticketsRetrofitService,
                                                           Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        return new TicketsApiImpl(ticketsRetrofitService, errorResponseConverter);
    }

    /**
     * Being unqualified, this is the repository that any plain TicketsRepository request receives,
     * including CreateTicketUseCase.
     */
    @Provides
    @PerActivity
    public TicketsRepository provideTicketsRepository(TicketsRetrofitService ticketsRetrofitService,
                                                           Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        return new TicketsApiImpl(ticketsRetrofitService, errorResponseConverter);
    }

    @Provides
    @PerActivity
    public CreateTicketUseCase provideCreateTicketUseCase(TicketsRepository repository) {
        return new CreateTicketUseCase(repository);
    }

    @Provides
    @PerActivity
    public CreateTicketPresenter provideCreateTicketPresenter(GetTicketsCategoriesUseCase getTicketsCategoriesUseCase, CreateTicketUseCase createTicketUseCase) {
        return new CreateTicketPresenter(getTicketsCategoriesUseCase, createTicketUseCase);
    }
}
