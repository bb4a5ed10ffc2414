/*
 * Builds a DeleteLocationsFromDbByDispatchIdUseCase for the Dagger graph. get() pulls an offline
 * location repository from its provider and passes it to the module's provide method. The static
 * helper rejects a null result, so a missing use case fails fast instead of surfacing later.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;

public final class LocationSyncServiceModule_ProvideDeleteLocationsFromDbByDispatchIdUseCaseFactory implements Factory<DeleteLocationsFromDbByDispatchIdUseCase> {
    /**
     * Module whose provideDeleteLocationsFromDbByDispatchIdUseCase builds the use case; kept so
     * every get() call can reach it.
     */
    private final LocationSyncServiceModule module;

    private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

    public LocationSyncServiceModule_ProvideDeleteLocationsFromDbByDispatchIdUseCaseFactory(LocationSyncServiceModule module, Provider<DispatchLocationOfflineRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DeleteLocationsFromDbByDispatchIdUseCase get() {
        // The provider is asked again on each call, so whether the repository is shared depends on
        // how that provider is bound, not on this class.
        return provideDeleteLocationsFromDbByDispatchIdUseCase(module, repositoryProvider.get());
    }

    public static LocationSyncServiceModule_ProvideDeleteLocationsFromDbByDispatchIdUseCaseFactory create(LocationSyncServiceModule module, Provider<DispatchLocationOfflineRepository> repositoryProvider) {
        return new LocationSyncServiceModule_ProvideDeleteLocationsFromDbByDispatchIdUseCaseFactory(module, repositoryProvider);
    }

    public static DeleteLocationsFromDbByDispatchIdUseCase provideDeleteLocationsFromDbByDispatchIdUseCase(LocationSyncServiceModule instance, DispatchLocationOfflineRepository repository) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideDeleteLocationsFromDbByDispatchIdUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
