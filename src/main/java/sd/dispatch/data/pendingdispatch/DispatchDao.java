/*
 * Stores pending dispatches in Realm and maps them back to domain Dispatch objects. Each method
 * opens the default Realm instance, does its work and closes that instance before returning, so no
 * Realm state is shared between calls. Reads copy entities out with copyFromRealm before the
 * close, so the mapped data stays usable afterwards. Saving always inserts a new row keyed by a
 * random UUID, so lookups and deletes by dispatchId act only on the first match that findFirst
 * returns.
 */
package sd.dispatch.data.pendingdispatch;

import io.realm.Realm;
import io.realm.RealmResults;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import sd.dispatch.data.pendingdispatch.entity.DispatchEntity;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;

public class DispatchDao implements PendingDispatchLocalRepository {

    public DispatchDao(Realm mRealm) {
    }

    @Override
    public void savePendingDispatch(SavePendingDispatchToDbUseCase.Request request) {
        // Each entry gets a fresh random UUID as its primary key, so saving the same dispatchId
        // twice leaves two rows rather than replacing the first.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DispatchEntity entity = realm.createObject(DispatchEntity.class, UUID.randomUUID().toString());
        entity.setDispatchId(request.getDispatchId());
        entity.setCarTypeId(request.getCarTypeId());
        entity.setCounter(request.getCounter());
        entity.setDestLat(request.getDestLat());
        entity.setDestLng(request.getDestLng());
        entity.setDispatchType(request.getDispatchType());
        entity.setDistanceKm(request.getDistanceKm());
        entity.setEstimatedDuration(request.getEstimatedDuration());
        entity.setFromAddress(request.getFromAddress());
        entity.setToAddress(request.getToAddress());
        entity.setNote(request.getNote());
        entity.setReferenceType(request.getReferenceType());
        entity.setPrice(request.getPrice());
        entity.setReferenceData(request.getReferenceData());
        entity.setPickupLng(request.getPickupLng());
        entity.setPickupLat(request.getPickupLat());
        entity.setExpirationDate(request.getExpirationDate());
        entity.setStaticMapFileId(request.getStaticMapFileId());
        entity.setDistanceToClient(request.getDistanceToClient());
        entity.setRouteRefToClient(request.getRouteRefToClient());
        entity.setDriverLatitude(request.getDriverLatitude());
        entity.setDriverLongitude(request.getDriverLongitude());
        entity.setPeakRate(request.getPeakRate());
        entity.setDispatchSchemaVersion(request.getDispatchSchemaVersion());
        entity.setShortPoints(request.getShortPoints());
        // A newly saved dispatch always starts unviewed; viewDispatch is the only method here that
        // sets the flag to true.
        entity.setViewed(false);
        entity.setChannelId(request.getChannelId());
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void viewDispatch(DispatchIdRequest request) {
        Realm realm = Realm.getDefaultInstance();
        // When no row has this dispatchId, nothing is written and the instance is only closed; if
        // there are duplicates, only the first row found is marked.
        DispatchEntity dispatchEntity = realm.where(DispatchEntity.class).equalTo("dispatchId", request.getDispatchId()).findFirst();
        if (dispatchEntity != null) {
            realm.beginTransaction();
            dispatchEntity.setViewed(true);
            realm.commitTransaction();
        }
        realm.close();
    }

    @Override
    public List<Dispatch> getPendingDispatches(GetPendingDispatchesFromDbUseCase.Request request) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DispatchEntity> realmResults = realm.where(DispatchEntity.class).findAll();
        // The managed results become invalid once the instance is closed, so they are copied into
        // plain objects first; an empty table yields an empty list.
        List<DispatchEntity> dispatchEntityList = realm.copyFromRealm(realmResults);
        realm.close();
        return mapToDispatches(dispatchEntityList);
    }

    private List<Dispatch> mapToDispatches(List<DispatchEntity> dispatchEntityList) {
        List<Dispatch> tmp = new ArrayList<>();
        for (DispatchEntity entity : dispatchEntityList) {
            tmp.add(mapToDispatch(entity));
        }
        return tmp;
    }

    /**
     * Passes the entity fields by position to the Dispatch constructor, so the argument order must
     * match that constructor. BigDecimal.valueOf builds the price from the double's string form,
     * so 12.5 becomes 12.5 rather than a long binary expansion; a null price stays null. The
     * entity getter parses the short points from their JSON text.
     */
    private Dispatch mapToDispatch(DispatchEntity entity) {
        return new Dispatch(entity.getDispatchId(),
                entity.getPickupLat(),
                entity.getPickupLng(),
                entity.getDestLat(),
                entity.getDestLng(),
                entity.getDistanceKm(),
                entity.getPrice() == null ? null : BigDecimal.valueOf(entity.getPrice()),
                entity.getFromAddress(),
                entity.getToAddress(),
                entity.getEstimatedDuration(),
                entity.getCarTypeId(),
                entity.getNote(),
                entity.getReferenceType(),
                entity.getReferenceData(),
                entity.getStaticMapFileId(),
                entity.getCounter(),
                entity.getDistanceToClient(),
                entity.getRouteRefToClient(),
                entity.getDriverLatitude(),
                entity.getDriverLongitude(),
                entity.getExpirationDate(),
                entity.getPeakRate(),
                entity.getDispatchSchemaVersion(),
                entity.getShortPoints(),
                entity.isViewed(),
                entity.getChannelId());
    }

    @Override
    public void removeExpiredPendingDispatches(RemoveExpiredPendingDispatchesFromDbUseCase.Request request) {
        Realm realm = Realm.getDefaultInstance();
        // Selects rows whose expirationDate, in epoch milliseconds, is at or before now, so a row
        // expiring at exactly the current millisecond is removed too.
        final RealmResults<DispatchEntity> realmResults = realm.where(DispatchEntity.class)
                .lessThanOrEqualTo("expirationDate", new Date().getTime())
                .findAll();
        // The delete must run inside a write transaction. executeTransaction commits it, and Realm
        // cancels it if the block throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmResults.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @Override
    public Dispatch getPendingDispatchById(GetPendingDispatchFromDbByIdUseCase.Request request) {
        Realm realm = Realm.getDefaultInstance();
        DispatchEntity dispatchEntity = realm.where(DispatchEntity.class).equalTo("dispatchId", request.getDispatchId()).findFirst();
        // A missing dispatch returns null, and the instance is closed on this path as well as on
        // the normal one.
        if(dispatchEntity == null) {
            realm.close();
            return null;
        }
        // Copied before the close because the managed object cannot be read after its Realm is
        // closed.
        DispatchEntity dispatchEntityCopy = realm.copyFromRealm(dispatchEntity);
        realm.close();
        return mapToDispatch(dispatchEntityCopy);
    }

    @Override
    public void removePendingDispatchById(RemovePendingDispatchFromDbByIdUseCase.Request request) {
        Realm realm = Realm.getDefaultInstance();
        final DispatchEntity dispatchEntity = realm.where(DispatchEntity.class).equalTo("dispatchId", request.getDispatchId()).findFirst();
        // Removing an id that is not stored does nothing and reports nothing.
        if(dispatchEntity == null) {
            realm.close();
            return ;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                dispatchEntity.deleteFromRealm();
            }
        });

        realm.close();
    }
}
