/*
 * Binds the item_order_item layout, whose root is a ConstraintLayout holding five required views:
 * four text views and one LinearLayout. Both inflate overloads route into bind, which looks the
 * five up by id in a fixed order and builds the binding only when all are found. A missing view
 * ends in a NullPointerException carrying that view's resource name, so a layout edit that drops
 * or renames one of these ids fails as soon as the item is bound.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

/**
 * Each public field is a direct reference to a view inside the root and is set once by the
 * constructor.
 */
public final class ItemOrderItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    public final TextView itemNameTextView;
    /**
     * Named after its layout id; bind requires the view with that id to be a LinearLayout.
     */
    public final LinearLayout linearLayout;
    public final TextView priceBeforeDiscountTextView;
    public final TextView priceTextView;
    public final TextView qtyTextView;

    private ItemOrderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemNameTextView, @NonNull LinearLayout linearLayout,
            @NonNull TextView priceBeforeDiscountTextView, @NonNull TextView priceTextView,
            @NonNull TextView qtyTextView) {
        this.rootView = rootView;
        this.itemNameTextView = itemNameTextView;
        this.linearLayout = linearLayout;
        this.priceBeforeDiscountTextView = priceBeforeDiscountTextView;
        this.priceTextView = priceTextView;
        this.qtyTextView = qtyTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for LayoutParams without attaching, then adds the root only
        // on request, so bind is always given the item's own root.
        android.view.View root = inflater.inflate(R.layout.item_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderItemBinding bind(@NonNull android.view.View rootView) {
    
            int id;
            // The lookup order is itemNameTextView, linearLayout, priceBeforeDiscountTextView,
            // priceTextView, qtyTextView. The first null leaves id on that view and breaks out to
            // the throw.
            missingId: {
                id = R.id.itemNameTextView;
                TextView itemNameTextView = ViewBindings.findChildViewById(rootView, id);
                if (itemNameTextView != null) {
                    id = R.id.linearLayout;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.priceBeforeDiscountTextView;
                        TextView priceBeforeDiscountTextView = ViewBindings.findChildViewById(rootView, id);
                        if (priceBeforeDiscountTextView != null) {
                            id = R.id.priceTextView;
                            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
                            if (priceTextView != null) {
                                id = R.id.qtyTextView;
                                TextView qtyTextView = ViewBindings.findChildViewById(rootView, id);
                                if (qtyTextView != null) {
                                    // The cast requires the layout root to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here, even
                                    // after all five children were found.
                                    return new ItemOrderItemBinding((ConstraintLayout) rootView,
                                            itemNameTextView, linearLayout, priceBeforeDiscountTextView,
                                            priceTextView, qtyTextView);
                                }
                            }
                        }
                    }
                }
                break missingId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
