/*
 * Stores GPS points per dispatch in Realm and tracks which dispatch ids are finished. Each saved
 * point gets a random UUID key. The first point for an id also creates a dispatch id row with
 * completed false, which setDispatchIdAsCompleted later overwrites with true. getDispatchIdsList
 * returns only completed ids, getLocationsFromDbByDispatchId returns one dispatch's points as
 * detached domain models, and deleteLocations removes both the points and the id row. Every method
 * uses the one Realm passed in, so calls must run on the thread that owns it.
 */
package sd.dispatch.data.dispatchlocation;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import sd.dispatch.data.dispatchlocation.entity.DispatchIdsEntity;
import sd.dispatch.data.dispatchlocation.entity.DispatchLocationEntity;
import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;
import sd.dispatch.domain.dispatchlocation.SetDispatchIdAsCompletedUseCase;
import sd.dispatch.domain.dispatchlocation.models.DispatchLocation;
import sd.dispatch.domain.dispatchlocation.models.Location;

public class DispatchLocationDao implements DispatchLocationOfflineRepository {

    private static final String TAG = "DispatchLocationDao";
    // Query field names (Java field names, not the internal column names)
    private static final String DISPATCH_ID_FIELD = "dispatchId";
    private static final String COMPLETED_FIELD = "completed";

    /**
     * Kept for the object's whole life and never closed here; whoever supplies it owns its
     * lifecycle.
     */
    private Realm mRealm;

    public DispatchLocationDao(Realm realm) {
        this.mRealm = realm;
    }


    @Override
    public void setDispatchIdAsCompleted(SetDispatchIdAsCompletedUseCase.Request request) {
        // copyToRealmOrUpdate inserts the row or replaces an existing one with the same id, so the
        // flag ends up true whether or not a point was saved first.
        mRealm.beginTransaction();
        DispatchIdsEntity dispatchId = new DispatchIdsEntity(request.getDispatchId(), true);
        mRealm.copyToRealmOrUpdate(dispatchId);
        mRealm.commitTransaction();
    }

    @Override
    public void addDispatchLocation(SaveLocationToDbUseCase.Request request) {
        Log.v(TAG, "addDispatchLocation: Dispatch Id: " + request.getDispatchId());
        // The lookup runs before the transaction. Without it, createObject would fail on the
        // duplicate primary key for every point after the first one for this id.
        final DispatchIdsEntity dispatch = getDispatchById(request.getDispatchId());

        mRealm.beginTransaction();

        // An existing row is left as is, so a dispatch already marked completed stays completed
        // when more points arrive.
        if (dispatch == null) {
            DispatchIdsEntity dispatchIdsEntity = mRealm.createObject(DispatchIdsEntity.class, request.getDispatchId());
            dispatchIdsEntity.setCompleted(false);
        }

        // Realm takes the primary key through createObject; a fresh UUID keeps points of the same
        // dispatch from overwriting each other.
        DispatchLocationEntity dispatchLocationEntity = mRealm.createObject(DispatchLocationEntity.class, UUID.randomUUID().toString());
        dispatchLocationEntity.setDispatchId(request.getDispatchId());
        dispatchLocationEntity.setLatitude(request.getLatitude());
        dispatchLocationEntity.setLongitude(request.getLongitude());
        dispatchLocationEntity.setSpeed(request.getSpeed());
        dispatchLocationEntity.setAccuracy(request.getAccuracy());
        dispatchLocationEntity.setBearing(request.getBearing());
        dispatchLocationEntity.setProvider(request.getProvider());
        dispatchLocationEntity.setDistance(request.getDistance());
        dispatchLocationEntity.setCreatedTimestamp(request.getLocationTime());
        mRealm.commitTransaction();
    }

    @Override
    public DispatchLocation getLocationsFromDbByDispatchId(GetLocationsFromDbByDispatchIdUseCase.Request request) {
        // No sort is applied, so points come back in Realm's stored order; an unknown id yields a
        // DispatchLocation with an empty list.
        RealmResults<DispatchLocationEntity> realmResults = mRealm.where(DispatchLocationEntity.class)
                .equalTo(DISPATCH_ID_FIELD, request.getDispatchId())
                .findAll();

        // The copies are plain objects that stay readable after the Realm changes or closes.
        List<DispatchLocationEntity> detached = mRealm.copyFromRealm(realmResults);
        return mapToDispatchLocation(request.getDispatchId(), detached);
    }

    @Override
    public List<String> getDispatchIdsList() {
        // Ids whose flag is false, or that have no id row at all, are left out.
        RealmResults<DispatchIdsEntity> realmResults = mRealm.where(DispatchIdsEntity.class)
                .equalTo(COMPLETED_FIELD, true)
                .findAll();

        List<DispatchIdsEntity> detached = mRealm.copyFromRealm(realmResults);

        return mapToDispatchIds(detached);
    }

    @Override
    public void deleteLocations(DeleteLocationsFromDbByDispatchIdUseCase.Request request) {
        // Both queries run before the transaction; the live results and managed row are deleted
        // inside it, and executeTransaction cancels the whole deletion if a step throws.
        final RealmResults<DispatchLocationEntity> dispatchLocationRealmResults = mRealm.where(DispatchLocationEntity.class)
                .equalTo(DISPATCH_ID_FIELD, request.getDispatchId())
                .findAll();

        // findFirst gives null when the id row is absent, and the delete inside the transaction
        // then removes only the points.
        final DispatchIdsEntity dispatchIdsEntity = mRealm.where(DispatchIdsEntity.class)
                .equalTo(DISPATCH_ID_FIELD, request.getDispatchId())
                .findFirst();

        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dispatchLocationRealmResults.deleteAllFromRealm();
                if (dispatchIdsEntity != null) {
                    dispatchIdsEntity.deleteFromRealm();
                }
            }
        });
    }

    private List<String> mapToDispatchIds(List<DispatchIdsEntity> dispatchIdsList) {
        List<String> dispatchIds = new ArrayList<>();
        for (DispatchIdsEntity dispatchId : dispatchIdsList) {
            dispatchIds.add(dispatchId.getDispatchId());
        }
        return dispatchIds;
    }

    /**
     * The dispatch id comes from the caller rather than the entities, so it is set even when the
     * list is empty.
     */
    private DispatchLocation mapToDispatchLocation(String dispatchId, List<DispatchLocationEntity> locations) {
        List<Location> locationsList = new ArrayList<>();

        for (DispatchLocationEntity dispatchLocationEntity : locations) {
            Location location = new Location(
                    dispatchLocationEntity.getLatitude(),
                    dispatchLocationEntity.getLongitude(),
                    dispatchLocationEntity.getSpeed(),
                    dispatchLocationEntity.getAccuracy(),
                    dispatchLocationEntity.getBearing(),
                    dispatchLocationEntity.getProvider(),
                    dispatchLocationEntity.getDistance(),
                    dispatchLocationEntity.getCreatedTimestamp()
            );

            locationsList.add(location);
        }
        return new DispatchLocation(dispatchId, locationsList);
    }

    /**
     * Returns the managed row or null; the caller uses it only as an existence check.
     */
    private DispatchIdsEntity getDispatchById(String dispatchId) {
        return mRealm.where(DispatchIdsEntity.class)
                .equalTo(DISPATCH_ID_FIELD, dispatchId)
                .findFirst();
    }
}
