/*
 * Builds a PostDispatchLocationsUseCase from a DispatchLocationRepository. get() resolves the
 * repository from its provider and lets the module create the use case, which must not be null.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationRepository;
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase;

public final class LocationSyncServiceModule_ProvidePostDispatchLocationsUseCaseFactory implements Factory<PostDispatchLocationsUseCase> {
    private final LocationSyncServiceModule module;

    /**
     * Repository of the type produced by the ProvideDispatchLocationRepository factory, which is
     * built on the Retrofit service, not the offline Realm repository.
     */
    private final Provider<DispatchLocationRepository> repositoryProvider;

    public LocationSyncServiceModule_ProvidePostDispatchLocationsUseCaseFactory(LocationSyncServiceModule module, Provider<DispatchLocationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PostDispatchLocationsUseCase get() {
        // The repository is resolved anew on each call, so whether use cases share one depends on
        // that provider's binding.
        return providePostDispatchLocationsUseCase(module, repositoryProvider.get());
    }

    public static LocationSyncServiceModule_ProvidePostDispatchLocationsUseCaseFactory create(LocationSyncServiceModule module, Provider<DispatchLocationRepository> repositoryProvider) {
        return new LocationSyncServiceModule_ProvidePostDispatchLocationsUseCaseFactory(module, repositoryProvider);
    }

    public static PostDispatchLocationsUseCase providePostDispatchLocationsUseCase(LocationSyncServiceModule instance, DispatchLocationRepository repository) {
        // A null use case from the module triggers NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePostDispatchLocationsUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
