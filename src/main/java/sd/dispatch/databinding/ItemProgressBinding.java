/*
 * Binds the item_progress layout, a LinearLayout holding one required CircularProgressView.
 * inflate routes into bind, which returns the binding if that view is found and otherwise throws a
 * NullPointerException with its resource name.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

public final class ItemProgressBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * The only child view. The layout's view with this id must be a CircularProgressView, or the
     * assignment in bind throws ClassCastException.
     */
    public final CircularProgressView progressView;

    private ItemProgressBinding(@NonNull LinearLayout rootView,
            @NonNull CircularProgressView progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for LayoutParams, then attaches by hand only when asked.
        android.view.View root = inflater.inflate(R.layout.item_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull android.view.View rootView) {
    
            int id;
            missingId: {
                // The layout's progress view must carry this id.
                id = sd.dispatch.R.id.progressView;
                CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
                if (progressView != null) {
                    // The root must be a LinearLayout for this cast. With a single lookup the else
                    // branch is the only failure path, so the message can only name progressView.
                    return new ItemProgressBinding((LinearLayout) rootView, progressView);
                } else {
                    break missingId;
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
}
