/*
 * Describes one ticket category read by Gson, linked to its parent through parentCategoryId. It is
 * Serializable, so a category can be passed along together with its child list.
 */
package sd.dispatch.domain.tickets.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketCategory implements Serializable {
    @SerializedName("category_id")
    private int categoryId;

    @SerializedName("category_name")
    private String categoryName;

    /**
     * A boxed Integer, so a category without a parent can hold null here. Callers must null-check
     * it before unboxing.
     */
    @SerializedName("parent_category_id")
    private Integer parentCategoryId;

    /**
     * Has no JSON key of its own: CreateTicketPresenter fills it from the flat category list.
     */
    private List<TicketCategory> childCategories = new ArrayList<>();

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentCategoryId() {
        return parentCategoryId;
    }

    /**
     * Returns the live list rather than a copy, so callers add children to it directly. The list
     * starts empty, not null, because Gson uses the implicit no-argument constructor, which runs
     * the field initializer.
     */
    public List<TicketCategory> getChildCategories() {
        return childCategories;
    }
}
