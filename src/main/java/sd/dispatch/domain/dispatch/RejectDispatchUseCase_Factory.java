/*
 * Dagger factory for RejectDispatchUseCase. Each get call fetches a repository from the provider
 * and constructs a fresh use case with it.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectDispatchUseCase_Factory implements Factory<RejectDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public RejectDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RejectDispatchUseCase get() {
    return new RejectDispatchUseCase(repositoryProvider.get());
  }

  public static RejectDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new RejectDispatchUseCase_Factory(repositoryProvider);
  }

  /**
   * Serves callers that already have a repository, creating the use case without the provider.
   */
  public static RejectDispatchUseCase newInstance(DispatchRepository repository) {
    return new RejectDispatchUseCase(repository);
  }
}
