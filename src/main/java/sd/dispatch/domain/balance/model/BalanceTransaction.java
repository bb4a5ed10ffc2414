/*
 * Holds one balance entry read from JSON by Gson, which fills the package-private fields by
 * reflection using the SerializedName keys; the class has only getters, so values stay as parsed.
 */
package sd.dispatch.domain.balance.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class BalanceTransaction {
    @SerializedName("id")
    Integer id;

    @SerializedName("driver_id")
    String driverId;

    @SerializedName("amount")
    BigDecimal amount;

    @SerializedName("narration")
    String narration;

    /**
     * Gson matches keys case-sensitively, so this field is filled only from a key spelled exactly
     * reference_Type.
     */
    @SerializedName("reference_Type")
    String referenceType;

    @SerializedName("reference_code")
    String referenceCode;

    /**
     * Both timestamps stay raw strings; nothing here parses them.
     */
    @SerializedName("created_at")
    String createdAt;

    @SerializedName("updated_at")
    String updatedAt;

    public Integer getId() {
        return id;
    }

    public String getDriverId() {
        return driverId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getNarration() {
        return narration;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public String getReferenceCode() {
        return referenceCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
