/*
 * Binds the item_new_dispatch layout. Either inflate overload inflates it and hands the new root
 * to bind, which looks up the 22 required child views by id and stores them in public final
 * fields, so callers can reach them without their own lookups. The binding is built only when
 * every child is found. Otherwise bind throws a NullPointerException naming the first id that was
 * missing. The root must be a LinearLayout, because bind casts it, and after construction the
 * fields never change, so each binding stays tied to the one view tree it was made from.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import sd.dispatch.R;
import sd.dispatch.liveorder.MapWrapper;

/**
 * Holds one inflated item_new_dispatch tree. getRoot exposes the top LinearLayout, and each public
 * field points at a descendant that bind found by id.
 */
public final class ItemNewDispatchBinding implements ViewBinding {
    /**
     * Top view of the tree, kept private and returned by getRoot; bind fills it by casting the
     * view it was given to LinearLayout.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Every public field from here down is assigned once by the constructor to a view that bind
     * has already checked, so none of them is null in a built binding.
     */
    public final TextView counterTextView;
    public final TextView fromAddressTextView;
    public final TextView fromDistanceTextView;
    public final LinearLayout fromViewGroup;
    public final Button ignoreButton;
    /**
     * The map view and the MapWrapper in wrapperView are both required children; bind fails if
     * either id is absent from the layout.
     */
    public final MapView mapContentView;
    public final TextView mapTextView;
    public final TextView noteTextView;
    public final LinearLayout noteViewGroup;
    public final TextView openTripTextView;
    public final LinearLayout orderActionViewGroup;
    public final FrameLayout orderIdViewGroup;
    public final TextView orderTypeTextView;
    public final Button pickupButton;
    public final TextView priceTextView;
    public final LinearLayout priceViewGroup;
    public final TextView sdgLabelTextView;
    public final TextView toAddressTextView;
    public final TextView toDestLabelTextView;
    public final TextView toDistanceTextView;
    public final LinearLayout toViewGroup;
    public final MapWrapper wrapperView;

    /**
     * Private, so instances come only from bind, which passes views already checked for null. The
     * parameters follow the alphabetical order of the field names, which is also the order bind
     * looks them up in.
     */
    private ItemNewDispatchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView counterTextView, @NonNull TextView fromAddressTextView,
            @NonNull TextView fromDistanceTextView, @NonNull LinearLayout fromViewGroup,
            @NonNull Button ignoreButton, @NonNull MapView mapContentView,
            @NonNull TextView mapTextView, @NonNull TextView noteTextView,
            @NonNull LinearLayout noteViewGroup, @NonNull TextView openTripTextView,
            @NonNull LinearLayout orderActionViewGroup, @NonNull FrameLayout orderIdViewGroup,
            @NonNull TextView orderTypeTextView, @NonNull Button pickupButton,
            @NonNull TextView priceTextView, @NonNull LinearLayout priceViewGroup,
            @NonNull TextView sdgLabelTextView, @NonNull TextView toAddressTextView,
            @NonNull TextView toDestLabelTextView, @NonNull TextView toDistanceTextView,
            @NonNull LinearLayout toViewGroup, @NonNull MapWrapper wrapperView) {
        this.rootView = rootView;
        this.counterTextView = counterTextView;
        this.fromAddressTextView = fromAddressTextView;
        this.fromDistanceTextView = fromDistanceTextView;
        this.fromViewGroup = fromViewGroup;
        this.ignoreButton = ignoreButton;
        this.mapContentView = mapContentView;
        this.mapTextView = mapTextView;
        this.noteTextView = noteTextView;
        this.noteViewGroup = noteViewGroup;
        this.openTripTextView = openTripTextView;
        this.orderActionViewGroup = orderActionViewGroup;
        this.orderIdViewGroup = orderIdViewGroup;
        this.orderTypeTextView = orderTypeTextView;
        this.pickupButton = pickupButton;
        this.priceTextView = priceTextView;
        this.priceViewGroup = priceViewGroup;
        this.sdgLabelTextView = sdgLabelTextView;
        this.toAddressTextView = toAddressTextView;
        this.toDestLabelTextView = toDestLabelTextView;
        this.toDistanceTextView = toDistanceTextView;
        this.toViewGroup = toViewGroup;
        this.wrapperView = wrapperView;
    }

    /**
     * Returns the same LinearLayout on every call; this is the view a caller adds to a container.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached until a caller adds it somewhere.
     */
    @NonNull
    public static ItemNewDispatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewDispatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to
        // that parent while still returning the item root rather than the parent, so bind always
        // receives the item root.
        android.view.View root = inflater.inflate(R.layout.item_new_dispatch, parent, false);
        // The root is added by hand only when attachToParent is true, and that case needs a
        // non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child of rootView in the alphabetical order of the field names and
     * returns a binding only if all 22 are present. rootView itself must be a LinearLayout, or the
     * cast at construction throws ClassCastException.
     */
    @NonNull
    public static ItemNewDispatchBinding bind(@NonNull android.view.View rootView) {
    
            // Holds the id of the lookup in progress, so when a lookup returns null it still names
            // that view for the exception message.
            int id;
            // Any null result skips the remaining nested ifs and falls through to the break, so
            // reaching the end of this block always means a view is missing.
            missingId: {
                id = R.id.counterTextView;
                // findChildViewById searches the descendants of rootView, not rootView itself, and
                // returns null when no view carries the id.
                TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
                if (counterTextView != null) {
                    // Each lookup only finds a child whose id matches the constant used here.
                    id = sd.dispatch.R.id.fromAddressTextView;
                    TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, id);
                    if (fromAddressTextView != null) {
                        id = R.id.fromDistanceTextView;
                        TextView fromDistanceTextView = ViewBindings.findChildViewById(rootView, id);
                        if (fromDistanceTextView != null) {
                            id = R.id.fromViewGroup;
                            LinearLayout fromViewGroup = ViewBindings.findChildViewById(rootView, id);
                            if (fromViewGroup != null) {
                                id = R.id.ignoreButton;
                                Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
                                if (ignoreButton != null) {
                                    id = R.id.mapContentView;
                                    MapView mapContentView = ViewBindings.findChildViewById(rootView, id);
                                    if (mapContentView != null) {
                                        id = R.id.mapTextView;
                                        TextView mapTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (mapTextView != null) {
                                            id = R.id.noteTextView;
                                            TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (noteTextView != null) {
                                                id = R.id.noteViewGroup;
                                                LinearLayout noteViewGroup = ViewBindings.findChildViewById(rootView, id);
                                                if (noteViewGroup != null) {
                                                    id = R.id.openTripTextView;
                                                    TextView openTripTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (openTripTextView != null) {
                                                        id = R.id.orderActionViewGroup;
                                                        LinearLayout orderActionViewGroup = ViewBindings.findChildViewById(rootView, id);
                                                        if (orderActionViewGroup != null) {
                                                            id = R.id.orderIdViewGroup;
                                                            FrameLayout orderIdViewGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (orderIdViewGroup != null) {
                                                                id = R.id.orderTypeTextView;
                                                                TextView orderTypeTextView = ViewBindings.findChildViewById(rootView, id);
                                                                if (orderTypeTextView != null) {
                                                                    id = R.id.pickupButton;
                                                                    Button pickupButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (pickupButton != null) {
                                                                        id = R.id.priceTextView;
                                                                        TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (priceTextView != null) {
                                                                            id = R.id.priceViewGroup;
                                                                            LinearLayout priceViewGroup = ViewBindings.findChildViewById(rootView, id);
                                                                            if (priceViewGroup != null) {
                                                                                id = R.id.sdgLabelTextView;
                                                                                TextView sdgLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sdgLabelTextView != null) {
                                                                                    id = sd.dispatch.R.id.toAddressTextView;
                                                                                    TextView toAddressTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (toAddressTextView != null) {
                                                                                        id = R.id.toDestLabelTextView;
                                                                                        TextView toDestLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toDestLabelTextView != null) {
                                                                                            id = R.id.toDistanceTextView;
                                                                                            TextView toDistanceTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (toDistanceTextView != null) {
                                                                                                id = R.id.toViewGroup;
                                                                                                LinearLayout toViewGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toViewGroup != null) {
                                                                                                    id = R.id.wrapperView;
                                                                                                    MapWrapper wrapperView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (wrapperView != null) {
                                                                                                        // Reached only when all 22 lookups succeed. For
                                                                                                        // example, if noteTextView and priceTextView were
                                                                                                        // both absent, the chain stops at noteTextView with
                                                                                                        // id set to it, and priceTextView is never searched.
                                                                                                        return new ItemNewDispatchBinding((LinearLayout) rootView,
                                                                                                                counterTextView, fromAddressTextView, fromDistanceTextView,
                                                                                                                fromViewGroup, ignoreButton, mapContentView, mapTextView,
                                                                                                                noteTextView, noteViewGroup, openTripTextView, orderActionViewGroup,
                                                                                                                orderIdViewGroup, orderTypeTextView, pickupButton, priceTextView,
                                                                                                                priceViewGroup, sdgLabelTextView, toAddressTextView,
                                                                                                                toDestLabelTextView, toDistanceTextView, toViewGroup, wrapperView);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Leaves the labeled block with id still set to the first view that was not found.
                break missingId;
            }
            // getResourceName turns the id into its full package:type/entry name for the message,
            // so a missing view fails here at bind time rather than as a null field later.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
