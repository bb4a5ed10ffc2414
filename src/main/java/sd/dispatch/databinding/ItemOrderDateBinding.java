/*
 * Binds the item_order_date layout. Either inflate overload passes the new root to bind, which
 * finds the two required text views by id and keeps them in public final fields, or throws a
 * NullPointerException naming the first missing id.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

/**
 * The root must be a LinearLayout. Both text views are descendants of it and are never null once
 * the binding is built.
 */
public final class ItemOrderDateBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    public final TextView dateTextView;
    public final TextView priceTextView;

    private ItemOrderDateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dateTextView, @NonNull TextView priceTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.priceTextView = priceTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams even when the root is not attached. The root is added
        // only when attachToParent is true, which then needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.item_order_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderDateBinding bind(@NonNull android.view.View rootView) {
    
            int id;
            // dateTextView is looked up first, so if both views are missing the message names
            // dateTextView. Reaching the break means one lookup returned null.
            missingId: {
                id = R.id.dateTextView;
                TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
                if (dateTextView != null) {
                    id = R.id.priceTextView;
                    TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
                    if (priceTextView != null) {
                        return new ItemOrderDateBinding((LinearLayout) rootView, dateTextView, priceTextView);
                    }
                }
                break missingId;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
