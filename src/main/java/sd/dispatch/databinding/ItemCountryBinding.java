/*
 * Wraps the item_country layout, a LinearLayout with a code text view, an icon image view and a
 * name text view. inflate builds the tree and calls bind. bind checks the three children in order
 * and either returns a holder with all of them or throws naming the first one absent.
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

public final class ItemCountryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView codeTextView;

    public final ImageView iconImageView;

    public final TextView nameTextView;

    private ItemCountryBinding(LinearLayout rootView, TextView codeTextView, ImageView iconImageView, TextView nameTextView) {
        this.rootView = rootView;
        this.codeTextView = codeTextView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout params, but the view joins it only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_country, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCountryBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            // Lookups search the root's children by id; the order code, icon, name decides which
            // id is reported when more than one is missing.
            id = R.id.codeTextView;
            TextView codeTextView = ViewBindings.findChildViewById(rootView, id);
            if (codeTextView == null) break missingId;
            id = R.id.iconImageView;
            // A view with this id that is not an ImageView fails the assignment with
            // ClassCastException rather than breaking.
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) break missingId;
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) break missingId;

            // The root is cast only here, after all three children are found.
            return new ItemCountryBinding((LinearLayout) rootView, codeTextView, iconImageView, nameTextView);
        }
        // id still holds the failed lookup's value, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
