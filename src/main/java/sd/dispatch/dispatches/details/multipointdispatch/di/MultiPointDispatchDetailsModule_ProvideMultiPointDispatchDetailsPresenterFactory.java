/*
 * Assembles a MultiPointDispatchDetailsPresenter from the module and twelve providers: a Session,
 * a MessagingSocket and ten use cases. get() resolves all twelve providers in constructor order.
 * The static provideMultiPointDispatchDetailsPresenter then passes them in that same order to the
 * module and rejects a null presenter. Seven of the use-case types match what the other factories
 * in this package produce.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsPresenter;
import sd.dispatch.domain.dispatch.AcceptDispatchV2UseCase;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedPointUseCase;
import sd.dispatch.domain.dispatch.ClientNotShowUseCase;
import sd.dispatch.domain.dispatch.CompleteMultiPointDispatchUseCase;
import sd.dispatch.domain.dispatch.DropOffClientUseCase;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.PickedPointUseCase;
import sd.dispatch.domain.dispatch.PickupClientUseCase;
import sd.dispatch.domain.dispatch.StartMultiPointDispatchUseCase;

public final class MultiPointDispatchDetailsModule_ProvideMultiPointDispatchDetailsPresenterFactory
        implements Factory<MultiPointDispatchDetailsPresenter> {
  private final MultiPointDispatchDetailsModule module;

  /**
   * The Session provider is resolved first in get(), so it is the first dependency looked up on
   * every call.
   */
  private final Provider<Session> sessionProvider;

  /**
   * The use-case providers follow; each is typed to a single use case and each is read exactly
   * once per get().
   */
  private final Provider<AcceptDispatchV2UseCase> acceptDispatchV2UseCaseProvider;

  private final Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider;

  private final Provider<StartMultiPointDispatchUseCase> startMultiPointDispatchUseCaseProvider;

  private final Provider<ArrivedPointUseCase> arrivedPointUseCaseProvider;

  private final Provider<PickedPointUseCase> pickedPointUseCaseProvider;

  private final Provider<CompleteMultiPointDispatchUseCase>
      completeMultiPointDispatchUseCaseProvider;

  private final Provider<PickupClientUseCase> pickupClientUseCaseProvider;

  private final Provider<DropOffClientUseCase> dropOffClientUseCaseProvider;

  private final Provider<ClientNotShowUseCase> clientNotShowUseCaseProvider;

  /**
   * Supplies AddClientRemainderUseCase; the static method names the same value
   * addClientRemainderUseCase.
   */
  private final Provider<AddClientRemainderUseCase> clientRemainderUseCaseProvider;

  /**
   * The MessagingSocket is the last argument at every step: constructor, get(), create and the
   * module call.
   */
  private final Provider<MessagingSocket> messagingSocketProvider;

  /**
   * All thirteen arguments are stored without null checks. A null provider surfaces only as a
   * NullPointerException when get() reaches it, and a null module only when the static method
   * calls it.
   */
  public MultiPointDispatchDetailsModule_ProvideMultiPointDispatchDetailsPresenterFactory(
      MultiPointDispatchDetailsModule module,
      Provider<Session> sessionProvider,
      Provider<AcceptDispatchV2UseCase> acceptDispatchV2UseCaseProvider,
      Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
      Provider<StartMultiPointDispatchUseCase> startMultiPointDispatchUseCaseProvider,
      Provider<ArrivedPointUseCase> arrivedPointUseCaseProvider,
      Provider<PickedPointUseCase> pickedPointUseCaseProvider,
      Provider<CompleteMultiPointDispatchUseCase> completeMultiPointDispatchUseCaseProvider,
      Provider<PickupClientUseCase> pickupClientUseCaseProvider,
      Provider<DropOffClientUseCase> dropOffClientUseCaseProvider,
      Provider<ClientNotShowUseCase> clientNotShowUseCaseProvider,
      Provider<AddClientRemainderUseCase> clientRemainderUseCaseProvider,
      Provider<MessagingSocket> messagingSocketProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.acceptDispatchV2UseCaseProvider = acceptDispatchV2UseCaseProvider;
    this.getDispatchDetailsUseCaseProvider = getDispatchDetailsUseCaseProvider;
    this.startMultiPointDispatchUseCaseProvider = startMultiPointDispatchUseCaseProvider;
    this.arrivedPointUseCaseProvider = arrivedPointUseCaseProvider;
    this.pickedPointUseCaseProvider = pickedPointUseCaseProvider;
    this.completeMultiPointDispatchUseCaseProvider = completeMultiPointDispatchUseCaseProvider;
    this.pickupClientUseCaseProvider = pickupClientUseCaseProvider;
    this.dropOffClientUseCaseProvider = dropOffClientUseCaseProvider;
    this.clientNotShowUseCaseProvider = clientNotShowUseCaseProvider;
    this.clientRemainderUseCaseProvider = clientRemainderUseCaseProvider;
    this.messagingSocketProvider = messagingSocketProvider;
  }

  @Override
  public MultiPointDispatchDetailsPresenter get() {
    // Each provider is read once per call, left to right as written, before the module runs; if
    // one throws, the providers after it are not read and no presenter is built. Because nothing
    // is cached, two calls give two separate resolutions of all twelve dependencies, and whether
    // instances repeat is up to those providers and the module.
    return provideMultiPointDispatchDetailsPresenter(
        module,
        sessionProvider.get(),
        acceptDispatchV2UseCaseProvider.get(),
        getDispatchDetailsUseCaseProvider.get(),
        startMultiPointDispatchUseCaseProvider.get(),
        arrivedPointUseCaseProvider.get(),
        pickedPointUseCaseProvider.get(),
        completeMultiPointDispatchUseCaseProvider.get(),
        pickupClientUseCaseProvider.get(),
        dropOffClientUseCaseProvider.get(),
        clientNotShowUseCaseProvider.get(),
        clientRemainderUseCaseProvider.get(),
        messagingSocketProvider.get());
  }

  /**
   * Returns a new factory built from the same thirteen arguments, in the same order as the
   * constructor.
   */
  public static MultiPointDispatchDetailsModule_ProvideMultiPointDispatchDetailsPresenterFactory
      create(
          MultiPointDispatchDetailsModule module,
          Provider<Session> sessionProvider,
          Provider<AcceptDispatchV2UseCase> acceptDispatchV2UseCaseProvider,
          Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
          Provider<StartMultiPointDispatchUseCase> startMultiPointDispatchUseCaseProvider,
          Provider<ArrivedPointUseCase> arrivedPointUseCaseProvider,
          Provider<PickedPointUseCase> pickedPointUseCaseProvider,
          Provider<CompleteMultiPointDispatchUseCase> completeMultiPointDispatchUseCaseProvider,
          Provider<PickupClientUseCase> pickupClientUseCaseProvider,
          Provider<DropOffClientUseCase> dropOffClientUseCaseProvider,
          Provider<ClientNotShowUseCase> clientNotShowUseCaseProvider,
          Provider<AddClientRemainderUseCase> clientRemainderUseCaseProvider,
          Provider<MessagingSocket> messagingSocketProvider) {
    return new MultiPointDispatchDetailsModule_ProvideMultiPointDispatchDetailsPresenterFactory(
        module,
        sessionProvider,
        acceptDispatchV2UseCaseProvider,
        getDispatchDetailsUseCaseProvider,
        startMultiPointDispatchUseCaseProvider,
        arrivedPointUseCaseProvider,
        pickedPointUseCaseProvider,
        completeMultiPointDispatchUseCaseProvider,
        pickupClientUseCaseProvider,
        dropOffClientUseCaseProvider,
        clientNotShowUseCaseProvider,
        clientRemainderUseCaseProvider,
        messagingSocketProvider);
  }

  /**
   * Lets callers that already hold every dependency build the presenter directly; the module
   * receives the remaining twelve values unchanged and in this parameter order.
   */
  public static MultiPointDispatchDetailsPresenter provideMultiPointDispatchDetailsPresenter(
      MultiPointDispatchDetailsModule module,
      Session session,
      AcceptDispatchV2UseCase acceptDispatchV2UseCase,
      GetDispatchDetailsUseCase getDispatchDetailsUseCase,
      StartMultiPointDispatchUseCase startMultiPointDispatchUseCase,
      ArrivedPointUseCase arrivedPointUseCase,
      PickedPointUseCase pickedPointUseCase,
      CompleteMultiPointDispatchUseCase completeMultiPointDispatchUseCase,
      PickupClientUseCase pickupClientUseCase,
      DropOffClientUseCase dropOffClientUseCase,
      ClientNotShowUseCase clientNotShowUseCase,
      AddClientRemainderUseCase addClientRemainderUseCase,
      MessagingSocket socket) {
    // The module's result is checked before it is returned, so a null presenter throws
    // NullPointerException with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideMultiPointDispatchDetailsPresenter(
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
            addClientRemainderUseCase,
            socket),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
