/*
 * Wraps the item_dispatch layout: a LinearLayout root around a ConstraintLayout child and text
 * views for distance, price, time and destination. inflate produces the tree and forwards it to
 * bind. bind fetches each child in order and throws at the first gap, so a holder always has every
 * field set.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemDispatchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView distanceTextView;

    /**
     * Unlike the car-select holder, here parentView is a child found by id, not the root.
     */
    public final ConstraintLayout parentView;

    public final TextView priceTextView;

    public final TextView timeTextView;

    public final TextView toAddressTextView;

    private ItemDispatchBinding(LinearLayout rootView, TextView distanceTextView, ConstraintLayout parentView, TextView priceTextView,
            TextView timeTextView, TextView toAddressTextView) {
        this.rootView = rootView;
        this.distanceTextView = distanceTextView;
        this.parentView = parentView;
        this.priceTextView = priceTextView;
        this.timeTextView = timeTextView;
        this.toAddressTextView = toAddressTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDispatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives layout params suited to that parent;
        // the add on the next line is conditional.
        View root = inflater.inflate(R.layout.item_dispatch, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemDispatchBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // The order distance, parentView, price, time, destination sets which id is reported
            // when several are missing.
            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) break missingId;
            id = R.id.parentView;
            // The assignment fails with ClassCastException if the view carrying this id is not a
            // ConstraintLayout.
            ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
            if (parentView == null) break missingId;
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) break missingId;
            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) break missingId;
            // This id must match the id used in item_dispatch.
            id = sd.dispatch.R.id.toAddressTextView;
            TextView toAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (toAddressTextView == null) break missingId;

            // The root is cast to LinearLayout only after every child is found.
            return new ItemDispatchBinding((LinearLayout) rootView, distanceTextView, parentView, priceTextView, timeTextView,
                    toAddressTextView);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
