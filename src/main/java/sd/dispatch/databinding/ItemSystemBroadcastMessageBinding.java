/*
 * Binds the item_system_broadcast_message layout, a CardView whose six required descendants are a
 * ConstraintLayout with id rootView, two image views and three text views. Either inflate overload
 * passes the new root to bind, which finds those descendants by id and returns a binding only when
 * all exist; otherwise it throws a NullPointerException naming the first missing id. Because a
 * layout child is itself named rootView, the field of that name holds the inner ConstraintLayout,
 * while the top view sits in cardView and is what getRoot returns.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemSystemBroadcastMessageBinding implements ViewBinding {
    /**
     * The top view of the tree, and the one getRoot returns, rather than the rootView field.
     */
    @NonNull private final CardView cardView;
    public final TextView createdAtTextView;
    public final ImageView inboxMessageImageView;
    public final ImageView notificationViewedImageView;
    /**
     * Not the binding's root: this is the descendant whose id is rootView, found by bind like any
     * other child.
     */
    @NonNull public final ConstraintLayout rootView;
    public final TextView summaryTextView;
    public final TextView titleTextView;

    private ItemSystemBroadcastMessageBinding(@NonNull CardView cardView,
            @NonNull TextView createdAtTextView, @NonNull ImageView inboxMessageImageView,
            @NonNull ImageView notificationViewedImageView, @NonNull ConstraintLayout rootView,
            @NonNull TextView summaryTextView, @NonNull TextView titleTextView) {
        this.cardView = cardView;
        this.createdAtTextView = createdAtTextView;
        this.inboxMessageImageView = inboxMessageImageView;
        this.notificationViewedImageView = notificationViewedImageView;
        this.rootView = rootView;
        this.summaryTextView = summaryTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return cardView;
    }

    @NonNull
    public static ItemSystemBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemBroadcastMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams; the root joins it only when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_system_broadcast_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemBroadcastMessageBinding bind(@NonNull android.view.View rootView) {
    
            int id;
            missingId: {
                id = sd.dispatch.R.id.createdAtTextView;
                TextView createdAtTextView = ViewBindings.findChildViewById(rootView, id);
                if (createdAtTextView != null) {
                    id = R.id.inboxMessageImageView;
                    ImageView inboxMessageImageView = ViewBindings.findChildViewById(rootView, id);
                    if (inboxMessageImageView != null) {
                        id = R.id.notificationViewedImageView;
                        ImageView notificationViewedImageView = ViewBindings.findChildViewById(rootView, id);
                        if (notificationViewedImageView != null) {
                            // The layout id rootView is looked up like any child. Its result goes
                            // into rootViewRef so it does not hide the rootView parameter being
                            // searched.
                            id = sd.dispatch.R.id.rootView;
                            ConstraintLayout rootViewRef = ViewBindings.findChildViewById(rootView, id);
                            if (rootViewRef != null) {
                                id = R.id.summaryTextView;
                                TextView summaryTextView = ViewBindings.findChildViewById(rootView, id);
                                if (summaryTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextView != null) {
                                        // The passed view becomes cardView and must be a CardView,
                                        // while rootViewRef fills the rootView field.
                                        return new ItemSystemBroadcastMessageBinding((CardView) rootView,
                                                createdAtTextView, inboxMessageImageView,
                                                notificationViewedImageView, rootViewRef, summaryTextView,
                                                titleTextView);
                                    }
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
