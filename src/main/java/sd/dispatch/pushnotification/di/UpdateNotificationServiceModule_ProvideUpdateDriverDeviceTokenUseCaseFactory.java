/*
 * Dagger factory for the device-token use case. Each get() pulls a UsersRepository from its
 * provider and passes it, with the module, to the static provide method. That method calls the
 * module and throws a NullPointerException with a fixed message if the module returns null.
 * create() and the public constructor do the same thing, and the static method serves callers that
 * already hold a repository.
 */
package sd.dispatch.pushnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class UpdateNotificationServiceModule_ProvideUpdateDriverDeviceTokenUseCaseFactory
    implements Factory<UpdateDriverDeviceTokenUseCase> {
  private final UpdateNotificationServiceModule module;

  private final Provider<UsersRepository> usersRepositoryProvider;

  public UpdateNotificationServiceModule_ProvideUpdateDriverDeviceTokenUseCaseFactory(
      UpdateNotificationServiceModule module, Provider<UsersRepository> usersRepositoryProvider) {
    this.module = module;
    this.usersRepositoryProvider = usersRepositoryProvider;
  }

  @Override
  public UpdateDriverDeviceTokenUseCase get() {
    // Each call builds a new use case, because this class keeps no instance of its own.
    return provideUpdateDriverDeviceTokenUseCase(module, usersRepositoryProvider.get());
  }

  public static UpdateNotificationServiceModule_ProvideUpdateDriverDeviceTokenUseCaseFactory create(
      UpdateNotificationServiceModule module, Provider<UsersRepository> usersRepositoryProvider) {
    return new UpdateNotificationServiceModule_ProvideUpdateDriverDeviceTokenUseCaseFactory(
        module, usersRepositoryProvider);
  }

  public static UpdateDriverDeviceTokenUseCase provideUpdateDriverDeviceTokenUseCase(
      UpdateNotificationServiceModule module, UsersRepository usersRepository) {
    return Preconditions.checkNotNull(
        module.provideUpdateDriverDeviceTokenUseCase(usersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
