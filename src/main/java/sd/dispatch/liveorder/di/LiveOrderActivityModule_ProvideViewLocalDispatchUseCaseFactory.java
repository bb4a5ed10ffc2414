/*
 * Supplies ViewLocalDispatchUseCase by handing a PendingDispatchLocalRepository from its provider
 * to LiveOrderActivityModule.provideViewLocalDispatchUseCase. Construction only records the two
 * references. The repository is obtained and the module called each time get() runs.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.ViewLocalDispatchUseCase;

public final class LiveOrderActivityModule_ProvideViewLocalDispatchUseCaseFactory
    implements Factory<ViewLocalDispatchUseCase> {
  private final LiveOrderActivityModule module;

  private final Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider;

  public LiveOrderActivityModule_ProvideViewLocalDispatchUseCaseFactory(
          LiveOrderActivityModule module, 
          Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider) {
    this.module = module;
      
    this.pendingDispatchLocalRepositoryProvider = pendingDispatchLocalRepositoryProvider;
  }

  @Override  
  public ViewLocalDispatchUseCase get() {  
    // Delegates to the static method below, so the null check sits in one place for both the
    // instance path and the static path.
    return provideViewLocalDispatchUseCase(module, pendingDispatchLocalRepositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideViewLocalDispatchUseCaseFactory create(
      LiveOrderActivityModule module, 
      Provider<PendingDispatchLocalRepository> pendingDispatchLocalRepositoryProvider) {
      
    return new LiveOrderActivityModule_ProvideViewLocalDispatchUseCaseFactory(
            module, pendingDispatchLocalRepositoryProvider);
  }

  public static ViewLocalDispatchUseCase provideViewLocalDispatchUseCase(
          LiveOrderActivityModule instance, PendingDispatchLocalRepository repository) {
    return Preconditions.checkNotNull(
            instance.provideViewLocalDispatchUseCase(repository), 
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
