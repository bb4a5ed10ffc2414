/*
 * Serializable Gson-mapped restaurant record with two name fields, a phone and an image url, all
 * exposed read-only.
 */
package sd.dispatch.domain.dispatch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Restaurant implements Serializable {

    @SerializedName("name")
    String name;
    @SerializedName("name_ar")
    String nameAr;
    @SerializedName("phone")
    String phone;
    @SerializedName("image_url")
    String imageUrl;

    public String getName() {
        // Falls back to nameAr when name is absent, so the result is null only when both are null.
        return name != null ? name : nameAr;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getPhone() {
        return phone;
    }
}
