/*
 * Dagger factory for GetActiveDispatchesUseCase: each get pulls a repository from the given
 * provider and asks the module for a new use case built on it, rejecting a null result. No caching
 * happens here; the component wraps this factory in DoubleCheck for that.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;

@SuppressWarnings("all")
  public final class DispatchListFragmentModule_ProvideGetActiveDispatchesUseCaseFactory
      implements Factory<GetActiveDispatchesUseCase> {
    private final DispatchListFragmentModule module;

    private final Provider<DispatchRepository> dispatchRepositoryProvider;

    public DispatchListFragmentModule_ProvideGetActiveDispatchesUseCaseFactory(
        DispatchListFragmentModule module,
        Provider<DispatchRepository> dispatchRepositoryProvider) {
      this.module = module;
      this.dispatchRepositoryProvider = dispatchRepositoryProvider;
    }

    /**
     * Resolves the repository at call time, so with a cached repository provider every use case
     * shares one repository.
     */
    @Override
    public GetActiveDispatchesUseCase get() {
      return provideGetActiveDispatchesUseCase(
          module, dispatchRepositoryProvider.get());
    }

    /**
     * Stores the provider without calling it; nothing is resolved until get.
     */
    public static DispatchListFragmentModule_ProvideGetActiveDispatchesUseCaseFactory create(
        DispatchListFragmentModule module,
        Provider<DispatchRepository> dispatchRepositoryProvider) {
      return new DispatchListFragmentModule_ProvideGetActiveDispatchesUseCaseFactory(
          module, dispatchRepositoryProvider);
    }

    /**
     * Takes the repository directly, so it needs no Provider; a null from the module throws a
     * NullPointerException with the message shown.
     */
    public static GetActiveDispatchesUseCase provideGetActiveDispatchesUseCase(
        DispatchListFragmentModule instance, DispatchRepository dispatchRepository) {
      return Preconditions.checkNotNull(
          instance.provideGetActiveDispatchesUseCase(dispatchRepository),
          "Cannot return null from a non-@Nullable @Provides method");
    }
  }
