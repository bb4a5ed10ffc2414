/*
 * Produces an OTPUseCase by passing a UsersRepository to
 * RegistrationFragmentModule.provideOTPUseCase. The instance get resolves the repository from its
 * provider and delegates to the static provideOTPUseCase, which the component also wraps in
 * DoubleCheck for caching.
 */
package sd.dispatch.onboarding.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class RegistrationFragmentModule_ProvideOTPUseCaseFactory implements Factory<OTPUseCase> {

    private final RegistrationFragmentModule module;

    private final Provider<UsersRepository> repositoryProvider;

    public RegistrationFragmentModule_ProvideOTPUseCaseFactory(RegistrationFragmentModule module,
                                                               Provider<UsersRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OTPUseCase get() {
        // This factory does not cache: each call resolves the repository and invokes the module
        // again. Reuse comes only from an outer DoubleCheck.
        return provideOTPUseCase(module, repositoryProvider.get());
    }

    public static RegistrationFragmentModule_ProvideOTPUseCaseFactory create(
            RegistrationFragmentModule module, Provider<UsersRepository> repositoryProvider) {
        return new RegistrationFragmentModule_ProvideOTPUseCaseFactory(module, repositoryProvider);
    }

    public static OTPUseCase provideOTPUseCase(RegistrationFragmentModule instance, UsersRepository repository) {
        // A null from the module method becomes a NullPointerException here, so callers never
        // receive a null use case.
        return Preconditions.checkNotNull(
                instance.provideOTPUseCase(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
