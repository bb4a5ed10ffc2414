/*
 * Binds the item_spinner layout, whose root is itself a TextView, so there are no children to look
 * up by id and bind only wraps the view it is given.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sd.dispatch.R;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull private final TextView rootView;
    /**
     * Refers to the same object as rootView; both fields name the one TextView.
     */
    public final TextView text1;

    private ItemSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull android.view.View rootView) {
        // Only null is checked here; a root that is not a TextView throws ClassCastException at
        // the casts instead.
        if (rootView != null) {
            return new ItemSpinnerBinding((TextView) rootView, (TextView) rootView);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
