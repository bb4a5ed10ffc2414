/*
 * Wraps the item_image_message_from_other layout: a LinearLayout with an image view and its
 * timestamp text view, and no recipient indicator. inflate creates the tree and calls bind. bind
 * returns a holder only when both children are found, and otherwise throws with the first missing
 * id.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemImageMessageFromOtherBinding implements ViewBinding {
    /**
     * The NonNull marks hold because bind throws before construction whenever a lookup returns
     * null.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView messageCreatedAtTextView;

    private ItemImageMessageFromOtherBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView messageCreatedAtTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageCreatedAtTextView = messageCreatedAtTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageMessageFromOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageMessageFromOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params at this point; the add below happens only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_message_from_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageMessageFromOtherBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // Both ids come from sd.dispatch.R, and the first missing one ends the search.
            id = sd.dispatch.R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = sd.dispatch.R.id.messageCreatedAtTextView;
            // Reached only if imageView was found, so a message naming messageCreatedAtTextView
            // means only this view is absent.
            TextView messageCreatedAtTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageCreatedAtTextView == null) {
                break missingId;
            }

            // The cast to LinearLayout comes last, after both lookups succeed.
            return new ItemImageMessageFromOtherBinding((LinearLayout) rootView, imageView, messageCreatedAtTextView);
        }
        // id still holds the lookup that broke out, which getResourceName turns into a name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
