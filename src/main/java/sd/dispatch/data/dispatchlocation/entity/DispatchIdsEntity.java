/*
 * Realm row for one dispatch id, keyed by that id. Its completed flag is set to false by the DAO
 * on the first stored point and to true when the dispatch is finished.
 */
package sd.dispatch.data.dispatchlocation.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

public class DispatchIdsEntity extends RealmObject {

    /**
     * Column name shared with DispatchLocationEntity; queries still filter on the Java name
     * dispatchId.
     */
    public static final String DISPATCH_ID_FIELD = "dispatch_id";

    @RealmField(name = DISPATCH_ID_FIELD)
    @PrimaryKey
    private String dispatchId;

    private Boolean completed;


    public DispatchIdsEntity() {
    }

    public DispatchIdsEntity(String dispatchId, Boolean completed) {
        this.dispatchId = dispatchId;
        this.completed = completed;
    }


    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }
}
