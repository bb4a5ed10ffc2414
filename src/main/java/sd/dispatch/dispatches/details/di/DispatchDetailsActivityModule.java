/*
 * Supplies the bindings the dispatch details component cannot create by itself: the activity
 * acting as the view, Retrofit services for dispatch and chat, repositories over them, several use
 * cases and the presenter. Dagger fills each method's parameters from AppComponent or from other
 * methods here. The repository methods therefore feed the use case methods, and all of them feed
 * provideOrderDetailsPresenter. Every method carries @PerActivity, so within one component each
 * binding is created once and then reused.
 */
package sd.dispatch.dispatches.details.di;

import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.LemonChatApi;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.data.chat.ChatApiImpl;
import sd.dispatch.data.chat.ChatRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchApiImpl;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
import sd.dispatch.dispatches.details.DispatchDetailsPresenter;
import sd.dispatch.dispatches.details.DispatchDetailsView;
import sd.dispatch.domain.chat.GetUnreadMessagesUseCase;
import sd.dispatch.domain.chat.MessagesRepository;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedDispatchUseCase;
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase;
import sd.dispatch.domain.dispatch.PickedupDispatchUseCase;
import sd.dispatch.domain.dispatch.RateClientUseCase;

/**
 * The Activity Module for the Order details activity.
 */
@dagger.Module
public class DispatchDetailsActivityModule {

    /**
     * The only state; set in the constructor and returned by both activity bindings.
     */
    private DispatchDetailsActivity mActivity;

    public DispatchDetailsActivityModule(DispatchDetailsActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns the activity itself as the view, so the presenter calls back into the object it is
     * injected into, provided the module was built with that activity.
     */
    @PerActivity
    @Provides
    public DispatchDetailsView provideOrdersDetailsView() {
        return mActivity;
    }

    @PerActivity
    @Provides
    public DispatchDetailsActivity provideOrderDetailsActivity() {
        return mActivity;
    }

    /**
     * Takes the unqualified Retrofit from AppComponent; Retrofit.create builds an object
     * implementing the service interface.
     */
    @PerActivity
    @Provides
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit) {
        return retrofit.create(DispatchRetrofitService.class);
    }

    @PerActivity
    @Provides
    public ChatRetrofitService provideChatRetrofitService(@LemonChatApi Retrofit retrofit) {
        return retrofit.create(ChatRetrofitService.class);
    }

    /**
     * Pairs the service with the converter that turns error response bodies into ApiErrorResponse;
     * the same converter binding also goes to the messages repository.
     */
    @PerActivity
    @Provides
    public DispatchRepository provideOrdersRepository(DispatchRetrofitService dispatchRetrofitService, Converter<ResponseBody, ApiErrorResponse> converter) {
        return new DispatchApiImpl(dispatchRetrofitService, converter);
    }

    @PerActivity
    @Provides
    public MessagesRepository provideMessagesRepository(ChatRetrofitService chatRetrofitService, Converter<ResponseBody, ApiErrorResponse> converter) {
        return new ChatApiImpl(chatRetrofitService, converter);
    }

    /**
     * The four dispatch use cases provided in this module all receive the single cached
     * DispatchRepository.
     */
    @PerActivity
    @Provides
    public AddClientRemainderUseCase provideAddClientRemainderUseCase(DispatchRepository dispatchRepository) {
        return new AddClientRemainderUseCase(dispatchRepository);
    }

    @PerActivity
    @Provides
    public GetOpenTripFareUseCase provideGetOpenTripFareUseCase(DispatchRepository dispatchRepository) {
        return new GetOpenTripFareUseCase(dispatchRepository);
    }

    @PerActivity
    @Provides
    public GetDispatchDetailsUseCase provideGetDispatchDetailsUseCase(DispatchRepository dispatchRepository) {
        return new GetDispatchDetailsUseCase(dispatchRepository);
    }

    /**
     * Reads from the chat repository rather than the dispatch one.
     */
    @PerActivity
    @Provides
    public GetUnreadMessagesUseCase provideGetUnreadMessagesUseCase(MessagesRepository messagesRepository) {
        return new GetUnreadMessagesUseCase(messagesRepository);
    }

    @PerActivity
    @Provides
    public RateClientUseCase rateClientUseCase(DispatchRepository dispatchRepository) {
        return new RateClientUseCase(dispatchRepository);
    }

    /**
     * The arrived, picked-up and completed use cases have no method here; Dagger builds them
     * through their own factories from the dispatch repository.
     */
    @PerActivity
    @Provides
    public DispatchDetailsPresenter provideOrderDetailsPresenter(DispatchDetailsView dispatchDetailsView, ArrivedDispatchUseCase arrivedDispatchUseCase,
                                                                 PickedupDispatchUseCase pickedupDispatchUseCase, CompletedDispatchUseCase completedDispatchUseCase,
                                                                 AddClientRemainderUseCase addClientRemainderUseCase, GetOpenTripFareUseCase getOpenTripFareUseCase,
                                                                 GetDispatchDetailsUseCase getDispatchDetailsUseCase, GetUnreadMessagesUseCase getUnreadMessagesUseCase,
                                                                 RateClientUseCase rateClientUseCase, MessagingSocket messagingSocket, Session session) {
        return new DispatchDetailsPresenter(dispatchDetailsView, arrivedDispatchUseCase, pickedupDispatchUseCase,
                completedDispatchUseCase, addClientRemainderUseCase, getOpenTripFareUseCase, getDispatchDetailsUseCase,
                getUnreadMessagesUseCase, rateClientUseCase, messagingSocket, session);
    }

}
