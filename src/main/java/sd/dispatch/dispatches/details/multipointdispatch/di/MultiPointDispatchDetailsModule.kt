/*
 * Supplies the object graph for the multi-point dispatch details screen. A Retrofit-generated
 * DispatchRetrofitService feeds a DispatchApiImpl repository, and every use case provider receives
 * that repository. The presenter provider then gathers ten use cases along with Session and
 * MessagingSocket. Every binding is @PerActivity, so within one component instance all use cases
 * share the same repository and service object. Retrofit, the error-body converter, Session and
 * MessagingSocket are not provided here, so they must come from AppComponent.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.Session
import sd.dispatch.application.di.PerActivity
import sd.dispatch.chat.MessagingSocket
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.dispatch.DispatchApiImpl
import sd.dispatch.data.dispatch.DispatchRetrofitService
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsPresenter
import sd.dispatch.domain.dispatch.AcceptDispatchV2UseCase
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase
import sd.dispatch.domain.dispatch.ArrivedPointUseCase
import sd.dispatch.domain.dispatch.ClientNotShowUseCase
import sd.dispatch.domain.dispatch.CompleteMultiPointDispatchUseCase
import sd.dispatch.domain.dispatch.DispatchRepository
import sd.dispatch.domain.dispatch.DropOffClientUseCase
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase
import sd.dispatch.domain.dispatch.PickedPointUseCase
import sd.dispatch.domain.dispatch.PickupClientUseCase
import sd.dispatch.domain.dispatch.StartMultiPointDispatchUseCase

@Module
class MultiPointDispatchDetailsModule {

    /**
     * Retrofit generates the interface implementation at runtime. The scope keeps one instance per
     * component rather than creating one for each request of the type.
     */
    @PerActivity
    @Provides
    fun provideDispatchRetrofitService(retrofit: Retrofit): DispatchRetrofitService =
        retrofit.create(DispatchRetrofitService::class.java)

    /**
     * The converter maps a ResponseBody to ApiErrorResponse and is handed to DispatchApiImpl
     * together with the service.
     */
    @PerActivity
    @Provides
    fun provideDispatchRepository(service: DispatchRetrofitService, converter: Converter<ResponseBody, ApiErrorResponse>): DispatchRepository =
        DispatchApiImpl(service, converter)

    /**
     * Dagger matches providers by return type, so this method name does not have to match the use
     * case it builds.
     */
    @PerActivity
    @Provides
    fun provideStartPointDispatchUseCase(repository: DispatchRepository) = StartMultiPointDispatchUseCase(repository)

    @PerActivity
    @Provides
    fun providePickedPointUseCase(repository: DispatchRepository) = PickedPointUseCase(repository)

    @PerActivity
    @Provides
    fun provideArrivedPointUseCase(repository: DispatchRepository) = ArrivedPointUseCase(repository)

    @PerActivity
    @Provides
    fun provideCompleteMultiPointDispatchUseCase(repository: DispatchRepository) = CompleteMultiPointDispatchUseCase(repository)

    @PerActivity
    @Provides
    fun providePickupClientUseCase(repository: DispatchRepository) = PickupClientUseCase(repository)

    @PerActivity
    @Provides
    fun provideDropOffClientUseCase(repository: DispatchRepository) = DropOffClientUseCase(repository)

    @PerActivity
    @Provides
    fun provideClientNotShowUseCase(repository: DispatchRepository) = ClientNotShowUseCase(repository)

    @PerActivity
    @Provides
    fun provideAcceptDispatchV2UseCase(repository: DispatchRepository) = AcceptDispatchV2UseCase(repository)

    @PerActivity
    @Provides
    fun provideGetDispatchDetailsUseCase(repository: DispatchRepository) = GetDispatchDetailsUseCase(repository)

    @PerActivity
    @Provides
    fun provideAddClientRemainderUseCase(repository: DispatchRepository) = AddClientRemainderUseCase(repository)

    /**
     * Arguments are passed to the presenter constructor by position. Each use case has a distinct
     * type, so an out-of-order argument fails to compile instead of wiring the wrong object.
     */
    @PerActivity
    @Provides
    fun provideMultiPointDispatchDetailsPresenter(
        session: Session,
        acceptDispatchV2UseCase: AcceptDispatchV2UseCase,
        getDispatchDetailsUseCase: GetDispatchDetailsUseCase,
        startMultiPointDispatchUseCase: StartMultiPointDispatchUseCase,
        arrivedPointUseCase: ArrivedPointUseCase,
        pickedPointUseCase: PickedPointUseCase,
        completeMultiPointDispatchUseCase: CompleteMultiPointDispatchUseCase,
        pickupClientUseCase: PickupClientUseCase,
        dropOffClientUseCase: DropOffClientUseCase,
        clientNotShowUseCase: ClientNotShowUseCase,
        clientRemainderUseCase: AddClientRemainderUseCase,
        messagingSocket: MessagingSocket
    ) = MultiPointDispatchDetailsPresenter(
        session,
        acceptDispatchV2UseCase,
        getDispatchDetailsUseCase,
        startMultiPointDispatchUseCase,
        arrivedPointUseCase,
        pickedPointUseCase,
        completeMultiPointDispatchUseCase,
        pickupClientUseCase,
        dropOffClientUseCase,
        clientNotShowUseCase,
        clientRemainderUseCase,
        messagingSocket
    )
}
