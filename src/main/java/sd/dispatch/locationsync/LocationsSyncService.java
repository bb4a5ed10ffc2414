/*
 * Pushes dispatch locations saved on the device to the server and removes them locally once a post
 * succeeds. Each start command reads an optional dispatch id from the intent extras. With an id,
 * that dispatch is first marked completed and only its locations are posted; without one, the
 * locations of every stored dispatch id are posted in turn. The use cases are injected in
 * onCreate, so they exist before onStartCommand uses them. Database reads run synchronously on the
 * calling thread, while each post runs on an io thread and reports back on the main thread, where
 * a success value or an error calls stopSelf.
 */
package sd.dispatch.locationsync;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.dispatch.commons.BaseService;
import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.GetAllDispatchesLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.SetDispatchIdAsCompletedUseCase;
import sd.dispatch.domain.dispatchlocation.models.DispatchLocation;
import sd.dispatch.locationsync.di.DaggerLocationSyncServiceComponent;
import sd.dispatch.locationsync.di.LocationSyncServiceModule;

/**
 * Posts dispatch locations stored in the local database and deletes them once posted
 */

public class LocationsSyncService extends BaseService {

    /**
     * Log tag for both the verbose location count and the error messages.
     */
    public static final String TAG = "LocationsSyncService";
    /**
     * Key of the optional String extra holding the dispatch id; without it, every stored dispatch
     * is synced.
     */
    public static final String EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID";

    @Inject
    PostDispatchLocationsUseCase mPostDispatchLocationsUseCase;
    @Inject
    DeleteLocationsFromDbByDispatchIdUseCase mDeleteLocationsFromDbByDispatchIdUseCase;
    @Inject
    GetLocationsFromDbByDispatchIdUseCase getLocationsFromDbByDispatchIdUseCase;
    @Inject
    GetAllDispatchesLocationsUseCase getAllDispatchesLocationsUseCase;
    @Inject
    SetDispatchIdAsCompletedUseCase setDispatchIdAsCompletedUseCase;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs right after the base setup and before any start command, because
        // startSync reads the injected use case fields.
        initDaggerComponent();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stays null when there is no intent, no extras bundle or no EXTRA_DISPATCH_ID entry, and
        // null selects syncing every stored dispatch.
        String dispatchId = null;

        if ( intent != null ){
            Bundle bundle = intent.getExtras();
            if ( bundle != null ){
                dispatchId = bundle.getString(EXTRA_DISPATCH_ID, null);
            }
        }

        // Database reads inside startSync happen here on the thread that delivered the start
        // command; only the posts move to an io thread.
        startSync(dispatchId);

        return super.onStartCommand(intent, flags, startId);
    }

    private void initDaggerComponent() {
        DaggerLocationSyncServiceComponent.builder()
                .appComponent(getAppComponent())
                .locationSyncServiceModule(new LocationSyncServiceModule(this))
                .build()
                .inject(this);
    }

    private void startSync(String dispatchId) {
        //With a dispatch id: mark that dispatch as completed and send its locations
        //Without one: send the locations of every stored dispatch

        if ( dispatchId != null ){
            SetDispatchIdAsCompletedUseCase.Request setDispatchIdRequest =
                    new SetDispatchIdAsCompletedUseCase.Request(dispatchId);
            // The dispatch is marked completed before its locations are read and posted, and the
            // result of execute is not used.
            setDispatchIdAsCompletedUseCase.execute(setDispatchIdRequest);

            postDispatchLocations(dispatchId);

        } else {
            // Each id gets its own read, request and subscriber; an empty collection posts
            // nothing, so stopSelf is not reached on this path.
            for ( String dispatchId1: getAllDispatchesLocationsUseCase.execute() ){
                postDispatchLocations(dispatchId1);
            }
        }
    }

    private void postDispatchLocations(String dispatchId) {
        GetLocationsFromDbByDispatchIdUseCase.Request getLocationsRequest =
                new GetLocationsFromDbByDispatchIdUseCase.Request(dispatchId);
        // Synchronous database read; the log line below expects a non-null result with a non-null
        // location list.
        DispatchLocation dispatchLocation = getLocationsFromDbByDispatchIdUseCase.execute(getLocationsRequest);

        Log.v(TAG, "Dispatch ID: " + dispatchLocation.getDispatchId()
            + ", Locations Length: " + dispatchLocation.getLocations().size());

        PostDispatchLocationsUseCase.Request postLocationRequest =
                new PostDispatchLocationsUseCase.Request(dispatchLocation);

        // subscribeOn puts the post on an io thread, and observeOn delivers onNext and onError on
        // the main thread, so the delete in onNext also runs there.
        mPostDispatchLocationsUseCase.execute(postLocationRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" before logging.
                        Log.d(TAG, String.valueOf(e.getMessage()));
                        // On error nothing is deleted, so the stored locations stay for a later
                        // sync.
                        stopSelf();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Locations are removed only after the post emits a value, so a failed
                        // post leaves them in the database.
                        deleteLocations(dispatchId);
                        stopSelf();
                    }
                });
    }

    /**
     * Removes every stored location for the given dispatch id through the offline repository.
     */
    private void deleteLocations(String dispatchId) {
        DeleteLocationsFromDbByDispatchIdUseCase.Request request =
                new DeleteLocationsFromDbByDispatchIdUseCase.Request(dispatchId);
        mDeleteLocationsFromDbByDispatchIdUseCase.execute(request);
    }

}
