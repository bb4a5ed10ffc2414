/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * a root of their own, so the parent becomes the binding's root. The only inflate overload
 * therefore requires a parent, attaches the views and calls bind on that parent. bind then finds
 * the RecyclerView beneath it or throws with its resource name.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sd.dispatch.R;

public final class ViewStatefulRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentView;

  private ViewStatefulRecyclerviewBinding(@NonNull View rootView,
      @NonNull RecyclerView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatefulRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is parent, before inflation can run
    // with no parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent because parent is non-null, which is
    // why no addView step follows.
    inflater.inflate(R.layout.view_stateful_recyclerview, parent);
    // parent is bound, not the inflated result, because the new views are now its children.
    return bind(parent);
  }

  @NonNull
  public static ViewStatefulRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains the RecyclerView can serve as the root.
      return new ViewStatefulRecyclerviewBinding(rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
