/*
 * Provides RemovePendingDispatchFromDbByIdUseCase by asking
 * LiveOrderActivityModule.removePendingDispatchFromDbByIdUseCase for one. It is built around a
 * PendingDispatchLocalRepository fetched from its provider on each get(). The static helper shares
 * the module method's name, so renaming one means renaming the other.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase;

public final class LiveOrderActivityModule_RemovePendingDispatchFromDbByIdUseCaseFactory
    implements Factory<RemovePendingDispatchFromDbByIdUseCase> {
  private final LiveOrderActivityModule module;

  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public LiveOrderActivityModule_RemovePendingDispatchFromDbByIdUseCaseFactory(
      LiveOrderActivityModule module, 
      Provider<PendingDispatchLocalRepository> repositoryProvider) {  
    this.module = module;  
    this.repositoryProvider = repositoryProvider;
  }

  @Override  
  public RemovePendingDispatchFromDbByIdUseCase get() {  
    // A fresh repository lookup happens on every call, and this factory reuses nothing from an
    // earlier get().
    return removePendingDispatchFromDbByIdUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_RemovePendingDispatchFromDbByIdUseCaseFactory create(
      LiveOrderActivityModule module, 
      Provider<PendingDispatchLocalRepository> repositoryProvider) {  
    return new LiveOrderActivityModule_RemovePendingDispatchFromDbByIdUseCaseFactory(
            module, repositoryProvider);
  }

  public static RemovePendingDispatchFromDbByIdUseCase removePendingDispatchFromDbByIdUseCase(
      LiveOrderActivityModule instance, PendingDispatchLocalRepository repository) {
      
    return Preconditions.checkNotNull(
        instance.removePendingDispatchFromDbByIdUseCase(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
