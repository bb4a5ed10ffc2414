/*
 * Wraps balance_filter_layout, a LinearLayout root containing a balance display, date range
 * inputs, a reference type spinner, progress views and a stateful recycler list, ten children in
 * all. bind looks each one up in field order and throws a NullPointerException naming the first
 * missing id; it constructs the binding only when all ten resolve. Two different views carry the
 * name rootView. The private rootView_ is the layout's root, returned by getRoot, while the public
 * rootView is a child whose id is rootView. inflate creates the tree and feeds it to bind.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.rengwuxian.materialedittext.MaterialEditText;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class BalanceFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final LinearLayout balanceViewGroup;

  @NonNull
  public final RelativeLayout filterResultsProgressViewGroup;

  @NonNull
  public final LinearLayout filterResultsViewGroup;

  @NonNull
  public final MaterialEditText fromDateEditText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final Spinner referenceTypesSpinner;

  /**
   * A child view found by the id rootView, not the root of the binding; call getRoot() to get the
   * root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatefulRecyclerView statefulRecyclerView;

  @NonNull
  public final MaterialEditText toDateEditText;

  private BalanceFilterLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView balanceTextView, @NonNull LinearLayout balanceViewGroup,
      @NonNull RelativeLayout filterResultsProgressViewGroup,
      @NonNull LinearLayout filterResultsViewGroup, @NonNull MaterialEditText fromDateEditText,
      @NonNull CircularProgressView progressView, @NonNull Spinner referenceTypesSpinner,
      @NonNull LinearLayout rootView, @NonNull StatefulRecyclerView statefulRecyclerView,
      @NonNull MaterialEditText toDateEditText) {
    this.rootView_ = rootView_;
    this.balanceTextView = balanceTextView;
    this.balanceViewGroup = balanceViewGroup;
    this.filterResultsProgressViewGroup = filterResultsProgressViewGroup;
    this.filterResultsViewGroup = filterResultsViewGroup;
    this.fromDateEditText = fromDateEditText;
    this.progressView = progressView;
    this.referenceTypesSpinner = referenceTypesSpinner;
    this.rootView = rootView;
    this.statefulRecyclerView = statefulRecyclerView;
    this.toDateEditText = toDateEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns rootView_, the outer root, not the public rootView child.
    return rootView_;
  }

  @NonNull
  public static BalanceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; with attachToParent true it is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.balance_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Each ID must resolve to a view in this layout.
      id = sd.dispatch.R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.balanceViewGroup;
      LinearLayout balanceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.filterResultsProgressViewGroup;
      RelativeLayout filterResultsProgressViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterResultsProgressViewGroup == null) {
        break missingId;
      }

      // Written with the imported R, unlike its neighbours; both names refer to the same class.
      id = R.id.filterResultsViewGroup;
      LinearLayout filterResultsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterResultsViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.fromDateEditText;
      MaterialEditText fromDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateEditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressView;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.referenceTypesSpinner;
      Spinner referenceTypesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (referenceTypesSpinner == null) {
        break missingId;
      }

      // Inside bind the parameter rootView is the outer root, so the child found under id rootView
      // is held as innerRootView to keep the two apart.
      id = sd.dispatch.R.id.rootView;
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.statefulRecyclerView;
      StatefulRecyclerView statefulRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statefulRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.toDateEditText;
      MaterialEditText toDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (toDateEditText == null) {
        break missingId;
      }

      // The outer rootView is cast to LinearLayout for rootView_, which throws ClassCastException
      // otherwise, and innerRootView goes to the public rootView field. The arguments follow the
      // constructor's order, so swapping these two would make getRoot return the child.
      return new BalanceFilterLayoutBinding((LinearLayout) rootView, balanceTextView,
          balanceViewGroup, filterResultsProgressViewGroup, filterResultsViewGroup,
          fromDateEditText, progressView, referenceTypesSpinner, innerRootView,
          statefulRecyclerView, toDateEditText);
    }
    // Example: if the layout lacks the spinner, the first six lookups pass, id was last set to
    // referenceTypesSpinner, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
