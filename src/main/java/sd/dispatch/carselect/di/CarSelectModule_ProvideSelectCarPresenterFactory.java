/*
 * Supplies SelectCarPresenter from CarSelectModule to Dagger. get() pulls a GetCarsUseCase and a
 * SelectCarUseCase from their providers and passes both to the static provideSelectCarPresenter.
 * That method calls the module and rejects a null presenter, and create builds the factory from
 * the same three inputs.
 */
package sd.dispatch.carselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.carselect.SelectCarPresenter;
import sd.dispatch.domain.carselect.GetCarsUseCase;
import sd.dispatch.domain.carselect.SelectCarUseCase;

/**
 * The name says welcome driver, but the binding returns SelectCarPresenter, the type the
 * activity's presenter field takes.
 */
public final class CarSelectModule_ProvideSelectCarPresenterFactory
    implements Factory<SelectCarPresenter> {
  /**
   * The module whose provideSelectCarPresenter builds the presenter; this class adds only provider
   * lookups and the null check.
   */
  private final CarSelectModule module;

  /**
   * Not read until get(), so the use case is created only when a presenter is actually requested.
   */
  private final Provider<GetCarsUseCase> getCarsUseCaseProvider;

  private final Provider<SelectCarUseCase> selectCarUseCaseProvider;

  public CarSelectModule_ProvideSelectCarPresenterFactory(
      CarSelectModule module,
      Provider<GetCarsUseCase> getCarsUseCaseProvider,
      Provider<SelectCarUseCase> selectCarUseCaseProvider) {
    this.module = module;
    this.getCarsUseCaseProvider = getCarsUseCaseProvider;
    this.selectCarUseCaseProvider = selectCarUseCaseProvider;
  }

  @Override
  public SelectCarPresenter get() {
    // Both use case providers are fetched on every call, and the component caches the presenter
    // that results.
    return provideSelectCarPresenter(
        module, getCarsUseCaseProvider.get(), selectCarUseCaseProvider.get());
  }

  public static CarSelectModule_ProvideSelectCarPresenterFactory create(
      CarSelectModule module,
      Provider<GetCarsUseCase> getCarsUseCaseProvider,
      Provider<SelectCarUseCase> selectCarUseCaseProvider) {
    return new CarSelectModule_ProvideSelectCarPresenterFactory(
        module, getCarsUseCaseProvider, selectCarUseCaseProvider);
  }

  /**
   * Static so a caller already holding the module and both use cases can build the presenter
   * without a factory object; get() routes through it, so both paths share one null check.
   */
  public static SelectCarPresenter provideSelectCarPresenter(
      CarSelectModule instance,
      GetCarsUseCase getCarsUseCase,
      SelectCarUseCase selectCarUseCase) {
    // The module must return a non-null presenter, or this throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideSelectCarPresenter(getCarsUseCase, selectCarUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
