/*
 * Wraps the item_message_from_me layout: a LinearLayout with message text, a creation-time text
 * and a recipient indicator image. inflate builds the tree and hands it to bind. bind looks the
 * children up in order and throws naming the first id not found. Layout ids here use snake_case,
 * while the holder fields use camelCase names.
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

public final class ItemMessageFromMeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the id message_content, so the field name differs from the layout id.
     */
    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageCreatedAt;

    @NonNull
    public final ImageView recipientIndicatorImageView;

    private ItemMessageFromMeBinding(@NonNull LinearLayout rootView, @NonNull TextView messageContent,
            @NonNull TextView messageCreatedAt, @NonNull ImageView recipientIndicatorImageView) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageCreatedAt = messageCreatedAt;
        this.recipientIndicatorImageView = recipientIndicatorImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageFromMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageFromMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives fitting layout params; attaching
        // is left to the next step.
        View root = inflater.inflate(R.layout.item_message_from_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageFromMeBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // The ids are snake_case, so renaming one in the layout means changing this line. The
            // field name is unaffected.
            id = sd.dispatch.R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }
            id = sd.dispatch.R.id.message_created_at;
            TextView messageCreatedAt = ViewBindings.findChildViewById(rootView, id);
            if (messageCreatedAt == null) {
                break missingId;
            }
            id = sd.dispatch.R.id.recipientIndicatorImageView;
            // Same id name as in the image-from-me holder; each holder searches only its own root,
            // so the shared name does not cross between layouts.
            ImageView recipientIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (recipientIndicatorImageView == null) {
                break missingId;
            }

            // The two TextView arguments come first and in the constructor's order. Swapping them
            // would compile but show text in the wrong view.
            return new ItemMessageFromMeBinding((LinearLayout) rootView, messageContent, messageCreatedAt,
                    recipientIndicatorImageView);
        }
        // Reached only after a break; it reports the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
