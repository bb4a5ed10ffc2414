/*
 * Supplies OrdersChannelsPresenter at the end of the chain. get asks its provider for the use
 * case, which in the component pulls the repository, service and Retrofit in turn, then passes
 * that use case to the module through a static helper that rejects null. The factory caches
 * nothing; the component's DoubleCheck wrapper keeps one presenter, which every injected fragment
 * receives.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsPresenter;

public final class OrdersChannelsModule_ProvideOrdersChannelsPresenterFactory implements Factory<OrdersChannelsPresenter> {
  private final OrdersChannelsModule module;

  private final Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider;

  public OrdersChannelsModule_ProvideOrdersChannelsPresenterFactory(OrdersChannelsModule module,
      Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider) {
    this.module = module;
    this.getCarTypesUseCaseProvider = getCarTypesUseCaseProvider;
  }

  @Override
  public OrdersChannelsPresenter get() {
    // In the component this runs at most once, the first time a fragment is injected.
    return provideOrdersChannelsPresenter(module, getCarTypesUseCaseProvider.get());
  }

  public static OrdersChannelsModule_ProvideOrdersChannelsPresenterFactory create(
      OrdersChannelsModule module, Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider) {
    return new OrdersChannelsModule_ProvideOrdersChannelsPresenterFactory(module, getCarTypesUseCaseProvider);
  }

  public static OrdersChannelsPresenter provideOrdersChannelsPresenter(OrdersChannelsModule instance,
      GetCarTypesUseCase gctuc) {
    return Preconditions.checkNotNull(instance.provideOrdersChannelsPresenter(gctuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
