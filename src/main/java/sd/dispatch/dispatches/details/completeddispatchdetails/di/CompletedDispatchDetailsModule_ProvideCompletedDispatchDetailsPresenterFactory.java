/*
 * Supplies a DispatchDetailsPresenter by passing a RateClientUseCase into the module's
 * provideCompletedDispatchDetailsPresenter method, taking the use case from its provider on each
 * get. The static create and provide methods let a component build the factory or call the module
 * directly. The result is checked, so a null presenter fails at once instead of reaching the
 * activity.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.dispatches.details.completeddispatchdetails.DispatchDetailsPresenter;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class CompletedDispatchDetailsModule_ProvideCompletedDispatchDetailsPresenterFactory
    implements Factory<DispatchDetailsPresenter> {
  private final CompletedDispatchDetailsModule module;

  private final Provider<RateClientUseCase> rateClientUseCaseProvider;

  public CompletedDispatchDetailsModule_ProvideCompletedDispatchDetailsPresenterFactory(
      CompletedDispatchDetailsModule module,
      Provider<RateClientUseCase> rateClientUseCaseProvider) {
    this.module = module;
    this.rateClientUseCaseProvider = rateClientUseCaseProvider;
  }

  @Override
  public DispatchDetailsPresenter get() {
    return provideCompletedDispatchDetailsPresenter(module, rateClientUseCaseProvider.get());
  }

  public static CompletedDispatchDetailsModule_ProvideCompletedDispatchDetailsPresenterFactory create(
      CompletedDispatchDetailsModule module,
      Provider<RateClientUseCase> rateClientUseCaseProvider) {
    return new CompletedDispatchDetailsModule_ProvideCompletedDispatchDetailsPresenterFactory(module, rateClientUseCaseProvider);
  }

  public static DispatchDetailsPresenter provideCompletedDispatchDetailsPresenter(
      CompletedDispatchDetailsModule instance, RateClientUseCase rateClientUseCase) {
    // A null return from the module raises a NullPointerException with this message, so the
    // module's method must always return a presenter.
    return Preconditions.checkNotNull(instance.provideCompletedDispatchDetailsPresenter(rateClientUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
