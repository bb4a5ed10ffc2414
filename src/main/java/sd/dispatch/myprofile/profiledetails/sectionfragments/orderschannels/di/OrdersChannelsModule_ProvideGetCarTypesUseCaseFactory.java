/*
 * Supplies GetCarTypesUseCase. Each get reads a repository from its provider and passes it to the
 * module's method through a static helper that rejects null. Reading the repository provider
 * builds the repository, and in turn the Retrofit service, if the component has not yet cached
 * them.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;

public final class OrdersChannelsModule_ProvideGetCarTypesUseCaseFactory implements Factory<GetCarTypesUseCase> {
  private final OrdersChannelsModule module;

  private final Provider<CarTypesRepository> repositoryProvider;

  public OrdersChannelsModule_ProvideGetCarTypesUseCaseFactory(OrdersChannelsModule module,
      Provider<CarTypesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCarTypesUseCase get() {
    return provideGetCarTypesUseCase(module, repositoryProvider.get());
  }

  public static OrdersChannelsModule_ProvideGetCarTypesUseCaseFactory create(
      OrdersChannelsModule module, Provider<CarTypesRepository> repositoryProvider) {
    return new OrdersChannelsModule_ProvideGetCarTypesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Being static, this can call the module with values already in hand, with no provider needed; a
   * null result throws NullPointerException.
   */
  public static GetCarTypesUseCase provideGetCarTypesUseCase(OrdersChannelsModule instance,
      CarTypesRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetCarTypesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
