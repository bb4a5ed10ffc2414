/*
 * Wraps the item_car_select layout in a holder for one image and four text views, plus the root
 * LinearLayout. inflate creates the views and delegates to bind. bind looks up the children in a
 * fixed order and stops at the first one it cannot find. The holder stores the root both as its
 * private root and as the public parentView, so both names refer to one object.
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

public final class ItemCarSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView carImageView;

    public final TextView carTypeNameTextView;

    public final TextView isCarInUseTextView;

    /**
     * Not a separate child: bind fills this with the root itself.
     */
    public final LinearLayout parentView;

    public final TextView zipcodeAreaTextView;

    public final TextView zipcodeNumberTextView;

    private ItemCarSelectBinding(LinearLayout rootView, ImageView carImageView, TextView carTypeNameTextView, TextView isCarInUseTextView,
            LinearLayout parentView, TextView zipcodeAreaTextView, TextView zipcodeNumberTextView) {
        this.rootView = rootView;
        this.carImageView = carImageView;
        this.carTypeNameTextView = carTypeNameTextView;
        this.isCarInUseTextView = isCarInUseTextView;
        this.parentView = parentView;
        this.zipcodeAreaTextView = zipcodeAreaTextView;
        this.zipcodeNumberTextView = zipcodeNumberTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it on the next line,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_car_select, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCarSelectBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId:
        {
            id = R.id.carImageView;
            ImageView carImageView = ViewBindings.findChildViewById(rootView, id);
            // On a null, id still holds carImageView's id, so the exception names this view and no
            // later lookup runs.
            if (carImageView == null) break missingId;
            id = R.id.carTypeNameTextView;
            TextView carTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (carTypeNameTextView == null) break missingId;
            id = R.id.isCarInUseTextView;
            TextView isCarInUseTextView = ViewBindings.findChildViewById(rootView, id);
            if (isCarInUseTextView == null) break missingId;
            // The cast sits midway through the search. A root that is not a LinearLayout gets past
            // the first three lookups and then fails here with ClassCastException, before the
            // zipcode views are checked.
            LinearLayout _rootView = (LinearLayout) rootView;
            id = R.id.zipcodeAreaTextView;
            TextView zipcodeAreaTextView = ViewBindings.findChildViewById(rootView, id);
            if (zipcodeAreaTextView == null) break missingId;
            id = R.id.zipcodeNumberTextView;
            TextView zipcodeNumberTextView = ViewBindings.findChildViewById(rootView, id);
            // Example: if both zipcode views are missing, the search stops at zipcodeAreaTextView,
            // so only that id appears in the message.
            if (zipcodeNumberTextView == null) break missingId;

            // The root goes in twice, once cast for rootView and once as _rootView for parentView.
            return new ItemCarSelectBinding((LinearLayout) rootView, carImageView, carTypeNameTextView, isCarInUseTextView, _rootView,
                    zipcodeAreaTextView, zipcodeNumberTextView);
        }
        // Runs only after a break. It turns id into a resource name such as package:id/name for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
