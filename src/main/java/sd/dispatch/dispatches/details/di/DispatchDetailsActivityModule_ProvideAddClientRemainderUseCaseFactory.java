/*
 * Lets the component obtain an AddClientRemainderUseCase from DispatchDetailsActivityModule.
 * create stores the module and a repository provider, and each get pulls a repository and passes
 * it to the module method. The component wraps this factory in DoubleCheck, so its get runs at
 * most once per component.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class DispatchDetailsActivityModule_ProvideAddClientRemainderUseCaseFactory implements Factory<AddClientRemainderUseCase> {
  private final DispatchDetailsActivityModule module;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchDetailsActivityModule_ProvideAddClientRemainderUseCaseFactory(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.module = module;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public AddClientRemainderUseCase get() {
    // Resolving the repository here, not in create, delays building it until the use case is first
    // requested.
    return provideAddClientRemainderUseCase(module, dispatchRepositoryProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideAddClientRemainderUseCaseFactory create(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchDetailsActivityModule_ProvideAddClientRemainderUseCaseFactory(module, dispatchRepositoryProvider);
  }

  public static AddClientRemainderUseCase provideAddClientRemainderUseCase(DispatchDetailsActivityModule instance, DispatchRepository dispatchRepository) {
    // If the module method returns null, this throws NullPointerException with the message instead
    // of letting null enter the graph.
    return Preconditions.checkNotNull(instance.provideAddClientRemainderUseCase(dispatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
