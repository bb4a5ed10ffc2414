/*
 * Wraps the item_client_order layout: text views for the client, route, note, status and payment
 * fields, four action buttons, and a phone row container. inflate creates the tree and passes it
 * to bind. bind resolves all fourteen children in alphabetical field order and builds the holder
 * only when every one is present. Otherwise it throws a NullPointerException that names the first
 * missing id in that order.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemClientOrderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView clientNameTextView;

    public final Button clientNotShowButton;

    public final TextView clientPhoneTextView;

    /**
     * A LinearLayout child separate from the root, holding the phone row; it is looked up by its
     * own id.
     */
    public final LinearLayout clientPhoneViewGroup;

    public final Button clientRemainderButton;

    public final TextView driverNoteTextView;

    public final Button dropoffClientButton;

    public final TextView fromAddressTextView;

    public final TextView paidBalanceTextView;

    public final TextView paidCashTextView;

    public final Button pickupClientButton;

    public final TextView statusTextView;

    public final TextView toAddressTextView;

    public final TextView totalPriceTextView;

    /**
     * The argument order must match the call in bind. Many parameters share a type, so swapping
     * two TextViews or two Buttons still compiles but wires the wrong views.
     */
    private ItemClientOrderBinding(LinearLayout rootView, TextView clientNameTextView, Button clientNotShowButton, TextView clientPhoneTextView,
            LinearLayout clientPhoneViewGroup, Button clientRemainderButton, TextView driverNoteTextView, Button dropoffClientButton,
            TextView fromAddressTextView, TextView paidBalanceTextView, TextView paidCashTextView, Button pickupClientButton,
            TextView statusTextView, TextView toAddressTextView, TextView totalPriceTextView) {
        this.rootView = rootView;
        this.clientNameTextView = clientNameTextView;
        this.clientNotShowButton = clientNotShowButton;
        this.clientPhoneTextView = clientPhoneTextView;
        this.clientPhoneViewGroup = clientPhoneViewGroup;
        this.clientRemainderButton = clientRemainderButton;
        this.driverNoteTextView = driverNoteTextView;
        this.dropoffClientButton = dropoffClientButton;
        this.fromAddressTextView = fromAddressTextView;
        this.paidBalanceTextView = paidBalanceTextView;
        this.paidCashTextView = paidCashTextView;
        this.pickupClientButton = pickupClientButton;
        this.statusTextView = statusTextView;
        this.toAddressTextView = toAddressTextView;
        this.totalPriceTextView = totalPriceTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClientOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClientOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params sized for that
        // parent; the add on the next line is optional.
        View root = inflater.inflate(R.layout.item_client_order, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemClientOrderBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // Lookups run in alphabetical field order. Example: with both paidCashTextView and
            // statusTextView absent, the search breaks at paidCashTextView and the message names
            // only that id.
            id = R.id.clientNameTextView;
            TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (clientNameTextView == null) break missingId;
            id = R.id.clientNotShowButton;
            // The lookup is generic, so a view with this id that is not a Button fails the
            // assignment with ClassCastException instead of breaking out.
            Button clientNotShowButton = ViewBindings.findChildViewById(rootView, id);
            if (clientNotShowButton == null) break missingId;
            id = R.id.clientPhoneTextView;
            TextView clientPhoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (clientPhoneTextView == null) break missingId;
            id = R.id.clientPhoneViewGroup;
            LinearLayout clientPhoneViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (clientPhoneViewGroup == null) break missingId;
            id = R.id.clientRemainderButton;
            Button clientRemainderButton = ViewBindings.findChildViewById(rootView, id);
            if (clientRemainderButton == null) break missingId;
            // sd.dispatch.R is the imported R, so this fully qualified form gives the same id as
            // the short form on the neighboring lines.
            id = sd.dispatch.R.id.driverNoteTextView;
            TextView driverNoteTextView = ViewBindings.findChildViewById(rootView, id);
            if (driverNoteTextView == null) break missingId;
            id = R.id.dropoffClientButton;
            Button dropoffClientButton = ViewBindings.findChildViewById(rootView, id);
            if (dropoffClientButton == null) break missingId;
            id = sd.dispatch.R.id.fromAddressTextView;
            TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (fromAddressTextView == null) break missingId;
            id = sd.dispatch.R.id.paidBalanceTextView;
            TextView paidBalanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (paidBalanceTextView == null) break missingId;
            id = sd.dispatch.R.id.paidCashTextView;
            TextView paidCashTextView = ViewBindings.findChildViewById(rootView, id);
            if (paidCashTextView == null) break missingId;
            id = R.id.pickupClientButton;
            Button pickupClientButton = ViewBindings.findChildViewById(rootView, id);
            if (pickupClientButton == null) break missingId;
            id = sd.dispatch.R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) break missingId;
            id = sd.dispatch.R.id.toAddressTextView;
            TextView toAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (toAddressTextView == null) break missingId;
            id = sd.dispatch.R.id.totalPriceTextView;
            TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceTextView == null) break missingId;

            // Reached only when all fourteen lookups succeed. The root cast here throws if the
            // layout's top view is not a LinearLayout.
            return new ItemClientOrderBinding((LinearLayout) rootView, clientNameTextView, clientNotShowButton, clientPhoneTextView,
                    clientPhoneViewGroup, clientRemainderButton, driverNoteTextView, dropoffClientButton, fromAddressTextView,
                    paidBalanceTextView, paidCashTextView, pickupClientButton, statusTextView, toAddressTextView, totalPriceTextView);
        }
        // id holds whichever lookup failed last, and getResourceName makes it readable for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
