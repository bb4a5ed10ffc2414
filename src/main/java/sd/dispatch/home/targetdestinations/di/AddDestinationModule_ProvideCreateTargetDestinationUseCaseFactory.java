/*
 * Supplies a CreateTargetDestinationUseCase by taking a TargetDestinationsRepository from its
 * provider and handing it to AddDestinationModule.provideCreateTargetDestinationUseCase. Wiring
 * and work are split: create and the constructor only store the module and provider, and nothing
 * is resolved until get() runs.
 */
package sd.dispatch.home.targetdestinations.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;

public final class AddDestinationModule_ProvideCreateTargetDestinationUseCaseFactory
        implements Factory<CreateTargetDestinationUseCase> {
    private final AddDestinationModule module;
    private final Provider<TargetDestinationsRepository> repositoryProvider;

    public AddDestinationModule_ProvideCreateTargetDestinationUseCaseFactory(
            AddDestinationModule module,
            Provider<TargetDestinationsRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CreateTargetDestinationUseCase get() {
        // The repository is resolved lazily at each get(), not at construction, so building this
        // factory never touches the repository chain.
        return provideCreateTargetDestinationUseCase(module, repositoryProvider.get());
    }

    public static AddDestinationModule_ProvideCreateTargetDestinationUseCaseFactory create(
            AddDestinationModule module,
            Provider<TargetDestinationsRepository> repositoryProvider) {
        return new AddDestinationModule_ProvideCreateTargetDestinationUseCaseFactory(
                module,
                repositoryProvider);
    }

    public static CreateTargetDestinationUseCase provideCreateTargetDestinationUseCase(
            AddDestinationModule instance,
            TargetDestinationsRepository repository) {
        // checkNotNull rejects a null use case from the module with a NullPointerException bearing
        // this message.
        return Preconditions.checkNotNull(
                instance.provideCreateTargetDestinationUseCase(repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
