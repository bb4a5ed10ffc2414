/*
 * Binds the item_point_order layout, a CardView with five required descendants: four text views,
 * one stored as clientRemainderButton, and a CircleImageView. inflate passes the inflated root to
 * bind, which checks the children in field order and returns a binding that holds them in public
 * final fields. If any child is absent, bind throws a NullPointerException naming the first
 * missing id instead of returning a partly filled binding.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ItemPointOrderBinding implements ViewBinding {
    @NonNull private final CardView rootView;
    /**
     * Declared as a TextView although named as a button. bind looks it up as a TextView, so any
     * TextView subclass, Button included, can carry this id in the layout.
     */
    public final TextView clientRemainderButton;
    public final TextView statusTextView;
    /**
     * The view with this id must be a CircleImageView, or assigning the lookup result in bind
     * throws ClassCastException.
     */
    public final CircleImageView userAvatarCircleImageView;
    public final TextView userFullNameTextView;
    public final TextView userMobileTextView;

    private ItemPointOrderBinding(@NonNull CardView rootView,
            @NonNull TextView clientRemainderButton, @NonNull TextView statusTextView,
            @NonNull CircleImageView userAvatarCircleImageView,
            @NonNull TextView userFullNameTextView, @NonNull TextView userMobileTextView) {
        this.rootView = rootView;
        this.clientRemainderButton = clientRemainderButton;
        this.statusTextView = statusTextView;
        this.userAvatarCircleImageView = userAvatarCircleImageView;
        this.userFullNameTextView = userFullNameTextView;
        this.userMobileTextView = userMobileTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPointOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams here; the root is added to it only when
        // attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_point_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPointOrderBinding bind(@NonNull android.view.View rootView) {
    
            int id;
            missingId: {
                id = R.id.clientRemainderButton;
                TextView clientRemainderButton = ViewBindings.findChildViewById(rootView, id);
                if (clientRemainderButton != null) {
                    // The layout's statusTextView and userAvatarCircleImageView ids must match
                    // these constants.
                    id = sd.dispatch.R.id.statusTextView;
                    TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
                    if (statusTextView != null) {
                        id = sd.dispatch.R.id.userAvatarCircleImageView;
                        CircleImageView userAvatarCircleImageView = ViewBindings.findChildViewById(rootView, id);
                        if (userAvatarCircleImageView != null) {
                            id = R.id.userFullNameTextView;
                            TextView userFullNameTextView = ViewBindings.findChildViewById(rootView, id);
                            if (userFullNameTextView != null) {
                                id = R.id.userMobileTextView;
                                TextView userMobileTextView = ViewBindings.findChildViewById(rootView, id);
                                if (userMobileTextView != null) {
                                    // Reached only when all five lookups succeed; the root must be
                                    // a CardView for this cast.
                                    return new ItemPointOrderBinding((CardView) rootView, clientRemainderButton,
                                            statusTextView, userAvatarCircleImageView, userFullNameTextView,
                                            userMobileTextView);
                                }
                            }
                        }
                    }
                }
                // id still names the failed lookup. For example, if the avatar was found but the
                // full-name view was not, the message names userFullNameTextView.
                break missingId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
