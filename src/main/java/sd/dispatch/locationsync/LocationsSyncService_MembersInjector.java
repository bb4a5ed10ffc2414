/*
 * Sets the five use case fields of a LocationsSyncService from providers. An injector is made
 * through create or the constructor with one provider per field; injectMembers takes one value
 * from each provider and passes it to the matching static inject method. The static methods write
 * the service's package-visible fields directly, which only code in the same package can do, and
 * they can be called without any injector instance, as DaggerLocationSyncServiceComponent does.
 */
package sd.dispatch.locationsync;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.GetAllDispatchesLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.SetDispatchIdAsCompletedUseCase;

public final class LocationsSyncService_MembersInjector
    implements MembersInjector<LocationsSyncService> {
  /**
   * Each provider is asked once per injectMembers call, so whether two services share an instance
   * depends on the provider, not on this class.
   */
  private final Provider<SetDispatchIdAsCompletedUseCase> setDispatchIdAsCompletedUseCaseProvider;

  private final Provider<GetLocationsFromDbByDispatchIdUseCase>
      getLocationsFromDbByDispatchIdUseCaseProvider;

  private final Provider<GetAllDispatchesLocationsUseCase> getAllDispatchesLocationsUseCaseProvider;

  private final Provider<PostDispatchLocationsUseCase> mPostDispatchLocationsUseCaseProvider;

  private final Provider<DeleteLocationsFromDbByDispatchIdUseCase>
      mDeleteLocationsFromDbByDispatchIdUseCaseProvider;

  /**
   * Stores the providers without null checks; a null provider only fails when injectMembers calls
   * get on it.
   */
  public LocationsSyncService_MembersInjector(
      Provider<SetDispatchIdAsCompletedUseCase> setDispatchIdAsCompletedUseCaseProvider,
      Provider<GetLocationsFromDbByDispatchIdUseCase> getLocationsFromDbByDispatchIdUseCaseProvider,
      Provider<GetAllDispatchesLocationsUseCase> getAllDispatchesLocationsUseCaseProvider,
      Provider<PostDispatchLocationsUseCase> mPostDispatchLocationsUseCaseProvider,
      Provider<DeleteLocationsFromDbByDispatchIdUseCase>
          mDeleteLocationsFromDbByDispatchIdUseCaseProvider) {
    this.setDispatchIdAsCompletedUseCaseProvider = setDispatchIdAsCompletedUseCaseProvider;
    this.getLocationsFromDbByDispatchIdUseCaseProvider =
        getLocationsFromDbByDispatchIdUseCaseProvider;
    this.getAllDispatchesLocationsUseCaseProvider = getAllDispatchesLocationsUseCaseProvider;
    this.mPostDispatchLocationsUseCaseProvider = mPostDispatchLocationsUseCaseProvider;
    this.mDeleteLocationsFromDbByDispatchIdUseCaseProvider =
        mDeleteLocationsFromDbByDispatchIdUseCaseProvider;
  }

  /**
   * Same as the constructor with the same argument order: set completed, get by id, get all, post,
   * delete.
   */
  public static MembersInjector<LocationsSyncService> create(
      Provider<SetDispatchIdAsCompletedUseCase> setDispatchIdAsCompletedUseCaseProvider,
      Provider<GetLocationsFromDbByDispatchIdUseCase> getLocationsFromDbByDispatchIdUseCaseProvider,
      Provider<GetAllDispatchesLocationsUseCase> getAllDispatchesLocationsUseCaseProvider,
      Provider<PostDispatchLocationsUseCase> mPostDispatchLocationsUseCaseProvider,
      Provider<DeleteLocationsFromDbByDispatchIdUseCase>
          mDeleteLocationsFromDbByDispatchIdUseCaseProvider) {
    return new LocationsSyncService_MembersInjector(setDispatchIdAsCompletedUseCaseProvider,
        getLocationsFromDbByDispatchIdUseCaseProvider, getAllDispatchesLocationsUseCaseProvider,
        mPostDispatchLocationsUseCaseProvider, mDeleteLocationsFromDbByDispatchIdUseCaseProvider);
  }

  /**
   * Assigns in a fixed order, set completed first and delete last, calling get exactly once on
   * each provider.
   */
  @Override
  public void injectMembers(LocationsSyncService instance) {
    injectSetDispatchIdAsCompletedUseCase(instance, setDispatchIdAsCompletedUseCaseProvider.get());
    injectGetLocationsFromDbByDispatchIdUseCase(instance,
        getLocationsFromDbByDispatchIdUseCaseProvider.get());
    injectGetAllDispatchesLocationsUseCase(instance, getAllDispatchesLocationsUseCaseProvider.get());
    injectMPostDispatchLocationsUseCase(instance, mPostDispatchLocationsUseCaseProvider.get());
    injectMDeleteLocationsFromDbByDispatchIdUseCase(instance,
        mDeleteLocationsFromDbByDispatchIdUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the service's field
   * null.
   */
  public static void injectSetDispatchIdAsCompletedUseCase(
      LocationsSyncService instance,
      SetDispatchIdAsCompletedUseCase setDispatchIdAsCompletedUseCase) {
    instance.setDispatchIdAsCompletedUseCase = setDispatchIdAsCompletedUseCase;
  }

  /**
   * Replaces any value already in the field, so injecting twice overwrites the earlier use case.
   */
  public static void injectGetLocationsFromDbByDispatchIdUseCase(
      LocationsSyncService instance,
      GetLocationsFromDbByDispatchIdUseCase getLocationsFromDbByDispatchIdUseCase) {
    instance.getLocationsFromDbByDispatchIdUseCase = getLocationsFromDbByDispatchIdUseCase;
  }

  public static void injectGetAllDispatchesLocationsUseCase(
      LocationsSyncService instance,
      GetAllDispatchesLocationsUseCase getAllDispatchesLocationsUseCase) {
    instance.getAllDispatchesLocationsUseCase = getAllDispatchesLocationsUseCase;
  }

  /**
   * The method name keeps the field's m prefix, capitalised after inject.
   */
  public static void injectMPostDispatchLocationsUseCase(
      LocationsSyncService instance, PostDispatchLocationsUseCase mPostDispatchLocationsUseCase) {
    instance.mPostDispatchLocationsUseCase = mPostDispatchLocationsUseCase;
  }

  /**
   * Same direct field write as the other static methods, for the delete use case.
   */
  public static void injectMDeleteLocationsFromDbByDispatchIdUseCase(
      LocationsSyncService instance,
      DeleteLocationsFromDbByDispatchIdUseCase mDeleteLocationsFromDbByDispatchIdUseCase) {
    instance.mDeleteLocationsFromDbByDispatchIdUseCase = mDeleteLocationsFromDbByDispatchIdUseCase;
  }
}
