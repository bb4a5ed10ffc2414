/*
 * Lets Dagger produce GetDriverOnlineStatus from DispatchActivityModule. get() fetches a
 * UsersRepository from its provider and routes it through the static provideGetDriverOnlineStatus.
 * There the module builds the use case and checkNotNull guards the result, and create wraps the
 * constructor.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.UsersRepository;

/**
 * Builds the online-status use case from the repository supplied on each get(); caching is left to
 * the caller.
 */
public final class DispatchActivityModule_ProvideGetDriverOnlineStatusFactory implements Factory<GetDriverOnlineStatus> {
  private final DispatchActivityModule module;

  /**
   * Read on every get(), not at construction, so the repository is resolved only when the use case
   * is built.
   */
  private final Provider<UsersRepository> repositoryProvider;

  public DispatchActivityModule_ProvideGetDriverOnlineStatusFactory(DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDriverOnlineStatus get() {
    // Nothing here keeps the result, so each call returns whatever the module method builds for
    // that call.
    return provideGetDriverOnlineStatus(module, repositoryProvider.get());
  }

  public static DispatchActivityModule_ProvideGetDriverOnlineStatusFactory create(DispatchActivityModule module, Provider<UsersRepository> repositoryProvider) {
    return new DispatchActivityModule_ProvideGetDriverOnlineStatusFactory(module, repositoryProvider);
  }

  /**
   * A null result from the module method raises NullPointerException instead of being injected.
   */
  public static GetDriverOnlineStatus provideGetDriverOnlineStatus(DispatchActivityModule instance, UsersRepository repository) {
    return Preconditions.checkNotNull(instance.provideGetDriverOnlineStatus(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
