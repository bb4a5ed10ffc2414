/*
 * Wraps the item_cancel_reason layout in a typed holder. The inflate methods build the view tree
 * and hand it to bind. bind looks up the reason text view and pairs it with the root
 * RelativeLayout. The root is kept twice: once as the private root that getRoot returns, and once
 * as the public cancelReasonViewGroup. If reasonTextView is absent, bind throws instead of
 * returning a partly filled holder.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemCancelReasonBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root into both constructor
     * slots.
     */
    public final RelativeLayout cancelReasonViewGroup;
    public final TextView reasonTextView;

    private ItemCancelReasonBinding(RelativeLayout rootView, RelativeLayout cancelReasonViewGroup, TextView reasonTextView) {
        this.rootView = rootView;
        this.cancelReasonViewGroup = cancelReasonViewGroup;
        this.reasonTextView = reasonTextView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCancelReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view; the add only happens on the next line, when the caller
        // asks for it.
        View root = inflater.inflate(R.layout.item_cancel_reason, parent, false);
        if (attachToParent) parent.addView(root);

        return bind(root);
    }

    @NonNull
    public static ItemCancelReasonBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails here with
        // ClassCastException rather than with the missing-view message.
        RelativeLayout _rootView = (RelativeLayout) rootView;
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            id = R.id.reasonTextView;
            TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
            if (reasonTextView == null) {
                break missingId;
            }

            return new ItemCancelReasonBinding((RelativeLayout) rootView, _rootView, reasonTextView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // and throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
