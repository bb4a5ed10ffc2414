/*
 * Builds a GetLocationsFromDbByDispatchIdUseCase for the Dagger graph. get() takes the offline
 * location repository from its provider and lets the module wrap it, and the static helper turns a
 * null result into an immediate failure.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;

public final class LocationSyncServiceModule_ProvideGetLocationsFromDbByDispatchIdUseCaseFactory implements Factory<GetLocationsFromDbByDispatchIdUseCase> {
    private final LocationSyncServiceModule module;

    /**
     * Supplies the same offline repository type that the delete use case factory consumes, so
     * reads and deletes by dispatch id can share one store if the binding allows it.
     */
    private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

    public LocationSyncServiceModule_ProvideGetLocationsFromDbByDispatchIdUseCaseFactory(LocationSyncServiceModule module, Provider<DispatchLocationOfflineRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetLocationsFromDbByDispatchIdUseCase get() {
        // Resolves the repository on each call before delegating to the static method.
        return provideGetLocationsFromDbByDispatchIdUseCase(module, repositoryProvider.get());
    }

    public static LocationSyncServiceModule_ProvideGetLocationsFromDbByDispatchIdUseCaseFactory create(LocationSyncServiceModule module, Provider<DispatchLocationOfflineRepository> repositoryProvider) {
        return new LocationSyncServiceModule_ProvideGetLocationsFromDbByDispatchIdUseCaseFactory(module, repositoryProvider);
    }

    public static GetLocationsFromDbByDispatchIdUseCase provideGetLocationsFromDbByDispatchIdUseCase(LocationSyncServiceModule instance, DispatchLocationOfflineRepository repository) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(instance.provideGetLocationsFromDbByDispatchIdUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
