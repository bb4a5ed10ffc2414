/*
 * Car type record filled by Gson from the JSON keys named in its annotations, and writable through
 * Java serialization because it is Serializable. Only selected has a setter, so it is the one
 * field that changes locally after parsing.
 */
package sd.dispatch.domain.cartypes.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarType implements Serializable {
    @SerializedName("car_type_id")
    int carTypeId;
    @SerializedName("car_name")
    String carName;
    @SerializedName("description")
    String description;
    @SerializedName("primary")
    boolean primary;
    @SerializedName("selected")
    boolean selected;

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getCarName() {
        return carName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
