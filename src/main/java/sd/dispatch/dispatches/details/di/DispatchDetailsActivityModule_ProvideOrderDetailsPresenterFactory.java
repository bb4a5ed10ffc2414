/*
 * Assembles a DispatchDetailsPresenter from eleven inputs by handing them to the module's
 * provideOrderDetailsPresenter. The inputs are the DispatchDetailsView, eight use cases, a
 * MessagingSocket and the Session. Each input has its own Provider field, and the constructor and
 * create take the providers in one fixed order. get resolves every provider and forwards the
 * results through the static provideOrderDetailsPresenter, which applies the null check. No
 * instance is kept, so each get builds the presenter anew from whatever the providers return at
 * that moment.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.dispatches.details.DispatchDetailsPresenter;
import sd.dispatch.dispatches.details.DispatchDetailsView;
import sd.dispatch.domain.chat.GetUnreadMessagesUseCase;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedDispatchUseCase;
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase;
import sd.dispatch.domain.dispatch.PickedupDispatchUseCase;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class DispatchDetailsActivityModule_ProvideOrderDetailsPresenterFactory implements Factory<DispatchDetailsPresenter> {
  /**
   * Module whose provideOrderDetailsPresenter builds the presenter; it is fixed at construction
   * and used by every get call.
   */
  private final DispatchDetailsActivityModule module;

  /**
   * Supplies the view that becomes the first argument to the module; it is resolved again on each
   * get.
   */
  private final Provider<DispatchDetailsView> viewProvider;

  private final Provider<ArrivedDispatchUseCase> arrivedDispatchUseCaseProvider;

  private final Provider<PickedupDispatchUseCase> pickedupDispatchUseCaseProvider;

  private final Provider<CompletedDispatchUseCase> completedDispatchUseCaseProvider;

  private final Provider<AddClientRemainderUseCase> addClientRemainderUseCaseProvider;

  private final Provider<GetOpenTripFareUseCase> getOpenTripFareUseCaseProvider;

  private final Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider;

  private final Provider<GetUnreadMessagesUseCase> getUnreadMessagesUseCaseProvider;

  private final Provider<RateClientUseCase> rateClientUseCaseProvider;

  /**
   * The socket and session providers are resolved last, after all eight use case providers, on
   * each get.
   */
  private final Provider<MessagingSocket> messagingSocketProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Only stores the module and the eleven providers; no provider is called here, so no dependency
   * is built until get runs.
   */
  public DispatchDetailsActivityModule_ProvideOrderDetailsPresenterFactory(
      DispatchDetailsActivityModule module,
      Provider<DispatchDetailsView> viewProvider,
      Provider<ArrivedDispatchUseCase> arrivedDispatchUseCaseProvider,
      Provider<PickedupDispatchUseCase> pickedupDispatchUseCaseProvider,
      Provider<CompletedDispatchUseCase> completedDispatchUseCaseProvider,
      Provider<AddClientRemainderUseCase> addClientRemainderUseCaseProvider,
      Provider<GetOpenTripFareUseCase> getOpenTripFareUseCaseProvider,
      Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
      Provider<GetUnreadMessagesUseCase> getUnreadMessagesUseCaseProvider,
      Provider<RateClientUseCase> rateClientUseCaseProvider,
      Provider<MessagingSocket> messagingSocketProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.arrivedDispatchUseCaseProvider = arrivedDispatchUseCaseProvider;
    this.pickedupDispatchUseCaseProvider = pickedupDispatchUseCaseProvider;
    this.completedDispatchUseCaseProvider = completedDispatchUseCaseProvider;
    this.addClientRemainderUseCaseProvider = addClientRemainderUseCaseProvider;
    this.getOpenTripFareUseCaseProvider = getOpenTripFareUseCaseProvider;
    this.getDispatchDetailsUseCaseProvider = getDispatchDetailsUseCaseProvider;
    this.getUnreadMessagesUseCaseProvider = getUnreadMessagesUseCaseProvider;
    this.rateClientUseCaseProvider = rateClientUseCaseProvider;
    this.messagingSocketProvider = messagingSocketProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DispatchDetailsPresenter get() {
    // Resolves the providers left to right in field order, view first and session last, and then
    // delegates. If a provider throws, the providers after it are not called and no presenter is
    // built.
    return provideOrderDetailsPresenter(module, viewProvider.get(), arrivedDispatchUseCaseProvider.get(), pickedupDispatchUseCaseProvider.get(), completedDispatchUseCaseProvider.get(), addClientRemainderUseCaseProvider.get(), getOpenTripFareUseCaseProvider.get(), getDispatchDetailsUseCaseProvider.get(), getUnreadMessagesUseCaseProvider.get(), rateClientUseCaseProvider.get(), messagingSocketProvider.get(), sessionProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and does nothing beyond
   * constructing the factory.
   */
  public static DispatchDetailsActivityModule_ProvideOrderDetailsPresenterFactory create(
      DispatchDetailsActivityModule module,
      Provider<DispatchDetailsView> viewProvider,
      Provider<ArrivedDispatchUseCase> arrivedDispatchUseCaseProvider,
      Provider<PickedupDispatchUseCase> pickedupDispatchUseCaseProvider,
      Provider<CompletedDispatchUseCase> completedDispatchUseCaseProvider,
      Provider<AddClientRemainderUseCase> addClientRemainderUseCaseProvider,
      Provider<GetOpenTripFareUseCase> getOpenTripFareUseCaseProvider,
      Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
      Provider<GetUnreadMessagesUseCase> getUnreadMessagesUseCaseProvider,
      Provider<RateClientUseCase> rateClientUseCaseProvider,
      Provider<MessagingSocket> messagingSocketProvider,
      Provider<Session> sessionProvider) {
    return new DispatchDetailsActivityModule_ProvideOrderDetailsPresenterFactory(module, viewProvider, arrivedDispatchUseCaseProvider, pickedupDispatchUseCaseProvider, completedDispatchUseCaseProvider, addClientRemainderUseCaseProvider, getOpenTripFareUseCaseProvider, getDispatchDetailsUseCaseProvider, getUnreadMessagesUseCaseProvider, rateClientUseCaseProvider, messagingSocketProvider, sessionProvider);
  }

  /**
   * Lets callers build the presenter without providers when all eleven inputs are already at hand;
   * each parameter goes to the module in the same position it arrives in.
   */
  public static DispatchDetailsPresenter provideOrderDetailsPresenter(
      DispatchDetailsActivityModule instance, DispatchDetailsView view, ArrivedDispatchUseCase aduc, PickedupDispatchUseCase pduc, CompletedDispatchUseCase cduc, AddClientRemainderUseCase acruc, GetOpenTripFareUseCase gotfuc, GetDispatchDetailsUseCase gdduc, GetUnreadMessagesUseCase gumuc, RateClientUseCase rcuc, MessagingSocket socket, Session session) {
    // A null presenter from the module triggers a NullPointerException with this message, so code
    // that injects the presenter never sees null.
    return Preconditions.checkNotNull(instance.provideOrderDetailsPresenter(view, aduc, pduc, cduc, acruc, gotfuc, gdduc, gumuc, rcuc, socket, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
