/*
 * Wraps the item_image_message_from_me layout: a LinearLayout holding the image, its timestamp
 * text and a recipient indicator image. inflate builds the tree and hands it to bind. bind
 * resolves the three children in order and throws naming the first one missing. A returned holder
 * therefore has all three views present.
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

public final class ItemImageMessageFromMeBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView messageCreatedAtTextView;
    /**
     * Kept apart from imageView; both are ImageViews and are told apart only by the id each was
     * looked up with.
     */
    public final ImageView recipientIndicatorImageView;

    private ItemImageMessageFromMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView messageCreatedAtTextView, @NonNull ImageView recipientIndicatorImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageCreatedAtTextView = messageCreatedAtTextView;
        this.recipientIndicatorImageView = recipientIndicatorImageView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageMessageFromMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageMessageFromMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params; the view is attached on the next line only if
        // requested.
        View root = inflater.inflate(R.layout.item_image_message_from_me, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemImageMessageFromMeBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // All three ids come from sd.dispatch.R, so they must match those in
            // item_image_message_from_me.
            id = sd.dispatch.R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            // On a null, the search stops here and the two later ids are never looked up.
            if (imageView == null) break missingId;
            id = sd.dispatch.R.id.messageCreatedAtTextView;
            TextView messageCreatedAtTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageCreatedAtTextView == null) break missingId;
            id = sd.dispatch.R.id.recipientIndicatorImageView;
            ImageView recipientIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (recipientIndicatorImageView == null) break missingId;

            // The argument order follows the constructor, where the two ImageViews sit first and
            // last, so swapping them would still compile.
            return new ItemImageMessageFromMeBinding((LinearLayout) rootView, imageView, messageCreatedAtTextView,
                    recipientIndicatorImageView);
        }
        // id is left at the failed lookup, so getResourceName reports that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
